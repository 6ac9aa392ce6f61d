/*
 * Remembers the last positive playback position from timer updates and, on any error event, sets
 * the message, becomes visible and notifies the host with EVENT_CODE_ERROR_SHOW. Retry hides the
 * cover and asks the player to retry from the saved position; a new data source resets that
 * position to 0 and hides the cover.
 */
package hw.code.learningcloud.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.OnTimerUpdateListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

/**
 * Shown over the video when playback fails: a message and a retry button. Retry starts again at
 * the last position reached.
 */
public class ErrorCover extends BaseCover implements OnTimerUpdateListener {

    /** Sent when the error shows, so the host stops the failed playback. */
    public static final int EVENT_CODE_ERROR_SHOW = -111;

    public TextView mInfo;
    public TextView mRetry;

    private Unbinder unbinder;
    /**
     * Milliseconds reached before the failure; only positive timer values replace it, so a 0
     * reading keeps the last real position.
     */
    private int currentPosition;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_error_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // High level, above every other cover in this package, so the message stays on top.
        return levelHigh(0);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, getView());
        }
        // Hidden on every bind, not only the first.
        setErrorState(false);
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_retry) {
            setErrorState(false);
            Bundle bundle = new Bundle();
            bundle.putInt(OnVideoViewEventHandler.KEY_INT_DATA, currentPosition);
            // E.g. a failure at 42000 ms retries from 42000 ms; without any positive timer update
            // it retries from 0.
            requestRetry(bundle);
        }
    }

    private void setErrorState(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            currentPosition = 0;
            setErrorState(false);
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        mInfo.setText(R.string.video_play_error);
        setErrorState(true);
        notifyReceiverEvent(EVENT_CODE_ERROR_SHOW, null);
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        if (curr > 0) {
            currentPosition = curr;
        }
    }
}
