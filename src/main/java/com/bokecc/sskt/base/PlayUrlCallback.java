/*
 * Handles the warm-up video URL reply for a join reached through JoinCallBackHandler's response
 * and room callbacks. A transport failure reports code 260. A response stores data.app_playurl on
 * the client's interact bean when present, then reports success with that bean.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayUrlCallback implements EasyCallback {

    private final JoinCallBackHandler handler;

    public PlayUrlCallback(JoinCallBackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(EasyCall easyCall, Throwable throwable) {
        CCAtlasClient.notifyFailure(handler.responseCallBack.roomCallBack.client, 260, throwable.getMessage(), handler.responseCallBack.roomCallBack.callback);
    }

    @Override
    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
        try {
            JSONObject object = new JSONObject(easyResponse.string());
            // A missing or null data or app_playurl leaves the stored URL as it was; a body that
            // is not valid JSON is only printed, and success is still reported below.
            if (!object.isNull("data")) {
                JSONObject data = object.getJSONObject("data");
                if (!data.isNull("app_playurl")) {
                    CCAtlasClient.getInteractBean2(handler.responseCallBack.roomCallBack.client).setWarmVideoUrl(data.getString("app_playurl"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CCAtlasClient.notifySuccess(handler.responseCallBack.roomCallBack.client, handler.responseCallBack.roomCallBack.callback, CCAtlasClient.getInteractBean2(handler.responseCallBack.roomCallBack.client));
    }
}
