package com.bokecc.sskt.base.callback;

/**
 * Whiteboard events from the room socket.
 */
public interface OnDocViewListener {
    void onDrawData(String data);

    void onImageView(String content);

    void onWebView(String content);
}
