package com.bokecc.sskt.base;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.conference.Publication;
import app.room.api.RoomApi;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.RTCStatsReport;

public final class CCAtlasClient extends SocketEvent {

    public String userId;

    public String sessionId;

    public int userRole;

    public int liveStatus;

    public String roomId;

    public WorkerThread workerThread;

    public EglBase eglBase;

    public CCInteractBean interactBean;

    public RoomApi apiClient;

    public Publication publication;

    public boolean barLeyClass = false;

    public int recorderStatus = 0;

    public Context context;

    public boolean getIsDoubleSwitch() {
        return doubleSwitch;
    }

    public boolean doubleSwitch = false;

    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;

    public boolean isPlayback = false;

    public int speakStatus = 0;

    public int localUid = 0;

    // all of subscription info
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<CCSubScriptionBean>();
    /**
     * Keyed by any object and backed by a plain HashMap, unlike the copy-on-write lists here.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();

    /**
     * Filled only in connect mode 0, by initSurfaceContext.
     */
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers =
            new CopyOnWriteArrayList<CCSurfaceRenderer>();

    /**
     * Volatile, so a context set on another thread is seen here. Every reader checks for null
     * first.
     */
    public volatile RoomContext mRoomContext;

    /** 开启的 链接模式：0 默认，1 agora，2 zego **/
    public int connectMode = 0;

    /**
     * Holds the requests issued by the status, token and play-info calls.
     */
    public List<com.bokecc.sskt.base.net.EasyCall> pendingCalls;

    public ArrayList<String> auditorGagList;

    public void getPlayerVideoUrl(String token, CCAtlasCallBack<String> callBack){
        apiClient.fetchPlayerVideoUrl(userId, token, new EasyCallback() {
            @Override
            public void onFailure(com.bokecc.sskt.base.net.EasyCall call, Throwable e) {
                Log.i(getTag(), "onFailure: "+e.getMessage());
            }

            @Override
            public void onResponse(com.bokecc.sskt.base.net.EasyCall call, EasyResponse response) {
                String str = response.string();
                try {
                    JSONObject data = ParseUtil.getJsonObj(str).getJSONObject("data");
                    String app_url = null;
                    // app_playurl may be absent or JSON null. In both cases callBack receives
                    // null.
                    if (!data.isNull("app_playurl")) {
                        app_url = data.getString("app_playurl");
                    }
                    notifySuccess(CCAtlasClient.this, callBack, app_url);
                } catch (JSONException|ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Synchronized on the same lock as initWorkerThread, so a caller never sees a thread that is
     * still being created.
     */
    public synchronized WorkerThread getWorkerThread() {
        return workerThread;
    }


    /**
     * Before joining, a new empty bean is returned on each call, so changes made to it are not
     * kept.
     */
    public CCInteractBean getInteractBean() {
        checkSdkInitialized();
        if (null == interactBean) {
            return new CCInteractBean();
        }
        return interactBean;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * auditorGagList must be set before this is called.
     */
    public boolean isAuditorGag(String uid) {
        if (auditorGagList.contains(uid)) {
            return true;
        }
        return false;
    }

    public void isBarLeyClass(boolean barLeyClass) {
        this.barLeyClass = barLeyClass;
    }

    /**
     * Only status 1 counts as live.
     */
    public boolean isRoomLive() {
        return liveStatus == 1;
    }

    public String getDomainUrl() {
        return CCSharePBaseUtil.getInstance().getString("severUrl");
    }

    public EglBase getEglBase() {
        return eglBase;
    }

    // 连接状态监听
    public void getConnectionPubStats(final CCAtlasCallBack<ConnectionStatsWrapper> callBack) {
        // Without a publication, or when the stats call fails, callBack is never called.
        if (publication != null) {
            publication.getStats(new ActionCallback<RTCStatsReport>() {
                @Override
                public void onSuccess(RTCStatsReport result) {
                    ConnectionStatsWrapper conn = new ConnectionStatsWrapper(result, true);
                    notifySuccess(CCAtlasClient.this, callBack, conn);
                }

                @Override
                public void onFailure(IcsError error) {

                }
            });
        }
    }

    // 连接状态监听
    public void getConnectionSubStats(CCStream stream,
            final CCAtlasCallBack<ConnectionStatsWrapper> callBack) {
        // Subscriptions are matched by stream id. Each match with a subscription issues its own
        // stats request, so callBack may run more than once, or never when nothing matches.
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getStream().getStreamId()
                        .equals(stream.getStreamId())) {
                    if (subscriptions.get(i).getSubscription() != null) {
                        subscriptions.get(i).getSubscription().getStats(
                                new ActionCallback<RTCStatsReport>() {
                                    @Override
                                    public void onSuccess(RTCStatsReport result) {
                                        ConnectionStatsWrapper conn =
                                                new ConnectionStatsWrapper(result, false);
                                        notifySuccess(CCAtlasClient.this, callBack, conn);
                                    }

                                    @Override
                                    public void onFailure(IcsError error) {

                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Maps the zoomed stream id to the user who owns it. For example, zoom "s1" and an online user
     * with stream "s1" and user id "u1" gives "u1". Before joining it returns the local userId. It
     * returns null when there is no room context, no user list, an empty zoom id or no match.
     */
    public String getVideoZoom () {
        checkSdkInitialized();
        if (interactBean == null) {
            return userId;
        }
        String src = interactBean.getVideZoom();
        String finalId = null;
        if (mRoomContext == null) {
            return finalId;
        }
        ArrayList<CCUser> onLineUsers = mRoomContext.getOnLineUsers();
        if (onLineUsers == null) {
            return finalId;
        }
        // A null zoom id is not equal to "", so the loop still runs, and no user matches it, so
        // the result is null.
        if (Objects.equals(src, "")) {
            return finalId;
        }
        for (CCUser bean : onLineUsers) {
            if (bean.getStreamId().equals(src)) {
                finalId = bean.getUserId();
                break;
            }
        }
        return finalId;
    }
    
    public String getmSessionId() {
        return sessionId;
    }

    /**
     * Falls back to the local userId until a join has filled interactBean.
     */
    public String getUserIdInPusher() {
        checkSdkInitialized();
        if (interactBean == null) {
            return userId;
        }
        return interactBean.getUserId();
    }

    /**
     * Unlike getRoomUserList, this first checks that the SDK is initialised.
     */
    public ArrayList<CCUser> getUserList() {
        checkSdkInitialized();
        return mRoomContext == null ? null : mRoomContext.getOnLineUsers();
    }

    public ArrayList<CCUser> getRoomUserList() {
        if (mRoomContext == null) {
            return null;
        }
        return mRoomContext.getOnLineUsers();
    }

    //获取房间内人数
    public void getUserCount(){
        checkSdkInitialized();
        requestRoomUserCount();
    }

    public Room getRoom() {
        checkSdkInitialized();
        if (interactBean == null) {
            try {
                throw new InitializeException("please call CCInteractSession.joinRoom()");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
        return interactBean.getRoom();
    }

    /**
     * The room id from the join result takes precedence over the roomId field.
     */
    public String getRoomId() {
        checkSdkInitialized();
        if (interactBean != null) {
            return interactBean.getRoom().getRoomId();
        }
        return roomId;
    }

    public int getHuoDePlatform() {
        return connectMode;
    }

    /**
     * Media mode 1 is assumed until a join has filled interactBean.
     */
    public int getMediaMode() {
        checkSdkInitialized();
        if (interactBean == null) {
            return 1;
        }
        return interactBean.getMediaMode();
    }

    //获取当前房间的状态
    public void getLiveStatus(final CCAtlasCallBack<CCStartBean> callBack) {
        if (interactBean == null) return;
        EasyCall fetchLiveStatus =
                apiClient.fetchLiveStatus(interactBean
                        .getRoom().getRoomId(), new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                        CollectCrashToFile.getInstance()
                                .writeTxtToFile(
                                        "CCApi.log",
                                        "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                                + "getLiveStatus: "
                                                + exception.getMessage());
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        JSONObject jsonObj;
                        try {
                            jsonObj = ParseUtil.getJsonObj(response.string());
                            CCStartBean bean = new CCStartBean();
                            // "started" is required, and its absence is reported as 257. "liveid"
                            // is optional and becomes an empty string.
                            bean.setStart(jsonObj.getBoolean("started"));
                            bean.setLiveId(jsonObj.optString("liveid"));
                            notifySuccess(CCAtlasClient.this, callBack, bean);
                            CollectCrashToFile.getInstance()
                                    .writeTxtToFile(
                                            "CCApi.log",
                                            "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                                    + "getLiveStatus: "
                                                    + response.string());
                        } catch (Exception e) {
                            notifyFailure(CCAtlasClient.this, 257, e.getMessage(),
                                    callBack);
                        }
                    }
                });
        // pendingCalls must be set before this runs. Only getLiveStatus, getToken and
        // getLocalPlayInfo record their calls here.
        pendingCalls.add(fetchLiveStatus);
    }

    // 读取本场直播的奖杯和鲜花记录，更新在线用户
    public void getRewardHistory(CCAtlasCallBack<RoomDocs> callBack) {
        if (interactBean.getRoom().getRoomId() == null) {
            return;
        }
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean bean) {
                getApiClient(CCAtlasClient.this)
                        .fetchRewardHistory(interactBeanOf(CCAtlasClient.this).getRoom().getRoomId(),
                                bean.getLiveId(), new EasyCallback() {
                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        // Rewards are applied only if the room is still live when the response
                        // arrives. A missing total_cup or total_flower ends the update, leaving
                        // every user unchanged.
                        if (CCAtlasClient.this.isRoomLive()) {
                            try {
                                String str = response.string();
                                JSONObject object = new JSONObject(str);
                                JSONObject cups = object.getJSONObject("total_cup");
                                JSONObject flowers = object.getJSONObject("total_flower");
                                if (CCAtlasClient.this.mRoomContext != null) {
                                    for (CCUser user : CCAtlasClient.this.mRoomContext.getOnLineUsers()) {
                                        // Users with role 0 take their count from total_flower,
                                        // all other roles from total_cup. A user whose id is not a
                                        // key keeps the previous index and flag.
                                        if (user.getUserRole() == 0) {
                                            Iterator<String> iterator = flowers.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (user.getUserId().equals(key)) {
                                                    user.setFlowerIndex(flowers.getInt(key));
                                                    user.setSendFlower(true);
                                                }
                                            }
                                        } else {
                                            Iterator<String> iterator = cups.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (user.getUserId().equals(key)) {
                                                    user.setCupIndex(cups.getInt(key));
                                                    user.setSendCup(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call, Throwable e) {

                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    //创建surfaceview
    public SurfaceView getSurfaceView() {
        // Mode 0 returns null because that mode draws through CCSurfaceRenderer on the EGL
        // context. Mode 2 creates a Zego view. Every other value, 1 included, creates an Agora
        // view.
        if (connectMode == 0) {
            return null;
        } else if (connectMode == 2) {
            return CreateZegoView(context);
        } else {
            return RtcEngine.CreateRendererView(context);
        }
    }

    public HashMap<Object, SurfaceView> getSurfaceViewList() {
        return surfaceViews;
    }

    public CopyOnWriteArrayList<SubscribeRemoteStream> getSubscribeRemoteStreams() {
        checkSdkInitialized();
        return mSubableRemoteStreams;
    }

    public void getToken(final CCAtlasCallBack<String> callBack) {
        EasyCall fetchToken = apiClient.fetchToken(interactBean.getRoom().getRoomId(), userId,
                new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        CollectCrashToFile.getInstance().writeTxtToFile(
                                "CCApi.log",
                                "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                        + "getToken: " + exception.getMessage());
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(), callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        String str = response.string();
                        try {
                            JSONObject object = new JSONObject(str);
                            // Only result "OK" goes on to join with the new token. Any other
                            // result is reported as 260.
                            if (object.getString("result").equals("OK")) {
                                joinAtlas(CCAtlasClient.this, object.getString("token"), callBack);
                            } else {
                                notifyFailure(CCAtlasClient.this, 260,
                                        "\u91cd\u65b0\u83b7\u53d6token\u5931\u8d25", callBack);
                            }
                            CollectCrashToFile.getInstance().writeTxtToFile(
                                    "CCApi.log",
                                    "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                            + "getToken: " + response.string());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        pendingCalls.add(fetchToken);
    }

    /**
     * Before joining, the current time in milliseconds is returned as a string. It is not stored.
     */
    public String getLiveTime(){
        if(null == interactBean){
            CCInteractBean bean = new CCInteractBean();
            bean.setLiveTime(System.currentTimeMillis()+"");
            return bean.getLiveTime();
        } else {
            return interactBean.getLiveTime();
        }
    }

    //直播间内学生端麦克开关状态,判断学生能否发言字段
    public int getSpeakStatus() {
        return speakStatus;
    }

    //得到本地流的id
    public String getLocalStreamId() {
        // An empty string means nothing is published yet.
        if (null == publication) {
            return "";
        }
        return publication.id();
    }

    //直播间播放地址的json
    public void getLocalPlayInfo(String userId, String recordId,
            final CCAtlasCallBack<String> callBack){
        // Both ids are checked before the request is made.
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");
        EasyCall fetchLocalPlayInfo = apiClient.fetchLocalPlayInfo(userId, recordId,
                new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        CollectCrashToFile.getInstance().writeTxtToFile(
                                "CCApi.log",
                                "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                        + "getLocalPlayInfo: " + exception.getMessage());
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        // The raw body is passed on unparsed.
                        notifySuccess(CCAtlasClient.this, callBack, response.string());
                        CollectCrashToFile.getInstance().writeTxtToFile(
                                "CCApi.log",
                                "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                        + "getLocalPlayInfo: " + response.string());
                    };
                });
        pendingCalls.add(fetchLocalPlayInfo);
    }

    //获取生成截图上传的URL
    public void getUpLoadImageUrl(String userId, long current, final CCAtlasCallBack<String> callBack){
        RoomApi roomApi = apiClient;
        roomApi.
                fetchUploadImageUrl(getUserId(),userId ,current,interactBean.getRoom().getRoomId() ,
                        new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        try {
                            String uploadImageUrl =
                                    ParseUtil.getUploadImageUrl(response.string());
                            notifySuccess(CCAtlasClient.this, callBack, uploadImageUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ApiException e) {
                            e.printStackTrace();
                        }
                    };
                });
    }

    //获取本地id
    public int getLocalUid() {
        return localUid;
    }
    
    // 获取图片上传的token
    public void getPicUploadToken(CCAtlasCallBack<PicToken> callBack) {
        RoomApi roomApi = apiClient;

        roomApi.fetchPicUploadToken(interactBean.getUserId(), interactBean.getRoom().getRoomId(),
                new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        PicToken picToken;
                        try {
                            picToken = ParseUtil.parsePicToken(response.string());
                            notifySuccess(CCAtlasClient.this, callBack, picToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * Synchronized only while the request is issued. The callbacks run later, outside the lock.
     * Parse errors are reported as 260, the same code as network failures.
     */
    public synchronized void getRoomMsg(String userId,final CCAtlasCallBack<String> callBack) {
        RoomApi roomApi = apiClient;
        roomApi.fetchRoomMsg(userId,new EasyCallback() {
            @Override
            public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                    java.lang.Throwable exception) {
                notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                        callBack);
            }
            @Override
            public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                    EasyResponse response) {
                String roomMsg;
                try {
                    roomMsg = ParseUtil.parseRoomMsg(response.string());
                    notifySuccess(CCAtlasClient.this, callBack, roomMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(),
                            callBack);
                } catch (ApiException e) {
                    e.printStackTrace();
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(),
                            callBack);
                }
            }
        });
    }

    public void getRegion(CCStream stream, final CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        // A stream of type 0 is rejected with code 258. callBack may be null.
        if (stream.getStreamType() == 0) {
            if (callBack != null) {
                callBack.onFailure(258, "stream type is wrong");
            }
        }
    }

    public int getRecorderStatus() {
        return recorderStatus;
    }

    public Boolean getUpdateRtmpLayoutFlag() {
        return isPlayback;
    }

    public int getRole() {
        return userRole;
    }

    /**
     * Sends a setting change named "hand_up" with the new state.
     */
    public void handup(boolean isHandup, String recordId) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("changed", "hand_up");
        updateUserSetting(jo, isHandup, recordId);
    }

    // 默认模式下用 EGL 上下文初始化渲染器
    public void initSurfaceContext(CCSurfaceRenderer renderer) {
        if (renderer == null) {
            return;
        }
        // Only connect mode 0 uses EGL renderers, and eglBase must be set in that mode. The
        // renderer is kept in renderers before it is initialised.
        if (connectMode == 0) {
            renderers.add(renderer);
            renderer.init(eglBase.getEglBaseContext(), null);
        }
    }

    //启动预览,以绑定sufaceview
    public void initWithStream(CCStream stream,int canVisable){
        //为agora播放相关的信息
        if (connectMode==1){
            // A sub render id of 0 marks the local stream. Any other id is treated as a remote
            // uid. canVisable 0 selects fit mode, any other value hidden mode.
            if (Integer.valueOf(stream.getSubRenderId()) ==0) {
                if (canVisable == 0) {
                    getWorkerThread().getRtcEngine().setupLocalVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_FIT,
                                    Integer.valueOf(stream.getSubRenderId())));
                } else {
                    getWorkerThread().getRtcEngine().setupLocalVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_HIDDEN,
                                    Integer.valueOf(stream.getSubRenderId())));
                }
            } else {
                if (canVisable == 0) {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_FIT,
                                    Integer.valueOf(stream.getSubRenderId())));
                } else {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_HIDDEN,
                                    Integer.valueOf(stream.getSubRenderId())));
                }
            }
        }else if (connectMode==2){
            // The preview view mode is set on every call, even when the stream shown is remote.
            if (canVisable == 0) {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().
                        setPreviewViewMode(0);
            } else {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().
                        setPreviewViewMode(1);
            }
            // Compared as the string "0", so the check holds however the id is typed.
            if (String.valueOf(stream.getSubRenderId()).equals("0")) {
                ZGPublishHelper.sharedInstance().startPreview(stream.getSurfaceView());
            } else {
                ZGPlayHelper.sharedInstance().updatePlayView(String.valueOf(stream.getSubRenderId()),stream.getSurfaceView());
            }
        }
    }

    /**
     * Both ids are checked before anything is stored. userId, sessionId and isPlayback are stored
     * before the domain switch, so the join callback and later calls see them. isPlayback is
     * unboxed and must not be null.
     */
    public void join(String sessionId, String userId, String domain, Boolean isPlayback,
            final CCAtlasCallBack<CCInteractBean> callBack) {
        ObjectHelper.requireNonNull(sessionId, "sessionId == null");
        ObjectHelper.requireNonNull(userId, "userAcount == null");
        this.userId = userId;
        this.sessionId = sessionId;
        this.isPlayback = isPlayback;
        changeServerDomain(null, domain, this.userId,
                new JoinDomainCallBack(this, userId, sessionId, domain, callBack));

    }


    /**
     * 初始化 worker thread
     */
    public synchronized void initWorkerThread() {

        if (null == workerThread) {
            workerThread = new WorkerThread(
                    CCInteractSDK.getInstance().getContext(),
                    interactBean.getAgoAppId());
            workerThread.start();
            workerThread.waitForReady();
        }
        workerThread.eventHandler().addEventHandler(agoraEventHandler);
    }

}
