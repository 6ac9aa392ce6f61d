/*
 * onRoomViewCreated wires the room's events to this screen: class status, the room timer,
 * invitations to speak, speaking status, being put out, roll call and votes. Each handler that
 * touches views first switches to the UI thread. The button handlers act on their own: requestMai
 * goes through StudentPermissions, and doRequestMai queues the request. autoHandup,
 * selectResolution and sendFlower call LianMaiManager or CCAtlasClient directly. The
 * LianMaiManager calls report failures with a toast through toastOnFailure.
 */
package com.bokecc.ccsskt.example.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bokecc.ccsskt.example.base.ClassroomActivity;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnReceiveNamedListener;
import com.bokecc.sskt.base.callback.OnRoomTimerListener;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import app.api.ApiCallback;
import app.ballot.popup.BallotPopup;
import app.ballot.popup.BallotResultPopup;
import app.state.RoomState;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.callback.OnBallotListener;
import app.api.LianMaiManager;
import app.permission.StudentPermissions;

import org.json.JSONException;


import hw.code.learningcloud.test.R;

/**
 * The student's classroom: watching the class, asking to speak (lianmai), raising a hand,
 * choosing the video definition and sending a flower to the teacher.
 */
public class StudentActivity extends ClassroomActivity {

    public RelativeLayout mOtherScenes;
    public LinearLayout mNoClassLayout;
    public RelativeLayout mTeacherGoneLayout;
    public RelativeLayout mRoomTimerLayout;
    public TextView mTimerValue;
    public RelativeLayout mBottomLayout;
    public Button mLianmaiStyle;
    public Button mChatBtn;
    public ImageButton mDrawClear;
    public Button mHandup;
    public Button mResolution;
    public FrameLayout mShareScreenContainer;
    public CCSurfaceRenderer mShareScreen;
    public ImageView mShareScreenExit;
    public FrameLayout mHasImproveContainer;
    public CCSurfaceRenderer mHasImprove;
    public ImageView mHasImproveScreenExit;
    public FrameLayout mRemoteVideoContainer;
    public SurfaceView mRemoteVideo;
    public FrameLayout mRemoteVideoPause;
    public ImageView mRemoteVideoExit;
    public FrameLayout mBandwidthContainer;
    public TextView mBandwidthText;
    public SurfaceView mWarmUpVideo;
    public ProgressBar bufferProgressBar;
    public RelativeLayout mWarmUpVideoLayout;
    /**
     * Prefix of the toast shown after the definition changes; the label is appended to it.
     */
    public String mBitrateTip;
    public String super_definition;
    public String high_definition;
    public String standard_definition;

    /** The teacher's invitation to speak, while it is open. */
    public AlertDialog mInviteDialog;

    /** The teacher's roll call, asking for an answer. */
    public AlertDialog mNamedDialog;

    /** A vote the teacher starts, and its result for those who voted. */
    public BallotPopup mBallotPopup;
    public BallotResultPopup mBallotResultPopup;

    /** The definitions offered, as CCAtlasClient resolution presets (2, 1, 0). */
    public int mResolutionIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student;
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
        mCCAtlasClient.setOnRoomTimerListener(new OnRoomTimerListener() {
            @Override
            public void onTimer(final long startTime, final long duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRoomTimerLayout.setVisibility(View.VISIBLE);
                        // Shows duration / 1000, for example 95000 shows as "95". startTime is not
                        // used.
                        mTimerValue.setText(String.valueOf(duration / 1000));
                    }
                });
            }

            @Override
            public void onStop() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRoomTimerLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
        showClass(mCCAtlasClient.isRoomLive());
        // Matches the starting mResolutionIndex of 1.
        mResolution.setText(high_definition);
        LianMaiManager.getInstance().setOnNotifyInviteListener(new LianMaiManager.InviteListener() {
            @Override
            public void onInviteReceived() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each invitation builds a new dialog and replaces the field, so
                        // onInviteCancelled dismisses only the latest one.
                        mInviteDialog = new AlertDialog.Builder(StudentActivity.this)
                                .setMessage(R.string.room_invite_to_speak)
                                .setPositiveButton(R.string.room_invite_accept, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LianMaiManager.getInstance().acceptInvite(toastOnFailure());
                                    }
                                })
                                .setNegativeButton(R.string.room_invite_refuse, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Refusing an invitation cancels the student's own
                                        // speaking request.
                                        LianMaiManager.getInstance().cancelOwnLianMai(toastOnFailure());
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void onInviteCancelled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is null if a cancel arrives before any invitation was shown.
                        if (mInviteDialog != null) {
                            mInviteDialog.dismiss();
                        }
                    }
                });
            }
        });
        // Taken up to speak, the camera and microphone are published; taken down, they stop.
        LianMaiManager.getInstance().setOnNotifyMaiStatusLisnter(new LianMaiManager.MaiStatusListener() {
            @Override
            public void onMaiStarted() {
                mCCAtlasClient.unpublish(toastOnError());
            }

            @Override
            public void onMaiStatusChanged(int last_status) {
                mCCAtlasClient.createLocalStream(StudentActivity.this, 1, false);
                mCCAtlasClient.publish(false, toastOnError());
            }
        });
        LianMaiManager.getInstance().setOnKickOutListener(new LianMaiManager.KickOutListener() {
            @Override
            public void onKickedOut() {
                // Both ways of being removed lead to the same message and close.
                closeKickedOut();
            }

            @Override
            public void onKickedByOther() {
                closeKickedOut();
            }
        });
        mCCAtlasClient.setOnReceiveNamedListener(new OnReceiveNamedListener() {
            @Override
            public void onReceived(final int duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // duration is put into the message text. The only button answers the roll
                        // call with studentNamed.
                        mNamedDialog = new AlertDialog.Builder(StudentActivity.this)
                                .setMessage(getString(R.string.roll_call_asked, duration))
                                .setPositiveButton(R.string.roll_call_answer, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mCCAtlasClient.studentNamed();
                                    }
                                })
                                .show();
                    }
                });
            }
        });
        // Created once here, before the ballot listener below can call showBallot on them.
        mBallotPopup = new BallotPopup(this);
        mBallotResultPopup = new BallotResultPopup(this);
        mBallotPopup.setOnCommitClickListener(new BallotPopup.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                mBallotPopup.submitBallot(mCCAtlasClient);
                // After submitting, the user's name is added to the shared RoomState.nicknames.
                RoomState.nicknames.add(mCCAtlasClient.getInteractBean().getUserName());
            }
        });
        mCCAtlasClient.setOnBallotListener(new OnBallotListener() {
            @Override
            public void onStart(final Ballot ballot) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBallotPopup.showBallot(ballot, mTopLayout);
                    }
                });
            }

            @Override
            public void onResult(final BallotResult ballotResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The voting popup for this ballot id closes before the result is shown.
                        // Both popups are anchored to mTopLayout.
                        mBallotPopup.dismissPopup(ballotResult.getBallotId());
                        mBallotResultPopup.showResult(ballotResult, mTopLayout);
                    }
                });
            }
        });
    }

    private void showClass(final boolean live) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNoClassLayout.setVisibility(live ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** Tells the user they were put out of the room, then closes the screen. */
    private void closeKickedOut() {
        // Views and finish() are touched here, so it switches to the UI thread first, whatever
        // thread LianMaiManager calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.room_kicked_out));
                finish();
            }
        });
    }

    private ApiCallback<Void> toastOnFailure() {
        // A new callback on every call. Success does nothing, and a failure shows its message.
        return new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StudentPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    /** Asks to speak; the camera and microphone are asked for first. */
    public void requestMai() {
        // Only asks for permissions; doRequestMai sends the actual request to speak.
        StudentPermissions.requestPermissions(this);
    }

    public void doRequestMai() {
        LianMaiManager.getInstance().requestQueueMai(toastOnFailure());
    }

    /** Raises the hand, or lowers it. */
    public void autoHandup() {
        // The button flips at once and does not flip back if the call fails; a failure only shows
        // a toast.
        boolean up = !mHandup.isSelected();
        mHandup.setSelected(up);
        LianMaiManager.getInstance().handUp(up, toastOnFailure());
    }

    /** Steps through the definitions: high, super, standard. */
    public void selectResolution() {
        // (i + 2) % 3 steps 1 to 0 to 2 and back to 1, which is high, super, standard, because
        // labels holds super, high and standard at 0, 1 and 2.
        mResolutionIndex = (mResolutionIndex + 2) % 3;
        mCCAtlasClient.switchResolution(mResolutionIndex);
        String[] labels = {super_definition, high_definition, standard_definition};
        mResolution.setText(labels[mResolutionIndex]);
        showToast(mBitrateTip + labels[mResolutionIndex]);
    }

    /** Sends a flower to the teacher. */
    public void sendFlower() {
        // Without a room context or an online-user list, no flower is sent.
        if (mCCAtlasClient.mRoomContext == null || mCCAtlasClient.mRoomContext.getOnLineUsers() == null) {
            return;
        }
        // The first online presenter found gets the flower and the loop ends. With no presenter
        // online, nothing is sent.
        for (CCUser user : mCCAtlasClient.mRoomContext.getOnLineUsers()) {
            if (user.getUserRole() == CCAtlasClient.PRESENTER) {
                try {
                    mCCAtlasClient.sendFlower(user.getUserId(), user.getUserName(), mCCAtlasClient.getUserId());
                } catch (JSONException e) {
                    showToast(e.getMessage());
                }
                return;
            }
        }
    }

    /**
     * Takes back the drawings of the shown page (the whiteboard has no stroke history here).
     */
    public void undo() {
        // Delegates to drawClear, so it removes every drawing on the page, not just the last
        // stroke.
        drawClear();
    }

    public void exitRemoteVideo() {
        mRemoteVideoContainer.setVisibility(View.GONE);
    }

    public void exitShareScreen() {
        mShareScreenContainer.setVisibility(View.GONE);
    }

    public void exithasImprove() {
        // Only the container is hidden; the renderer inside it is left as it is.
        mHasImproveContainer.setVisibility(View.GONE);
    }
}
