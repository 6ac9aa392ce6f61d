package com.bokecc.sskt.base.callback;

/**
 * The class started or stopped.
 */
public interface OnClassStatusListener {
    void onStart();

    void onStop();
}
