/*
 * Finishes a successful conference join. Fetching the warm-up video URL only adds data, so both a
 * transport failure and any response end with success reported to the caller, carrying the
 * client's interact bean.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class WarmUrlCallback implements EasyCallback
{
    final JoinAtlasCallback joinCallback;

    public WarmUrlCallback(JoinAtlasCallback joinCallback)
    {
        this.joinCallback = joinCallback;
    }

    @Override
    public void onFailure(EasyCall easyCall, Throwable t)
    {
        // A failed fetch still reports success; the bean keeps whatever warm video URL it already
        // had.
        CCAtlasClient.notifySuccess(joinCallback.client, joinCallback.callback, CCAtlasClient.getInteractBean2(joinCallback
                .client));
    }

    @Override
    public void onResponse(EasyCall easyCall, EasyResponse response)
    {
        try
        {
            JSONObject warmObject = new JSONObject(response.string());
            // data.app_playurl is stored only when both keys are present and non-null; invalid
            // JSON is printed and ignored.
            if(!warmObject.isNull("data"))
            {
                JSONObject dataObject = warmObject.getJSONObject("data");
                if(!dataObject.isNull("app_playurl"))
                {
                    String appPlayUrl = dataObject.getString("app_playurl");
                    CCAtlasClient.getInteractBean2(joinCallback.client).setWarmVideoUrl(appPlayUrl);
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        CCAtlasClient.notifySuccess(joinCallback.client, joinCallback.callback, CCAtlasClient.getInteractBean2(joinCallback.client));
    }
}
