/*
 * Shows the room's video tiles, one row per VideoStreamView. Binding moves the tile's SurfaceView
 * into the row's FrameLayout and labels it with the stream owner's name. setStreams replaces the
 * list with a copy through BaseAdapter.setDatas, and clear() empties it. Tiles not marked front
 * keep their slot but are invisible.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bokecc.ccsskt.example.base.BaseAdapter;
import com.bokecc.ccsskt.example.entity.VideoStreamView;

import java.util.List;

import hw.code.learningcloud.test.R;

/**
 * The video tiles of the room: each row holds one stream's SurfaceView and its owner's name.
 * Tiles not in front are hidden.
 */
public class VideoAdapter extends BaseAdapter<VideoAdapter.VideoViewHolder, VideoStreamView> {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.video_item_layout;
    }

    @Override
    public VideoViewHolder createViewHolder(View view, int viewType) {
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoStreamView tile = mData.get(position);
        // A recycled holder may still contain the surface of the tile it showed before, so the
        // container is emptied first.
        holder.mContainer.removeAllViews();
        SurfaceView surfaceView = tile.getSurfaceView();
        if (surfaceView != null) {
            // A view can have only one parent, and addView throws if the surface is still attached
            // elsewhere, such as to the row that showed it earlier.
            if (surfaceView.getParent() instanceof ViewGroup) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
            holder.mContainer.addView(surfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A tile without a stream gets an empty label instead of dereferencing null.
        holder.mName.setText(tile.getStream() == null ? "" : tile.getStream().getUserName());
        // INVISIBLE keeps the tile's place in the list, so the other tiles do not shift when one
        // leaves the front.
        holder.itemView.setVisibility(tile.isFront() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setStreams(List<VideoStreamView> streams) {
        setDatas(streams);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public final class VideoViewHolder extends BaseAdapter.BaseViewHolder {
        public final FrameLayout mContainer;
        public final TextView mName;

        public VideoViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView.findViewById(R.id.id_video_item_container);
            mName = itemView.findViewById(R.id.id_video_item_name);
        }
    }
}
