/*
 * Runs on the UI thread after a talker joins and sends the talker's base information through the
 * speak API. This covers room, user and live ids, ISP, video resolution, bitrate as a string,
 * system info, chat URL, audio permission, live token, app version name and role. The client's
 * request callback receives the reply.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.util.SysUtils;

public class TalkerJoinRunnable implements Runnable
{
    final JoinAtlasCallback joinCallback;

    public TalkerJoinRunnable(JoinAtlasCallback joinCallback)
    {
        this.joinCallback = joinCallback;
    }

    @Override
    public void run()
    {
        try
        {
            CCAtlasClient.getSpeakApi(joinCallback.client).sendBaseInfo(CCAtlasClient.getInteractBean2(joinCallback.client).getRoom()
                    .getRoomId
                            (), CCAtlasClient.getInteractBean2(joinCallback.client).getUserId(),
                    CCAtlasClient.getInteractBean2(joinCallback.client).getLiveId(), CCAtlasClient.getInteractBean2(joinCallback.client)
                            .getIsp(), CCAtlasClient.getVideoResolution(joinCallback.client), CCAtlasClient.getInteractBean2(joinCallback.client)
                            .getTalkerBitrate() + "", SysUtils.getSystemInfo(),
                    CCAtlasClient.getInteractBean2(joinCallback.client).getChatURL(), true, SysUtils.checkAudioPermission(CCAtlasClient
                            .getContext2(joinCallback.client)), CCAtlasClient.getInteractBean2(joinCallback.client).getLiveToken(), SysUtils
                            .getVerName(CCAtlasClient.getContext2(joinCallback.client)), CCAtlasClient.getInteractBean2(joinCallback.client)
                            .getUserRole(), joinCallback.client.requestCallback);
        }
        catch(Throwable e)
        {
            // Any Throwable, such as a null interact bean or room, is only printed, so a failure
            // here never reaches the join's callback.
            e.printStackTrace();
        }
    }
}
