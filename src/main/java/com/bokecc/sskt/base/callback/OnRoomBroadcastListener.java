package com.bokecc.sskt.base.callback;

/**
 * A room broadcast message.
 */
public interface OnRoomBroadcastListener {
    void onReceiveContent(String content);
}
