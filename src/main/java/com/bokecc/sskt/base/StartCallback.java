/*
 * Handles the start-state query and picks a publish path from the client's publish state. If live
 * has not started, code 262 is reported. State 1 either applies publish state 1 or requests a
 * token, depending on join status, then joins the room and calls streamAdded. State 2 starts
 * publishing through the streaming helper, and PublisherCallback continues from there. In any
 * other state a missing local stream fails with 262, and an existing one goes to
 * startLiveWithCallback.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;

import app.json.builder.PublishParams;

public class StartCallback implements CCAtlasCallBack {

    public final CCAtlasClient atlasClient;
    /**
     * atlasClient and client hold the same instance.
     */
    public final CCAtlasClient client;
    public final CCAtlasCallBack callback;

    public StartCallback(CCAtlasClient client, CCAtlasCallBack callback) {
        super();
        this.atlasClient = client;
        this.client = client;
        this.callback = callback;
    }

    public void onFailure(int code, String message) {
        // A failed query is reported with code 260, unlike the 262 used by the branches below.
        CCAtlasClient.notifyFailure(this.atlasClient, 260, message, this.callback);
    }

    public void onSuccess(Object result) {
        this.handleStart(((CCStartBean) result));
    }

    public void handleStart(CCStartBean bean) {
        if (bean.getStart()) {
            if (CCAtlasClient.getPublishState(this.atlasClient) == 1) {
                // Join status 0 and 4 take the token route. Any other status applies publish state
                // 1 directly and logs that setup began.
                if (CCAtlasClient.getJoinStatus(this.atlasClient) != 0 && CCAtlasClient
                        .getJoinStatus(this.atlasClient) != 4) {
                    CCAtlasClient.applyPublishState(this.atlasClient, 1);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                            CCAtlasClient.formatTime(this.atlasClient, System.currentTimeMillis())
                            + "]: " + "publish: 开始设置推流");
                } else {
                    // The token result is handled by a callback built around this instance.
                    CCAtlasClient.requestToken(this.atlasClient, new AgoraTokenCallBack(this));
                }
                // Runs after either branch above: a join with role "1" and the aid, with
                // completion going to LianmaiStatusCallBack.
                CCAtlasClient.joinRoom(this.atlasClient, CCAtlasClient.getInteractBean2(this.atlasClient).
                        getUserId(), CCAtlasClient.getInteractBean2(this.atlasClient)
                        .getRoom().getRoomId(), "1", String.valueOf(CCAtlasClient.getInteractBean2
                        (this.atlasClient).getAid()), new LianmaiStatusCallBack(this));
                CCAtlasClient.setLocalPublishing(this.atlasClient, true);
                try {
                    // Here the aid, as a string, is sent as the stream identifier. An exception is
                    // only logged with room, user and aid, and does not reach the caller.
                    CCAtlasClient.getApiClient(this.atlasClient).streamAdded(CCAtlasClient
                                    .getInteractBean2(this.atlasClient).getRoom().getRoomId(),
                            CCAtlasClient.getInteractBean2(this.atlasClient).getUserId(),
                            String.valueOf(CCAtlasClient.getInteractBean2(this.atlasClient)
                                    .getAid()), CCAtlasClient.getVideoBitrate(this.atlasClient),
                            CCAtlasClient.getVideoFps(this
                            .atlasClient), CCAtlasClient.getVideoHeight(this.atlasClient), System.currentTimeMillis(), null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "["+CCAtlasClient.formatTime(this.atlasClient,System.currentTimeMillis())+"]: " +
                                    " mAtlasService.streamAdded api:");
                } catch (Exception e) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" +
                            CCAtlasClient.formatTime(this.atlasClient,System.currentTimeMillis())
                            +"]: " + " mAtlasService.streamAdded api " + "failed" + "RoomId:" +
                            CCAtlasClient.getInteractBean2(this.atlasClient).getRoom().getRoomId() +
                            "UserId:" + CCAtlasClient.getInteractBean2(this.atlasClient)
                            .getUserId() + "Aid" + String.valueOf(CCAtlasClient
                            .getInteractBean2(this.atlasClient).getAid()));
                }
            } else if (CCAtlasClient.getPublishState(this.atlasClient) == 2) {

                // Registered before publishing starts; its onPublishStateUpdate takes the flow on
                // from here.
                ZGPublishHelper.sharedInstance().setPublisherCallback(new PublisherCallback(this));

                PublishParams config = new PublishParams();
                config.put("platform", 1);
                // The audio and video flags come from the config helper's publish map and are cast
                // to Boolean; platform is fixed at 1.
                config.put("audio", (Boolean) ZGConfigHelper.sharedInstance().getPublishAV().get
                        ("audio"));
                config.put("video", (Boolean) ZGConfigHelper.sharedInstance().getPublishAV().get
                        ("video"));
                // The params go over as their string form, with the interact bean's stream id and
                // the fixed "" and 0 arguments.
                ZGPublishHelper.sharedInstance().startPublishing(CCAtlasClient.getInteractBean2(this
                        .atlasClient).getZegoStreamId(), "", 0, config.toString());

            } else if (CCAtlasClient.getLocalStream(this.atlasClient) == null) {
                // Only this branch returns early; the others end with the method.
                CCAtlasClient.notifyFailure(this.atlasClient, 262, "mAltasCameraStream is null", this
                        .callback);
                return;
            } else {
                CCAtlasClient.startLiveWithCallback(this.atlasClient, this.callback);
            }
        } else {
            CCAtlasClient.notifyFailure(this.atlasClient, 262, "Live does not start", this
                    .callback);
        }
    }
}
