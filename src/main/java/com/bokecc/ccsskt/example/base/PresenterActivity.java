/*
 * Adds the teacher and assistant controls on top of the classroom. onRoomViewCreated() registers
 * the class-status and roll-call listeners, shows the current live state, then calls the
 * subclass's requestPreview(), which leads to startPreview(). start() publishes the local stream
 * only after startLive succeeds. A roll call goes from goRoll()'s time dialog to startRollCall(),
 * which opens the answers dialog; onStartNamedResult sets the header mNamedAsked, and onAnswered
 * refreshes the count and names. The camera, microphone and follow buttons keep their state in the
 * button's selected flag.
 */
package com.bokecc.ccsskt.example.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.adapter.NamedTimeAdapter;
import com.bokecc.ccsskt.example.entity.NamedTime;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnStartNamedListener;

import java.util.ArrayList;

import app.api.ApiClient;
import app.listener.ItemClickCallback;
import app.listener.RecyclerItemClickListener;

import eightbitlab.com.blurview.BlurView;

import hw.code.learningcloud.test.R;

/**
 * What the teacher and the assistant screens share: starting and stopping the class, camera and
 * microphone, follow mode, roll call, switching who speaks and the "more" menu.
 */
public abstract class PresenterActivity extends ClassroomActivity {

    /** Length of a roll call started from the menu, in seconds: the one chosen first, and the choices. */
    public static final long ROLL_CALL_SECONDS = 60L;
    /**
     * The choices are listed in this order, and the one equal to ROLL_CALL_SECONDS (60) starts
     * selected.
     */
    public static final int[] ROLL_CALL_CHOICES = {30, 60, 120, 300};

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

    /** The roll call's time choice, the answers to the roll call started and how many it asked. */
    public NamedTimeAdapter mNamedTimeAdapter;
    public AlertDialog mNamedTimeDialog;
    public AlertDialog mNamedAnswersDialog;
    /**
     * Header line naming how many students were asked. startRollCall resets it, and
     * onStartNamedResult fills it.
     */
    public String mNamedAsked = "";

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
        // The listener fires on changes; this call sets the layouts for the state the room is in
        // on entry.
        showLiveState(mCCAtlasClient.isRoomLive());
        mCCAtlasClient.setOnAnswerNamedListener(new OnAnswerNamedListener() {
            @Override
            public void onAnswered(String userId, ArrayList<String> answeredUserIds) {
                // The SDK's list is copied before the answering user is appended, so the SDK's
                // list is not modified. Example: two earlier ids plus this one show a count of 3.
                final ArrayList<String> answered = new ArrayList<>(answeredUserIds);
                answered.add(userId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Answers are shown only if a roll call was started from this screen.
                        if (mNamedAnswersDialog != null) {
                            mNamedAnswersDialog.setMessage(mNamedAsked + getString(R.string.roll_call_answers, answered.size(), TextUtils.join(", ", answered)));
                            mNamedAnswersDialog.show();
                        }
                    }
                });
            }
        });
        mCCAtlasClient.setOnStartNamedListener(new OnStartNamedListener() {
            @Override
            public void onStartNamedResult(final boolean isAllow, final ArrayList<String> namedIds) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A refusal is toasted. On success the header records how many ids were
                        // named, for example 25, and the answers start again at 0 with no names.
                        if (!isAllow) {
                            showToast(getString(R.string.roll_call_failed));
                        } else if (mNamedAnswersDialog != null) {
                            mNamedAsked = getString(R.string.roll_call_students, namedIds.size()) + "\n";
                            mNamedAnswersDialog.setMessage(mNamedAsked + getString(R.string.roll_call_answers, 0, ""));
                        }
                    }
                });
            }
        });
        requestPreview();
    }

    /** Asks for the camera and microphone, then calls startPreview(). */
    public abstract void requestPreview();

    private void showLiveState(final boolean live) {
        // Posted to the UI thread, so the SDK callbacks can call it from their own threads.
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

    /**
     * Starts the class, then publishes the local stream.
     */
    public void start() {
        mCCAtlasClient.startLive(0, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                showLiveState(true);
                // Publishing waits for startLive to succeed, and a failed publish is toasted.
                mCCAtlasClient.publish(false, toastOnError());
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
        // A selected button means the camera is off. The first press selects the button and
        // disables video; the next press re-enables it.
        boolean off = !mCamera.isSelected();
        mCamera.setSelected(off);
        if (off) {
            mCCAtlasClient.disableVideo(true);
        } else {
            mCCAtlasClient.enableVideo(true);
        }
    }

    public void toggleMic() {
        // Same scheme as camera(): a selected button means the microphone is off.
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
        // The new state is the flipped selected flag. The room is updated with this user's id when
        // following and with an empty id otherwise.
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

    /** Asks how long the students may take to answer, then starts the roll call. */
    public void goRoll() {
        dismissBlur();
        // The adapter is rebuilt on each call, so every dialog starts with 60 seconds selected.
        mNamedTimeAdapter = new NamedTimeAdapter(this);
        for (int seconds : ROLL_CALL_CHOICES) {
            // The int seconds value is widened to long, so 60 matches ROLL_CALL_SECONDS.
            mNamedTimeAdapter.getItems().add(new NamedTime(seconds, seconds == ROLL_CALL_SECONDS));
        }
        final RecyclerView times = new RecyclerView(this);
        times.setLayoutManager(new LinearLayoutManager(this));
        times.setAdapter(mNamedTimeAdapter);
        times.addOnItemTouchListener(new RecyclerItemClickListener(times, new ItemClickCallback() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Every item is cleared before the tapped one is selected, so after a tap exactly
                // one time is selected.
                for (NamedTime time : mNamedTimeAdapter.getItems()) {
                    time.setSelected(false);
                }
                // getChildAdapterPosition maps the tapped row's view to its index in the items.
                mNamedTimeAdapter.getItems().get(times.getChildAdapterPosition(vh.itemView)).setSelected(true);
                mNamedTimeAdapter.notifyDataSetChanged();
            }
        }));
        mNamedTimeDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.roll_call_time)
                .setView(times)
                .setPositiveButton(R.string.roll_call_start, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startRollCall();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void startRollCall() {
        for (NamedTime time : mNamedTimeAdapter.getItems()) {
            if (!time.isSelected()) {
                continue;
            }
            // startNamed reports at once whether the roll call could start; on false, a toast
            // shows and no dialog opens.
            if (!mCCAtlasClient.startNamed(time.getSeconds())) {
                showToast(getString(R.string.roll_call_failed));
                return;
            }
            // Clears the previous roll call's header; onStartNamedResult fills it for this one.
            mNamedAsked = "";
            mNamedAnswersDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.roll_call_answers, 0, ""))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    public void goSetting() {
        dismissBlur();
        // Shows the bottom bar if it is hidden, and hides it if it is visible.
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
