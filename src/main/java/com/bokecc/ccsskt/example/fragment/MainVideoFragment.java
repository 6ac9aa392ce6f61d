/*
 * Shows one large video with the other tiles in a horizontal RecyclerView, and keeps mVideoStreams
 * and the adapter in step. Each add or remove changes the list first and then hands the whole list
 * to the adapter if one exists, so tiles reach the screen only once onInitViews has set the
 * adapter. Taps on the top area and the popup button are passed on to a listener and a dialog,
 * either of which may be null.
 */
package com.bokecc.ccsskt.example.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.adapter.VideoAdapter;
import com.bokecc.ccsskt.example.entity.VideoStreamView;

import hw.code.learningcloud.test.R;

/**
 * The main-video layout: one large video with the other videos in a row below it.
 */
public class MainVideoFragment extends BaseFragment {

    public RecyclerView mVideos;
    public RelativeLayout mMainVideoLayout;
    public RelativeLayout mMainVideoTop;
    public LinearLayout mTopUserInfoLayout;
    public TextView mMainVideoName;
    public RelativeLayout mSurfaceContainer;
    public RelativeLayout mOtherLayout;
    public ImageView mMicClose;
    public ImageView mDrawIcon;
    public ImageView mLockIcon;
    public ImageView mSetUpTeacherIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    public void onInitViews() {
        // Horizontal and not reversed, so tiles run left to right in list order.
        mVideos.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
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
            // Duplicates by stream id are skipped because contains uses VideoStreamView.equals.
            if (!mVideoStreams.contains(videoStream)) {
                mVideoStreams.add(videoStream);
            }
        } else {
            mVideoStreams.remove(videoStream);
        }
        // Without an adapter only the list changes, and nothing is pushed until a later update.
        if (mAdapter != null) {
            mAdapter.setStreams(mVideoStreams);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mVideos;
    }

    public void animateTopAndBottom() {
        // Does nothing when no toggle listener is set.
        if (mTopBottomToggleListener != null) {
            mTopBottomToggleListener.toggleTopAndBottom();
        }
    }

    public void showPopup() {
        // Does nothing when no option dialog is set.
        if (mOptionDialog != null) {
            mOptionDialog.show();
        }
    }
}
