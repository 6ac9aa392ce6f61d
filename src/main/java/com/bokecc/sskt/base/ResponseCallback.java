/*
 * Finishes a request held by RequestCallback. A network failure reports code 260 with the
 * exception message. A response body is read, the client's stream count is set to 0, and success
 * is reported with no data.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

public class ResponseCallback implements EasyCallback {

    public final RequestCallback request;

    public ResponseCallback(RequestCallback request) {
        super();
        this.request = request;
    }

    public void onFailure(EasyCall call, Throwable e) {
        CCAtlasClient.notifyFailure(this.request.atlasClient, 260, e.getMessage(), this.request
                .callback);
    }

    public void onResponse(EasyCall call, EasyResponse response) {
        response.string();
        CCAtlasClient.setStreamCount(this.request.atlasClient, 0);
        CCAtlasClient.notifySuccess(this.request.atlasClient, this.request.callback, null);
    }
}
