package com.bokecc.sskt.base.callback;

/**
 * Speaking was switched on or off for the local user.
 */
public interface OnSwitchSpeak {
    void OnSwitchSpeakOn();

    void OnSwitchSpeakOff();
}
