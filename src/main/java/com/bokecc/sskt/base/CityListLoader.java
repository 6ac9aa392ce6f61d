/*
 * Requests the region list by dispatching call "1" through the client's API client and adding that
 * call to the client's call list, with CityListResponseHandler taking the reply. A success
 * callback on this loader simply issues the request again.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;

public class CityListLoader implements CCAtlasCallBack<Void>
{
    final CCAtlasClient client;
    final CCAtlasCallBack callback;

    public CityListLoader(final CCAtlasClient client, final CCAtlasCallBack callback)
    {
        this.client = client;
        this.callback = callback;
    }

    /**
     * description 获取地区列表
     */
    public void requestCityList(Void param)
    {
        EasyCall easyCall = CCAtlasClient.getApiClient(client).dispatch("1", new CityListResponseHandler(this));
        CCAtlasClient.getEasyCalls(client).add(easyCall);
    }

    @Override
    public void onSuccess(Void param)
    {
        requestCityList(param);
    }

    /**
     * Failures are ignored here; request and parse errors reach the caller through the handler and
     * parser instead.
     */
    @Override
    public void onFailure(int statusCode, String statusMessage)
    {
    }
}
