package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCPublicStream;

/**
 * Statistics of a stream.
 */
public interface OnStreamStatsListener {
    void OnStreamStats(CCPublicStream stream);
}
