/*
 * Shows a paged list of videos fetched as JSON from a YouTube listing URL and opens a playback
 * screen when one is tapped. onCreateView sets up the list and adapter, installs a scroll listener
 * and issues the first request through fetchVideos, whose response replaces the list contents and
 * stores the next page token. When the user scrolls so the last item is fully visible and a token
 * remains, loadMore requests the next page and appends its items. The fields isLoading and
 * nextPageToken are shared between the scroll callback and the response callbacks, so a second
 * next-page request is not started while one is pending and paging stops once no token comes back.
 */
package com.galtebex.imooftoronto.ui.videos;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.galtebex.imooftoronto.Constants;
import com.galtebex.imooftoronto.R;
import com.galtebex.imooftoronto.VideoPlaybackActivity;
import com.galtebex.imooftoronto.databinding.FragmentVideosBinding;
import com.google.android.youtube.player.YouTubeIntents;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosFragment extends Fragment implements OnVideoItemClickListener {

    private VideosViewModel videosViewModel;
    FragmentVideosBinding binding;
    /**
     * Holds the same items in the same order as the adapter, because onVideoItemClick looks up the
     * tapped video here by adapter position; every insert into the adapter must also be made here.
     */
    private ArrayList<VideoDetails> videoDetailsArrayList;
    /**
     * True from the moment loadMore starts until its response or error arrives; scroll events are
     * ignored meanwhile, so repeated scrolling at the bottom does not start the same page request
     * twice.
     */
    private boolean isLoading = false;
    private RvVideoAdapter videosAdapter;
    /**
     * An empty token means there is no further page. It starts empty, so scrolling cannot start
     * loadMore before the first response from fetchVideos has set it.
     */
    private String nextPageToken = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        videosViewModel =
                ViewModelProviders.of(this).get(VideosViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container, false);
        // Hidden at first; fetchVideos shows it again at the end of this method while the first
        // page loads.
        binding.progressBar.setVisibility(View.GONE);

        videoDetailsArrayList = new ArrayList<>();

        videosAdapter = new RvVideoAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvVideoList.setLayoutManager(layoutManager);
        binding.rvVideoList.setAdapter(videosAdapter);
        binding.rvVideoList.setHasFixedSize(true);

        // This only warns the user; the list is still loaded whether or not the app is installed.
        if (!YouTubeIntents.isYouTubeInstalled(getContext()))
            Toast.makeText(getContext(), "Youtube App is required", Toast.LENGTH_SHORT).show();

        initScrollListener();

        fetchVideos();
        return binding.getRoot();
    }

    private void initScrollListener() {
        binding.rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // The end of the list is reached when the last completely visible position
                    // equals the last adapter index; for example, with 20 items a load starts when
                    // item 19 is fully on screen.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == videosAdapter.getItemCount() - 1) {
                        if (!nextPageToken.isEmpty()) {
                            loadMore();
                            // Set on the same callback turn that started the request, so later
                            // scroll events see it before any response can clear it.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The token is joined with '&', so YOUTUBE_VIDEO_URL must already carry a query string for
        // pageToken to be read as a parameter.
        AndroidNetworking.get(Constants.YOUTUBE_VIDEO_URL + "&pageToken=" + nextPageToken)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The last page has no nextPageToken, so this throws; the catch
                            // empties the token, which stops any further loadMore from the scroll
                            // listener.
                            nextPageToken = response.getString("nextPageToken");
                            Log.e("nextPage", "pagetoken " + nextPageToken);
                        } catch (JSONException exception) {
                            nextPageToken = "";
                            Log.e("youtube", "exception: " + exception.getMessage());
                        }

                        try {
                            // Each item must have id.videoId, snippet.title, snippet.description
                            // and snippet.thumbnails.medium.url; a missing field ends the loop
                            // through the catch below, keeping the items already added from this
                            // page.
                            JSONArray items = response.getJSONArray("items");

                            for (int i = 0; i < items.length(); i++) {
                                JSONObject object = items.getJSONObject(i);
                                JSONObject resourceId = object.getJSONObject("id");

                                JSONObject snippet = object.getJSONObject("snippet");
                                JSONObject thumbnailsObject = snippet.getJSONObject("thumbnails");
                                JSONObject mediumObject = thumbnailsObject.getJSONObject("medium");
                                VideoDetails videoDetails = new VideoDetails();
                                videoDetails.setThumbnailUrl(mediumObject.getString("url"));
                                videoDetails.setVideoName(snippet.getString("title"));
                                videoDetails.setVideoDesc(snippet.getString("description"));
                                videoDetails.setVideoId(resourceId.getString("videoId"));

                                // Added to both the adapter and the local list so their positions
                                // stay aligned for click lookups.
                                videosAdapter.insertVideoItem(videoDetails);
                                videoDetailsArrayList.add(videoDetails);
                            }
                            // The adapter is refreshed once after the whole page has been added,
                            // not once per item.
                            videosAdapter.notifyDataSetChanged();
                            isLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                        } catch (JSONException exception) {
                            Log.e("youtube", "exception: " + exception.getMessage());
                            // isLoading must be cleared on every outcome, including this parse
                            // failure and onError, or the scroll listener would never request
                            // another page.
                            isLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("YoutubeApi", "" + anError.getMessage());
                        binding.progressBar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });

    }

    private void fetchVideos() {
        binding.progressBar.setVisibility(View.VISIBLE);

        AndroidNetworking.get(Constants.YOUTUBE_VIDEO_URL)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            nextPageToken = response.getString("nextPageToken");
                            Log.e("nextPage", "pagetoken " + nextPageToken);
                        } catch (JSONException exception) {
                            nextPageToken = "";
                            Log.e("youtube", "exception: " + exception.getMessage());
                        }

                        try {
                            JSONArray items = response.getJSONArray("items");
                            // Cleared here so this first-page response replaces the list rather
                            // than adding to it.
                            videoDetailsArrayList.clear();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject object = items.getJSONObject(i);
                                JSONObject resourceId = object.getJSONObject("id");

                                JSONObject snippet = object.getJSONObject("snippet");
                                JSONObject thumbnailsObject = snippet.getJSONObject("thumbnails");
                                JSONObject mediumObject = thumbnailsObject.getJSONObject("medium");
                                VideoDetails videoDetails = new VideoDetails();
                                videoDetails.setThumbnailUrl(mediumObject.getString("url"));
                                videoDetails.setVideoName(snippet.getString("title"));
                                videoDetails.setVideoDesc(snippet.getString("description"));
                                videoDetails.setVideoId(resourceId.getString("videoId"));
                                videoDetailsArrayList.add(videoDetails);
                            }
                            Log.e("YoutubeApi", "" + videoDetailsArrayList.size());
                            // The adapter is emptied and refilled from the same list, so both hold
                            // identical items in the same order.
                            videosAdapter.clearVideoList();
                            videosAdapter.insertItems(videoDetailsArrayList);
                            binding.progressBar.setVisibility(View.GONE);
                        } catch (JSONException exception) {
                            Log.e("youtube", "exception: " + exception.getMessage());
                            binding.progressBar.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("YoutubeApi", "" + anError.getMessage());
                        // isLoading is not touched here, since only loadMore sets it; on failure
                        // the token stays empty and no paging follows.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public void onVideoItemClick(int position) {
        Intent intent = new Intent(getContext(), VideoPlaybackActivity.class);
        // The id, title and description are passed as extras under the keys "videoId",
        // "videoTitle" and "videoDes" for the playback screen.
        intent.putExtra("videoId", videoDetailsArrayList.get(position).getVideoId());
        intent.putExtra("videoTitle", videoDetailsArrayList.get(position).getVideoName());
        intent.putExtra("videoDes", videoDetailsArrayList.get(position).getVideoDesc());
        startActivity(intent);

    }
}
