/*
 * Turns one touch sequence into a single adjustment. onDown records the half touched and the
 * starting volume, brightness and position, the first onScroll fixes the direction for the rest of
 * the gesture, and each later scroll applies the finger's total displacement from the down point
 * to those start values. Volume and brightness change live while the finger moves; a horizontal
 * swipe only updates seekTarget and the preview box, and onEndGesture sends the seek and hides the
 * boxes.
 */
package hw.code.learningcloud.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

/**
 * Swipe gestures on the video: up and down on the right half change the volume, on the left half
 * the screen brightness; left and right move the play position, which is applied when the finger
 * lifts. A box in the middle shows the value being changed.
 */
public class GestureCover extends BaseCover implements OnTouchGestureListener {

    /** A full-width horizontal swipe moves the position by this much. */
    public static final int FULL_SWIPE_SEEK_MS = 120 * 1000;

    public View mVolumeBox;
    public View mBrightnessBox;
    public ImageView mVolumeIcon;
    public TextView mVolumeText;
    public TextView mBrightnessText;
    public View mFastForwardBox;
    public TextView mFastForwardStepTime;
    public TextView mFastForwardProgressTime;

    private Unbinder unbinder;
    private AudioManager audioManager;
    /**
     * True from onDown until the first scroll has chosen the direction.
     */
    private boolean firstScroll;
    private boolean horizontal;
    private boolean rightHalf;
    private int startVolume;
    private float startBrightness;
    private int startPosition;
    /**
     * -1 means no seek is pending; onEndGesture seeks only when it is 0 or more.
     */
    private int seekTarget = -1;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(0);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, getView());
            // Looked up once together with the views; later binds reuse it.
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        hideBoxes();
    }

    private void hideBoxes() {
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
    }

    private boolean inPlayback() {
        PlayerStateGetter state = getPlayerStateGetter();
        // Seeking works only while started or paused; in other states a horizontal swipe shows
        // nothing.
        return state != null && (state.getState() == IPlayer.STATE_STARTED || state.getState() == IPlayer.STATE_PAUSED);
    }

    @Override
    public void onDown(MotionEvent event) {
        firstScroll = true;
        seekTarget = -1;
        // The half is fixed at the down point and kept even if the finger crosses the middle.
        rightHalf = event.getX() > getView().getWidth() / 2f;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = currentBrightness();
        PlayerStateGetter state = getPlayerStateGetter();
        // Start values are taken once per gesture, so each scroll computes from the start and not
        // from the previous step.
        startPosition = state == null ? 0 : state.getCurrentPosition();
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Skips missing events and a zero-sized view, which would otherwise be divided by.
        if (e1 == null || e2 == null || getView().getWidth() == 0 || getView().getHeight() == 0) {
            return;
        }
        float dx = e2.getX() - e1.getX();
        // The y difference is inverted so an upward swipe gives a positive value, raising volume
        // or brightness.
        float dy = e1.getY() - e2.getY();
        if (firstScroll) {
            // A start with equal distances in both directions counts as horizontal.
            horizontal = Math.abs(dx) >= Math.abs(dy);
            firstScroll = false;
        }
        if (horizontal) {
            if (inPlayback()) {
                showSeek(dx / getView().getWidth());
            }
        } else if (rightHalf) {
            showVolume(dy / getView().getHeight());
        } else {
            showBrightness(dy / getView().getHeight());
        }
    }

    private void showVolume(float fraction) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Clamped to 0..max. E.g. max 15, start 5 and a swipe up half the height: 0.5 × 15 rounds
        // to 8, volume 13, shown as 86%.
        int volume = Math.max(0, Math.min(max, startVolume + Math.round(fraction * max)));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // Avoids dividing by a stream maximum of 0.
        int percent = max == 0 ? 0 : volume * 100 / max;
        // The icon is selected at zero volume.
        mVolumeIcon.setSelected(volume == 0);
        mVolumeText.setText(percent + "%");
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
        mVolumeBox.setVisibility(View.VISIBLE);
    }

    private void showBrightness(float fraction) {
        // Clamped to 0.01..1; e.g. a start of 0.4 and a swipe down a quarter of the height gives
        // 0.15. Only an Activity context can change the window; otherwise just the label changes.
        float brightness = Math.max(0.01f, Math.min(1f, startBrightness + fraction));
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
        }
        mBrightnessText.setText(Math.round(brightness * 100) + "%");
        mVolumeBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.VISIBLE);
    }

    private void showSeek(float fraction) {
        PlayerStateGetter state = getPlayerStateGetter();
        int duration = state == null ? 0 : state.getDuration();
        // E.g. a swipe right over a quarter of the width gives step 30000 ms; from 50000 ms in a
        // 60000 ms video the target is clamped to 60000 while the label still reads +30s. With an
        // unknown duration of 0 only the lower bound applies.
        int step = Math.round(fraction * FULL_SWIPE_SEEK_MS);
        seekTarget = startPosition + step;
        if (duration > 0) {
            seekTarget = Math.min(seekTarget, duration);
        }
        seekTarget = Math.max(0, seekTarget);
        // The sign comes from the step; the size is shown in whole seconds, truncated.
        mFastForwardStepTime.setText((step >= 0 ? "+" : "-") + Math.abs(step) / 1000 + "s");
        mFastForwardProgressTime.setText(ControllerCover.formatTime(seekTarget) + "/" + ControllerCover.formatTime(duration));
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.VISIBLE);
    }

    /**
     * The window brightness, or the system one while the window follows the system.
     */
    private float currentBrightness() {
        if (getContext() instanceof Activity) {
            float value = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            // A negative value means the window follows the system setting, so the system value is
            // read instead.
            if (value >= 0) {
                return value;
            }
        }
        try {
            // The system setting is on a 0..255 scale and is mapped to 0..1; if it cannot be read,
            // the gesture starts from 0.5.
            return android.provider.Settings.System.getInt(getContext().getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (android.provider.Settings.SettingNotFoundException e) {
            return 0.5f;
        }
    }

    @Override
    public void onEndGesture() {
        hideBoxes();
        // Only a horizontal gesture with a target seeks; vertical gestures already applied their
        // change while scrolling.
        if (horizontal && seekTarget >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(OnVideoViewEventHandler.KEY_INT_DATA, seekTarget);
            requestSeek(bundle);
        }
        // Cleared so a later gesture end without a new swipe cannot repeat the seek.
        seekTarget = -1;
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // An error hides any box left from a gesture.
        hideBoxes();
    }
}
