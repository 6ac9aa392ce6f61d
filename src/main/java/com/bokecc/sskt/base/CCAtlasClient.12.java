package com.bokecc.sskt.base;

import android.util.Log;
import com.bokecc.sskt.base.bean.CCAuditTokenBean;
import com.bokecc.sskt.base.bean.CCCallbackToken;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.config.LocalStreamConfig;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOptions;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.intel.webrtc.base.IcsVideoCapturer;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.base.MediaConstraints.AudioTrackConstraints;
import com.intel.webrtc.base.MediaConstraints.VideoTrackConstraints;
import com.intel.webrtc.base.MediaConstraints.VideoTrackConstraints.CameraFacing;
import com.intel.webrtc.conference.Publication;

import app.room.api.RoomApi;
import app.room.api.RoomApi2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;

    public LocalStream localStream;

    public IcsVideoCapturer videoCapturer;
    public RoomApi apiClient;
    public RoomApi2 apiHelper;
    public WorkerThread workerThread;

    public CCStream localStream2;

    // 音视频数据回调监听器
    public OnMediaListener mediaListener;

    public volatile RoomContext mRoomContext;

    public CCInteractBean interactBean;
    public boolean isDrawing = false;

    public int mVideoBitrate;
    public int audioBitrate;
    public int resolution = 1;
    public int videoHeight = 480;
    public String userId;

    public AcquisitionDB acquisitionDb = null;

    public CopyOnWriteArrayList<CCStream> remoteStreams;

    public List<EasyCall> pendingCalls;

    /**
     * Selects the media path: 1 uses the worker thread's engine, 2 uses the ZG helpers, and any
     * other value uses the LocalStream path.
     */
    public int connectMode = 0;

    // 全体禁音标示
    public boolean audioMuteOverride = false;

    public CCCityBean cityBean;

    // 用户信息列表变更监听器
    public OnUserRoomStatus userRoomStatusListener;

    // 是否已进行过joinroom操作
    public boolean connected = false;

    public String domain = "";

    /**
     * Shared sink for fire-and-forget reports such as reportStatus. It reads "result" only as a
     * check and drops both failures and parse errors.
     */
    public EasyCallback heartbeatCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable throwable) {
            throwable.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {
            }
        }
    };

    // ==========================内部方法==============================

    public final class RemoveStreamCallBack implements CCAtlasCallBack {

        public CCStream stream;
        public CCAtlasCallBack<Void> callBack;

        /**
         * Wraps a caller callback so the stream leaves the stream list only on success. On failure
         * the list is left unchanged and the error is forwarded.
         */
        public RemoveStreamCallBack(CCStream stream, CCAtlasCallBack<Void> callBack) {
            this.stream = stream;
            this.callBack = callBack;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object object) {
            handleSuccess((Void) object);
        }

        public void handleSuccess(Void aVoid) {
            // Removal happens before the caller is notified, so the caller already sees the
            // updated list.
            CCAtlasClient.getStreamList(CCAtlasClient.this).remove(stream);
            if (null != callBack) {
                callBack.onSuccess(aVoid);
            }
        }

        @Override
        public void onFailure(int code, String errorInfo) {
            if (null != callBack) {
                callBack.onFailure(code, errorInfo);
            }
        }
    }

    /**
     * Builds the single local stream and wraps it in a CCStream. localStream must be null first;
     * otherwise the duplicate-initialization error is thrown. Every failure, including a null
     * config, sends status 9005 and is rethrown as a StreamException carrying only the message.
     */
    private CCStream createLocalStream2(LocalStreamConfig mStreamConfig, boolean isHasCapturer) throws StreamException {
        try {
            ObjectHelper.requireNonNull(mStreamConfig, "config == null");

            if (null != localStream) {
                throw new StreamException("Duplicate initialization is not allowed, please see destoryLocalStream");
            }

            // 获取本地流配置
            mVideoBitrate = mStreamConfig.videoBitrate;  // 视频码率
            audioBitrate = mStreamConfig.audioBitrate;  // 音频码率
            // 本地视频采集配置
            int width;  // 宽
            int height;
            CameraFacing facing;
            // Maps the preset to the capture size: 0 gives 1080x720, 1 gives 640x480 and 2 gives
            // 320x240. Any other value falls back to 640x480, the same as 1.
            switch (mStreamConfig.resolution) {
                case 0:
                    width = 1080;
                    height = 720;
                    break;
                case 1:
                    width = 640;
                    height = 480;
                    break;
                case 2:
                    width = 320;
                    height = 240;
                    break;
                default:
                    width = 640;
                    height = 480;
                    break;
            }

            // 判断使用前置还是后置摄像头
            if (mStreamConfig.cameraType == 0) {
                facing = CameraFacing.FRONT;
            } else {
                facing = CameraFacing.BACK;
            }
            // 创建视频流参数对象
            VideoTrackConstraints cc = VideoTrackConstraints.create(true).setCameraFacing(facing)
                    .setFramerate(mStreamConfig.fps).setResolution(width, height);

            // 创建音视频捕获
            videoCapturer = new IcsVideoCapturer(cc);

            // 音视频约束
            AudioTrackConstraints audioTrackConstraints = new AudioTrackConstraints();

            // Standard echo cancellation is off and the extended-filter variant is on; change
            // these together.
            audioTrackConstraints.echoCancellation = false;
            audioTrackConstraints.extendedFilterEchoCancellation = true;
            audioTrackConstraints.delayAgnosticEchoCancellation = false;
            // 是否需要采集摄像头
            if (isHasCapturer) {
                // new 创建本地流
                localStream = new LocalStream(videoCapturer, audioTrackConstraints);
            } else {
                // Without a capturer the stream carries audio only, but the flags below are still
                // both set to true.
                localStream = new LocalStream(audioTrackConstraints);
            }

            CCStream ccStream = new CCStream();
            ccStream.setStream(localStream);
            //不是外部流，是本地流
            ccStream.setHasAudio(true);
            ccStream.setHasVideo(true);

            return ccStream;
        } catch (Exception e) {
            // reportStatus swallows its own errors, so the StreamException below is always thrown.
            reportStatus(9005);
            throw new StreamException(e.getMessage());
        }
    }

    /**
     * 用户取消订阅音视频流
     *
     * @param stream
     * @param callBack
     */
    private void unsubscribeStream(CCStream stream, CCAtlasCallBack<Void> callBack) {
        // Modes 1 and 2 only stop local playback, remove the stream at once and report success.
        // Any other mode removes it only after the server unsubscribe succeeds, through
        // RemoveStreamCallBack.
        if (connectMode == 1) {
            workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), true);
            workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), true);
            remoteStreams.remove(stream);
            postSuccess(callBack, null);
        } else if (connectMode == 2) {
            // A stream without an id skips stopPlaying but is still removed from remoteStreams.
            if (stream.getStreamId() != null) {
                ZGPlayHelper.sharedInstance().stopPlaying(stream.getStreamId());
            }
            remoteStreams.remove(stream);
            postSuccess(callBack, null);
        } else {
            unsubscribe(stream, new RemoveStreamCallBack(stream, callBack));
        }
    }

    private EasyOptions buildOptions(String path, Map<String, Object> params) {
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .params(params)
                .build();
    }

    /**
     * Only streams with video get stats. The task first runs after 500 ms and then every 2000 ms,
     * reusing the same three collections on each run. The Timer is not kept, so this method gives
     * no handle to cancel it, and setup errors are ignored.
     */
    private void startStatsTimer(CCStream ccStream) {
        if (ccStream.getStream().hasVideo()) {
            try {
                ArrayList bandInfo = new ArrayList<>();
                ArrayList infoStr = new ArrayList<>();
                JSONArray localStreamArray = new JSONArray();
                Timer timer = new Timer();
                timer.schedule(new ConnectionStatsTask(CCAtlasClient.this, ccStream, bandInfo, infoStr, localStreamArray), 500, 2000);
            } catch (Exception e) {
            }

        }
    }

    private void fetchDomain(String callUrl, final CCAtlasCallBack<RoomDomain> callBack) {
        EasyCall call = RoomApi.getDefault().dispatchDomain(callUrl, new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    String dispatchInfo = response.string();

                    RoomDomain roomDomain = ParseUtil.parseRoomDomain(dispatchInfo);
                    CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, roomDomain);
                    // 分析数据调试LOG
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + response.string());
                } catch (Exception e) {
                    // Code 260 is used for every network or parse failure in these requests.
                    CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
                // 分析数据调试LOG
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + throwable.getMessage());
                // 错误状态处理
                CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
            }
        });
        // Tracked in pendingCalls together with the other outstanding requests.
        pendingCalls.add(call);
    }

    /**
     * userid and roomid are required and the other fields are passed as given. The returned token
     * is stored first and then read back into the bean through getUserRoomId.
     */
    private void requestCallbackToken(String userid, String roomid, String username, String userrole, String usersign, String extend,
                                      final CCAtlasCallBack<CCCallbackToken> callBack) {
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        apiClient.fetchCallbackToken(userid, roomid, username, userrole, usersign, extend,
                new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                            // Read only so that a body without "result" throws and is reported as
                            // failure 260.
                            jsonObj.getString("result");
                            JSONObject dataObj = jsonObj.getJSONObject("data");

                            CCAtlasClient.setChannelName(CCAtlasClient.this, dataObj.getString("token"));

                            String chatHost = dataObj.getString("chatHost");
                            String templateInfo = dataObj.getString("template");

                            // 获取成功
                            CCAtlasClient.setChannelName(CCAtlasClient.this, dataObj.getString("token"));
                            CCCallbackToken callbackToken = new CCCallbackToken();
                            callbackToken.setToken(CCAtlasClient.getUserRoomId(CCAtlasClient.this));
                            callbackToken.setChatHost(chatHost);
                            callbackToken.setTemplateInfo(templateInfo);

                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, callbackToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
                    }
                }
        );
    }

    /**
     * Stores the raw dispatch body as the city bean's base JSON. If the body cannot be read,
     * cityBean keeps its old value and the error is only logged.
     */
    private void onInitDispatch(EasyResponse response) {
        try {
            String initInfo = response.string();
            Log.i(TAG, "initdispatch: " + initInfo);
            cityBean = new CCCityBean();
            cityBean.setBaseJson(initInfo);
        } catch (Exception e) {
            Log.i(TAG, "initdispatch: " + e);
        }
    }

    /**
     * The JSON "role" key is filled from reason, while role is passed separately to
     * updateUserSetting.
     */
    private void setAllowChat2(boolean isallowChat, String role, String reason) throws JSONException {
        JSONObject dataObjc = new JSONObject();
        dataObjc.put("changed", "allow_chat");
        dataObjc.put("role", reason);

        updateUserSetting(dataObjc, isallowChat, role);
    }

    /**
     * Reports at most one user: the first one in userList that is no longer online. The loop stops
     * there even when no listener is set. Nothing happens if the room context, the online list or
     * userList is null or empty.
     */
    private void notifyUsersExited(ArrayList<CCUser> userList) {
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null && userList != null && userList.size() > 0) {
            for (CCUser user : userList) {
                if (!mRoomContext.getOnLineUsers().contains(user)) {
                    if (userRoomStatusListener != null) {
                        CCUserRoomStatus userStatus = new CCUserRoomStatus();
                        userStatus.setUserId(user.getUserId());
                        userStatus.setUserName(user.getUserName());
                        userRoomStatusListener.OnExitRoomUser(userStatus);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sends the code as a string through heartbeatCallback. Any failure, including a missing
     * interactBean, is swallowed.
     */
    private void reportStatus(int errorCode) {
        try {
            apiHelper.sendErrorInfo(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    interactBean.getLiveId(), "" + errorCode, interactBean.getUserRole(), heartbeatCallback);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * newToken must not be null. An "OK" result rejoins with the returned token; any other result
     * reports code 260.
     */
    private void createToken(String newToken, int old, String channelId, final CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(newToken, "region == null");
        EasyCall call = apiClient.refreshToken(interactBean.getRoom().getRoomId(), userId, newToken, old, channelId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String resToken = response.string();

                try {
                    JSONObject object = new JSONObject(resToken);
                    if (object.getString("result").equals("OK")) {
                        CCAtlasClient.joinAtlas(CCAtlasClient.this, object.getString("token"), callBack);
                    } else {
                        CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, "重新获取token失败", callBack);
                    }

                    // 分析数据调试LOG
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: createToken: " + object.getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
                // 分析数据调试LOG
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: createToken: " + throwable.getMessage());
                // 错误状态处理
                CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
            }
        });
        pendingCalls.add(call);
    }

    /**
     * userid, roomid and username are required, while sessionToken is passed as given. The bean's
     * token is read back through getRoomTag after setSessionId stores it.
     */
    private void getAuditToken(String userid, String roomid, String username, String sessionToken, final CCAtlasCallBack<CCAuditTokenBean> callBack) {
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        ObjectHelper.requireNonNull(username, "name == null");
        apiClient.fetchAuditToken(userid, roomid, username, sessionToken,
                new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                            String result = jsonObj.getString("result");
                            JSONObject dataObj = jsonObj.getJSONObject("data");

                            CCAtlasClient.setSessionId(CCAtlasClient.this, dataObj.getString("token"));
                            String userID = dataObj.getString("userid");

                            CCAuditTokenBean auditToken = new CCAuditTokenBean();
                            auditToken.setToken(CCAtlasClient.getRoomTag(CCAtlasClient.this));
                            auditToken.setUserid(userID);
                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, auditToken);

                            // 分析数据调试LOG
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                    "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: getAuditToken: " + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        // 分析数据调试LOG
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: getAuditToken: " + throwable.getMessage());
                        CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
                    }
                }
        );
    }

    /**
     * A setting changes local capture only when it targets this user. In mode 1 the engine mutes
     * or unmutes local video, in mode 2 the camera is toggled, and otherwise localStream2 is
     * enabled or disabled.
     */
    private void applyUserSetting(UserSettingResult result, boolean isNotice) {
        if (interactBean.getUserId().equals(result.getUserId())) {
            // A set isDrawing flag consumes exactly one update for this user: it is cleared and
            // the whole method returns, so the listener is not called either.
            if (isDrawing) {
                isDrawing = false;
                return;
            }
            if (connectMode == 1) {
                if (workerThread != null) {
                    if (result.getUserSetting().isAllowVideo()) {
                        workerThread.getRtcEngine().muteLocalVideoStream(false);
                    } else {
                        workerThread.getRtcEngine().muteLocalVideoStream(true);
                    }
                }
            } else if (connectMode == 2) {
                if (result.getUserSetting().isAllowVideo()) {
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
                } else {
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(false);
                }
            } else {
                if (null != localStream2) {
                    if (result.getUserSetting().isAllowVideo()) {
                        // 打开摄像头
                        localStream2.enableVideo();
                    } else {
                        // 关闭摄像头
                        localStream2.disableVideo();
                    }
                }

            }
        }

        // While audioMuteOverride is set and the client is not closing, the listener is always
        // told that video is off, whatever the setting says.
        if (audioMuteOverride && !isClosing) {
            if (mediaListener != null) {
                mediaListener.onVideo(result.getUserId(), false, isNotice);
            }
        } else {
            if (mediaListener != null) {
                mediaListener.onVideo(result.getUserId(), result.getUserSetting().isAllowVideo(), isNotice);
            }
        }
    }

    public boolean isClosing = false;

    /**
     * When a room was joined, the server is told first. Then the socket is closed and success is
     * reported before connected is cleared. Otherwise the audio record is released and success is
     * posted at once, with no request.
     */
    private void leaveRoom(final CCAtlasCallBack<Void> callBack) {
        if (connected) {
            EasyCall call = apiClient.leaveBreak(interactBean.getUserId(), interactBean.getRoom().getRoomId(), new EasyCallback() {

                        @Override
                        public void onResponse(EasyCall call, EasyResponse response) {
                            String result = response.string();
                            disconnectSocket();
                            try {
                                // The body is parsed only as a check; parse errors are printed and
                                // leaving still counts as a success.
                                ParseUtil.getJsonObj(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ApiException e) {
                                e.printStackTrace();
                            }

                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, null);
                            CCAtlasClient.setConnected(CCAtlasClient.this, false);

                            // 分析数据调试LOG
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                    "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: leave->leaveBreak: " + response.string());
                        }

                        @Override
                        public void onFailure(EasyCall call, Throwable throwable) {
                            // 分析数据调试LOG
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                    "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: leave->leaveBreak: " + throwable.getMessage());
                            // 错误状态处理
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
                        }
                    }
            );
            pendingCalls.add(call);
        } else {
            if (acquisitionDb != null) {
                acquisitionDb.destoryAudioRecord();
            }
            disconnectSocket();
            postSuccess(callBack, null);
            // 分析数据调试LOG
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getTime(System.currentTimeMillis()) + "]: leave: ");
        }
    }

    /**
     * Reports the started publication with the current bitrates, video height and send time. The
     * call is tracked in pendingCalls.
     */
    private void publishStream(Publication config) {
        EasyCall call = apiClient.reportPublish(interactBean.getRoom().getRoomId(), interactBean.getUserId(), config.id(), mVideoBitrate,
                audioBitrate, videoHeight, System.currentTimeMillis(), new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        // The retry count lives in a thread-local, so it is only shared by
                        // callbacks that run on the same thread. Success clears it.
                        int retryCount = (int) CCAtlasClient.getThreadLocalCounter().get();
                        if (retryCount > 0) {
                            CCAtlasClient.getThreadLocalCounter().set(0);
                            CCAtlasClient.getThreadLocalCounter().remove();
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        // Failures 1 to 3 re-send through resetPublication. The 4th failure clears
                        // the count and stops. For example, 4 straight failures give 3 retries.
                        int retryCount = (int) CCAtlasClient.getThreadLocalCounter().get();
                        retryCount++;
                        CCAtlasClient.getThreadLocalCounter().set(retryCount);
                        if (retryCount <= 3) {
                            CCAtlasClient.resetPublication(CCAtlasClient.this, config);
                        } else {
                            CCAtlasClient.getThreadLocalCounter().set(0);
                            CCAtlasClient.getThreadLocalCounter().remove();
                        }
                    }
                });
        pendingCalls.add(call);
    }

    /**
     * Checks the live status and passes the stream to LiveStartCallback with the result.
     */
    private void subscribeLiveStatus(final CCStream ccStream) {
        getLiveStatus(new LiveStartCallback(CCAtlasClient.this, ccStream));
    }
}
