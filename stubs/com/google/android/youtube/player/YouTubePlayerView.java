// Stand-in for the YouTube Android Player API: a plain player shows the id it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (YouTubeIntents.isYouTubeInstalled(getContext()))
            listener.onInitializationSuccess(this, videoId -> setText("Playing " + videoId), false);
        else
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
