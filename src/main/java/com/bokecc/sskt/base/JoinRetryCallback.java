/*
 * Handles the result of a join retry. Success reports the room id straight to the caller's
 * callback. A "Wrong room status" failure leaves the conference and, after 500 ms on a one-shot
 * Timer, calls joinAtlas again through JoinRetryTask with the same room and callback; any other
 * failure reports code 257.
 */
package com.bokecc.sskt.base;

import android.util.Log;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.conference.ConferenceInfo;

import java.util.Timer;
import java.util.TimerTask;

public class JoinRetryCallback implements ActionCallback<ConferenceInfo>
{
    final CCAtlasClient client;
    final CCAtlasCallBack callback;
    final String roomId;

    public JoinRetryCallback(CCAtlasClient client, CCAtlasCallBack callback, String roomId)
    {
        this.client = client;
        this.callback = callback;
        this.roomId = roomId;
    }

    public void onJoinSuccess(ConferenceInfo conferenceInfo)
    {
        Log.i(CCAtlasClient.getTag(), "joinAtlas success");
        CCAtlasClient.notifySuccess(client, callback, roomId);
    }


    @Override
    public void onFailure(IcsError intelError)
    {
        Log.i(CCAtlasClient.getTag(), "joinAtlas failure: [ " + intelError.errorMessage + " ]");
        // A null error message falls through to the 257 failure with a null message.
        if(intelError.errorMessage != null && intelError.errorMessage.contains("Wrong room status"))
        {
            try
            {
                // Errors from leave are swallowed so the retry is scheduled regardless.
                CCAtlasClient.getConferenceClient(client).leave();
            }
            catch(Exception e1)
            {
            }
            final Timer timer = new Timer();
            final JoinRetryTask retryTask = new JoinRetryTask(this);
            // Cancelling in finally ends the timer thread after its single retry, even if
            // joinAtlas throws; each matching failure starts another such timer, and nothing here
            // limits their number.
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    try
                    {
                        retryTask.run();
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
            CCAtlasClient.notifyFailure(client, 257, intelError.errorMessage, callback);
        }
    }

    @Override
    public void onSuccess(ConferenceInfo data)
    {
        onJoinSuccess(data);
    }
}
