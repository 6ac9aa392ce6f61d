/*
 * onRoomViewCreated registers a class-status listener that hides the no-class layout while the
 * class is live and shows it when the class stops. It then applies isRoomLive() once, so the
 * layout matches a class that was already running. showClass goes through runOnUiThread, so
 * listener callbacks may arrive on any thread. doRequestMai queues a request to speak through
 * LianMaiManager. The exit methods only hide their containers. Permission results go to the base
 * class first and then to InspectorPermissions.
 */
package com.bokecc.ccsskt.example.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bokecc.ccsskt.example.base.ClassroomActivity;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import app.api.ApiCallback;
import app.api.LianMaiManager;
import app.permission.InspectorPermissions;

import hw.code.learningcloud.test.R;

/**
 * The inspector's view of a class: it watches and chats but does not draw or speak.
 */
public class InspectorActivity extends ClassroomActivity {

    public RelativeLayout mOtherScenes;
    public LinearLayout mNoClassLayout;
    public RelativeLayout mTeacherGoneLayout;
    public RelativeLayout mRoomTimerLayout;
    public TextView mTimerValue;
    public RelativeLayout mBottomLayout;
    public FrameLayout mShareScreenContainer;
    public CCSurfaceRenderer mShareScreen;
    public ImageView mShareScreenExit;
    public FrameLayout mRemoteVideoContainer;
    public SurfaceView mRemoteVideo;
    public ImageView mRemoteVideoExit;
    public SurfaceView mWarmUpVideo;
    public ProgressBar bufferProgressBar;
    public RelativeLayout mWarmUpVideoLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspector;
    }

    @Override
    public void onRoomViewCreated() {
        mCCAtlasClient.setOnClassStatusListener(new OnClassStatusListener() {
            @Override
            public void onStart() {
                showClass(true);
            }

            @Override
            public void onStop() {
                showClass(false);
            }
        });
        // Sets the layout for the state the room already has, before any start or stop event
        // arrives.
        showClass(mCCAtlasClient.isRoomLive());
    }

    private void showClass(final boolean live) {
        // runOnUiThread runs at once on the UI thread, and otherwise posts, so showClass is safe
        // to call from listener threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNoClassLayout.setVisibility(live ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InspectorPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    public void doRequestMai() {
        // Success needs no UI change; only a failure shows a toast.
        LianMaiManager.getInstance().requestQueueMai(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    public void exitRemoteVideo() {
        // Only the container is hidden; the SurfaceView inside it stays attached.
        mRemoteVideoContainer.setVisibility(View.GONE);
    }

    public void exitShareScreen() {
        mShareScreenContainer.setVisibility(View.GONE);
    }
}
