package com.bokecc.sskt.base.callback;

/**
 * A roll call was received (its duration).
 */
public interface OnReceiveNamedListener {
    void onReceived(int duration);
}
