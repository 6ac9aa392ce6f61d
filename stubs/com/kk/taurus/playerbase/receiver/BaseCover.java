// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.BaseCover): a receiver whose view is
// laid over the video, with helpers that send the standard requests to the player.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.assist.InterEvent;

public abstract class BaseCover extends BaseReceiver implements ICover, View.OnAttachStateChangeListener {

    private final View coverView;

    public BaseCover(Context context) {
        super(context);
        coverView = onCreateCoverView(context);
        coverView.addOnAttachStateChangeListener(this);
    }

    /** Builds the view shown over the video; called once, from the constructor. */
    protected abstract View onCreateCoverView(Context context);

    @Override
    public final View getView() {
        return coverView;
    }

    public final void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    @Override
    public int getCoverLevel() {
        return COVER_LEVEL_LOW;
    }

    protected final int levelLow(int priority) {
        return COVER_LEVEL_LOW + (priority % COVER_LEVEL_MEDIUM);
    }

    protected final int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + (priority % COVER_LEVEL_MEDIUM);
    }

    protected final int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + (priority % COVER_LEVEL_MEDIUM);
    }

    protected final <T extends View> T findViewById(int id) {
        return coverView.findViewById(id);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        onCoverAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        onCoverDetachedToWindow();
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }
}
