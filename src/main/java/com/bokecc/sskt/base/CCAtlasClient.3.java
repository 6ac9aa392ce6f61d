package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bokecc.sskt.base.OkhttpNet.OKHttpStatusListener;
import com.bokecc.sskt.base.OkhttpNet.OKHttpUtil;
import com.bokecc.sskt.base.OkhttpNet.ProgressListener;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnMediaModeUpdateListener;
import com.bokecc.sskt.base.callback.OnReceiveNamedListener;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.callback.OnStartNamedListener;
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.conference.ConferenceClient;

import app.room.api.RoomApi;
import app.room.api.RoomApi2;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {

    public static final String TAG;
    public CCInteractBean interactBean;
    public OnServerListener serverListener;
    public CCSurfaceRenderer surfaceRenderer;
    public String userId;
    public CCStream localStream2;
    public OnDocViewListener docViewListener;
    public OnBarLeyListener barLeyListener;
    public OnChatManagerListener chatManagerListener;
    public OnUserHand userHandListener;
    public OnTeacherGoListener teacherGoListener;
    public int userRole;
    public OnStartNamedListener startNamedListener;
    public OnReceiveNamedListener receiveNamedListener;
    public OnAnswerNamedListener answerNamedListener;
    public OnRollCallListener rollCallListener;
    public OnMediaModeUpdateListener mediaModeUpdateListener;
    public OnFollowUpdateListener followUpdateListener;
    public CCAuditBean auditBean;
    public long joinTimeMillis;
    public WorkerThread workerThread;
    public OnTalkerAudioStatusListener talkerAudioStatusListener;
    public NamedInfo namedInfo;
    public volatile RoomContext mRoomContext;
    public boolean isRollCalling = false;
    public boolean frontCamera = true;
    public String localStreamId = "";
    /**
     * This lists the ids that have answered the current roll call. A new roll-call list clears it.
     */
    public ArrayList<String> answeredUserIds = new ArrayList<>();
    public boolean autoSubscribe = true;
    /**
     * Rendering views are keyed by id. Key 0 holds the local preview.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    public boolean isKicked = false;
    public ArrayList<CCUser> oldUsers = null;
    /**
     * This turns true after the first room context, and gates the one-time live-time shift.
     */
    public volatile boolean isUserListReady = false;
    public volatile ArrayList<CCUser> prevUsers = null;
    public volatile ArrayList<CCUser> latestUsers = null;
    public int speakStatus = 0;
    public int connectMode = 0;
    public Context context;
    public ConferenceClient conferenceClient;
    public Handler mMainHandler;
    public RoomApi apiClient;
    public RoomApi2 apiHelper;
    public List<EasyCall> pendingCalls;
    public CopyOnWriteArrayList<CCStream> remoteStreams;
    public CopyOnWriteArrayList<CCStream> removedStreams;

    private void runOnUiThread(Runnable runnable) {
        // The runnable always runs later on the main handler's thread, even when this is called
        // from that thread.
        this.mMainHandler.post(runnable);
    }

    public static Context getContext2(CCAtlasClient client) {
        return client.context;
    }

    public static RoomApi2 getSpeakApi(CCAtlasClient ccAtlasClient) {
        return ccAtlasClient.apiHelper;
    }

    public static String getRoomTag(CCAtlasClient client) {
        return client.localStreamId;
    }

    public static CCAuditBean getAuditBean(CCAtlasClient client) {
        return client.auditBean;
    }

    public static String getRoomIdOf(CCAtlasClient client) {
        return client.currentRoomId();
    }

    public static OnServerListener getServerListener(CCAtlasClient client) {
        return client.serverListener;
    }

    public static ConferenceClient getConferenceClient(CCAtlasClient client) {
        return client.conferenceClient;
    }

    public static WorkerThread getWorkerThreadOf(CCAtlasClient ccAtlasClient) {
        return ccAtlasClient.workerThread;
    }

    @Override
    public void AnswerRollCallListener(String content) {
        try {
            String userId = ParseUtil.parseUserId(content);
            // A repeat answer from the same user is ignored. The listener gets the list before
            // this user is added, so the list does not yet hold the new id.
            if (!answeredUserIds.contains(userId)) {
                if (answerNamedListener != null) {
                    answerNamedListener.onAnswered(userId, answeredUserIds);
                }
                answeredUserIds.add(userId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean AuthTeacherToTalker(boolean isAllowedTalker, String userId){

        // Only roles 0 and 4 may authorize.
        if(userRole != 0 && userRole != 4){
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
            return false;
        }

        // The status is "talker" when userId is among the online users, and "audience" otherwise.
        String userStatus = "audience";
        for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
            if (ccUser.getUserId().equals(userId)) {
                userStatus = "talker";
            }
        }

        try {
            updateAllowAssistant(isAllowedTalker, userId, userStatus);
        } catch (JSONException e) {
           // A failure to build the request returns false instead of throwing.
           return false;
        }
        return true;
    }

    public void CCReportLogInfo() {
        if (userId == null) {
            return;
        }
        if (interactBean == null) {
            return;
        }

        apiClient.getUploadLogUrl(userId, interactBean.getRoom().getRoomId(),
                new EasyCallback() {

                    @Override
                    public void onFailure(EasyCall arg0, Throwable arg1) {

                    }

                    @Override
                    public void onResponse(EasyCall arg0, EasyResponse response) {
                        String zipFileName = CollectCrashToFile.getInstance().setZipFile();

                        if(zipFileName != null){
                            final File upLoadFile = new File(zipFileName);
                            try {
                                // Nothing happens when no zip file name comes back. Upload errors
                                // are only printed, and no caller is told.
                                OKHttpUtil.updateFileWithProgress(CCInteractSDK.getInstance().getContext(), response.url(), upLoadFile, null, new OKHttpStatusListener(){

                                            @Override
                                            public void onSuccessed(String result) {

                                                // the result holds the upload signature, so it is not logged
                                                Log.e(CCAtlasClient.getTag(), "onSuccessed: upload policy received");
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    Map<String, String> params = new HashMap<>();

                                                    String Accessid = jsonObject.getString("accessid");
                                                    String policy = jsonObject.getString("policy");
                                                    String Signature = jsonObject.getString("signature");
                                                    // The object key is the returned dir plus the zip's
                                                    // file name. For example, dir "logs" and file
                                                    // "crash.zip" give "logs/crash.zip".
                                                    String Key =  jsonObject.getString("dir") + "/" + upLoadFile.getName();
                                                    String success_action_status = "200";
                                                    String host =  jsonObject.getString("host");

                                                    // These form fields go with the second upload to the
                                                    // returned host. The first upload's reply supplies
                                                    // the policy, signature and access id used here.
                                                    params.put("OSSAccessKeyId", Accessid);
                                                    params.put("policy", policy);
                                                    params.put("signature", Signature);
                                                    params.put("key", Key);
                                                    long t = System.currentTimeMillis();
                                                    params.put("success_action_status", success_action_status);

                                                    OKHttpUtil.updateFile(CCInteractSDK.getInstance().getContext(), host, upLoadFile, params, new OKHttpStatusListener() {
                                                        @Override
                                                        public void onSuccessed(String result) {
                                                            Log.e(CCAtlasClient.getTag(), "onSuccessed: crash file" + result);
                                                        }

                                                        @Override
                                                        public void onFailed(int errorCode, String errorMsg) {
                                                        }
                                                    });

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailed(int responseCode, String responseMsg) {

                                            }
                                        },
                                        new ProgressListener() {
                                            @Override
                                            public void onProgressStart(long maxLength) {

                                            }

                                            @Override
                                            public void onProgressChanged(long progress, long maxLength) {

                                            }

                                            @Override
                                            public void onProgressFinish() {

                                            }

                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
        );
    }

    public SurfaceView CreateZegoView(Context context) {
        SurfaceView localView = new SurfaceView(context);
        // The view fills its RelativeLayout parent.
        localView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        localView.setVisibility(View.VISIBLE);
        return localView;
    }

    /**
     * 接收主讲人踢出学生
     */
    @Override
    public void KickOutListener(final String data) {
        // The listener is told first. isKicked then stops RoomContextListener from rejoining after
        // this user leaves the list.
        if (barLeyListener != null) {
            barLeyListener.onKickOut(data);
        }
        isKicked = true;
    }

    /**
     * 接收老师切换白板
     */
    @Override
    public void PPtAnimationListener(final String content) {
        if (docViewListener != null) {
            docViewListener.onWebView(content);
        }
    }

    @Override
    public void PageChangeListener(final String content) {
        if (docViewListener != null) {
            docViewListener.onImageView(content);
        }
    }

    /**
     * 排麦变化通知
     */
    @Override
    public void QueueMaiListener(final String data) {
        try {
            if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
                return;
            }
            joinTimeMillis = ParseUtil.parseTimestamp(data);

            // The current online list is passed in so the parsed users carry both their previous
            // and new lianmai status.
            ArrayList<CCUser> OnLineUsers = ParseUtil.parseOnLineUsers(data, mRoomContext.getOnLineUsers());
            mRoomContext.setOnLineUsers(OnLineUsers);

            if (barLeyListener != null) {
                barLeyListener.onQueueMai(data);
            }

            for (CCUser ccUser:OnLineUsers){

                if(interactBean != null && interactBean.getLianmaiMode() == 1) {
                    // A raised hand is reported only in lianmai mode 1, and only on a change from
                    // status 0 to 1.
                    if (ccUser.getLianmaiStatusPre() == 0 && ccUser.getLianmaiStatus() == 1) {
                        if (userHandListener != null) {
                            userHandListener.UserHand(ccUser);
                        }
                    }
                }
                // speakStatus follows the last role-4 user in the list. If there is none, it keeps
                // its old value.
                if(ccUser.getUserRole() == 4){
                    if(ccUser.getLianmaiStatus() == 0){
                        speakStatus = 0;
                    }else {
                        speakStatus = 1;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RollCallListListener(String content) {

        try {
            // Each new roll-call list resets who has answered, so answers from an earlier roll
            // call don't count.
            answeredUserIds.clear();
            NamedResult namedResult = ParseUtil.parseNamedResult(content);
            if (userRole == 0 || userRole == 4 && mRollCallListListener != null) {
                startNamedListener.onStartNamedResult(namedResult.isAllow(), namedResult.getNamedids());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RoomContextListener(String data) {
        ArrayList<CCUser> previousUsers = null;
        try {
            boolean teacherGone = true;
            // the first room context shifts the live time by the delay of the message
            if (interactBean != null && interactBean.getLiveTime() != null && !isUserListReady) {
                // On the first room context only, live time is shifted by how late this message
                // arrived. For example, a message stamped 1,000 ms and read at 1,300 ms adds 300
                // to a live time of 50,000, giving 50,300.
                long delay = System.currentTimeMillis() - ParseUtil.parseTimestamp(data);
                try {
                    interactBean.setLiveTime(String.valueOf(Long.valueOf(interactBean.getLiveTime()).longValue() + delay));
                } catch (Exception e) {
                }
                // This is set even when the live time is not numeric and the shift was skipped, so
                // the shift is tried only once per client.
                isUserListReady = true;
            }
            if (mRoomContext != null) {
                // This snapshot of online users must be taken before parseRoomContext replaces
                // mRoomContext. Otherwise the join check compares the new list with itself.
                previousUsers = mRoomContext.getOnLineUsers();
            }
            if (latestUsers != null) {
                // prevUsers keeps the list from the last handled context, while previousUsers
                // holds the list read from mRoomContext just now. Joins and leaves are checked
                // against these two snapshots.
                prevUsers = latestUsers;
            }
            mRoomContext = ParseUtil.parseRoomContext(data, mRoomContext, interactBean);
            // Joins are looked for only when the online count grew. This is skipped on the first
            // context, where previousUsers is null.
            if (previousUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() > previousUsers.size()) {
                checkUsersJoined(previousUsers);
            }
            // Leaves are looked for when the count stayed the same or shrank, so a swap of one
            // user for another still reaches checkUsersLeft.
            if (prevUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() <= prevUsers.size()) {
                checkUsersLeft(prevUsers);
            }
            if (mRoomContext != null) {
                latestUsers = mRoomContext.getOnLineUsers();
            }
            Iterator<CCUser> iterator = mRoomContext.getOnLineUsers().iterator();
            boolean selfInRoom = false;
            while (iterator.hasNext()) {
                CCUser ccUser = iterator.next();
                // The local user counts as present only with a matching id and a role other than
                // 3. A match with role 3 leaves selfInRoom false.
                if (interactBean != null && ccUser.getUserId().equals(interactBean.getUserId()) && ccUser.getUserRole() != 3) {
                    updateLocalUser(ccUser);
                    selfInRoom = true;
                }
            }
            // An "inspector" always counts as staying, even when absent from the list.
            boolean stayed = (interactBean != null && interactBean.getUserRole().equals("inspector")) || selfInRoom;
            // the local user dropped out of the room without being kicked
            if (previousUsers != null && !stayed && !isKicked) {
                oldUsers = previousUsers;
                release();
                rejoinRoom(getRejoinParams());
            }
            if (teacherGoListener != null) {
                // teacherGone stays true unless some online user has role 0.
                for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                    if (ccUser.getUserRole() == 0) {
                        teacherGone = false;
                    }
                }
                teacherGoListener.OnTeacherGo(teacherGone);
            }
            Log.i(TAG, "ccx---->atlas--1-->RoomContextListener: ");
            if (barLeyListener != null) {
                barLeyListener.onRoomContext(data);
            }
        } catch (JSONException e) {
            Log.i(TAG, "ccx----->RoomContextListener: " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void RoomSettingListener(final String data) {

        try {
            ArrayList<String>changekeys = ParseUtil.parseChangeAction(data);
            // Settings are parsed into interactBean before dispatch, so each listener below reads
            // the new values.
            ParseUtil.parseSetting(data,interactBean);
            for(String key:changekeys){

                switch (key){

                    case "allow_chat":
                        if(chatManagerListener != null){
                            chatManagerListener.onGag(interactBean.isAollowChat());
                        }
                        break;
                    case "allow_speak":
                        if(mRoomContext == null || mRoomContext.getOnLineUsers() == null ){
                            // This return ends the whole method, so no change key after this one
                            // is handled.
                            return;
                        }

                        if(barLeyListener != null){
                            barLeyListener.onAllowKickOut();
                        }
                        break;
                    case "allow_audio":
                        if(userRole == 0 || userRole == 4){
                            // Roles 0 and 4 return here and skip every key after this one. Only
                            // other roles have their audio switched.
                            return;
                        }
                        // isRollCalling is true only while enableAudio or disableAudio runs for
                        // this setting change.
                        isRollCalling = true;
                        if(interactBean.isAllAllowAudio()){
                            enableAudio(true);
                            interactBean.setAllAllowAudio(true);
                        }else{
                            disableAudio(true);
                            interactBean.setAllAllowAudio(false);
                        }
                        isRollCalling = false;
                        break;
                    case "is_follow":
                        if(followUpdateListener != null){
                            followUpdateListener.onFollow(interactBean.getFollowId());
                        }
                        break;
                    case "classtype":
                        if(barLeyListener != null){
                            barLeyListener.onUpdate(interactBean.getLianmaiMode());
                        }
                        break;
                    case "talker_audio":
                        if(talkerAudioStatusListener != null){
                            talkerAudioStatusListener.OnTalkerAudioStatus(interactBean.getTalkerOpenAudio());
                        }
                        break;
                    case "video_mode":
                        if(mediaModeUpdateListener != null){
                            mediaModeUpdateListener.onUpdate(interactBean.getMediaMode());
                        }
                        break;
                    default:break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void StartRollCallListener(String content) {

        try {
            // namedInfo is stored for every role, but only role 1 is told the duration.
            namedInfo = ParseUtil.parseNamedInfo(content);

            if (userRole == 1) {
                if (receiveNamedListener != null) {
                    receiveNamedListener.onReceived(namedInfo.getDuration());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void StreamExceptionUnpublish(final CCAtlasCallBack<Void> callBack) {
        // Nothing is done and no callback fires when the room is not live.
        if (!isRoomLive()) {
            return;
        }
        // The caller hears only of success. A failed unpublish is logged and callBack is never
        // called.
        CCAtlasCallBack<Void> callBack2 = new CCAtlasCallBack<Void>() {
            @Override
            public void onFailure(final int errorCode, final String msg) {
                Log.i(CCAtlasClient.getTag(), "ccx---->onFailure: " + "StreamExceptionUnpublish");
            }

            @Override
            public void onSuccess( Void info) {
                if(callBack != null){
                    callBack.onSuccess(null);
                }
                Log.i(CCAtlasClient.getTag(), "ccx---->onSuccess: " + "StreamExceptionUnpublish");
            }
        };

        unpublish2(callBack2);
    }

    public synchronized void StreamExceptionpublish() {
        if (!isRoomLive()) {
            return;
        }

        publish2((CCAtlasCallBack) null);
    }

    public synchronized void SubscribeStream(CCStream remoteStream, CCAtlasCallBack<CCStream> callBack) throws StreamException {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","["+getTime(System.currentTimeMillis())+"]: "+"SubscribeStream_CCInteractSDK:"+CCInteractSDK.getInstance());

        // The SDK must be initialized before any stream checks.
        checkSdkInitialized();

        // With no interactBean this returns silently, without an exception or a callback.
        if(interactBean == null){
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","["+getTime(System.currentTimeMillis())+"]: "+"SubscribeStream_mInteractBean: "+ " "+interactBean);
            return ;
        }

        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }
        // A stream is subscribed at most once, and never after it is removed. Both cases throw
        // instead of reporting through callBack.
        if (remoteStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been subscribed");
        }
        if (removedStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been removed");
        }

        subscribeStream(remoteStream, callBack);

    }

    public void addExternalOutput(String rtmpUrl, CCAtlasCallBack<Void> callBack) {

        if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.startsWith("rtmp")) {
            return;
        }

        if (callBack != null) {
            callBack.onFailure(261, "serverUrl is wrong");
        }
    }

    @Override
    public void answerresultlistener(String content) {
        try {
            VoteResult voteResult = ParseUtil.parseVoteResult(content);
            if (rollCallListener!=null){
                rollCallListener.onResult(voteResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void assistantDownSpeakStatus( String userId, final CCAtlasCallBack<Void> callBack){
        apiClient.assistantDownSpeak(
                (userId == null ?  interactBean.getUserId() : userId),
                interactBean.getRoom().getRoomId(),
                new EasyCallback() {


                    @Override
                    public void onFailure(EasyCall easyCall, Throwable e) {
                        if(callBack != null){
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                        }
                    }

                    @Override
                    public void onResponse(EasyCall easyCall, EasyResponse response) {
                        if(callBack != null){
                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, null);
                            // What follows runs only when a callback was given. Publish state 1 is
                            // moved to 2 and reported with the aid. State 2 is reported with the
                            // Zego stream id. Any other state goes to finishUnpublish.
                            if(CCAtlasClient.getPublishState(CCAtlasClient.this) == 1) {
                                CCAtlasClient.applyPublishState(CCAtlasClient.this, 2);
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportUnpublish(
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        String.valueOf(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getAid()),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getVideoFps(CCAtlasClient.this),
                                        System.currentTimeMillis(),
                                        null);
                                if(CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null){
                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }
                            }else if(CCAtlasClient.getPublishState(CCAtlasClient.this) == 2){
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportUnpublish(
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getVideoFps(CCAtlasClient.this),
                                        System.currentTimeMillis(),
                                        null);
                                if(CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null){
                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }

                            }else{
                                CCAtlasClient.finishUnpublish(CCAtlasClient.this, (CCAtlasCallBack) null);
                            }
                        }

                    }
                }
        );
    }

    public void assistantUpdateSpeakStatus(String roomId, String userId, String streamId, String extra, final CCAtlasCallBack<Void> callBack) {

        apiClient.assistantUpdateSpeak(
                roomId, userId, streamId, extra, new EasyCallback() {

                    @Override
                    public void onFailure(EasyCall easyCall, Throwable e) {

                    }

                    @Override
                    public void onResponse(EasyCall easyCall, EasyResponse response) {

                        if(callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }
                }
        );
    }

    public void attachLocalCameraStram(CCSurfaceRenderer mRenderer) throws StreamException {

        // Mode 1 renders through the RtcEngine, mode 2 through the Zego helper, and any other mode
        // through the given renderer.
        if(connectMode ==1){
            SurfaceView surfaceView = RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());

            // With autoSubscribe, RENDER_MODE_FIT shows the whole frame with bars. Otherwise
            // RENDER_MODE_HIDDEN fills the view and crops.
            if (autoSubscribe) {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, 0));

            } else {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            }

            // The local preview view is stored under key 0 in surfaceViews.
            surfaceViews.put(0, surfaceView);
            getWorkerThread().preview(true, surfaceView, 0);
        }else if(connectMode == 2){
            SurfaceView localView = CreateZegoView(CCInteractSDK.getInstance().getContext());
            surfaceViews.put(0, localView);
            ZGPublishHelper.sharedInstance().startPreview(localView);
        }else{
            this.surfaceRenderer = mRenderer;
            // The mirror setting follows frontCamera. The renderer is kept even with no local
            // stream yet, and it is only attached once localStream2 exists.
            mRenderer.setMirror(frontCamera);
            if (localStream2 != null) {
                this.localStream2.attach(mRenderer);
            }
        }
    }

    public void cancelAllRequest() {
        for(EasyCall it: pendingCalls){
            // Only executed calls are cancelled. The list is emptied either way.
            if (it.isExecuted()) {
                it.cancel();
            }
        }
        pendingCalls.clear();

    }

    //发送奖杯
    public boolean ccSendCupData(String userId, String cupType) {

        // The checks run in order: room live, role 0 or 4, non-empty userId, known online list.
        // The first one that fails returns false.
        if (!isRoomLive()) {
            return false;
        }

        if (userRole != 0 && userRole != 4) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
            return false;
        }

        try {
            // The local user's id is sent as the sender of the cup.
            sendCupReward(userId, cupType, interactBean.getUserId());
        } catch (JSONException e) {
            return false;
        }
        return true;
    }
}
