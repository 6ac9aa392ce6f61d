package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCPublicNetInfo;

/**
 * Network statistics of the local stream.
 */
public interface OnStreamNetStatsListener {
    void OnStreamNetStats(CCPublicNetInfo netInfo);
}
