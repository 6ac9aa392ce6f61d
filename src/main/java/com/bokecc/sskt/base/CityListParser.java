package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONException;

/**
 * Parses the dispatch response on its own thread and reports the result through the loader's
 * client and callback.
 */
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
        }
        catch(ApiException e)
        {
            e.printStackTrace();
        }
        // If parsing throws, cityList stays null and success is still reported, so receivers must
        // accept a null set.
        CCAtlasClient.notifySuccess(handler.loader.client, handler.loader.callback, cityList);
    }
}
