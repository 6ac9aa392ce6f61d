package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * Remote streams that may be subscribed, and streams that went away.
 */
public interface OnNotifyStreamListener {
    void onStreamAllowSub(SubscribeRemoteStream stream);

    void onStreamRemoved(SubscribeRemoteStream stream);
}
