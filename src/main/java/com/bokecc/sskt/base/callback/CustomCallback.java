package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCCustomBean;

/**
 * A custom room status was updated.
 */
public interface CustomCallback {
    void customStatusUpdated(CCCustomBean customBean);
}
