/*
 * Callback that receives the adapter position of a tapped video row.
 */
package com.galtebex.imooftoronto.ui.videos;

public interface OnVideoItemClickListener {
    void onVideoItemClick(int position);
}
