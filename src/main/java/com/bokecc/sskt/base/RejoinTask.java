/*
 * Timer task that reruns CCAtlasClient.joinConference with the room id and caller callback held by
 * its JoinAtlasCallback.
 */
package com.bokecc.sskt.base;

import java.util.TimerTask;

public class RejoinTask extends TimerTask
{
    final JoinAtlasCallback joinCallback;

    public RejoinTask(JoinAtlasCallback joinCallback)
    {
        this.joinCallback = joinCallback;
    }

    @Override
    public void run()
    {
        CCAtlasClient.joinConference(joinCallback.client, joinCallback.roomId, joinCallback.callback);
    }
}
