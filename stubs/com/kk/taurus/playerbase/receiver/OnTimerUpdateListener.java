// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.OnTimerUpdateListener): receivers that
// implement it are told the play position whenever the player reports one.
package com.kk.taurus.playerbase.receiver;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
