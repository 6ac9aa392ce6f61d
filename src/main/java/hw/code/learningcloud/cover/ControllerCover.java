/*
 * Drives the on-video controls from three inputs: player events set the play/pause icon, timer
 * updates fill both seek bars and the time labels, and taps toggle the bars through
 * setControllerState, which also arms the auto-hide. Three flags link these paths: controllerShown
 * decides whether scheduleHide posts hideRunnable, seeking stops timer updates from moving the
 * thumb under the user's finger, and topEnable keeps the top bar hidden when the host disables it.
 * Views and the seek-bar listener are set up once, on the first onReceiverBind; the group-value
 * listener is registered on each bind and removed on unbind.
 */
package hw.code.learningcloud.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

import java.util.Locale;

/**
 * The player controls laid over the video: a top bar (back, title, share), a bottom bar (play or
 * pause, position, seek bar, speed, full screen) and a thin progress line shown while the bars are
 * hidden. A tap shows or hides the bars; they hide by themselves after a few seconds. Requests the
 * player cannot handle itself go to the host as receiver events (the EVENT_CODE_* values).
 */
public class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {

    /** Back pressed on the cover; the host leaves full screen or closes. */
    public static final int EVENT_CODE_REQUEST_BACK = -100;
    /** Share pressed on the cover. */
    public static final int EVENT_CODE_REQUEST_SHARE = -101;
    /** Switch between normal and full screen. */
    public static final int EVENT_CODE_REQUEST_TOGGLE_SCREEN = -104;
    /** New playback speed, a Float under KEY_FLOAT_DATA. */
    public static final int EVENT_CODE_SPEED_CHANGE = -120;
    public static final String KEY_FLOAT_DATA = "float_data";

    /** Group values set by the host: whether the top bar may show, and the orientation. */
    public static final String KEY_CONTROLLER_TOP_ENABLE = "controller_top_enable";
    /**
     * A true value under this key selects the switch-screen icon and false deselects it.
     */
    public static final String KEY_IS_LANDSCAPE = "isLandscape";

    /** The bars hide after this long without a touch. */
    public static final long HIDE_DELAY_MS = 5000;

    /**
     * Filled by ButterKnife.bind in onReceiverBind and null before the first bind, which is why
     * setControllerState, onPlayerEvent and onTimerUpdate check for null first.
     */
    public View mTopContainer;
    public View mBottomContainer;
    public ImageView mBackIcon;
    public ImageView mBackShare;
    public TextView mTopTitle;
    public ImageView mStateIcon;
    public TextView mCurrTime;
    public TextView mTotalTime;
    public ImageView mSwitchScreen;
    /**
     * The draggable bar inside the bottom bar; it is the only one of the two bars that takes user
     * input.
     */
    public SeekBar mSeekBar;
    /**
     * The thin line shown while the bars are hidden; updateProgress gives it the same max and
     * progress as mSeekBar.
     */
    public SeekBar mBottomSeekBar;
    public TextView mTvSpeed;
    public LinearLayout mLlSpeed;
    public TextView mTvSpeed50;
    public TextView mTvSpeed100;
    public TextView mTvSpeed125;
    public TextView mTvSpeed150;
    public TextView mTvSpeed200;

    /**
     * Non-null once the views have been bound; it marks that binding and the seek-bar setup are
     * done, so repeated onReceiverBind calls skip them.
     */
    private Unbinder unbinder;
    /**
     * Bound to the main looper, so hideRunnable changes the views on the UI thread whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean topEnable = true;
    /**
     * The state last requested by setControllerState, kept even when the views are not bound yet;
     * onSingleTapUp flips it.
     */
    private boolean controllerShown;
    /**
     * True while the user drags mSeekBar.
     */
    private boolean seeking;
    /**
     * A single instance, so removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable hideRunnable = () -> setControllerState(false);

    /**
     * Receives only the two keys returned by filterKeys.
     */
    private final IReceiverGroup.OnGroupValueUpdateListener groupValueListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{KEY_CONTROLLER_TOP_ENABLE, KEY_IS_LANDSCAPE};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (KEY_CONTROLLER_TOP_ENABLE.equals(key)) {
                // The host must store a non-null Boolean under this key, since the value is
                // unboxed.
                topEnable = (Boolean) value;
                // Disabling hides the bar at once; enabling again does not show it until the next
                // setControllerState(true).
                if (!topEnable) {
                    mTopContainer.setVisibility(View.GONE);
                }
            } else if (KEY_IS_LANDSCAPE.equals(key)) {
                mSwitchScreen.setSelected((Boolean) value);
            }
        }
    };

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // Low level, beneath the loading, completion and error covers.
        return levelLow(1);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // First bind only: binds the views and installs the seek-bar listener; later binds go
        // straight to the listener registration.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, getView());
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags update the time label here; updateProgress sets the label
                    // itself when it moves the bar.
                    if (fromUser) {
                        mCurrTime.setText(formatTime(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Cancels the auto-hide so the bars stay up during the drag, and seeking makes
                    // onTimerUpdate leave the thumb alone.
                    seeking = true;
                    handler.removeCallbacks(hideRunnable);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    seeking = false;
                    Bundle bundle = new Bundle();
                    // The thumb position is in milliseconds because updateProgress sets the bar's
                    // max to the duration in milliseconds.
                    bundle.putInt(OnVideoViewEventHandler.KEY_INT_DATA, seekBar.getProgress());
                    requestSeek(bundle);
                    // Restarts the hide countdown once the drag ends.
                    scheduleHide();
                }
            });
            // Starts hidden, so the first tap shows the bars.
            setControllerState(false);
        }
        // Registered on every bind, including the first, and skipped when the cover has no group
        // value.
        if (getGroupValue() != null) {
            getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
        }
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (getGroupValue() != null) {
            getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        }
        // Cancels a pending hide so it does not fire on a cover that is no longer bound.
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * Shows the bars again (for example after the player went full screen).
     */
    public void resume() {
        setControllerState(true);
    }

    /**
     * Hides the bars and the speed list.
     */
    public void pause() {
        setControllerState(false);
    }

    /**
     * Stops the pending auto-hide and hides everything.
     */
    public void release() {
        handler.removeCallbacks(hideRunnable);
        setControllerState(false);
    }

    /**
     * Dispatches a click by view id: back, share, full screen and speed changes go to the host as
     * receiver events, while play/pause goes to the player directly. Any other id does nothing.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cover_player_controller_image_view_back_icon) {
            notifyReceiverEvent(EVENT_CODE_REQUEST_BACK, null);
        } else if (id == R.id.cover_player_controller_image_view_share_icon) {
            notifyReceiverEvent(EVENT_CODE_REQUEST_SHARE, null);
        } else if (id == R.id.cover_player_controller_image_view_play_state) {
            PlayerStateGetter state = getPlayerStateGetter();
            // Pauses only in STATE_STARTED; any other state, or no state getter at all, asks to
            // resume.
            if (state != null && state.getState() == IPlayer.STATE_STARTED) {
                requestPause(null);
            } else {
                requestResume(null);
            }
            // Restarts the countdown, so the bars stay for five seconds after the tap.
            scheduleHide();
        } else if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyReceiverEvent(EVENT_CODE_REQUEST_TOGGLE_SCREEN, null);
        } else if (id == R.id.conver_player_tv_speed) {
            // Toggles the speed list and cancels the auto-hide in both directions, so the bars do
            // not vanish under the open list; closing it this way does not schedule a new hide.
            mLlSpeed.setVisibility(mLlSpeed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            handler.removeCallbacks(hideRunnable);
        } else if (id == R.id.ll_speed) {
            // A tap on the list container closes it and rearms the hide.
            mLlSpeed.setVisibility(View.GONE);
            scheduleHide();
        } else if (id == R.id.tv_speed_50) {
            changeSpeed(0.5f, mTvSpeed50);
        } else if (id == R.id.tv_speed_100) {
            changeSpeed(1.0f, mTvSpeed100);
        } else if (id == R.id.tv_speed_125) {
            changeSpeed(1.25f, mTvSpeed125);
        } else if (id == R.id.tv_speed_150) {
            changeSpeed(1.5f, mTvSpeed150);
        } else if (id == R.id.tv_speed_200) {
            changeSpeed(2.0f, mTvSpeed200);
        }
    }

    /**
     * Copies the chosen option's own text to the speed label so the label matches the pick; the
     * host applies the speed from the event, e.g. tapping tv_speed_125 sends 1.25f under
     * KEY_FLOAT_DATA.
     */
    private void changeSpeed(float speed, TextView option) {
        mTvSpeed.setText(option.getText());
        mLlSpeed.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putFloat(KEY_FLOAT_DATA, speed);
        notifyReceiverEvent(EVENT_CODE_SPEED_CHANGE, bundle);
        scheduleHide();
    }

    public void setTitle(String title) {
        mTopTitle.setText(title);
    }

    /**
     * The one place that shows or hides the bars. It records the state and cancels any pending
     * hide before the null check, so a call before binding still sets controllerShown. The thin
     * line is the inverse of the bottom bar: e.g. show=true with topEnable=false gives top GONE,
     * bottom VISIBLE, thin line GONE.
     */
    private void setControllerState(boolean show) {
        controllerShown = show;
        handler.removeCallbacks(hideRunnable);
        if (mBottomContainer == null) {
            return;
        }
        mTopContainer.setVisibility(show && topEnable ? View.VISIBLE : View.GONE);
        mBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mBottomSeekBar.setVisibility(show ? View.GONE : View.VISIBLE);
        // Hiding also closes the speed list; showing starts the countdown.
        if (!show) {
            mLlSpeed.setVisibility(View.GONE);
        } else {
            scheduleHide();
        }
    }

    /**
     * Replaces any pending hide instead of adding a second one, and posts nothing while the bars
     * are hidden.
     */
    private void scheduleHide() {
        handler.removeCallbacks(hideRunnable);
        if (controllerShown) {
            handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // The views are not bound yet, so events before the first bind are dropped.
        if (mStateIcon == null) {
            return;
        }
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new source resets both bars and shows 00:00 for both times.
                updateProgress(0, 0);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                // Selected means playing; unselected means paused, stopped, finished or failed.
                mStateIcon.setSelected(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                mStateIcon.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        if (mStateIcon != null) {
            mStateIcon.setSelected(false);
        }
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        // Skipped during a drag so the thumb does not jump back to the player position.
        if (mSeekBar == null || seeking) {
            return;
        }
        // When the timer reports no duration, the state getter's value is used; it may still be 0,
        // which leaves both bars with max 0.
        if (duration <= 0 && getPlayerStateGetter() != null) {
            duration = getPlayerStateGetter().getDuration();
        }
        updateProgress(curr, duration);
    }

    private void updateProgress(int curr, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
        mBottomSeekBar.setMax(duration);
        mBottomSeekBar.setProgress(curr);
        mCurrTime.setText(formatTime(curr));
        mTotalTime.setText(formatTime(duration));
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour on.
     */
    public static String formatTime(int ms) {
        // Negative input counts as 0. E.g. 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s,
        // printed as "01:02:05"; 65000 ms gives "01:05".
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // A tap toggles the bars; the other gesture callbacks do nothing in this cover.
        setControllerState(!controllerShown);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }
}
