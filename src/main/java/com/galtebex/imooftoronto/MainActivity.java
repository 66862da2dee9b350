/*
 * Hosts the video list screen by placing a VideosFragment in the window's content area.
 */
package com.galtebex.imooftoronto;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.galtebex.imooftoronto.ui.videos.VideosFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and adding another would stack a second list.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideosFragment()).commit();
    }
}
