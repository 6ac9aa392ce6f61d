package com.bokecc.sskt.base.callback;

/**
 * State of the room socket connection.
 */
public interface OnServerListener {
    void onConnect();

    void onDisconnect(int reason);

    void onReconnect();

    void onReconnecting();
}
