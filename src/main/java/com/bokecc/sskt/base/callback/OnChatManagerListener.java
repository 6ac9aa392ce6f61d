package com.bokecc.sskt.base.callback;

/**
 * Chat events from the room socket.
 */
public interface OnChatManagerListener {
    void onChatMessage(String data);

    void onChatImage(String data);

    void onGag(boolean gag);

    void onGagOne(String userId, boolean gag);
}
