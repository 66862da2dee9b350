/*
 * Gives typed access to the progress bar and the video list of an inflated layout by looking each
 * one up once, by id, in the root view.
 */
package com.galtebex.imooftoronto.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtebex.imooftoronto.R;

public class FragmentVideosBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView rvVideoList;

    public FragmentVideosBinding(View root) {
        super(root);
        // Either field is null if the layout has no view with that id.
        progressBar = root.findViewById(R.id.progressBar);
        rvVideoList = root.findViewById(R.id.rvVideoList);
    }
}
