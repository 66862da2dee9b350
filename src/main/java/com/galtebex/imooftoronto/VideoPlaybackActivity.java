/*
 * Shows one video picked from the list. It reads the id, title and description from the launching
 * intent's extras, fills the two text views, then starts the player with the API key. The player
 * calls back with either success, which loads the stored id, or failure, which shows a toast
 * naming the reason.
 */
package com.galtebex.imooftoronto;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.*;

public class VideoPlaybackActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playback);
        // Kept in a field because the player only arrives later, in onInitializationSuccess.
        videoId = getIntent().getStringExtra("videoId");
        ((TextView) findViewById(R.id.tvVideoTitle)).setText(getIntent().getStringExtra("videoTitle"));
        ((TextView) findViewById(R.id.tvVideoDes)).setText(getIntent().getStringExtra("videoDes"));
        ((YouTubePlayerView) findViewById(R.id.youtubePlayerView)).initialize(Constants.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.loadVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The result's name is appended, such as SERVICE_MISSING when the player service is
        // absent.
        Toast.makeText(this, "Player failed: " + result, Toast.LENGTH_LONG).show();
    }
}
