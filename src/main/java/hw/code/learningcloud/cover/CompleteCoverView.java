/*
 * Overlays a replay prompt when playback reaches its end. The cover starts hidden on bind, becomes
 * visible on the play-complete event, and hides again when a new source is set, playback starts, a
 * seek begins or an error arrives.
 */
package hw.code.learningcloud.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

import hw.code.learningcloud.test.R;

/**
 * Shown when the video has played to the end, with a button that plays it again from the start.
 */
public class CompleteCoverView extends BaseCover {

    public CompleteCoverView(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        View view = View.inflate(context, R.layout.layout_complete_cover, null);
        // Hides itself before asking the player to replay, so the prompt does not stay over the
        // restarted video; the null bundle passes no extra data.
        view.findViewById(R.id.tv_replay).setOnClickListener(v -> {
            setCoverVisibility(View.GONE);
            requestReplay(null);
        });
        return view;
    }

    @Override
    public int getCoverLevel() {
        // Medium level, above the controller and gesture covers at low level and below the error
        // cover at high level.
        return levelMedium(2);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setCoverVisibility(View.VISIBLE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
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
