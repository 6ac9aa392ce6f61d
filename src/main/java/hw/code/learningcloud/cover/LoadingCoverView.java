/*
 * Shows a loading indicator over the video while a source is opened or a seek runs: it becomes
 * visible when a source is set or a seek starts, and hides again on prepare, start, resume, pause,
 * seek completion, stop, reset, destroy, completion or error.
 */
package hw.code.learningcloud.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

import hw.code.learningcloud.test.R;

/**
 * A progress indicator over the video while a source is being opened or a seek is under way.
 */
public class LoadingCoverView extends BaseCover {

    public LoadingCoverView(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_loading_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // Medium level, shared with the completion cover, and below the error cover at high level.
        return levelMedium(1);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Hidden on every bind, so a cover bound again does not start with the indicator showing.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            // A seek shows the indicator until SEEK_COMPLETE hides it; events not listed leave the
            // visibility as it is.
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
                setCoverVisibility(View.VISIBLE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setCoverVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        setCoverVisibility(View.GONE);
    }
}
