/*
 * Handles the result of joining the conference. On success it starts the client with its session
 * id, fetches the warm-up video URL, has a talker send base info on the UI thread and opens the
 * MQTT connection. A "Wrong room status" failure leaves the conference and reruns the join after
 * 500 ms through RejoinTask; any other failure reports code 257.
 */
package com.bokecc.sskt.base;

import android.util.Log;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.conference.ConferenceInfo;

import java.util.Timer;
import java.util.TimerTask;

public class JoinAtlasCallback implements ActionCallback<ConferenceInfo>
{
    final CCAtlasClient client;
    final CCAtlasCallBack callback;
    final String roomId;

    public JoinAtlasCallback(CCAtlasClient client, CCAtlasCallBack callback, String arg)
    {
        this.client = client;
        this.callback = callback;
        this.roomId = arg;
    }

    //joinAtlas成功
    public void onJoinSuccess(ConferenceInfo conferenceInfo)
    {
        Log.i(CCAtlasClient.getTag(), "joinAtlas success");
        // The caller's success callback is not fired here; WarmUrlCallback fires it whether the
        // URL fetch succeeds or fails.
        CCAtlasClient.startClientWithToken(client, CCAtlasClient.getSessionId(client));
        CCAtlasClient.getApiClient(client).fetchWarmVideoUrl(CCAtlasClient.getUserToken(client),
                CCAtlasClient.getInteractBean2(client).getVideoId(),
                "" + CCAtlasClient.getInteractBean2(client).getMediaType(), new WarmUrlCallback(this));
        //talker角色发送基本信息
        if(CCAtlasClient.getInteractBean2(client).getUserRole().equals("talker"))
        {
            CCAtlasClient.runOnUiThread2(client, new TalkerJoinRunnable(this));
        }
        //创建MQ连接
        MqttManager.getInstance().creatConnect(CCAtlasClient.getInteractBean2(client).getNewMqServer(),
                CCAtlasClient.getInteractBean2(client).getRoom().getRoomId(), CCAtlasClient.getInteractBean2(client)
                        .getMqServerToken(), CCAtlasClient.getMediaProxy(client));
    }

    //joinAtlas失败
    @Override
    public void onFailure(IcsError intelError)
    {
        Log.i(CCAtlasClient.getTag(), "joinAtlas failure: [ " + intelError.errorMessage + " ]");
        // A null error message is reported to the callback as a plain failure.
        if(intelError.errorMessage != null)
        {
            //房间状态错误时先退出会议，然后重新加入会议
            if(intelError.errorMessage.contains("Wrong room status"))
            {
                try
                {
                    // Errors from leave are swallowed so the rejoin is still scheduled.
                    CCAtlasClient.getConferenceClient(client).leave();
                }
                catch(Exception e1)
                {
                }
                // Each such failure schedules another rejoin on a new Timer, which is cancelled once
                // the rejoin has run; nothing in this class limits the count.
                final Timer timer = new Timer();
                final RejoinTask rejoinTask = new RejoinTask(this);
                // The delay runs on the timer's own thread, and cancelling in finally ends that
                // thread even if the rejoin throws.
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            rejoinTask.run();
                        }
                        finally
                        {
                            timer.cancel();
                        }
                    }
                }, 500);
            }
            else
            {
                // Any other join error reports 257 with the server's message.
                CCAtlasClient.notifyFailure(client, 257, intelError.errorMessage, callback);
            }
        }
        else
        {
            CCAtlasClient.notifyFailure(client, 257, "joinAtlas failure", callback);
        }
    }

    @Override
    public void onSuccess(ConferenceInfo data)
    {
        onJoinSuccess(data);
    }

}
