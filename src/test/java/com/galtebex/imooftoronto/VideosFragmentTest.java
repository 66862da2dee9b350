/*
 * Drives the app under Robolectric against a local fake search server that serves a JSON file.
 * Each test can rewrite or delete that file to simulate success, failure and malformed data. The
 * launch helper builds MainActivity and waits for the progress bar to disappear, scrollToEnd asks
 * for the next page, and play taps a row and builds the playback activity from the intent that the
 * tap started.
 */
package com.galtebex.imooftoronto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.nio.file.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import youtubeapi.YouTubeDataApiServer;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {

    /**
     * Static, so the file and server are created once and shared by all tests, and apiUrl is set
     * before the first launch reads Constants.
     */
    private static Path videos;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void serveVideos() throws Exception {
        if (videos == null) {
            videos = Files.createTempFile("videos", ".json");
            System.setProperty("youtube.apiUrl", "http://localhost:" + YouTubeDataApiServer.start(videos).getAddress().getPort());
        }
        // Restores the full fixture every time, undoing any deletion or edit made by an earlier
        // step or test.
        Files.writeString(videos, Files.readString(Path.of("stubs/videos.json")));
    }

    @Test
    public void launchListsPagesAndPlaysATappedRow() throws Exception {
        // With the file gone the server answers 500, so the first launch sees a failed load and
        // the relaunch proves a fresh load succeeds.
        Files.delete(videos);
        launch();
        serveVideos();
        launch();
        // The list screen warns that the YouTube package is missing, which stays true until it is
        // installed further down.
        assertEquals("Youtube App is required", getTextOfLatestToast());
        // The first page holds maxResults, which is 5 items.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Video 1", text(list, R.id.tvVideoName));
        assertEquals("About 1", text(list, R.id.tvVideoDesc));
        assertEquals("About 1", text(play(0), R.id.tvVideoDes));
        assertEquals("Player failed: SERVICE_MISSING", getTextOfLatestToast());
        Files.delete(videos);
        // A failed page request keeps the 5 rows already loaded.
        scrollToEnd(View.VISIBLE);
        assertEquals(5, list.getAdapter().getItemCount());
        serveVideos();
        scrollToEnd(View.VISIBLE);
        // The restored fixture supplies the remaining 2 rows, 7 in all.
        assertEquals(7, list.getAdapter().getItemCount());
        // Once no nextPageToken remains, scrolling starts no request and the bar stays GONE.
        scrollToEnd(View.GONE);
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        // Installing this package makes the player report success instead of SERVICE_MISSING.
        shadowOf(activity.getPackageManager()).installPackage(youTube);
        View playback = play(6);
        assertEquals("Video 7", text(playback, R.id.tvVideoTitle));
        assertEquals("About 7", text(playback, R.id.tvVideoDes));
        assertEquals("Playing v7", text(playback, R.id.youtubePlayerView));
    }

    @Test
    public void itemMissingAFieldKeepsTheRowsBeforeIt() throws Exception {
        // Stripping item 7's title breaks the second page at that item, and the 6 rows before it
        // stay.
        Files.writeString(videos, Files.readString(videos).replace("\"title\":\"Video 7\",", ""));
        launch();
        scrollToEnd(View.VISIBLE);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rvVideoList);
        awaitLoaded();
    }

    private void scrollToEnd(int progressBarVisibility) throws Exception {
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
        assertEquals(progressBarVisibility, activity.findViewById(R.id.progressBar).getVisibility());
        awaitLoaded();
    }

    private void awaitLoaded() throws Exception {
        View progressBar = activity.findViewById(R.id.progressBar);
        // Polls up to 250 times at 20 ms each, about 5 seconds, running main-looper tasks so the
        // callback posted from the network thread can hide the bar.
        for (int i = 0; i < 250 && progressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // One more idle runs any task that was queued just as the bar was hidden.
        idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    private View play(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records the intent, so the playback activity is built from it by hand,
        // extras included.
        return Robolectric.buildActivity(VideoPlaybackActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
