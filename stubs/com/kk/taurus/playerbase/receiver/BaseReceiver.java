// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.BaseReceiver).
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseReceiver implements IReceiver {

    private final Context context;
    private IReceiverGroup hostGroup;
    private OnReceiverEventListener onReceiverEventListener;
    private PlayerStateGetter stateGetter;
    private String key;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void bindGroup(IReceiverGroup receiverGroup) {
        this.hostGroup = receiverGroup;
    }

    @Override
    public final void bindReceiverEventListener(OnReceiverEventListener onReceiverEventListener) {
        this.onReceiverEventListener = onReceiverEventListener;
    }

    @Override
    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        this.stateGetter = stateGetter;
    }

    protected final Context getContext() {
        return context;
    }

    /** The group's shared values; null before the receiver is added to a group. */
    protected final GroupValue getGroupValue() {
        return hostGroup != null ? hostGroup.getGroupValue() : null;
    }

    /** The player the receiver is shown on; null while it is on none. */
    protected final PlayerStateGetter getPlayerStateGetter() {
        return stateGetter;
    }

    /** Sends an event to the video view (and its event handler) and to the other receivers. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (onReceiverEventListener != null) {
            onReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public final void setKey(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
