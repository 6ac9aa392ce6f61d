/*
 * Finishes a start request reached through a PublisherCallback, taking the client and the caller's
 * callback from its start callback. On success it sets the connecting flag before notifying the
 * caller with a null result, then logs. On failure it clears the flag, reports code 262, logs the
 * server message and unpublishes.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.CollectCrashToFile;

public class UnpublishStatusCallBack implements CCAtlasCallBack<Void> {

    public final PublisherCallback publisherCallback;

    public UnpublishStatusCallBack(PublisherCallback publisherCallback) {
        this.publisherCallback = publisherCallback;
    }

    @Override
    public void onSuccess(Void unused) {
        CCAtlasClient.setConnecting(publisherCallback.startCallback.client, true);
        CCAtlasClient.notifySuccess(publisherCallback.startCallback.client, publisherCallback.startCallback.callback, null);
        String tmp = "[" + CCAtlasClient.formatTime(publisherCallback.startCallback.client, System.currentTimeMillis()) + "]: updateLianmaiStatus Success!";
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
    }

    @Override
    public void onFailure(int i, String s) {
        CCAtlasClient.setConnecting(publisherCallback.startCallback.client, false);
        CCAtlasClient.notifyFailure(publisherCallback.startCallback.client, 262, "updateLianmaiStatus Failed!", publisherCallback.startCallback.callback);
        String tmp = "[" + CCAtlasClient.formatTime(publisherCallback.startCallback.client, System.currentTimeMillis()) + "]: updateLianmaiStatus: " + s;
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
        // The unpublish is passed a null callback, so its own outcome is not reported; the caller
        // has already been told of the failure.
        publisherCallback.startCallback.client.unpublish(null);
    }
}
