/*
 * Receives the reply to the loader's dispatch call. A transport failure is logged to CCApi.log
 * with a formatted timestamp and reported as failure 260. A response is handed to a new
 * CityListParser thread, and its body is also written to the log.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.CollectCrashToFile;

public class CityListResponseHandler implements EasyCallback
{
    final CityListLoader loader;

    public CityListResponseHandler(final CityListLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onFailure(final EasyCall easyCall, final Throwable t)
    {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + CCAtlasClient.formatTime(loader.client, System.currentTimeMillis()) + "]: " +
                "dispatch: " + t.getMessage());
        CCAtlasClient.notifyFailure(loader.client, 260, t.getMessage(), loader.callback);
    }

    @Override
    public void onResponse(final EasyCall easyCall, final EasyResponse response)
    {
        try
        {
            // The parser thread starts before the body is read for the log, so an exception while
            // logging still reports 260 after parsing has begun.
            new Thread(new CityListParser(this, response)).start();
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + CCAtlasClient.formatTime(loader.client, System.currentTimeMillis()) + "]: " +
                    "dispatch: " + response.string());
        }
        catch(Exception e)
        {
            CCAtlasClient.notifyFailure(loader.client, 260, e.getMessage(), loader.callback);
        }
    }
}
