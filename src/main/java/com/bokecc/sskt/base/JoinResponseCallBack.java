/*
 * Turns the server's join reply into client state, then starts media, messaging and reporting. The
 * parsed login result is stored first, because every later step reads it back through
 * getInteractBean2. After setting role, states and media URL and notifying join listeners, it
 * branches on login type: 1 uses the worker-thread channel, 2 a ZGBaseHelper room, and any other
 * value a conference. It then starts the client with the session id, sets the backup-client flag
 * and opens the MQTT connection.
 */
package com.bokecc.sskt.base;

import android.util.Log;

import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGBaseHelper;

public class JoinResponseCallBack implements EasyCallback {


    public final JoinRoomCallBack roomCallBack;

    public JoinResponseCallBack(JoinRoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    @Override
    public void onFailure(EasyCall easyCall, Throwable throwable) {
        // A transport failure is logged, reported to the room callback with code 260 and the
        // throwable's message, and then live state 8003 is applied, in that order.
        String tmp = "[" + CCAtlasClient.formatTime(roomCallBack.client, System.currentTimeMillis()) + "]: join: " + throwable.getMessage();
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
        CCAtlasClient.notifyFailure(roomCallBack.client, 260, throwable.getMessage(), roomCallBack.callback);
        CCAtlasClient.applyLiveState(roomCallBack.client, 8003);
    }

    @Override
    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
        try {
            Log.i(CCAtlasClient.getTag(), "kpx-------------------------->onResponse: ");
            // A parse error here, like any exception later in this block, skips every remaining
            // step and ends in the code 260 report below.
            CCAtlasClient.setLoginResult(roomCallBack.client, ParseUtil.parseLogin(easyResponse.string()));
            CCAtlasClient.applyRoleFromString(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getUserRole());
            CCAtlasClient.setLiveState(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getLiveStatus());
            // Platform maps to publish state: 0 gives 0, 1 gives 1, and any other value, such as 3
            // or -1, gives 2.
            if (CCAtlasClient.getInteractBean2(roomCallBack.client).getPlatform() == 0) {
                CCAtlasClient.setPublishState(roomCallBack.client, 0);
            } else if (CCAtlasClient.getInteractBean2(roomCallBack.client).getPlatform() == 1) {
                CCAtlasClient.setPublishState(roomCallBack.client, 1);
            } else {
                CCAtlasClient.setPublishState(roomCallBack.client, 2);
            }
            // When both audio and video are present, the video block runs second and overwrites
            // the sign, stored URL and type flag, so video wins.
            if (CCAtlasClient.getInteractBean2(roomCallBack.client).getHasAudioMedia()) {
                CCAtlasClient.setUserSign(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getAudio().getString("src"));
                roomCallBack.client.put("cc_video_client_media_url", CCAtlasClient.getUserSign(roomCallBack.client));
                roomCallBack.client.putBoolean("cc_video_client_is_video_type", false);
            }
            if (CCAtlasClient.getInteractBean2(roomCallBack.client).getHasVideoMedia()) {
                CCAtlasClient.setUserSign(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getVideo().getString("src"));
                roomCallBack.client.put("cc_video_client_media_url", CCAtlasClient.getUserSign(roomCallBack.client));
                roomCallBack.client.putBoolean("cc_video_client_is_video_type", true);
            }
            // Listeners hear of the join before any media join starts; on success
            // JoinCallBackHandler goes on to request the play URL.
            CCAtlasClient.notifyJoinResult(roomCallBack.client, new JoinCallBackHandler(this));
            if (CCAtlasClient.getLoginType(roomCallBack.client) == 1) {
                roomCallBack.client.initWorkerThread();
                // Only join statuses 0 and 4 apply publish state 1; any other status, for example
                // 2, skips this call.
                if (CCAtlasClient.getJoinStatus(roomCallBack.client) == 0 || CCAtlasClient.getJoinStatus(roomCallBack.client) == 4) {
                    CCAtlasClient.applyPublishState(roomCallBack.client, 1);
                }
                // Channel mode 1 fetches the warm-up video URL, whose callback reports success to
                // the room callback even if that request fails. Other modes call the join callback
                // directly, and only when one is registered.
                if (CCAtlasClient.getChannelMode(roomCallBack.client) == 1) {
                    CCAtlasClient.getApiClient(roomCallBack.client).requestPlayUrl(CCAtlasClient.getUserToken(roomCallBack.client), CCAtlasClient.getInteractBean2(roomCallBack.client).getVideoId(), "" + CCAtlasClient.getInteractBean2(roomCallBack.client).getMediaType(), new WarmVideoUrlCallBack(this));
                    // Join status 0 and 4 are excluded
                    if (CCAtlasClient.getJoinStatus(roomCallBack.client) != 0 && CCAtlasClient.getJoinStatus(roomCallBack.client) != 4) {
                        // EmptyStringCallBack discards this join's result, so neither success nor
                        // failure is reported.
                        CCAtlasClient.joinAgora(roomCallBack.client, new EmptyStringCallBack(this));
                    }
                } else {
                    if (CCAtlasClient.getJoinCallBack(roomCallBack.client) != null) {
                        CCAtlasClient.getJoinCallBack(roomCallBack.client).onSuccess();
                    }
                }
            } else {
                if (CCAtlasClient.getLoginType(roomCallBack.client) == 2) {
                    // If the SDK is already initialised, the user is set and the room joined now;
                    // otherwise initialisation runs first and ZegoInitCallBack joins the same
                    // room.
                    if (ZGBaseHelper.sharedInstance().isInitSDKSuccess()) {
                        ZGBaseHelper.sharedInstance().setUser(CCAtlasClient.getInteractBean2(roomCallBack.client).getUserId());
                        CCAtlasClient.joinZegoRoom(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getmZegoToken(), CCAtlasClient.getInteractBean2(roomCallBack.client).getRoom().getRoomId(), CCAtlasClient.getDisconnectReason(roomCallBack.client));
                    } else {
                        CCAtlasClient.initZegoUser(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getUserId(), CCAtlasClient.getInteractBean2(roomCallBack.client).getmZegoAppId(), CCAtlasClient.getInteractBean2(roomCallBack.client).getmZegoAppsign(), new ZegoInitCallBack(this));

                    }
                } else {
                    CCAtlasClient.joinConference(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getLiveToken(), roomCallBack.callback);
                    // The session starts only when the parsed bean has a non-null other token.
                    if (CCAtlasClient.getInteractBean2(roomCallBack.client) != null && CCAtlasClient.getInteractBean2(roomCallBack.client).getOtherToken() != null) {
                        CCAtlasClient.startSession(roomCallBack.client);
                    }
                }
            }
            // The steps from here run after whichever login-type branch was taken.
            CCAtlasClient.startClientWithToken(roomCallBack.client, CCAtlasClient.getSessionId(roomCallBack.client));
            if (CCAtlasClient.getDoubleTeacherListener(roomCallBack.client) != null) {
                CCAtlasClient.getDoubleTeacherListener(roomCallBack.client).isDoubleTeacher(CCAtlasClient.getInteractBean2(roomCallBack.client).getDoubleTechSwitch() == 1);
            }
            // A double-teacher switch of 1 informs the optional listener and turns the backup
            // client on; any other value turns it off.
            CCAtlasClient.setUseBackupClient(roomCallBack.client, CCAtlasClient.getInteractBean2(roomCallBack.client).getDoubleTechSwitch() == 1);
            MqttManager.getInstance().creatConnect(CCAtlasClient.getInteractBean2(roomCallBack.client).getNewMqServer(), CCAtlasClient.getInteractBean2(roomCallBack.client).getRoom().getRoomId(), CCAtlasClient.getInteractBean2(roomCallBack.client).getMqServerToken(), CCAtlasClient.getMediaProxy(roomCallBack.client));
            // Only the talker role posts the base info report to the UI thread; a null role would
            // throw here and end in the catch.
            if (CCAtlasClient.getInteractBean2(roomCallBack.client).getUserRole().equals("talker")) {
                CCAtlasClient.runOnUiThread2(roomCallBack.client, new TalkerStatusTask(this));
            }

            String tmp = "[" + CCAtlasClient.formatTime(roomCallBack.client, System.currentTimeMillis()) + "]: join: success";
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
        } catch (Exception e) {
            // Any exception gets code 260 with a fixed message, and steps already done above are
            // not undone.
            CCAtlasClient.notifyFailure(roomCallBack.client, 260, "加入房间异常", roomCallBack.callback);
        }
    }
}
