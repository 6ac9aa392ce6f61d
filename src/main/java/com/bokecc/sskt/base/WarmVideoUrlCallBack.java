/*
 * Handles the warm-up video URL request made during a join. A play URL found under
 * data.app_playurl is stored on the interact bean. Then the room callback receives the bean as the
 * join result. Because a transport failure also reports success, the join completes for the caller
 * either way.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class WarmVideoUrlCallBack implements EasyCallback {

    public final JoinResponseCallBack responseCallBack;

    public WarmVideoUrlCallBack(JoinResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    @Override
    public void onFailure(EasyCall easyCall, Throwable throwable) {
        final JoinRoomCallBack roomCallBack = responseCallBack.roomCallBack;
        final CCAtlasClient client = roomCallBack.client;
        CCAtlasClient.notifySuccess(client, roomCallBack.callback, CCAtlasClient.getInteractBean2(client));
    }

    @Override
    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
        try {
            JSONObject object = new JSONObject(easyResponse.string());
            // Missing or null data or app_playurl leaves the bean's warm video URL unchanged, and
            // malformed JSON is only printed; success is still reported below in both cases.
            if (!object.isNull("data")) {
                JSONObject data = object.getJSONObject("data");
                if (!data.isNull("app_playurl")) {
                    String mWarmVideoUrl = data.getString("app_playurl");
                    CCAtlasClient.getInteractBean2(responseCallBack.roomCallBack.client).setWarmVideoUrl(mWarmVideoUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JoinRoomCallBack roomCallBack = responseCallBack.roomCallBack;
        final CCAtlasClient client = roomCallBack.client;
        CCAtlasClient.notifySuccess(client, roomCallBack.callback, CCAtlasClient.getInteractBean2(client));
    }
}
