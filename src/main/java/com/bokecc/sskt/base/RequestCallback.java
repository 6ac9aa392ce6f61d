package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * A request of the client and the caller's callback that receives its outcome (see
 * ResponseCallback).
 */
public class RequestCallback {

    public final CCAtlasClient atlasClient;
    public final CCAtlasCallBack callback;

    public RequestCallback(CCAtlasClient atlasClient, CCAtlasCallBack callback) {
        this.atlasClient = atlasClient;
        this.callback = callback;
    }
}
