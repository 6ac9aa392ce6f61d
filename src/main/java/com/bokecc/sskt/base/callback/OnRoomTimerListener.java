package com.bokecc.sskt.base.callback;

/**
 * The room timer (start time and duration) or its stop.
 */
public interface OnRoomTimerListener {
    void onTimer(long startTime, long duration);

    void onStop();
}
