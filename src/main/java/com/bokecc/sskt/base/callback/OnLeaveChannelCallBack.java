package com.bokecc.sskt.base.callback;

/**
 * Result of leaving an RTC channel.
 */
public interface OnLeaveChannelCallBack {
    void onSuccess();

    void onFailure(int errCode);
}
