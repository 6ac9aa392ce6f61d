/*
 * Receives publishing events from the streaming SDK for the path StartCallback takes when the
 * publish state is 2. State code 0 joins the room with the interact bean's stream id, marks local
 * publishing and tells the server the stream was added. Any other code clears the connecting flag,
 * reports code 262 to the StartCallback's caller, logs the stream id and unpublishes. The other
 * SDK events are ignored.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public class PublisherCallback implements IZegoLivePublisherCallback {
    @Override
    public AuxData onAuxCallback(int i) {
        // No auxiliary data is supplied to the SDK.
        return null;
    }

    /**
     * owner and startCallback hold the same StartCallback; atlasClient and callback are read
     * through owner.
     */
    public final StartCallback owner;
    public final StartCallback startCallback;

    public PublisherCallback(StartCallback startCallback) {
        super();
        this.owner = startCallback;
        this.startCallback = startCallback;
    }

    @Override

    public void onCaptureAudioFirstFrame() {
        LogUtil.i("houge", "推流音频回调第一帧");

    }

    @Override

    public void onCaptureVideoFirstFrame() {

    }

    @Override
    public void onCaptureVideoSizeChangedTo(int width, int height) {

    }

    @Override

    public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality stats) {

    }

    @Override
    public void onJoinLiveRequest(int result, String fromUserID, String fromUserName, String roomID) {

    }

    //当推流状态发生变化时，例如开始推流、推流断开
    @Override
    public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String,
            Object> info) {
        if (stateCode == 0) {

            // Join completion goes to an UnpublishStatusCallBack built around this instance.
            CCAtlasClient.joinRoom(this.owner.atlasClient, CCAtlasClient.getInteractBean2(this.owner.atlasClient).
                    getUserId(), CCAtlasClient.getInteractBean2(this.owner.atlasClient)
                    .getRoom().getRoomId(), "1", CCAtlasClient.getInteractBean2(this.owner.atlasClient)
                    .getZegoStreamId(), new UnpublishStatusCallBack(this));
            CCAtlasClient.setLocalPublishing(this.owner.atlasClient, true);
            try {
                // The server gets room, user, stream id, bitrate, fps, height and the current
                // time. An exception here is only logged with room, user and aid, and the caller
                // is not told.
                CCAtlasClient.getApiClient(this.owner.atlasClient).streamAdded(CCAtlasClient
                                .getInteractBean2(this.owner.atlasClient).getRoom().getRoomId(),
                        CCAtlasClient.getInteractBean2(this.owner.atlasClient).getUserId(),
                        CCAtlasClient.getInteractBean2(this.owner.atlasClient).getZegoStreamId()
                        , CCAtlasClient.getVideoBitrate(this.owner.atlasClient), CCAtlasClient.getVideoFps(this.owner.atlasClient),
                        CCAtlasClient.getVideoHeight(owner.atlasClient), System.currentTimeMillis(), null);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                        CCAtlasClient.formatTime(this.owner.atlasClient, System.currentTimeMillis())
                        + "]: " + " mAtlasService.streamAdded api:");
            } catch (Exception e) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                        CCAtlasClient.formatTime(this.owner.atlasClient, System.currentTimeMillis())
                        + "]: " + " mAtlasService.streamAdded api " + "failed" + "RoomId:" +
                        CCAtlasClient.getInteractBean2(owner.atlasClient).getRoom().getRoomId() + "UserId:" +
                        CCAtlasClient.getInteractBean2(this.owner.atlasClient).getUserId() + "Aid" +
                        String.valueOf(CCAtlasClient.getInteractBean2(this.owner.atlasClient).getAid()));
            }
        } else {
            // The flag is cleared and the failure reported before unpublish runs.
            CCAtlasClient.setConnecting(this.owner.atlasClient, false);
            CCAtlasClient.notifyFailure(owner.atlasClient, 262, "Publish Stream Failed!", this.owner
                    .callback);
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                    CCAtlasClient.formatTime(this.owner.atlasClient, System.currentTimeMillis()) + "]" +
                    ": " + "updateLianmaiStatus: " +
                    CCAtlasClient.getInteractBean2(this.owner.atlasClient).getZegoStreamId());
            owner.atlasClient.unpublish(null);
        }
    }
}
