package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnRecivePublishError;
import com.bokecc.sskt.base.config.LocalStreamConfig;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.conference.Publication;

import app.room.api.RoomApi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * === 房间类 ===
 *
 * 房间管理相关的类
 */
public final class CCAtlasClient extends SocketEvent {

    public static final String TAG;
    public String domain = "";
    /**
     * Volatile so a reader on another thread sees the null written by disconnectSocket or
     * changeDomainRelease.
     */
    public volatile RoomContext mRoomContext;
    /**
     * Copy-on-write lists let callbacks iterate while other threads add or remove streams.
     */
    public CopyOnWriteArrayList<CCStream> remoteStreams;//流列表
    public CopyOnWriteArrayList<CCStream> removedStreams;
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<CCStream> remoteStreamList;
    public WorkerThread workerThread;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public CCInteractBean interactBean;
    public SharedPreferences preferences;
    public SubscribeConferenceObserver mediaProxy;             // 流相关
    public OnRecivePublishError publishErrorListener;          //设备错误信息监听
    public OnDocViewListener docViewListener;                  //白板信息监听
    public OnChatManagerListener chatManagerListener;          //聊天信息监听
    public OnNotifyStreamListener mClientObserver;              // 流相关
    public CCStream localStream2;

    public boolean doubleSwitch = false;
    public boolean audioControlled = false;         // 音频是否被控制
    public boolean isDrawing = false;         // 视频是否被控制
    public boolean frontCamera = true;              //是否是前置摄像头
    public int fps = 15;                            //默认帧率
    public int resolution = 1;                      //默认分辨率
    public int mVideoBitrate;                       // 码率
    /**
     * 0 uses localStream2, 1 uses workerThread's engine, 2 uses the Zego helpers.
     */
    public int connectMode = 0;
    public Publication publication;
    public HashMap<String, Boolean> publishAV = new HashMap<>();
    public List<EasyCall> pendingCalls;
    public int userRole;                           //用户类型
    public ArrayList<String> auditorGagList;       //学生禁言列表
    /**
     * Passed to RoomApi.setTimeouts on every changeServerDomain call, so a new value takes effect
     * on the next domain change.
     */
    public long connectTimeout = 10000L;
    public long connectTimeout2 = 10000L;
    public long responseTimeout = 10000L;
    public RoomApi apiClient;

    /**
     * 断开socket连接
     */
    public void disconnectSocket() {
        // Capture is released before any stream list or reference is cleared, and the stream
        // listener is dropped before the lists are emptied.
        releaseCapture();
        mClientObserver = null;
        mNotifyRemoteStreams.clear();
        remoteStreams.clear();
        removedStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        remoteStreamList.clear();
        mRoomContext = null;
        interactBean = null;
        mediaProxy = null;
        auditorGagList.clear();
        doubleSwitch = false;
        // Room state is released after the local fields are reset, and the MQTT instance is
        // released last.
        release();
        //释放mqtt实例
        MqttManager.getInstance().release();
    }

    /**
     * Builds the local stream for the current connectMode, then applies the room's initial camera
     * and mic restrictions. Returns without doing anything when interactBean is null. Any
     * exception inside abandons the remaining steps silently.
     */
    public void createLocalStream(Context context, int cameraTex, boolean bAudioOnly) {
        try {
            if (interactBean == null) return;
            {
                // Publishing flags are reset to audio and video on before every stream creation,
                // regardless of bAudioOnly.
                publishAV.put("audio", true);
                publishAV.put("video", true);
                ZGConfigHelper.sharedInstance().setPublishAV(publishAV);
            }
            // The bitrate is derived from resolution first because the builder takes both.
            mVideoBitrate = switchResolution(resolution);

            LocalStreamConfig config = new LocalStreamConfig.LocalStreamConfigBuilder()
                    .fps(fps)
                    .cameraType(frontCamera ? 0 : 1)
                    .resolution(resolution)
                    .videoBitrate(mVideoBitrate)
                    .build();
            // Mode 0 keeps its own stream object and mode 2 configures Zego publishing. Mode 1
            // creates nothing here and relies on workerThread's engine later.
            if (connectMode == 0) {
                localStream2 = createLocalStream2(config, bAudioOnly);
            } else if (connectMode == 2) {
                configZegoPublish(resolution, config.fps, mVideoBitrate);
            }

            // For role 1, cameraTex 0 means starting with the camera off. The local stream, the
            // media flag and the server are all updated.
            if (userRole == 1 && cameraTex == 0) {
                if (connectMode == 1) {
                    if (workerThread != null) {
                        workerThread.getRtcEngine().muteLocalVideoStream(true);;
                    }
                } else if (connectMode == 2) {
                    // Uses the NotUpdate variant here, while disableVideo uses enableCamera.
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(false);;
                } else {
                    if (localStream2 != null) {
                        localStream2.disableVideo();
                    }
                }
                // Second argument 1 marks video and 0 marks audio, matching the paired
                // updateAllowVideo and updateAllowAudio calls.
                setAllowMedia(false, 1);
                // 更新服务端
                try {
                    updateAllowVideo(false, interactBean.getUserId());
                } catch (JSONException ignored) {
                }
            }
            // Role 1 starts muted when the room does not allow everyone's audio.
            if (userRole == 1 && !interactBean.isAllAllowAudio()) {
                if (connectMode == 1) {
                    if (workerThread != null) {
                        workerThread.getRtcEngine().muteLocalAudioStream(true);;
                    }
                } else if (connectMode == 2) {
                    ZGConfigHelper.sharedInstance().enableMic(false);
                } else {
                    if (localStream2 != null) {
                        localStream2.disableAudio();
                    }
                }
                setAllowMedia(false, 0);
                // 更新服务端
                try {
                    updateAllowAudio(false, interactBean.getUserId());
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception e) {
        }
    }

    public void closeLocalCameraStream() {
        releaseCapture();
    }

    public void detachLocalCameraStram(CCSurfaceRenderer ccSurfaceRenderer) throws StreamException {
        // Mode 2 stops the Zego preview regardless of the renderer passed, and mode 1 does
        // nothing.
        if (connectMode == 2) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
        } else if (connectMode == 0) {
            if (localStream2 != null) {
                localStream2.detach(ccSurfaceRenderer);
            }
        }
    }

    /**
     * 设备错误信息
     */
    @Override
    public void devicefaillistener(String data) {
        try {
            // Malformed JSON, or a missing userid or name key, throws JSONException, which is
            // dropped, so the listener is not called.
            JSONObject jsonObject = new JSONObject(data);
            if (publishErrorListener != null) {
                publishErrorListener.onError(jsonObject.getString("userid"), jsonObject.getString("name"));
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * 绘图数据
     */
    @Override
    public void drawlistenerlistener(String data) {
        // Reading the field once into a local means a listener cleared on another thread between
        // the check and the call cannot cause a null dereference.
        OnDocViewListener docViewListener = this.docViewListener;
        if (docViewListener != null) {
            docViewListener.onDrawData(data);
        }
    }

    /**
     * 聊天图片
     */
    @Override
    public void chatimagelistener(String data) {
        // Same local-copy pattern as drawlistenerlistener.
        OnChatManagerListener chatManagerListener = this.chatManagerListener;
        if (chatManagerListener != null) {
            chatManagerListener.onChatImage(data);
        }
    }

    /**
     * 聊天信息
     */
    @Override
    public void chatmessagelistener(String data) {
        OnChatManagerListener chatManagerListener = this.chatManagerListener;
        if (chatManagerListener != null) {
            chatManagerListener.onChatMessage(data);
        }
    }

    public void deleteContent(Context context) {
        // Clears every key in these preferences, not just one. commit writes synchronously on the
        // calling thread. The context argument is not used.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public void clear(String roomId, int type, String docId, String docName) {
        try {
            // interactBean must be set, and its live time is sent with the clear.
            sendDocClear(interactBean.getUserId(), roomId, type, docId, docName, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步界面
     */
    public void dealDocSync(String userid, String pageData, long timestamp) {
        // Message shape is {time, type "doc_sync", data {userid, timestamp, pageData}}, published
        // with the room id as topic. interactBean must be set.
        JSONObject jsonObject1 = new JSONObject();
        JSONObject newData = new JSONObject();
        try {
            jsonObject1.put("time", System.currentTimeMillis());
            jsonObject1.put("type", "doc_sync");
            newData.put("userid", userid);
            newData.put("timestamp", timestamp);
            newData.put("pageData", pageData);
            jsonObject1.put("data", newData);
            MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(),jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步列表
     */
    public void dealUserSync(long timestamp) {
        JSONObject jsonObject1 = new JSONObject();
        JSONObject newData = new JSONObject();
        try {
            jsonObject1.put("time", System.currentTimeMillis());
            jsonObject1.put("type", "list_sync");
            newData.put("userid", getInteractBean().getUserId());
            newData.put("timestamp", timestamp);
            jsonObject1.put("data", newData);
            // Publishing happens only when interactBean is set. The message matches doc_sync but
            // has type "list_sync" and no pageData.
            if(interactBean!=null){
                MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(),jsonObject1.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本人摄像头流ID
     *
     * @return stream id
     */
    public String getCameraStreamId() {
        // Returns an empty string, never null, when nothing is published or the publication has no
        // id.
        if (publication == null) {
            return "";
        } else {
            if (publication.id() == null) {
                return "";
            } else {
                return publication.id();
            }
        }
    }

    /**
     * 获取调度城市信息
     *
     * @param dispatchId 调度id
     */
    public void dispatch(String dispatchId, final CCAtlasCallBack<CCCityBean> ccAtlasCallBack) {
        // The dispatch id only selects the domain lookup; the dispatch request itself always sends
        // "1".
        changeServerDomain(null, null, dispatchId, new CCAtlasCallBack<Void>() {

            @Override
            public void onSuccess(Void object) {
                EasyCall easyCall = apiClient.requestDispatch("1", new EasyCallback() {

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            // Any exception from parsing or building the city bean is reported as
                            // code 260, the failure code this class uses for every request.
                            parse(response);
                            notifySuccess(ccAtlasCallBack, getCCCityBean());
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "dispatch: " + response.string());
                        } catch (Exception e) {
                            notifyFailed(260, e.getMessage(), ccAtlasCallBack);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "dispatch: " + t.getMessage());
                        notifyFailed(260, t.getMessage(), ccAtlasCallBack);
                    }
                });
                pendingCalls.add(easyCall);
            }

            // As shown, changeServerDomain never reports failure, so this branch is not reached
            // from it.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 获取调度城市列表
     */
    public void dispatchDelay(final CCAtlasCallBack<CCCityListSet> ccAtlasCallBack) {
        // Runs the same domain lookup as dispatch with a fixed dispatch id "1", and CityListLoader
        // receives the result.
        changeServerDomain(null, null, "1", new CityListLoader(
                this, ccAtlasCallBack));
    }


    /**
     * 获得录制文件callback信息
     *
     * @param userId 用户id
     * @param roomId 房间id
     * @param liveId 直播id
     */
    public void getCallbackInfo(String userId, String roomId, String liveId, final CCAtlasCallBack<String> ccAtlasCallBack) {
        // Null arguments fail here before any request is queued.
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(roomId, "roomid == null");
        ObjectHelper.requireNonNull(liveId, "liveid == null");
        EasyCall easyCall = apiClient.requestCallbackInfo(userId, roomId, liveId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackInfo: " + response.string());
                notifySuccess(ccAtlasCallBack, response.string());
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackInfo: " + t.getMessage());
                notifyFailed(260, t.getMessage(), ccAtlasCallBack);
            }
        });
        pendingCalls.add(easyCall);
    }

    /**
     * 获得录制文件的播放地址
     *
     * @param userId   用户id
     * @param recordId 录制id
     */
    public void getCallbackPlayUrl(String userId, String recordId, int fileId, final CCAtlasCallBack<String> ccAtlasCallBack) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");
        EasyCall easyCall = apiClient.requestCallbackPlayUrl(userId, recordId, fileId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                notifySuccess(ccAtlasCallBack, response.string());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackPlayUrl: " + response.string());
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackPlayUrl: " + t.getMessage());
                notifyFailed(260, t.getMessage(), ccAtlasCallBack);
            }
        });
        pendingCalls.add(easyCall);
    }

    /**
     * 修改域名地址
     */
    public void changeServerDomain(final String key, final String area, String dispatchId, final CCAtlasCallBack<Void> ccAtlasCallBack) {
        // Timeouts are pushed to RoomApi on every domain change, before the custom URL shortcut,
        // so they apply on both paths.
        RoomApi.getInstance().setTimeouts(connectTimeout, connectTimeout2,responseTimeout);
        // A custom base URL overrides dispatch entirely: no lookup request is sent and the
        // callback succeeds at once.
        if (RoomApi.getInstance().getCustomBaseUrl() != null) {
            RoomApi.getInstance().setBaseUrl(RoomApi.getInstance().getCustomBaseUrl());
            notifySuccess(ccAtlasCallBack, null);
            return;
        }
        String scheme = "https://";
        // The default host is set before the lookup. It stays in effect whenever nothing later
        // replaces it: an empty dispatch list, no matching area code, a parse error or a network
        // failure.
        RoomApi.getInstance().setBaseUrl("https://api.service.example/");

        apiClient.requestRoomDomain(dispatchId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    RoomDomain roomDomain = ParseUtil.parseRoomDomain(response.string());
                    int abroad = 0;

                    if (!ParseUtil.getJsonObj(response.string()).isNull("abroad")) {
                        abroad = ParseUtil.getJsonObj(response.string()).getInt("abroad");
                    }
                    // With an area given, the per-entry list decides. The response's top-level
                    // abroad flag is used only when area is null.
                    if (area != null) {
                        if (roomDomain.getDispatchBean().size() == 0) {
                            //线上域名跳转
                            notifySuccess(ccAtlasCallBack, null);
                            return;
                        }
                        // The first entry whose area code equals area ends the loop. Entries with
                        // an abroad value other than 0 or 1 are passed over even when the code
                        // matches.
                        for (int i = 0; i < roomDomain.getDispatchBean().size(); i++) {
                            String CODE = ((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getAreaCode();
                            String BASE_URL = ((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getDomain();
                            if (((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getAbroad() == 1) {
                                //海外的域名
                                if (CODE.equals(area)) {
                                    RoomApi.getInstance().setBaseUrl(scheme + BASE_URL + "/");
                                    break;
                                }
                            } else if(((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getAbroad() == 0){
                                if (CODE.equals(area)) {
                                    RoomApi.getInstance().setBaseUrl("https://api.service.example/");
                                    break;
                                }
                            }
                        }
                    } else {
                        if (abroad == 1) {
                            //线上的海外域名
                            RoomApi.getInstance().setBaseUrl("https://api-abroad.service.example/");
                        } else {
                            //线上域名
                        }
                    }
                    // Every outcome of this method reports success, including both catch blocks
                    // and onFailure. Callers always continue with whatever base URL is currently
                    // set.
                    notifySuccess(ccAtlasCallBack, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifySuccess(ccAtlasCallBack, null);
                } catch (ApiException e) {
                    e.printStackTrace();
                    notifySuccess(ccAtlasCallBack, null);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifySuccess(ccAtlasCallBack, null);
            }
        });
    }

    /**
     * 获取直播预览地址
     */
    public void getAuditRtmp(final String userId, final String liveId, final CCAtlasCallBack<CCRtmpBean> ccAtlasCallBack) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(liveId, "roomid == null");
        // The user id doubles as the dispatch id for the domain lookup.
        changeServerDomain(null, null, userId, new CCAtlasCallBack<Void>() {

            @Override
            public void onSuccess(Void object) {
                apiClient.requestAuditRtmp(userId, liveId, new EasyCallback() {

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        CCRtmpBean ccRtmpBean = new CCRtmpBean();
                        try {
                            ccRtmpBean = ParseUtil.parseAuitCCRtmpBeanLogin(response.string());
                            notifySuccess(ccAtlasCallBack, ccRtmpBean);
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getAuditRtmp: " + response.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getAuditRtmp: " + t.getMessage());
                        notifyFailed(260, t.getMessage(), ccAtlasCallBack);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }

        });
    }

    /**
     * 表情奖励学生
     */
    public boolean ccSendFlowerData() {
        if (!isRoomLive()) return false;
        if (userRole != 1) return false;
        if (mRoomContext == null) return false;
        if (mRoomContext.getOnLineUsers() == null) return false;
        String studentId = null;
        String studentName = null;
        // If several users have role 0, the last one in the list wins. If none has, studentId and
        // studentName stay null and are still sent.
        for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
            if (ccUser.getUserRole() == 0) {
                studentId = ccUser.getUserId();
                studentName = ccUser.getUserName();
            }
        }
        try {
            sendFlower(studentId, studentName, interactBean.getUserId());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 通过userid进行禁言
     *
     * @param value  是否禁言
     * @param userId 禁言用户的id
     */
    public boolean gagOne(boolean value, String userId) {
        // Only roles 0 and 4 may gag.
        if (userRole != 0 && userRole != 4)
            return false;
        try {
            // A user id not found among online users is sent as audience; an online user id is
            // sent as talker.
            String type = "audience";
            if (mRoomContext == null) return false;
            if (mRoomContext.getOnLineUsers() == null) return false;
            for (final CCUser user : mRoomContext.getOnLineUsers()) {
                if (user.getUserId().equals(userId)) {
                    // 说明是学生要禁言
                    type = "talker";
                }
            }
            setAllowChat2(!value, userId, type);
            if (value) {
                // The list is an ArrayList, so gagging the same user twice adds two entries, and
                // one ungag removes only one of them.
                auditorGagList.add(userId);//加入禁言列表
            } else {
                auditorGagList.remove(userId);//取消禁言列表
            }
            return true;
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 获取SharedPreferences
     *
     * @param key 对应key
     * @return 对应boolean值
     */
    public boolean getBoolean(String key) {
        // Keys that are not stored read as true.
        return getBoolean(key, true);
    }

    // ============================================
    // ============= 摄像头/麦克风开关 ===============
    // ============================================

    public void disableAudio(boolean notify) {
        // connectMode 1 uses workerThread's engine, 2 uses the Zego helper, and any other value
        // uses localStream2. A missing engine holder or stream is skipped silently.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(true);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableMic(false);
        } else {
            if (localStream2 != null) {
                localStream2.disableAudio();
            }
        }
        audioControlled = true;
        // With notify false only the local device changes, and the media flag and the server are
        // left as they were.
        if (notify) {
            setAllowMedia(false, 0);
            // 更新服务端
            try {
                updateAllowAudio(false, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 禁用视频
     */
    public void disableVideo(boolean notify) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(true);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(false);
        } else {
            if (localStream2 != null) {
                localStream2.disableVideo();
            }
        }
        isDrawing = true;
        if (notify) {
            setAllowMedia(false, 1);
            // 更新服务端
            try {
                updateAllowVideo(false, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    public void enableAudio(boolean notify) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableMic(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableAudio();
            }
        }
        audioControlled = true;

        if (notify) {
            setAllowMedia(true, 0);
            // 更新服务端
            try {
                updateAllowAudio(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 开启麦克风
     *
     * @param notify 是否通知服务器
     */

    public void enableAudioNotUpdate(boolean notify) {
        // Differs from enableAudio only in mode 2, where the NotUpdate Zego call is used. The
        // server is still updated when notify is true.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableAudio();
            }
        }
        audioControlled = true;

        if (notify) {
            setAllowMedia(true, 0);
            // 更新服务端
            try {
                updateAllowAudio(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 开启视频
     *
     * @param notify 是否通知服务器
     */
    public void enableVideo(boolean notify) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableVideo();
            }
        }
        isDrawing = true;
        if (notify) {
            setAllowMedia(true, 1);
            // 更新服务端
            try {
                updateAllowVideo(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 根据模式关闭本地视频
     */
    public void disableLocalVideo() {
        // Acts only in connectMode 1; in other modes this does nothing.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().enableLocalVideo(false);
            }
        }
    }

    /**
     * 根据不同模式开启本地视频
     */
    public void enableLocalVideo() {
        // Mode 1 re-enables the engine's local video and mode 2 turns the Zego camera on; mode 0
        // does nothing.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().enableLocalVideo(true);
            }
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(true);
        }

    }

    /**
     * 开启视频
     *
     * @param notify 是否通知服务器
     */

    public void enableVideoNotUpdate(boolean notify) {
        // Differs from enableVideo only in mode 2, where the NotUpdate Zego call is used. notify
        // still controls the server update.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableVideo();
            }
        }
        isDrawing = true;
        if (notify) {
            setAllowMedia(true, 1);
            // 更新服务端
            try {
                updateAllowVideo(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    //============================================
    //============= 房间外接口 ======================
    //============================================
    /**
     * 修改域名时释放房间数据
     */
    public void changeDomainRelease() {
        // Unlike disconnectSocket, this keeps capture, the stream listener, mediaProxy,
        // remoteStreamList, doubleSwitch and the MQTT connection; only room data is dropped.
        mNotifyRemoteStreams.clear();
        remoteStreams.clear();
        removedStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        mRoomContext = null;
        interactBean = null;
        auditorGagList.clear();
        release();
    }

}
