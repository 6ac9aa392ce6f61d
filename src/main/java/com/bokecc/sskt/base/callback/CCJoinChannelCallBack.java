package com.bokecc.sskt.base.callback;

/**
 * Result of joining an RTC channel: the channel and the local uid, or an error code.
 */
public interface CCJoinChannelCallBack {
    void onSuccess(String channel, int uid);

    void onFailure(int errCode, String errMsg);
}
