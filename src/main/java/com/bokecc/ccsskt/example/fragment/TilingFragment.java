/*
 * Lays every video tile out in a two-column grid. On each add or remove it keeps mVideoStreams and
 * the grid's adapter in step, the same way as the main-video layout.
 */
package com.bokecc.ccsskt.example.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.adapter.VideoAdapter;
import com.bokecc.ccsskt.example.entity.VideoStreamView;

import hw.code.learningcloud.test.R;

/**
 * The tiled layout: every video in a grid.
 */
public class TilingFragment extends BaseFragment {

    /**
     * Tiles fill rows left to right, so five tiles take three rows, with one tile in the last row.
     */
    public static final int COLUMNS = 2;

    public RecyclerView mVideos;
    public FrameLayout mReceiveClick;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiling;
    }

    @Override
    public void onInitViews() {
        mVideos.setLayoutManager(new GridLayoutManager(mActivity, COLUMNS));
        setAdapter(new VideoAdapter(mActivity));
        mVideos.setAdapter(mAdapter);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void updateVideoStream(VideoStreamView videoStream, int op, boolean isExternal) {
        // op 0 adds the tile, any other value removes it.
        if (op == 0) {
            // Tiles match by stream id through VideoStreamView.equals, so each stream is shown
            // once.
            if (!mVideoStreams.contains(videoStream)) {
                mVideoStreams.add(videoStream);
            }
        } else {
            mVideoStreams.remove(videoStream);
        }
        // The whole list is pushed after every change; before onInitViews sets the adapter, only
        // the list changes.
        if (mAdapter != null) {
            mAdapter.setStreams(mVideoStreams);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mVideos;
    }

    public void animateTopAndBottom() {
        // Passes the tap on only when a toggle listener is set.
        if (mTopBottomToggleListener != null) {
            mTopBottomToggleListener.toggleTopAndBottom();
        }
    }
}
