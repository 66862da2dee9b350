/*
 * Feeds a RecyclerView from an in-memory list of VideoDetails. Each row is inflated from
 * item_video and filled with the thumbnail, which Picasso loads, the name and the description, and
 * a tap reports the row's position to the listener. Callers append pages with insertItems, which
 * refreshes the whole list, or empty it with clearVideoList.
 */
package com.galtebex.imooftoronto.ui.videos;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtebex.imooftoronto.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RvVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnVideoItemClickListener listener;
    private final ArrayList<VideoDetails> videoList = new ArrayList<>();

    public RvVideoAdapter(Context context, OnVideoItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and
        // the child views are looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoDetails videoDetails = videoList.get(position);
        Picasso.with(context).load(videoDetails.getThumbnailUrl()).into((ImageView) holder.itemView.findViewById(R.id.ivThumbnail));
        ((TextView) holder.itemView.findViewById(R.id.tvVideoName)).setText(videoDetails.getVideoName());
        ((TextView) holder.itemView.findViewById(R.id.tvVideoDesc)).setText(videoDetails.getVideoDesc());
        // Reads the position at click time instead of capturing the bind-time position, so the
        // index stays right after items shift.
        holder.itemView.setOnClickListener(view -> listener.onVideoItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void insertVideoItem(VideoDetails videoDetails) {
        // Does not notify the RecyclerView, so the caller must trigger a refresh after adding.
        videoList.add(videoDetails);
    }

    public void insertItems(ArrayList<VideoDetails> videoDetailsList) {
        videoList.addAll(videoDetailsList);
        notifyDataSetChanged();
    }

    public void clearVideoList() {
        videoList.clear();
        notifyDataSetChanged();
    }
}
