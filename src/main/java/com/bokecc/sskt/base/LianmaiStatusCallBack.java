/*
 * Completes a start request once the link-mic status update returns. Success reports to the start
 * callback, marks the client as connecting and logs. Failure clears the connecting flag, reports
 * code 262, logs the server message and unpublishes.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.CollectCrashToFile;

public class LianmaiStatusCallBack implements CCAtlasCallBack<Void> {

    public final StartCallback startCallback;

    public LianmaiStatusCallBack(StartCallback startCallback) {
        this.startCallback = startCallback;
    }

    @Override
    public void onSuccess(Void unused) {
        // The caller is notified with a null result before the connecting flag is set.
        CCAtlasClient.notifySuccess(startCallback.client, startCallback.callback, null);
        CCAtlasClient.setConnecting(startCallback.client, true);
        String tmp = "[" + CCAtlasClient.formatTime(startCallback.client, System.currentTimeMillis()) + "]: updateLianmaiStatus Success!";
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
    }

    @Override
    public void onFailure(int i, String s) {
        CCAtlasClient.setConnecting(startCallback.client, false);
        CCAtlasClient.notifyFailure(startCallback.client, 262, "updateLianmaiStatus Failed!", startCallback.callback);
        String tmp = "[" + CCAtlasClient.formatTime(startCallback.client, System.currentTimeMillis()) + "]: updateLianmaiStatus: " + s;
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
        // The unpublish is passed a null callback, so its own outcome reaches no one; the caller
        // has already received the 262 failure.
        startCallback.client.unpublish(null);
    }
}
