/*
 * Timer task that, once the client has an interact bean, sends a request with its area code, the
 * client's join status and "1". RoomResetCallback then clears session and stream state on success.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

import java.util.TimerTask;

public class RoomInfoTask extends TimerTask
{
    final CCAtlasClient client;
    final CCAtlasCallBack callback;

    public RoomInfoTask(CCAtlasClient client, CCAtlasCallBack callback)
    {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        if(CCAtlasClient.getInteractBean2(client) != null)
        {
            CCAtlasClient.sendRequest(client, CCAtlasClient.getInteractBean2(client).getAreaCode(),
                    CCAtlasClient.getJoinStatus(client), "1", new RoomResetCallback(this));
        }
    }
}
