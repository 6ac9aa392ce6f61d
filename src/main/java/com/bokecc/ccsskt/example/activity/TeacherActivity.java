/*
 * Runs the PresenterActivity classroom with the teacher layout, a recording toggle and a way to
 * close the shared screen. The camera preview waits on TeacherPermissions, and each permission
 * result goes to the base class first and then to TeacherPermissions.
 */
package com.bokecc.ccsskt.example.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bokecc.ccsskt.example.base.PresenterActivity;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import app.permission.TeacherPermissions;

import hw.code.learningcloud.test.R;

/**
 * The teacher's classroom: everything of PresenterActivity plus recording and screen sharing.
 */
public class TeacherActivity extends PresenterActivity {

    public FrameLayout mFrameRecorderImage;
    public ImageButton mRecorderImage;
    public FrameLayout mShareScreenContainer;
    public CCSurfaceRenderer mShareScreen;
    public ImageView mShareScreenExit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void requestPreview() {
        TeacherPermissions.requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TeacherPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    /**
     * Starts recording the class, or ends the recording that runs.
     */
    public void recordVideo() {
        // The target state is the opposite of the button's current selection. For example, an
        // unselected button calls recordStart and becomes selected only after success.
        final boolean recording = !mRecorderImage.isSelected();
        CCAtlasCallBack<Void> callBack = new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The button changes only after the server confirms, and on the UI thread, so a
                // failed call leaves it as it was.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecorderImage.setSelected(recording);
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failure only shows the error, and the button keeps its previous state.
                showToast(errMsg);
            }
        };
        if (recording) {
            mCCAtlasClient.recordStart(callBack);
        } else {
            mCCAtlasClient.recordEnd(callBack);
        }
    }

    public void exitShareScreen() {
        // Only the container is hidden; the renderer inside it is left as it is.
        mShareScreenContainer.setVisibility(View.GONE);
    }
}
