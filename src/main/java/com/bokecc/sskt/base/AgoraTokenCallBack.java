/*
 * Finishes a channel join once a token request returns: success joins the worker thread's channel
 * with the returned token, and failure undoes the connecting state, reports the error and logs it.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.CollectCrashToFile;

public class AgoraTokenCallBack implements CCAtlasCallBack<String> {

    public final StartCallback startCallback;

    public AgoraTokenCallBack(StartCallback startCallback) {
        this.startCallback = startCallback;
    }

    @Override
    public void onSuccess(String s) {
        // The token s is the third argument to the join, while the room id and the stringified aid
        // are read from the interact bean at the moment the token arrives.
        startCallback.client.getWorkerThread().joinChannel(CCAtlasClient.getInteractBean2(startCallback.client).getRoom().getRoomId(), String.valueOf(CCAtlasClient.getInteractBean2(startCallback.client).getAid()), s);
    }

    @Override
    public void onFailure(int i, String s) {
        CCAtlasClient.setConnecting(startCallback.client, false);
        // Code 262 goes to the start callback's caller, and the server message s is written only
        // to CCApi.log, not to that caller.
        CCAtlasClient.notifyFailure(startCallback.client, 262, "getAgoToken Failed!", startCallback.callback);
        String tmp = "[" + CCAtlasClient.formatTime(startCallback.client, System.currentTimeMillis()) + "]: getAgoToken: " + s;
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
    }
}
