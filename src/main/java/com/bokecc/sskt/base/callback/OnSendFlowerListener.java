package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SendReward;

/**
 * A flower was sent.
 */
public interface OnSendFlowerListener {
    void onSendFlower(SendReward reward);
}
