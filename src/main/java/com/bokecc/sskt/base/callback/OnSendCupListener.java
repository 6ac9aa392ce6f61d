package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SendReward;

/**
 * A cup was sent.
 */
public interface OnSendCupListener {
    void onSendCup(SendReward reward);
}
