/*
 * Handles the result of publishing the local stream. A failure is written to CCApi.log, reported
 * to the caller with code 257 and applied as live state 9004. On success it prepares voice
 * acquisition and a volume listener, stores the publication, and joins the room through a
 * McSequenceCallback, which sends the final result to the caller. It then marks local publishing,
 * reports the publication and gives handleStream a CCStream for the local stream. AcquisitionTask,
 * McSequenceCallback and VoiceVolumeListener read atlasClient and callback from this instance.
 */
package com.bokecc.sskt.base;

import android.util.Log;

import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.conference.Publication;

import java.util.Timer;
import java.util.TimerTask;

public class PublishActionCallback implements ActionCallback {


    public final CCAtlasClient atlasClient;
    public final CCAtlasCallBack callback;

    public PublishActionCallback(CCAtlasClient client, CCAtlasCallBack callback) {
        super();
        this.atlasClient = client;
        this.callback = callback;
    }

    public void onFailure(IcsError error) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                CCAtlasClient.formatTime(this.atlasClient ,System.currentTimeMillis())
                + "]: " + "publish: " + error.errorMessage);
        CCAtlasClient.notifyFailure(this.atlasClient, 257, error.errorMessage, this
                .callback);
        CCAtlasClient.applyLiveState(this.atlasClient, 9004);
    }

    public void onSuccess(Object result) {
        this.onPublished(((Publication) result));
    }

    public void onPublished(Publication publication) {
        Log.i(CCAtlasClient.getTag(),"333333--RoomContextListener: ");
        // An existing acquisitionDb only has voice capture turned back on. Otherwise a new one is
        // created, so the field is non-null when the listener is set below.
        if (this.atlasClient.acquisitionDb != null) {
            this.atlasClient.acquisitionDb.setGetVoiceRun(true);
        } else {
            this.atlasClient.acquisitionDb = new AcquisitionDB();
        }
        CCAtlasClient.setPublication(this.atlasClient, publication);
        // Join status 0 or 4 resets the retry count to 1; any other status leaves it unchanged.
        if (CCAtlasClient.getJoinStatus(this.atlasClient) == 0 || CCAtlasClient.getJoinStatus
                (this.atlasClient) == 4) {
            CCAtlasClient.setRetryCount(this.atlasClient, 1);
        }
        // A new Timer is created on every publish. It runs the task once, after 1000 ms, then is cancelled.
        final Timer timer = new Timer();
        final TimerTask acquisitionTask = new AcquisitionTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    acquisitionTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 1000L);
        // The listener passes each measured volume on to the client's voice volume listener, if
        // one is set.
        this.atlasClient.acquisitionDb.setOnGetVoiceVolumeListener(new VoiceVolumeListener(this));
        if (publication != null) {
            CCAtlasClient.resetPublication(this.atlasClient, publication);
        }

        // The join uses role "1" and the interact bean's aid. The caller learns of success or
        // failure only through McSequenceCallback, not from this method.
        CCAtlasClient.joinRoom(this.atlasClient, CCAtlasClient.getInteractBean2(this.atlasClient).getUserId
                        (), CCAtlasClient.getInteractBean2(this.atlasClient)
                        .getRoom().getRoomId(), "1", String.valueOf(CCAtlasClient.getInteractBean2
                (this.atlasClient).getAid()),
                new McSequenceCallback(this));
        CCAtlasClient.setLocalPublishing(this.atlasClient, true);
        // 上报推流
        CCAtlasClient.reportPublication(this.atlasClient, publication);
        // The streamPublished server call is made only while the client reports no timer running,
        // and its result is ignored.
        if (!CCAtlasClient.isTimerRunning(this.atlasClient)) {
            CCAtlasClient.getApiClient(this.atlasClient).streamPublished(CCAtlasClient
                    .getUserToken(this.atlasClient), CCAtlasClient.getInteractBean2(this.atlasClient)
                    .getRoom().getRoomId(), publication.id(), CCAtlasClient.getJoinStatus(this.atlasClient), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {

                }
            });
        }
        CCStream stream = new CCStream();
        stream.setStream(CCAtlasClient.getLocalStream(this.atlasClient));
        stream.setUserid(CCAtlasClient.getInteractBean2(this.atlasClient).getUserId());
        // The local stream's id is passed to setRoomPassword before handleStream receives the
        // wrapper.
        CCAtlasClient.setRoomPassword(this.atlasClient, stream.getStreamId());
        CCAtlasClient.handleStream(this.atlasClient, stream);
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                CCAtlasClient.formatTime(this.atlasClient,System.currentTimeMillis())
                +"]: "+"publish: OK");
    }
}
