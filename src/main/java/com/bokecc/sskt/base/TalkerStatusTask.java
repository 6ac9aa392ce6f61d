/*
 * A Runnable posted to the UI thread for talker users after a join. It sends room, user, live,
 * network, bitrate, system, permission and version details to the speak API in a single call. The
 * outcome goes to the client's request callback.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.util.SysUtils;

public class TalkerStatusTask implements Runnable {

    public final JoinResponseCallBack responseCallBack;

    public TalkerStatusTask(JoinResponseCallBack joinResponseCallBack) {
        this.responseCallBack = joinResponseCallBack;
    }

    @Override
    public void run() {
        try {
            final CCAtlasClient client = responseCallBack.roomCallBack.client;
            CCAtlasClient.getSpeakApi(client).sendBaseInfo(CCAtlasClient.getInteractBean2(client).getRoom().getRoomId(), CCAtlasClient.getInteractBean2(client).getUserId(), CCAtlasClient.getInteractBean2(client).getLiveId(), CCAtlasClient.getInteractBean2(client).getIsp(), CCAtlasClient.getVideoResolution(client), "" + CCAtlasClient.getInteractBean2(client).getTalkerBitrate(), SysUtils.getSystemInfo(), CCAtlasClient.getInteractBean2(client).getChatURL(), true, SysUtils.checkAudioPermission(CCAtlasClient.getContext2(client)), CCAtlasClient.getInteractBean2(client).getLiveToken(), SysUtils.getVerName(CCAtlasClient.getContext2(client)), CCAtlasClient.getInteractBean2(client).getUserRole(), client.requestCallback);
        } catch (Throwable e) {
            // Any Throwable, such as one from a null bean or room, is only printed, so a failed
            // report reaches neither the UI thread's loop nor the caller.
            e.printStackTrace();
        }
    }
}
