/*
 * Timer task that reruns CCAtlasClient.joinAtlas with the room id and caller callback stored on
 * its JoinRetryCallback.
 */
package com.bokecc.sskt.base;

import java.util.TimerTask;

public class JoinRetryTask extends TimerTask
{
    final JoinRetryCallback retryCallback;

    public JoinRetryTask(JoinRetryCallback retryCallback)
    {
        this.retryCallback = retryCallback;
    }

    @Override
    public void run()
    {
        CCAtlasClient.joinAtlas(retryCallback.client, retryCallback.roomId, retryCallback.callback);
    }
}
