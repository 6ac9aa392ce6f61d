package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCUser;

/**
 * A user raised or lowered a hand.
 */
public interface OnUserHand {
    void UserHand(CCUser user);
}
