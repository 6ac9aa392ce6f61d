package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same warm-up URL handling as WarmUrlCallback, but the client and callback are reached through
 * joinRoomHandler.joinRoom.
 */
public class PlayUrlCallback implements EasyCallback
{
    final JoinCallBackHandler handler;

    public PlayUrlCallback(JoinCallBackHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onFailure(EasyCall easyCall, Throwable t)
    {
        // A transport failure still reports success with the interact bean, just without a warm-up
        // URL.
        CCAtlasClient.notifySuccess(handler.joinRoomHandler.joinRoom.client, handler.joinRoomHandler.joinRoom.callback,
                CCAtlasClient.getInteractBean2(handler.joinRoomHandler.joinRoom.client));
    }

    @Override
    public void onResponse(EasyCall easyCall, EasyResponse response)
    {
        try
        {
            JSONObject warmObject = new JSONObject(response.string());
            if(!warmObject.isNull("data"))
            {
                JSONObject dataObject = warmObject.getJSONObject("data");
                // The URL is set only when "data" and "app_playurl" are both present and not null.
                // Otherwise the bean keeps its current value.
                if(!dataObject.isNull("app_playurl"))
                {
                    String appPlayUrl = dataObject.getString("app_playurl");
                    CCAtlasClient.getInteractBean2(handler.joinRoomHandler.joinRoom.client).setWarmVideoUrl(appPlayUrl);
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        CCAtlasClient.notifySuccess(handler.joinRoomHandler.joinRoom.client, handler.joinRoomHandler.joinRoom.callback,
                CCAtlasClient.getInteractBean2(handler.joinRoomHandler.joinRoom.client));
    }
}
