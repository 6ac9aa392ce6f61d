package com.bokecc.sskt.base;
import android.text.TextUtils;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.exception.ChatMsgIllegalException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.util.SysUtils;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.intel.webrtc.base.IcsVideoCapturer;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.conference.ConferenceClient;

import app.room.api.RoomApi;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;

/**
 * Room client built on SocketEvent. It handles the room's socket events and routes local media
 * control by connectMode: 1 uses workerThread's RTC engine, 2 uses ZGConfigHelper, and any other
 * value uses the conference streams.
 */
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;

    /**
     * 互动参数
     */
    public CCInteractBean interactBean;
    /**
     * 用户角色，0老师，4助教
     */
    public int userRole;
    public String userId;
    /**
     * 推送视频码率
     */
    public int mVideoBitrate;
    public int audioBitrate;
    public ConferenceClient conferenceClient;
    public IcsVideoCapturer videoCapturer;
    public LocalStream localStream;
    /**
     * 本地推送流
     */
    public CCStream localStream2;

    /** 连麦方式：1声网，2zego，其余为WebRTC */
    public int connectMode = 0;
    public volatile RoomContext mRoomContext;
    /**
     * 点名信息
     */
    public NamedInfo namedInfo;
    public WorkerThread workerThread;

    public OnClassStatusListener classStatusListener;
    public OnMediaListener mediaListener;
    public OnBarLeyClientObserver barLeyClientObserver;
    public OnTeacherDownListener teacherDownListener;
    public OnRollCallListener rollCallListener;
    /**
     * 直播状态，1直播中，0未直播
     */
    public int liveStatus;
    public int recorderStatus = 0;
    public boolean doubleSwitch = false;
    public boolean frontCamera = true;
    public boolean audioMuteOverride = false;
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    public ConferenceObserver conferenceObserver;
    public RoomApi apiClient;
    public List<EasyCall> pendingCalls;
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<CCStream> remoteStreamList;

    public void socketsendPic(String url) throws ChatMsgIllegalException, JSONException {
        // A null or empty url is rejected before anything is sent. The emitted payload is
        // {"type":"img","content":url} on "media_chat".
        if (TextUtils.isEmpty(url)) {/*禁止发送空消息*/
            throw new ChatMsgIllegalException("禁止发送空消息");
        }
        JSONObject jsonObject_me = new JSONObject();
        jsonObject_me.put("type", "img");
        jsonObject_me.put("content", url);
        emit("media_chat", jsonObject_me.toString());
    }

    /**
     * 点名
     *
     * @param finishTime 点名结束时间
     * @return 返回true表示点名成功，反之失败
     */
    public boolean startNamed(long finishTime) {
        // Only roles 0 and 4 may start a roll call. true means the request was emitted without a
        // JSON error, not that anyone answered.
        if (userRole == 0 || userRole == 4) {// 0老师，4助教
            try {
                startRollCall(interactBean.getUserId(), finishTime);
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 学生应答点名
     *
     * @return 返回true表示应答点名成功，反之失败
     */
    public boolean studentNamed() {
        // Only a student (role 1) who has received roll call info can answer.
        if (userRole == 1 && namedInfo != null) {// 学生
            try {
                answerRollcall(namedInfo.getPublisherId(), namedInfo.getRollcallId(), interactBean.getUserId(), interactBean.getUserName());
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 设置成员的画笔权限
     *
     * @return 返回true表示设置成功，反之失败
     */
    public boolean switchAuthUserDraw(boolean isAllow, String targetId) {
        if (userRole == 0 || userRole == 4) {
            // An empty target id is rejected before any update is emitted.
            if (TextUtils.isEmpty(targetId)) return false;
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                String targetRole = "audience";
                // There is no break, so any online user whose id matches marks the target as
                // "talker". A target that is not online is sent as "audience". Every online user
                // must have a non-null userId.
                for (CCUser temp : mRoomContext.getOnLineUsers()) {
                    if (temp.getUserId().equals(targetId)) {
                        targetRole = "talker";
                    }
                }
                try {
                    updateAllowDraw(isAllow, targetId, targetRole);
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 点名开始监听
     */
    @Override
    public void startanswerlistener(String data) {
        try {
            Vote msg = ParseUtil.parseVote(data);
            if (rollCallListener != null) {
                rollCallListener.onStart(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始直播监听
     */
    @Override
    public void startlivelistener(String msg) {
        // 已在直播中时只补全直播开始时间
        if (liveStatus == 1) {
            // When liveStatus is already 1 this event is a repeat. The start time is only filled
            // in when it is empty or the single space that stoplistener writes as its cleared
            // value.
            if (TextUtils.isEmpty(interactBean.getLiveTime()) || " ".equals(interactBean.getLiveTime()))
                interactBean.setLiveTime(System.currentTimeMillis() + "");
            return;
        }
        // 标记为正在直播
        interactBean.setLiveTime(System.currentTimeMillis() + "");
        liveStatus = 1;

        // Only mode 1 joins a channel when the live starts, and that join's outcome is ignored.
        switch (connectMode) {
            case 1:
                joinAgoraChannel(new CCAtlasCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {

                    }

                    @Override
                    public void onFailure(int errorcode, String msg) {
                    }
                });
                break;
            default:
                break;
        }
        if (classStatusListener != null) {
            classStatusListener.onStart();
        }
    }

    @Override
    public void stopanswerlister(String data) {
        try {
            String vote_id = ParseUtil.parseVoteId(data);
            if (rollCallListener != null) {
                rollCallListener.onStop(vote_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止直播监听
     */
    @Override
    public void stoplistener(String msg) {
        // 若已处于未直播状态，则不再执行后续逻辑
        if (liveStatus == 0) return;

        // 标记停止直播
        liveStatus = 0;
        recorderStatus = 0;
        doubleSwitch = false;

        if (classStatusListener != null) {
            classStatusListener.onStop();
        }
        // Subscriptions are cleared after onStop, so the listener still sees the old subscriptions
        // during that call.
        subscriptions.clear();

        // 恢复音视频权限
        if (interactBean != null) {
            interactBean.getUserSetting().setAllowAudio(true);
            interactBean.getUserSetting().setAllowVideo(true);
            // A single space marks "no live time" and is checked for in startlivelistener.
            interactBean.setLiveTime(" ");
        }

        // 恢复在线用户的音视频权限，并重新开启本地音视频
        if (mRoomContext == null) return;
        if (mRoomContext.getOnLineUsers() != null) {
            List<CCUser> userList = mRoomContext.getOnLineUsers();
            for (CCUser user : userList) {
                user.getUserSetting().setAllowAudio(true);
                user.getUserSetting().setAllowVideo(true);
                if (interactBean!=null && user.getUserId().equals(interactBean.getUserId())) {
                    // Java matches cases by value, not by position. Default covers every mode
                    // except 1 and 2, even though it is listed first.
                    switch (connectMode) {
                        default:
                            if (localStream2 != null) {
                                localStream2.enableVideo();
                                localStream2.enableAudio();
                            }
                            break;
                        case 1:
                            if (workerThread != null) {
                                workerThread.getRtcEngine().muteLocalVideoStream(false);
                                workerThread.getRtcEngine().muteLocalAudioStream(false);
                            }
                            break;
                        case 2:
                            ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
                            ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
                            break;
                    }
                    // Only the current user's own entry gets the onAudio and onVideo callbacks.
                    // The other online users only have their settings flags restored.
                    if (null != mediaListener) {
                        mediaListener.onAudio(user.getUserId(), true, true);
                    }
                    if (null != mediaListener) {
                        mediaListener.onVideo(user.getUserId(), true, true);
                    }
                }
            }
        }
    }

    /**
     * 视频高度
     */
    public int videoHeight = 480;

    /**
     * 根据分辨率设置视频高度
     *
     * @param resolution 分辨率
     */
    public int switchResolution(int resolution) {
        int videoWidth = 250;
        switch (resolution) {
            case 0:
                videoHeight = 720;
                videoWidth = 800;
                break;
            case 1:
                videoHeight = 480;
                videoWidth = 500;
                break;
            case 2:
                videoHeight = 240;
                break;
            default:
                break;
        }
        return videoWidth;
    }

    /**
     * 切换摄像头
     *
     * @param callBack 回调，返回是否为前置摄像头
     */
    public void switchCamera(final CCAtlasCallBack<Boolean> callBack) {
        switch (connectMode) {
            default:
                // Fails fast when no local stream has been created. Only this default mode ever
                // answers callBack, with error code 259 on failure.
                ObjectHelper.requireNonNull(localStream, "mCameraStream == null, please see createLocalStream");

                videoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean isFrontCamera) {
                        // The local renderer's mirroring follows the camera facing, but only when
                        // the publish state is 0 and a renderer exists.
                        setAutoSubscribe(CCAtlasClient.this, isFrontCamera);
                        // 本地渲染设置镜像
                        if (getPublishState(CCAtlasClient.this) == 0 && getLocalRenderer(CCAtlasClient.this) != null) {
                            getLocalRenderer(CCAtlasClient.this).setMirror(isFrontCamera);
                        }
                        notifySuccess(CCAtlasClient.this, callBack, isFrontCamera);
                    }

                    @Override
                    public void onCameraSwitchError(String s) {
                        notifyFailure(CCAtlasClient.this, 259, s, callBack);
                    }
                });
                break;
            case 1:
                workerThread.getRtcEngine().switchCamera();
                break;
            case 2:
                // In mode 2 the facing is tracked locally and pushed to ZGConfigHelper. Mode 1
                // does not update frontCamera.
                if (frontCamera) {
                    frontCamera = false;
                } else {
                    frontCamera = true;
                }
                ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);
                break;
        }
    }

    /**
     * 直播已开始且角色为老师或助教时，切换为发布状态
     *
     * @param callBack 回调
     */
    public void switchOnPublish(final CCAtlasCallBack<Void> callBack) {
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean data) {
                // Publishing only proceeds when the server reports the live as started and the
                // join status is 0 or 4. In every other case, including a failed status request,
                // callBack is never invoked.
                if (data.getStart() && (getJoinStatus(CCAtlasClient.this) == 0 || getJoinStatus(CCAtlasClient.this) == 4)) {
                    applyPublishState(CCAtlasClient.this, 1);
                    // 上报推流信息
                    getApiClient(CCAtlasClient.this).reportPublish(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                            getInteractBean2(CCAtlasClient.this).getUserId(),
                            String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()),
                            getVideoBitrate(CCAtlasClient.this),
                            getVideoFps(CCAtlasClient.this),
                            getVideoHeight(CCAtlasClient.this),
                            System.currentTimeMillis(),
                            null);

                    // 更新发言状态
                    CCAtlasClient client = CCAtlasClient.this;
                    client.assistantUpdateSpeakStatus(getInteractBean2(client).getUserId(), getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), "1", String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            if (null != callBack) {
                                callBack.onSuccess(null);
                            }
                        }

                        @Override
                        public void onFailure(int errorcode, String msg) {

                        }
                    });
                    // The local publishing flag is set without waiting for the speak status
                    // update. callBack only fires when that update succeeds.
                    setLocalPublishing(CCAtlasClient.this, true);
                }
            }

            @Override
            public void onFailure(int errorcode, String msg) {

            }
        });
    }

    /**
     * 取消发言推流
     *
     * @param callBack 回调
     */
    public synchronized void switchSpeakUnpublish(final CCAtlasCallBack<Void> callBack) {
        configEngine2(2);
        audioMuteOverride = false;
        apiClient.reportUnpublish(interactBean.getRoom().getRoomId(),
                interactBean.getUserId(),
                String.valueOf(interactBean.getAid()),
                mVideoBitrate, audioBitrate,
                System.currentTimeMillis(), null);
        Log.i(TAG, "wdh------>unAtlasPublish: OK");
        sendSuccess(callBack, null);
    }

    /**
     * 老师离开
     *
     * @param id 教师ID
     */
    public void teacherDown(String id) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("teacherId", id);
        emit("warn_teacher_selfdown", j.toString());
    }

    /**
     * 老师与助教之间切换发言
     */
    public void switchSpeak() {
        // This only acts while the room is live and assistantSwitch is 1. It needs mRoomContext
        // and its online user list to be non-null.
        if (isRoomLive() && getInteractBean().getAssistantSwitch() == 1) {
            for (CCUser user : mRoomContext.getOnLineUsers()) {
                if (user.getUserId().equals(interactBean.getUserId())) {
                    if (user.getUserRole() == 0) {
                        if (user.getLianmaiStatus() == 3) {
                            // A teacher currently at lianmai status 3 is taken down first. Only
                            // after that succeeds are the other role-4 users made to leave.
                            // Failures are ignored.
                            teacherDownSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    for (CCUser temp : CCAtlasClient.this.mRoomContext.getOnLineUsers()) {
                                        if (!temp.getUserId().equals(user.getUserId()) && temp.getUserRole() == 4) {
                                            leaveRoom(CCAtlasClient.this, temp.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errorcode, String msg) {

                                }
                            });
                            continue;
                        }
                        switchUserSpeak(user);
                        continue;
                    }
                    if (user.getUserRole() == 4) {
                        if (user.getLianmaiStatus() == 3) {
                            // This mirrors the teacher branch with the roles swapped: an assistant
                            // at status 3 goes down, then role-0 users are made to leave.
                            assistantDownSpeakStatus(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    for (CCUser temp : CCAtlasClient.this.mRoomContext.getOnLineUsers()) {
                                        if (!temp.getUserId().equals(user.getUserId()) && temp.getUserRole() == 0) {
                                            leaveRoom(CCAtlasClient.this, temp.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errorcode, String msg) {

                                }
                            });
                            continue;
                        }
                        switchUserSpeak(user);
                    }
                }
            }
        }
    }

    /**
     * 下麦
     *
     * @param speakerId 下麦用户ID，为null时使用自己的ID
     * @param callback  回调
     */
    public void teacherDownSpeak(final String speakerId, final CCAtlasCallBack<Void> callback) {
        // A null speakerId targets the current user. The whole post-response handling runs only
        // when a callback is supplied.
        apiClient.requestDownSpeak((speakerId == null ? interactBean.getUserId() : speakerId), interactBean.getRoom().getRoomId(),
                new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        if (callback != null) {
                            notifyFailure(CCAtlasClient.this, 260, t.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onResponse(EasyCall paramEasyCall, EasyResponse response) {
                        if (callback != null) {
                            notifySuccess(CCAtlasClient.this, callback, null);
                            if (getPublishState(CCAtlasClient.this) == 1) {
                                // contains() is a substring test, so any speakerId that includes
                                // the own user id counts as the own user. A null speakerId skips
                                // this branch even though the request targeted the own user.
                                if (speakerId != null && speakerId.contains(getInteractBean2(CCAtlasClient.this).getUserId())) {
                                    applyPublishState(CCAtlasClient.this, 2);
                                    getApiClient(CCAtlasClient.this).reportUnpublish(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                            getInteractBean2(CCAtlasClient.this).getUserId(),
                                            String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()),
                                            getVideoBitrate(CCAtlasClient.this),
                                            getVideoFps(CCAtlasClient.this),
                                            System.currentTimeMillis(),
                                            null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                    }
                                }
                            } else if (getPublishState(CCAtlasClient.this) == 2) {
                                if (speakerId != null && speakerId.contains(getInteractBean2(CCAtlasClient.this).getUserId())) {
                                    getApiClient(CCAtlasClient.this).reportUnpublish(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                            getInteractBean2(CCAtlasClient.this).getUserId(),
                                            getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                            getVideoBitrate(CCAtlasClient.this),
                                            getVideoFps(CCAtlasClient.this),
                                            System.currentTimeMillis(),
                                            null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                    }
                                }
                            } else {
                                // Any publish state other than 1 or 2 ends with finishUnpublish
                                // and no callback.
                                finishUnpublish(CCAtlasClient.this, (CCAtlasCallBack) null);
                            }
                        }
                    }
                });
    }

    public String teacherFollowUserID() {
        // The interact info is refreshed before reading it. userId is the fallback when
        // interactBean is null.
        refreshInteractInfo();
        if (interactBean == null) {
            return userId;
        }
        return interactBean.getFollowId();
    }

    @Override
    public void teatcherdownlistener() {
        if (teacherDownListener != null) {
            teacherDownListener.onTeacherDown();
        }
    }

    /**
     * 切换指定用户的视频
     *
     * @param isMute 开关标记
     * @param peerId 用户ID
     * @return 返回true表示切换成功，反之失败
     */
    public boolean toggleVideo(boolean isMute, String peerId) {
        // An assistant may only toggle video when getMediaMode() is not 0. toggleAudio has no such
        // condition.
        if (userRole == 0 || (userRole == 4 && getMediaMode() != 0)) {// 0老师，4助教
            try {
                updateAllowVideo(isMute, peerId);
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 切换指定用户的音频
     *
     * @param isMute 开关标记
     * @param peerId 用户ID
     * @return 返回true表示切换成功，反之失败
     */
    public boolean toggleAudio(boolean isMute, String peerId) {
        if (userRole == 0 || userRole == 4) {// 0老师，4助教
            try {
                updateAllowAudio(isMute, peerId);
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    public void streamServerReConnect(final CCAtlasCallBack<String> callback) {

        // In mode 1 nothing is torn down, and the callback immediately receives "otherLive".
        if (connectMode == 1) {
            sendSuccess(callback, "otherLive");
        } else {
            // 断开会议连接
            conferenceClient.removeObserver(conferenceObserver);
            // A failing leave is only logged, so the remote streams are still cleared and the room
            // info task still runs.
            try {
                conferenceClient.leave();
            } catch (Exception e) {
                Log.i(TAG, "leave: " + e.getMessage());
            }
            // 清除所有远程流
            if (mAllRemoteStreams != null) {
                // Drains the live list by always taking the head until it is empty. Each stream is
                // reported to barLeyClientObserver before it is removed, so the observer still
                // sees it listed.
                while (!remoteStreamList.isEmpty()) {
                    CCStream stream = remoteStreamList.get(0);
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamRemoved(stream);
                    }
                    remoteStreamList.remove(stream);
                }
            }

            Timer timer = new Timer();
            // Each reconnect creates its own Timer and runs RoomInfoTask after 100 ms on that
            // timer's thread. The callback is handed to the task and is not answered here.
            timer.schedule(new RoomInfoTask(CCAtlasClient.this, callback), 100);
        }
    }

    public EasyCallback requestCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable exception) {
            exception.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {
            }
        }
    };


    /**
     * 开始直播
     */
    public void startLive(int errorStatus,final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.requestStartLive(interactBean.getRoom().getRoomId(), userId, 1, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this, 260, t.getMessage(), callback);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: startLive: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String responseCont = response.string();
                try {
                    // 标记为已直播状态
                    setLiveState(CCAtlasClient.this, 1);
                    JSONObject jsonObject = ParseUtil.getJsonObj(responseCont);

                    if (getInteractBean2(CCAtlasClient.this) != null) {
                        if (!jsonObject.isNull("liveId")) {
                            getInteractBean2(CCAtlasClient.this).setLiveId(jsonObject.optString("liveId"));
                        }
                    }

                    if (getInteractBean2(CCAtlasClient.this) != null) {
                        getInteractBean2(CCAtlasClient.this).setLiveId(getInteractBean2(CCAtlasClient.this).getLiveId());
                    }

                    // 正确执行回调
                    setConnected(CCAtlasClient.this, true);
                    notifySuccess(CCAtlasClient.this, callback, null);

                    // 主讲、助教上报直播信息
                    if ((getInteractBean2(CCAtlasClient.this) != null && getInteractBean2(CCAtlasClient.this).getUserRole().equals("presenter")) || getInteractBean2(CCAtlasClient.this).getUserRole().equals("assistant")) {
                        getSpeakApi(CCAtlasClient.this).reportLiveInfo(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                getInteractBean2(CCAtlasClient.this).getUserId(),
                                getInteractBean2(CCAtlasClient.this).getLiveId(),
                                getInteractBean2(CCAtlasClient.this).getIsp(),
                                getVideoResolution(CCAtlasClient.this),
                                getInteractBean2(CCAtlasClient.this).getPresenterBitrate() + "",
                                SysUtils.getSystemInfo(),
                                getInteractBean2(CCAtlasClient.this).getChatURL(),
                                true,
                                SysUtils.checkAudioPermission(getContext2(CCAtlasClient.this)),
                                getInteractBean2(CCAtlasClient.this).getLiveToken(),
                                SysUtils.getVerName(getContext2(CCAtlasClient.this)),
                                getInteractBean2(CCAtlasClient.this).getUserRole(),
                                CCAtlasClient.this.requestCallback);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: startLive: " + response.string());
                } catch (Exception e) {
                    // Any Exception reaches the caller as error 260. Other Throwables are only
                    // printed, and the callback gets no answer.
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callback);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        });
        // The call is recorded after it is issued, so pendingCalls must be non-null.
        pendingCalls.add(call);
    }

    /**
     * 结束直播
     */
    public void stopLive(final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.requestStopLive(interactBean.getRoom().getRoomId(), userId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this, 260, t.getMessage(), callback);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: stopLive: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String responseCont = response.string();
                try {
                    // 标记为未直播状态
                    setLiveState(CCAtlasClient.this, 0);
                    ParseUtil.getJsonObj(responseCont);
                    setConnected(CCAtlasClient.this, false);
                    notifySuccess(CCAtlasClient.this, callback, null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: stopLive: " + response.string());

                } catch (Exception e) {
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callback);
                }
            }
        });
        pendingCalls.add(call);
    }
}
