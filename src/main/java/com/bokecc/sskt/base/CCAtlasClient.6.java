package com.bokecc.sskt.base;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnLockListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.base.MediaConstraints;
import com.intel.webrtc.conference.ConferenceClient;
import com.intel.webrtc.conference.Publication;

import app.room.api.RoomApi;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room client built on the socket event layer. Each media operation branches on connectMode: 1
 * goes through workerThread's RTC engine, 2 through the ZG helper singletons, and anything else
 * through conferenceClient and the subscription list.
 */
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public String userId;
    /**
     * While true, publish is refused with code 262. leave sets it back to false first.
     */
    public boolean audioMuteOverride=false;
    public AtomicBoolean isConnected=new AtomicBoolean(false);
    /**
     * 用户本地流
     */
    public LocalStream localStream;
    public Publication publication;
    public String localStreamId="";
    public String sessionId;
    public int userRole;

    public CCSurfaceRenderer surfaceRenderer;
    public OnServerListener serverListener;
    public OnLockListener lockListener;
    /**
     * Copy-on-write list, so adding or removing a subscription copies the backing array. The pause
     * and play methods read it by index.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions=new CopyOnWriteArrayList<>();
    public boolean isRecordingStarted=false;
    /**
     * 连接模式：1 声网，2 即构，其它为默认会议连接
     */
    public int connectMode=0;


    /**
     * Joins as an auditor. The server domain is resolved first, then auditLogin runs. On success
     * the interact and audit beans are parsed, the media URL is stored in preferences, the caller
     * is notified, and the token client is started. A network failure reports code 260. A JSON or
     * API parse error only prints a stack trace, so callBack gets no result.
     */
    public void joinAudit(final String userid, final String streamid, final String roomPassword, final CCAtlasCallBack<CCAuditBean> callBack) {
       localStreamId=streamid;
       userId=userid;
       ObjectHelper.requireNonNull(userid,"userid == null");
       changeServerDomain(null, null, userid, new CCAtlasCallBack<Void>() {
           @Override
           public void onSuccess(Void data) {
               EasyCall call=getApiClient(CCAtlasClient.this).auditLogin(userid, "", streamid, roomPassword, new EasyCallback() {
                   @Override
                   public void onFailure(EasyCall call, Throwable t) {
                       CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: joinAudit: " + t.getMessage());
                       notifyFailure(CCAtlasClient.this,260, t.getMessage(),callBack);
                   }

                   @Override
                   public void onResponse(EasyCall call, EasyResponse response) {
                       try {
                           setInteractBean(CCAtlasClient.this,ParseUtil.parseAuitCCInteractBeanLogin(response.string()));
                           setAuditBean(CCAtlasClient.this,ParseUtil.parseAuitLogin(response.string()));
                           setLiveState(CCAtlasClient.this,getAuditBean(CCAtlasClient.this).getmLiveStatus());
                           setChatUrl(CCAtlasClient.this,getInteractBean2(CCAtlasClient.this).getUserSessionId());
                           setRoomCode(CCAtlasClient.this,getInteractBean2(CCAtlasClient.this).getRoom().getRoomId());
                           //多媒体
                           if (getAuditBean(CCAtlasClient.this).getHasAudioMedia()) {
                               setUserSign(CCAtlasClient.this,getAuditBean(CCAtlasClient.this).getAudio().getString("src"));
                               put("cc_video_client_media_url", getUserSign(CCAtlasClient.this));
                               putBoolean("cc_video_client_is_video_type", false);
                           }
                           // This runs after the audio branch. When both media exist, the video
                           // src overwrites the stored URL and the type flag ends up true.
                           if (getAuditBean(CCAtlasClient.this).getHasVideoMedia()) {
                               setUserSign(CCAtlasClient.this,getAuditBean(CCAtlasClient.this).getVideo().getString("src"));
                               put("cc_video_client_media_url", getUserSign(CCAtlasClient.this));
                               putBoolean("cc_video_client_is_video_type", true);
                           }
                           notifySuccess(CCAtlasClient.this,callBack,getAuditBean(CCAtlasClient.this));
                           // The caller has already been notified by the time the token client
                           // starts.
                           startClientWithToken(CCAtlasClient.this,getRoomIdOf(CCAtlasClient.this));
                           CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: joinAudit: " + response.string());
                       } catch (JSONException e) {
                           e.printStackTrace();
                       } catch (ApiException e) {
                           e.printStackTrace();
                       }
                   }
               });
               // The call is kept in the client's call list while it is in flight.
               getEasyCalls(CCAtlasClient.this).add(call);
           }

           @Override
           public void onFailure(int code, String desc) {

           }
       });
    }
    /**
     * Holds in-flight calls from joinCallBackRoom. It must be assigned before use.
     */
    public List<EasyCall> pendingCalls;
    public RoomApi apiClient;

    public CCInteractBean interactBean;
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers=new CopyOnWriteArrayList<>();
    public ConferenceObserver conferenceObserver;
    public ConferenceClient conferenceClient;


    /**
     * Unlike login and joinAudit, this skips the domain change and calls apiClient directly.
     * Network failures always go through notifyFailure. Parse errors are reported as 260 only when
     * callBack is non-null.
     */
    public void joinCallBackRoom(final String userid, final String roomId, String roomPassWord, String token, final CCAtlasCallBack<CCCallBackLogin> callBack) {
        ObjectHelper.requireNonNull(userid,"userid == null");
        EasyCall login = apiClient.callbackLogin(userid, roomId, roomPassWord, token, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this,260, t.getMessage(),callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try{
                    CCCallBackLogin callBackLogin=ParseUtil.parseCallbackLogin(response.string());
                    notifySuccess(CCAtlasClient.this,callBack,callBackLogin);
                } catch (JSONException e) {
                    if(callBack==null) return;
                    notifyFailure(CCAtlasClient.this,260, e.getMessage(),callBack);
                } catch (ApiException e) {
                    if(callBack==null) return;
                    notifyFailure(CCAtlasClient.this,260, e.getMessage(),callBack);
                }
            }
        });
        // pendingCalls must be assigned before this method runs.
        pendingCalls.add(login);
    }
    /**
     * 发送T之后触发socket事件
     * @param userId 被踢出的userId
     * @throws JSONException
     */
    public void kickOut(String userId) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("userId",userId);
        emit("kick_out",object.toString());
    }
    public IPPTView pptView;
    public WorkerThread workerThread;
    /**
     * A plain HashMap with no synchronization. The mode 1 and mode 2 leave paths clear it.
     */
    public final HashMap<Object,SurfaceView> surfaceViews=new HashMap<>();
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    /**
     * Only the mode 2 leave path clears this map.
     */
    public final HashMap<Object,CCAtlasCallBack> atlasCallbackMap=new HashMap<>();
    public SharedPreferences preferences;
    /**
     * Tears down the session for the current connectMode. Any exception thrown in here is only
     * logged, so callBack may never be notified.
     */
    public void leave(final CCAtlasCallBack<Void> callBack) {
        try {
            audioMuteOverride=false;
            isConnected.set(true);
            if(connectMode==2){
                if(audioMuteOverride){
                    ZGPublishHelper.sharedInstance().stopPreviewView();
                    ZGPublishHelper.sharedInstance().stopPublishing();
                }
                // mAllRemoteStreams must be non-null here. A null list lands in the outer catch
                // and is only logged.
                for (CCStream mAllRemoteStream : mAllRemoteStreams) {
                    ZGPlayHelper.sharedInstance().stopPlaying(mAllRemoteStream.getStreamId());
                }
                ZGBaseHelper.sharedInstance().loginOutRoom();
                ZGBaseHelper.sharedInstance().releaseZegoRoomCallback();
                ZGBaseHelper.sharedInstance().unInitZegoSDK();
                ZGBaseHelper.sharedInstance().release();
                isRejoining = false;
                // The ZG SDK has already been released at this point. leaveRoom only reports the
                // server-side leave.
                leaveRoom(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        notifySuccess(CCAtlasClient.this,callBack,null);
                        // The screen client is left only when the interact bean carries an other
                        // token.
                        if(getInteractBean2(CCAtlasClient.this)!=null&&getInteractBean2(CCAtlasClient.this).getOtherToken()!=null){
                            getScreenConferenceClient(CCAtlasClient.this).removeObserver(getScreenProxy(CCAtlasClient.this));
                            getScreenConferenceClient(CCAtlasClient.this).leave();
                        }
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        notifyFailure(CCAtlasClient.this,260,"离开房间失败",callBack);
                    }
                });
                // These maps are cleared right away, without waiting for the leaveRoom result.
                surfaceViews.clear();
                atlasCallbackMap.clear();
            }else if(connectMode==1){
                // If workerThread or its event handler is missing, leaveRoom is skipped and
                // callBack is never notified. surfaceViews is still cleared.
                if(workerThread!=null&&workerThread.eventHandler()!=null) {
                    leaveRoom(new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            // The channel is left only after the server-side leave succeeds.
                            getWorkerThreadOf(CCAtlasClient.this).leaveChannel(getWorkerThreadOf(CCAtlasClient.this).getEngineConfig().mChannel);
                            getWorkerThreadOf(CCAtlasClient.this).eventHandler().removeEventHandler(getEventHandler(CCAtlasClient.this));
                            triggerUpdate(CCAtlasClient.this);
                            notifySuccess(CCAtlasClient.this, callBack, null);
                        }

                        @Override
                        public void onFailure(int code, String desc) {
                            notifyFailure(CCAtlasClient.this, 260, "离开房间失败", callBack);
                        }
                    });
                }
                surfaceViews.clear();
            }else{
                surfaceRenderer=null;
                // The observer is detached before leave. If leave throws, the exception is logged
                // and teardown continues.
                conferenceClient.removeObserver(conferenceObserver);
                try {
                    conferenceClient.leave();
                }catch (Exception e){
                    Log.i(TAG, "leave: "+e.getMessage());
                }
                // Each renderer is released before the list is emptied, so no renderer is dropped
                // unreleased.
                for (int i = 0; i < renderers.size(); i++) {
                    renderers.get(i).release();
                }
                renderers.clear();
                subscriptions.clear();
                leaveRoom(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        notifySuccess(CCAtlasClient.this, callBack, null);
                        if (getInteractBean2(CCAtlasClient.this) != null && getInteractBean2(CCAtlasClient.this).getOtherToken() != null) {
                            getScreenConferenceClient(CCAtlasClient.this).removeObserver(getScreenProxy(CCAtlasClient.this));
                            getScreenConferenceClient(CCAtlasClient.this).leave();
                        }
                    }
                    @Override
                    public void onFailure(int code, String desc) {
                        notifyFailure(CCAtlasClient.this, 260, "离开房间失败", callBack);
                    }
                });
            }
        } catch (Exception e) {
            Log.i(TAG, "leave: "+e.toString());
        }

    }
    @Override
    public void locklistener(String jsonString) {
        try {
            JSONObject jsonObject = ParseUtil.parseLockData(jsonString);
            String id=jsonObject.getString("id");
            boolean isLock=jsonObject.getBoolean("lock");
            if(lockListener!=null) {
                lockListener.onLock(id,isLock);
            }
            if (interactBean.getUserId().equals(id)) {
                interactBean.setLock(isLock);
            }
            for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                if (ccUser.getUserId().equals(id)) {
                    ccUser.setLock(isLock);
                }
            }
        } catch (JSONException ignored) {
        }
    }
    /**
     * Logs out the session held in sessionId. Both network and parse failures report code 260.
     */
    public void logOut(final CCAtlasCallBack callBack) {
        apiClient.logout(sessionId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: logOut: " + t.getMessage());
                notifyFailure(CCAtlasClient.this,260, t.getMessage(),callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    // The parsed object is discarded. This call only checks that the body is
                    // valid, and it throws if not.
                    ParseUtil.getJsonObj(result);
                    notifySuccess(CCAtlasClient.this,callBack,null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: logOut: " + response.string());
                } catch (Exception e) {
                    notifyFailure(CCAtlasClient.this,260, e.getMessage(),callBack);
                }
            }
        });

    }
    /**
     * Declared volatile, so a new room context is visible to other threads reading it, such as
     * locklistener.
     */
    public volatile RoomContext mRoomContext;
    /**
     * Null ids are rejected before any network work. The remaining login steps run in
     * LoginStepCallBack once the domain change completes.
     */
    public void login(final String roomid, final String userid, final int role, final String viewDomain, final String authkey, final CCAtlasCallBack<String> back) {
        ObjectHelper.requireNonNull(roomid,"roomid == null");
        ObjectHelper.requireNonNull(userid,"userid == null");
        changeServerDomain(null, null, userid, new LoginStepCallBack(this,roomid,userid,role,viewDomain,authkey,back));
    }
    public void mix(final CCAtlasCallBack<Void> back) {
        if(localStream == null) {
        }
    }
    /**
     * Mutes only the video track of the current publication. Before a publish this does nothing.
     */
    public void muteLocalStream() {
        if(publication != null) {
            publication.mute(MediaConstraints.TrackKind.VIDEO,null);
        }
    }
    @Override
    public void onConnet() {
        if(serverListener != null) {
            serverListener.onConnect();
        }
    }
    @Override
    public void onDisconnect() {
        if(serverListener != null) {
            serverListener.onDisconnect(3);
        }
    }
    @Override
    public void onReconnect() {
        if(serverListener != null) {
            serverListener.onReconnect();
        }
    }
    @Override
    public void onReconnecting() {
        if(serverListener != null) {
            serverListener.onReconnecting();
        }
    }

    /**
     * Forwards to conferenceClient, which must be non-null. This applies only to the default mode.
     */
    public void onRoomConnectFailed() {
        conferenceClient.onRoomConnectFailed("connect failed");
    }
    public void onRoomDisconnect() {
        conferenceClient.onRoomDisconnected();
    }
    /**
     * 根据流id暂停用户音频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */
    public void pauseAudio(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), true);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateAudioPlayStream(stream.getStreamId(), false);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().mute(MediaConstraints.TrackKind.AUDIO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }

    /**
     * 根据流id暂停用户视频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */

    public void pauseVideo(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), true);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateVideoPlayStream(stream.getStreamId(), false);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().unmute(MediaConstraints.TrackKind.VIDEO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }

    /**
     * 根据流id播放音频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */
    public void playAudio(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), false);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateAudioPlayStream(stream.getStreamId(), true);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().unmute(MediaConstraints.TrackKind.AUDIO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }
    /**
     * 根据流id播放视频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */
    public void playVideo(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), false);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateVideoPlayStream(stream.getStreamId(), true);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().mute(MediaConstraints.TrackKind.VIDEO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }

    /**
     * 发送ppt动画切换事件
     * @param docid ppt id
     * @param step ppt第几步
     * @param page ppt第几页
     * @param time 当前时间
     */
    public void pptAnimationChange(String docid,int step,int page,long time) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action","animation_change");
        JSONObject pptJSON = new JSONObject();
        pptJSON.put("docid",docid);
        pptJSON.put("step",step);
        pptJSON.put("page",page);
        object.put("value",pptJSON);
        object.put("time",time);
        if (isRoomLive()) {
            emit("animation_change",object.toString());
        } else {
            // When the room is not live, only role 0 applies the change locally through pptView.
            // Other roles drop it.
            if (userRole == 0) {
                pptView.setPPTDocBackground(object);
            }
        }

    }

    /**
     * 发布视频流
     */
    public synchronized void publish(boolean isPublishRecord, final CCAtlasCallBack<Void> back) {
        isRecordingStarted = isPublishRecord;
        if(audioMuteOverride){
            if(back != null) {
                back.onFailure(262,"already publish");
            }
            return;
        }
        getLiveStatus(new StartCallback(this,back));
    }

    public void publishUrl() {
        // Requires a non-null workerThread, so it applies to mode 1. It publishes to the RTMP CDN
        // address from interactBean.
        workerThread.getRtcEngine().addPublishStreamUrl(interactBean.getAgoRtmpCdn(), true);
    }

    /**
     * A null or empty key is ignored. apply() writes the preference asynchronously. preferences
     * must be assigned before this is called.
     */
    public void put(String key, String value) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * A null or empty key is ignored, the same as in put.
     */
    public void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * In mode 2, leave resets this to false.
     */
    public boolean isRejoining = false;
}
