package com.bokecc.sskt.base.callback;

/**
 * The user list changed at the given time.
 */
public interface OnUserSyncMessageListener {
    void OnUserSyncMessageReceived(long timestamp);
}
