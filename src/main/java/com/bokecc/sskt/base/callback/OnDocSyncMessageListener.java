package com.bokecc.sskt.base.callback;

/**
 * A document sync message arrived (its JSON text).
 */
public interface OnDocSyncMessageListener {
    void OnDocSyncMessageReceived(String docSync);
}
