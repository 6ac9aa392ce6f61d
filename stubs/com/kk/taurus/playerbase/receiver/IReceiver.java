// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.IReceiver): a part of the player UI
// (usually a cover) that hears the player's events and can send its own.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface IReceiver {

    void bindGroup(IReceiverGroup receiverGroup);

    void bindReceiverEventListener(OnReceiverEventListener onReceiverEventListener);

    void bindStateGetter(PlayerStateGetter stateGetter);

    void onReceiverBind();

    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /** Events sent by the other receivers of the group. */
    void onReceiverEvent(int eventCode, Bundle bundle);

    void setKey(String key);

    String getKey();
}
