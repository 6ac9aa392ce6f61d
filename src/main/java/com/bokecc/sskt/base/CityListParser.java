/*
 * Runs on its own thread to turn a dispatch response body into a CCCityListSet with
 * ParseUtil.parseDispatchDelay, then reports through the loader's client and callback. The caller
 * gets success with the parsed set, or failure code 260 when the body is not valid JSON or raises
 * ApiException.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONException;

public class CityListParser implements Runnable
{
    private final EasyResponse response;
    private final CityListResponseHandler handler;

    public CityListParser(final CityListResponseHandler handler, EasyResponse response)
    {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run()
    {
        CCCityListSet cityList = null;
        try
        {
            cityList = ParseUtil.parseDispatchDelay(response.string());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            CCAtlasClient.notifyFailure(handler.loader.client, 260, e.getMessage(), handler.loader.callback);
            // Returning here keeps a failed parse from also reporting success with a null set
            // below.
            return;
        }
        catch(ApiException e)
        {
            e.printStackTrace();
            CCAtlasClient.notifyFailure(handler.loader.client, 260, e.getMessage(), handler.loader.callback);
            return;
        }
        // A response that does not parse is reported as a failure with code 260, as the handler
        // reports a failed request.
        CCAtlasClient.notifySuccess(handler.loader.client, handler.loader.callback, cityList);
    }
}
