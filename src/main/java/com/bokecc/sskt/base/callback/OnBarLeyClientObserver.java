package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCStream;

/**
 * Remote streams of the room, and the media server connection.
 */
public interface OnBarLeyClientObserver {
    void onStreamAdded(CCStream stream);

    void onStreamRemoved(CCStream stream);

    void onStreamError(String streamId, String errorMsg);

    void onServerDisconnected();
}
