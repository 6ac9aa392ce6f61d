/*
 * Shows a video surface inside a frame container and sets the container's visibility from a
 * configured media URL and from surface callbacks. It resizes the surface whenever the video
 * reports its dimensions. The size callback stores width and height in shared fields that
 * changeVideo reads. The lifecycle hooks pause playback on pause and call seekToVideo on resume.
 */
package com.bokecc.ccsskt.example.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bokecc.ccsskt.example.base.BaseActivity;
import com.bokecc.sskt.base.view.CCMediaSurfaceView;

import hw.code.learningcloud.base.utils.DensityUtils;

import hw.code.learningcloud.test.R;

public class MediaSurfaceTest extends BaseActivity {
    @BindView(R.id.id_class_madie_video_container)
    public FrameLayout mMadieVideoContainer;
    @BindView(R.id.id_media_surface)
    public CCMediaSurfaceView idCCMediaSurface;

    /**
     * Last video size reported by the size callback; changeVideo scales from these, so both are
     * meant to be set before it runs.
     */
    public int vWidth = 0, vHeight = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msurfaceview;
    }

    private void changeVideo(FrameLayout parentLayout, int height, View view2) {
        float scale = 0;
        parentLayout.getHeight();
        // Scale is the video's longer side divided by the target size, which fits the longer side
        // to that size and keeps the aspect ratio: a 1280x720 video with height 480 gives scale
        // 2.667 and a 480x270 view.
        if (vWidth < vHeight) {
            scale = (float) vHeight / (float) height;
        } else {
            scale = (float) vWidth / (float) height;
        }

        int realWidth = (int) Math.ceil(vWidth / scale);
        int realHeight = (int) Math.ceil(vHeight / scale);
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(realWidth, realHeight);
        // Centering keeps the fitted surface in the middle of the container when it is smaller
        // than the frame.
        linearParams.gravity = Gravity.CENTER;
        view2.setLayoutParams(linearParams);
    }

    private void initMedia() {
        String media = mCCAtlasClient.getString("cc_video_client_media_url");
        if (TextUtils.isEmpty(media)) {
            mMadieVideoContainer.setVisibility(View.GONE);
        } else {
            mMadieVideoContainer.setVisibility(View.VISIBLE);
        }
        // This comes after the URL check, so getVideoType() decides the final visibility;
        // runOnUiThread runs it at once on the UI thread or posts it there.
        showView(mMadieVideoContainer, idCCMediaSurface.getVideoType());
    }

    /**
     * 在主线程显示或隐藏视频容器
     */
    private void showView(final View view, final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    mMadieVideoContainer.setVisibility(View.VISIBLE);
                } else {
                    mMadieVideoContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (idCCMediaSurface != null)
            idCCMediaSurface.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (idCCMediaSurface != null)
            idCCMediaSurface.seekToVideo();
    }

    @Override
    public void onViewCreated() {
        initMedia();


        //视频宽高回调，按 160dp 调整视频尺寸
        idCCMediaSurface.setOnVideoWHListener(new CCMediaSurfaceView.OnVideoWHListener() {
            @Override
            public void setVideoWH(int width, int height) {
                vWidth = width;
                vHeight = height;
                // Each size report refits the surface to 160dp, converted to pixels for the
                // current display density.
                changeVideo(mMadieVideoContainer, DensityUtils.dpToPx(MediaSurfaceTest.this
                        , 160.0F), idCCMediaSurface);
            }
        });
        //控制视频容器的显示与隐藏
        idCCMediaSurface.setOnIsVisiableMadieListener(new CCMediaSurfaceView.OnIsVisiableMadieListener() {
            @Override
            public void isShowMadie(boolean isShow) {
                showView(mMadieVideoContainer, isShow);
            }
        });

        idCCMediaSurface.setOnMediaDelayListener(new CCMediaSurfaceView.OnMediaDelayListener() {
            @Override
            public void setMediaDelay(String lineName, String streamType, float delayTime) {
            }
        });
    }
}
