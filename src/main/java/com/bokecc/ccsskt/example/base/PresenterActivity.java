package com.bokecc.ccsskt.example.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnClassStatusListener;

import app.api.ApiClient;

import eightbitlab.com.blurview.BlurView;

import hw.code.learningcloud.test.R;

/**
 * What the teacher and the assistant screens share: starting and stopping the class, camera and
 * microphone, follow mode, roll call, switching who speaks and the "more" menu.
 */
public abstract class PresenterActivity extends ClassroomActivity {

    /** Length of a roll call started from the menu, in seconds. */
    public static final long ROLL_CALL_SECONDS = 60L;

    public LinearLayout mBottomLayout;
    public ImageButton mFollow;
    public ImageButton mCamera;
    public ImageButton mMic;
    public RelativeLayout mStartLayout;
    public LinearLayout mStopLayout;
    public BlurView mBlurView;
    public RelativeLayout mBlurRoot;
    public ImageButton mBlurDoc;
    public ImageButton mBlurUpdateImg;
    public ImageButton mBlurNamed;
    public ImageButton mBlurSetting;
    public ImageButton mSwitchSpeak;
    public ImageButton mMoreBtn;

    @Override
    public void onRoomViewCreated() {
        mCCAtlasClient.setOnClassStatusListener(new OnClassStatusListener() {
            @Override
            public void onStart() {
                showLiveState(true);
            }

            @Override
            public void onStop() {
                showLiveState(false);
            }
        });
        showLiveState(mCCAtlasClient.isRoomLive());
        requestPreview();
    }

    /** Asks for the camera and microphone, then calls startPreview(). */
    public abstract void requestPreview();

    private void showLiveState(final boolean live) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStartLayout.setVisibility(live ? View.GONE : View.VISIBLE);
                mStopLayout.setVisibility(live ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Creates the local camera and microphone stream.
     */
    public void startPreview() {
        mCCAtlasClient.createLocalStream(this, 1, false);
    }

    private CCAtlasCallBack<Void> toastOnFailure() {
        return new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }
        };
    }

    /**
     * Starts the class, then publishes the local stream.
     */
    public void start() {
        mCCAtlasClient.startLive(0, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                showLiveState(true);
                mCCAtlasClient.publish(false, toastOnFailure());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    public void stop() {
        mCCAtlasClient.stopLive(new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                showLiveState(false);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    public void camera() {
        boolean off = !mCamera.isSelected();
        mCamera.setSelected(off);
        if (off) {
            mCCAtlasClient.disableVideo(true);
        } else {
            mCCAtlasClient.enableVideo(true);
        }
    }

    public void toggleMic() {
        boolean off = !mMic.isSelected();
        mMic.setSelected(off);
        if (off) {
            mCCAtlasClient.disableAudio(true);
        } else {
            mCCAtlasClient.enableAudio(true);
        }
    }

    /**
     * Turns follow mode (everyone sees what this user shows) on or off.
     */
    public void follow() {
        final boolean follow = !mFollow.isSelected();
        mFollow.setSelected(follow);
        ApiClient.getInstance().updateRoom(mCCAtlasClient.getRoomId(), mCCAtlasClient.getUserId(),
                follow ? mCCAtlasClient.getUserId() : "", null);
    }

    public void more() {
        mBlurRoot.setVisibility(View.VISIBLE);
    }

    public void dismissBlur() {
        mBlurRoot.setVisibility(View.GONE);
    }

    public void goDoc() {
        dismissBlur();
        mDrawLayout.setVisibility(View.VISIBLE);
    }

    public void updateImg() {
        dismissBlur();
        openImg();
    }

    public void goRoll() {
        dismissBlur();
        if (!mCCAtlasClient.startNamed(ROLL_CALL_SECONDS)) {
            showToast(getString(R.string.roll_call_failed));
        }
    }

    public void goSetting() {
        dismissBlur();
        mBottomLayout.setVisibility(mBottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void goSwitchSpeak() {
        mCCAtlasClient.switchSpeak();
    }

    /**
     * Takes back the drawings of the shown page (the whiteboard has no stroke history here).
     */
    public void drawUndo() {
        drawClear();
    }
}
