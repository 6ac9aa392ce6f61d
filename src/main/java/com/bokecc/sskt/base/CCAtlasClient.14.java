package com.bokecc.sskt.base;

import android.os.Build;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCJoinChannelCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.callback.OnLeaveChannelCallBack;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.model.ConstantApp;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.conference.RemoteStream;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;

    public boolean audioEnabled = false;
    public boolean appOrientation = true; //横屏竖屏
    public boolean frontCamera = true; //前置后置摄像头

    public int clientMode;
    public LocalStream localStream; //直播-本地流
    public CCInteractBean interactBean;//用户信息

    public boolean autoSubscribe = true;

    /**
     * 存储所有RemoteStream
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;

    public CopyOnWriteArrayList<CCStream> remoteStreamList;

    public OnNotifyStreamListener mClientObserver;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;

    public OnBarLeyClientObserver barLeyClientObserver;

    public CCJoinChannelCallBack joinChannelCallBack;

    public OnLeaveChannelCallBack leaveChannelCallBack;

    public OnCCJoinCallBack joinCallBack;


    public void sendFlower(String id, String uName, String suid)
            throws JSONException {

        JSONObject data = new JSONObject();
        JSONArray arr = new JSONArray();
        data.put("id", Build.SERIAL);
        data.put("uid", id);
        data.put("uname", uName);
        data.put("sender", suid);
        // Absolute Unix seconds, unlike the relative times in the reply methods. For example,
        // 1,700,000,000,123 ms becomes 1,700,000,000.
        long time = System.currentTimeMillis() / 1000;

        JSONObject jo = new JSONObject();
        jo.put("type", "reward");
        jo.put("action", "flower");
        jo.put("time", time);
        jo.put("data", data);

        Log.e(TAG, jo.toString());

        emit("router", jo.toString());
    }

    @Override
    public void AnnouncementListener(String obj) {

    }

    /**
     * toString reports only the count, not the values.
     */
    public static class NumberHolder {
        public List<Long> numbers = new ArrayList<Long>();

        public String toString() {
            return "Number [num=" + numbers.size() + "]";
        }
    }

    /**
     * 为远端流添加监听器，流结束时记录该流并通知移除
     *
     * @param stream 远端流
     */
    private void addStreamObserver(final com.intel.webrtc.base.RemoteStream stream) {
        stream.addObserver(new com.intel.webrtc.base.RemoteStream.StreamObserver() {
            @Override
            public void onEnded() {
                // Streams without attributes were never turned into a CCStream in
                // handleRemoteStream, so their end is ignored.
                if (stream.getAttributes() == null) {
                    return;
                }

                CollectCrashToFile.getInstance().writeTxtToFile("CCStreamStatus.log", "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onStreamRemoved: " + stream.id());
                CCStream sst = new CCStream();
                sst.setUserid(stream.getAttributes().get("userid"));
                sst.setStream(stream);
                sst.setRemoteIsLocal(CCAtlasClient.getLocalStream(CCAtlasClient.this) != null && sst.getUserid().equals(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId()));
                sst.setAttributes(stream.getAttributes());

                if (stream.getStreamSourceInfo().videoSourceInfo != null) {
                    if (stream.getStreamSourceInfo().videoSourceInfo.type.equals("screen-cast")) {
                        boolean video = true;
                        boolean audio = false;

                        sst.setHasVideo(video);
                        sst.setHasAudio(audio);
                        sst.setScreenStream(true);
                        sst.setHasImprove(false);
                        // Only the end of a screen-cast stream reports stream info with the
                        // current bitrate and fps.
                        CCAtlasClient.getApiClient(CCAtlasClient.this).reportStreamInfo(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), sst.getUserid(), sst.getStreamId(), CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getVideoFps(CCAtlasClient.this), System.currentTimeMillis(), null);
                    } else {
                        // Boolean.valueOf is true only for "true", ignoring case. A missing
                        // attribute (null) gives false.
                        boolean video = Boolean.valueOf(stream.getAttributes().get("video"));
                        boolean audio = Boolean.valueOf(stream.getAttributes().get("audio"));

                        sst.setHasVideo(video);
                        sst.setHasAudio(audio);
                        sst.setScreenStream(false);
                        // Failures reading improve or name are swallowed and the stream keeps its
                        // defaults, so one bad attribute does not stop the removal notice.
                        try {
                            sst.setHasImprove(Boolean.valueOf(stream.getAttributes().get("improve")));
                        } catch (Exception e) {
                        }

                        try {
                            sst.setUserName(stream.getAttributes().get("name"));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    boolean video = Boolean.valueOf(stream.getAttributes().get("video"));
                    boolean audio = Boolean.valueOf(stream.getAttributes().get("audio"));

                    sst.setHasVideo(video);
                    sst.setHasAudio(audio);
                    sst.setScreenStream(false);
                    try {
                        sst.setHasImprove(Boolean.valueOf(stream.getAttributes().get("improve")));
                    } catch (Exception e) {
                    }

                    try {
                        sst.setUserName(stream.getAttributes().get("name"));
                    } catch (Exception e) {
                    }
                }

                // The stream is recorded as removed before any listener is told, so listeners
                // already see it in the removed list.
                CCAtlasClient.getRemovedStreams(CCAtlasClient.this).add(sst);

                // The readiness flag picks the route. When ready, the bar-ley observer gets the
                // raw CCStream. Otherwise mClientObserver gets it wrapped in a
                // SubscribeRemoteStream.
                if (CCAtlasClient.isRemoteStreamsReady(CCAtlasClient.this)) {
                    if (CCAtlasClient.getBarLeyObserver(CCAtlasClient.this) != null) {
                        CCAtlasClient.getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(sst);
                    }
                } else {
                    SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
                    notifyStream.setRemoteStream(sst);
                    if (mClientObserver != null) {
                        mClientObserver.onStreamRemoved(notifyStream);
                    }
                }
            }

            @Override
            public void onUpdated() {
            }
        });
    }

    /**
     * 处理远端流
     *
     * @param remoteStream 单流 混流
     */
    private void handleRemoteStream(RemoteStream remoteStream) {
        Log.i(TAG, "getSubscribeRemoteStreams: ");
        // The observer is attached before the null-attributes check, so streams without attributes
        // still get one; onEnded then returns early for them.
        addStreamObserver((com.intel.webrtc.base.RemoteStream) remoteStream);
        if (remoteStream.getAttributes() == null) {
            return;
        }

        CCStream stream = new CCStream();

        String s = remoteStream.getAttributes().get("template");
        if (s != null) {
            // A missing template leaves the default. A non-numeric value throws
            // NumberFormatException out of this method, after the observer is already attached.
            stream.setTemplate(Integer.parseInt(s));
        }

        stream.setUserid(remoteStream.getAttributes().get("userid"));
        stream.setStream(remoteStream);

        // A remote stream counts as our own only while a local stream exists and its userid
        // matches the joined user.
        boolean isLocal = localStream != null && stream.getUserid().equals(interactBean.getUserId());
        stream.setRemoteIsLocal(isLocal);
        stream.setAttributes(remoteStream.getAttributes());
        //判断是否为屏幕共享流
        if (remoteStream.getStreamSourceInfo().videoSourceInfo != null) {
            // A screen share is always treated as video without audio, whatever its attributes
            // say. It returns early, skipping the non-screen path below.
            if (remoteStream.getStreamSourceInfo().videoSourceInfo.type.equals("screen-cast")) {
                LogUtil.i(TAG, "current RemoteStream is screen stream [ " + stream.getStreamId() + " ]");
                boolean video = true;
                boolean audio = false;

                stream.setHasVideo(video);
                stream.setHasAudio(audio);
                stream.setScreenStream(true);
                stream.setHasImprove(false);

                mAllRemoteStreams.add(stream);
                remoteStreamList.add(stream);

                // audioEnabled chooses the delivery. When true, the bar-ley observer gets the
                // stream directly. When false, a wrapper goes into both the notify and
                // subscribable lists before mClientObserver is told.
                if (audioEnabled) {
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamAdded(stream);
                    }
                } else {
                    SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
                    notifyStream.setRemoteStream(stream);
                    notifyStream.setUserRole(1);
                    // Screen shares are notified under the fixed user id "isScreen" with role 1,
                    // not under the sender's id.
                    notifyStream.setUserId("isScreen");
                    notifyStream.setUserName("共享桌面");
                    notifyStream.setAllowVideo(true);
                    notifyStream.setAllowAudio(true);
                    mNotifyRemoteStreams.add(notifyStream);
                    mSubableRemoteStreams.add(notifyStream);
                    if (mClientObserver != null) {
                        LogUtil.i(TAG, "notify from atlas");
                        mClientObserver.onStreamAllowSub(notifyStream);
                    }
                }

                return;
            } else {
                boolean video = Boolean.valueOf(remoteStream.getAttributes().get("video"));
                boolean audio = Boolean.valueOf(remoteStream.getAttributes().get("audio"));

                stream.setHasVideo(video);
                stream.setHasAudio(audio);
                stream.setScreenStream(false);
                try {
                    stream.setHasImprove(Boolean.valueOf(remoteStream.getAttributes().get("improve")));
                } catch (Exception e) {
                }

                try {
                    stream.setUserName(remoteStream.getAttributes().get("name"));
                } catch (Exception e) {
                }
            }
        } else {
            boolean video = Boolean.valueOf(remoteStream.getAttributes().get("video"));
            boolean audio = Boolean.valueOf(remoteStream.getAttributes().get("audio"));

            stream.setHasVideo(video);
            stream.setHasAudio(audio);
            stream.setScreenStream(false);
            try {
                stream.setHasImprove(Boolean.valueOf(remoteStream.getAttributes().get("improve")));
            } catch (Exception e) {
            }

            try {
                stream.setUserName(remoteStream.getAttributes().get("name"));
            } catch (Exception e) {
            }
        }
        // Every non-screen stream lands in both lists, just as screen streams do above.
        mAllRemoteStreams.add(stream);
        remoteStreamList.add(stream);

        if (audioEnabled) {
            if (barLeyClientObserver != null) {
                barLeyClientObserver.onStreamAdded(stream);
            }
        } else {
            //不是共享桌面流的流
            SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
            notifyStream.setRemoteStream(stream);
            mNotifyRemoteStreams.add(notifyStream);
            mSubableRemoteStreams.add(notifyStream);
            if (mClientObserver != null) {
                mClientObserver.onStreamAllowSub(notifyStream);
            }
        }


        // A template-8 stream gets a second wrapper with user role 0. It goes only into
        // mSubableRemoteStreams, so when audioEnabled is false the same stream appears there
        // twice. Screen-cast streams returned earlier and never reach this point.
        if (stream.getTemplate() == 8) {
            SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
            notifyStream.setRemoteStream(stream);
            notifyStream.setUserRole(0);
            notifyStream.setUserId(stream.getUserid());
            if (notifyStream.getRemoteStream().getHasImprove()) {
                notifyStream.setUserName(stream.getUserName());
            } else {
                notifyStream.setUserName("主讲师");
            }

            notifyStream.setAllowVideo(stream.hasVideo());
            notifyStream.setAllowAudio(stream.hasVideo());
            mSubableRemoteStreams.add(notifyStream);
            if (mClientObserver != null) {
                LogUtil.i(TAG, "wdh------>notify from other atlas");
                mClientObserver.onStreamAllowSub(notifyStream);
            }
        }
    }

    private void updateAllowAudio(boolean allow, String uid) throws
            JSONException {
        final JSONObject o = new JSONObject();
        o.put("changed", "allow_audio");
        // Only the "changed" marker differs between these setting updates. The allow flag and uid
        // are added by updateUserSetting.
        updateUserSetting(o, allow, uid);
    }

    private void updateAllowAssistant(boolean allow, String uid, String
            role) throws JSONException {
        final JSONObject o = new JSONObject();
        o.put("changed", "allow_assistant");
        o.put("role", role);
        updateUserSetting(o, allow, uid);
    }

    /**
     * 发送绘制
     *
     * @param uName  画笔作者
     * @param userId 画笔作者ID
     * @param docId  文件ID
     * @param page   页码
     * @param doName 文件name
     * @param width  画布宽度
     * @param height 画布高度
     * @param color  画笔颜色
     * @param points 画笔点集合
     * @param drawId 画笔ID
     * @param jsTime 起始时间
     * @throws JSONException
     */
    public void sendDrawLine(String uName, String userId, String doName, int page, String docId, int width, int height,
                             String color, double line, ArrayList<LinePoint> points, String drawId, String jsTime)
            throws JSONException {
        JSONObject o = new JSONObject();
        o.put("action", "draw");
        try {
            if (jsTime != null && jsTime.trim().length() != 0) {
                // Elapsed seconds since jsTime, which is taken as epoch milliseconds. A jsTime
                // 5000 ms in the past gives 5. Blank or null jsTime omits "time". A non-numeric
                // jsTime throws NumberFormatException, which this JSONException catch does not
                // handle.
                o.put("time", (System.currentTimeMillis() - Long.valueOf(jsTime)) / 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject value = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        data.put("alpha", 1);
        data.put("color", color);
        data.put("viewername", uName);
        data.put("viewerid", userId);
        data.put("drawid", drawId);
        data.put("docid", docId);
        try {
            // If a point throws, the points added so far are kept and the rest dropped. A null
            // list leaves "draw" empty.
            for (LinePoint point : points) {
                JSONObject p = new JSONObject();
                p.put("x", point.x);
                p.put("y", point.y);
                array.put(p);
            }
        } catch (Exception e) {
        }
        data.put("draw", array);
        data.put("height", height);
        data.put("name", doName);
        data.put("page", page);
        try {
            data.put("thickness", line);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A stroke is sent with type 2, while sendDrawDelete sends type 9 on the same "draw"
        // event.
        data.put("type", 2);
        data.put("width", width);
        value.put("fileName", doName);
        value.put("page", page);
        value.put("data", data);
        o.put("value", value);

        emit("draw", o.toString());
    }

    public void sendDrawDelete(String uName, String doName, int page, String docId, String drawId, String jsTime)
            throws JSONException {
        JSONObject o = new JSONObject();
        o.put("action", "draw");
        // Unlike sendDrawLine, jsTime is required here. Null or non-numeric input throws
        // NumberFormatException.
        o.put("time", (System.currentTimeMillis() - Long.valueOf(jsTime)) / 1000);
        JSONObject value = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("drawid", drawId);
        data.put("docid", docId);
        data.put("page", page);
        data.put("type", 9);

        value.put("fileName", doName);
        value.put("page", page);
        value.put("data", data);
        o.put("value", value);

        emit("draw", o.toString());
    }

    public void answerRollcall(String rollcallId, String publiserId, String userId,
                               String userName) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("publisherId", publiserId);
        o.put("rollcallId", rollcallId);
        o.put("userId", userId);
        o.put("userName", userName);
        emit("answer_rollcall", o.toString());
    }

    public void replyVote(String voteId, String publisherId, String userName, boolean isSingle,
                          ArrayList<Integer> voteOption) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("voteId", voteId);
        o.put("publisherId", publisherId);
        o.put("userName", userName);
        // Single choice sends only the first option as a plain number, so an empty list throws
        // IndexOutOfBoundsException. Multiple choice sends all options as an array, in order.
        if (isSingle) {
            o.put("voteOption", voteOption.get(0));
        } else {
            JSONArray array = new JSONArray();
            for (int i = 0; i < voteOption.size(); i++) {
                array.put(i, voteOption.get(i));
            }
            o.put("voteOption", array);
        }
        Log.e(TAG, o.toString());
        emit("reply_vote", o.toString());
    }

    /*社交：回复脑暴*/
    public void replyBrainstorm(String id, String uId, String reply, String uName, String title, String time)
            throws JSONException {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("uid", uId);
        data.put("title", title);
        data.put("uname", uName);
        data.put("reply", reply);
        // Relative seconds since the given millisecond time. For example, time = now - 12000 gives
        // 12.
        long stamp = (System.currentTimeMillis() - Long.valueOf(time)) / 1000;
        JSONObject jo = new JSONObject();
        jo.put("type", "brainstom");
        jo.put("action", "reply_brainstom");
        jo.put("time", stamp);
        jo.put("data", data);

        Log.e(TAG, jo.toString());
        emit("router", jo.toString());
    }

    /*社交点赞 杯子*/
    public void sendCupReward(String id, String uName, String suid)
            throws JSONException {

        JSONObject data = new JSONObject();
        JSONArray arr = new JSONArray();
        data.put("id", Build.SERIAL);
        data.put("uid", id);
        data.put("uname", uName);
        data.put("sender", suid);
        // Absolute Unix seconds, the same as sendFlower.
        long time = System.currentTimeMillis() / 1000;

        JSONObject jo = new JSONObject();
        jo.put("type", "reward");
        jo.put("action", "cup");
        jo.put("time", time);
        jo.put("data", data);

        Log.e(TAG, jo.toString());

        emit("router", jo.toString());
    }

    public void replyVoteToRouter(String id, String uId, ArrayList<Integer> choices,
                                  String uName, String title, String time) throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        data.put("id", id);
        data.put("uid", uId);
        data.put("title", title);
        data.put("uname", uName);
        for (int i = 0; i < choices.size(); i++) {
            array.put(i, choices.get(i));
        }
        data.put("choices", array);
        // Relative seconds since the given millisecond time, the same rule as replyBrainstorm.
        long stamp = (System.currentTimeMillis() - Long.valueOf(time)) / 1000;
        JSONObject jo = new JSONObject();
        jo.put("type", "vote");
        jo.put("action", "reply_vote");
        jo.put("time", stamp);
        jo.put("data", data);

        Log.e(TAG, jo.toString());
        emit("router", jo.toString());
    }

    private void setJoinChannelCallBack(CCJoinChannelCallBack joinChannelCallBack) {
        this.joinChannelCallBack = joinChannelCallBack;
    }

    private void setLeaveChannelCallBack(OnLeaveChannelCallBack leaveChannelCallBack) {
        this.leaveChannelCallBack = leaveChannelCallBack;
    }

    private void setJoinCallBack(OnCCJoinCallBack joinCallBack) {
        this.joinCallBack = joinCallBack;
    }

    private void configZegoPublish(int cropThreshold, int videoFps, int videoBitrate) {

        ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);//是否使用前置摄像头
        if (autoSubscribe) {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
        } else {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        }
        //是否横竖屏直播
        if (appOrientation) {
            // cropThreshold indexes both resolution tables and must be within their bounds. When
            // appOrientation is false, width and height are swapped.
            ZGConfigHelper.sharedInstance().setPublishResolution(ConstantApp.ZegoReResolutionWidth[cropThreshold], ConstantApp.ZegoReResolutionHeight[cropThreshold]);
        } else {
            ZGConfigHelper.sharedInstance().setPublishResolution(ConstantApp.ZegoReResolutionHeight[cropThreshold], ConstantApp.ZegoReResolutionWidth[cropThreshold]);
        }
        ZGConfigHelper.sharedInstance().setPublishVideoFps(videoFps);
        // Bitrate is given in thousands and passed on multiplied by 1000. For example, 600 becomes
        // 600000.
        ZGConfigHelper.sharedInstance().setVideoBitrate(videoBitrate * 1000);
    }

    /**
     * 初始化Zego SDK
     */
    private void initZegoSdk(String zegoAppId, long zegoRoomId, byte[] zegoSingerKey,
                             final CCAtlasCallBack<String> callBack) {
        String appId = zegoAppId;
        long app = zegoRoomId;
        byte[] key = zegoSingerKey;
        // 10485760 is 10 × 1024 × 1024.
        ZGBaseHelper.sharedInstance().setSDKContextEx(appId, null, null, 10485760L, CCInteractSDK.getInstance().getContext());

        ZGBaseHelper.sharedInstance().initZegoSDK(app, key, false, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int i) {
                // Only code 0 counts as success. Any other code reaches the caller as a string
                // under error 8003.
                if (i == 0) {
                    LogUtil.i("zego", "初始化zegoSDK成功");
                    CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, "" + i);
                } else {
                    LogUtil.i("zego", "初始化sdk失败 错误码 :" + i);
                    CCAtlasClient.notifyFailure(CCAtlasClient.this, 8003, "" + i, callBack);
                }
            }
        });
    }

    private void loginZegoRoom(String zegoRoomId, String zegoName, int zegoMode) {
        String roomId = zegoRoomId;
        String name = zegoName;
        int mode = zegoMode;

        boolean res = ZGBaseHelper.sharedInstance().loginRoom(roomId, name, mode, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                // The room callback is installed when login completes, whether or not it
                // succeeded.
                ZGBaseHelper.sharedInstance().setZegoRoomCallback(CCAtlasClient.this.zegoRoomCallback);
                if (errorCode == 0) {
                    for (ZegoStreamInfo info : zegoStreamInfos) {
                        CCStream stream = new CCStream();
                        stream.setUserid(info.userID);
                        // The stream ID is split on "-". The second segment marks the kind: "1" is
                        // screen share, "10" is video-only with improve set, anything else is
                        // audio plus video. An ID without "-" throws
                        // ArrayIndexOutOfBoundsException inside this callback.
                        String[] split = info.streamID.split("-");
                        if (split[1].equals("1")) {
                            boolean video = true;
                            boolean audio = false;
                            stream.setHasVideo(video);
                            stream.setHasAudio(audio);
                            stream.setScreenStream(true);
                            stream.setHasImprove(false);
                            stream.setStreamId(info.streamID);

                            mAllRemoteStreams.add(stream);
                            CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).add(stream);

                        } else {
                            if (split[1].equals("10")) {
                                boolean video = true;
                                boolean audio = false;
                                stream.setHasVideo(video);
                                stream.setHasAudio(audio);
                                stream.setScreenStream(false);
                                stream.setHasImprove(true);
                                stream.setStreamId(info.streamID);

                                mAllRemoteStreams.add(stream);
                                CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).add(stream);

                            } else {
                                // Only this branch sets remoteIsLocal explicitly. Streams restored
                                // at login are added to the lists without notifying any observer.
                                stream.setRemoteIsLocal(false);
                                boolean video = true;
                                boolean audio = true;
                                stream.setHasVideo(video);
                                stream.setHasAudio(audio);
                                stream.setScreenStream(false);
                                stream.setHasImprove(false);
                                stream.setStreamId(info.streamID);

                                mAllRemoteStreams.add(stream);
                                CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).add(stream);

                            }

                        }
                    }
                    if (CCAtlasClient.getJoinCallBack(CCAtlasClient.this) != null) {
                        CCAtlasClient.getJoinCallBack(CCAtlasClient.this).onSuccess();
                    }
                    // Live events are forwarded only after a successful login. Before that, no
                    // forwarder is installed by this path.
                    ZGBaseHelper.sharedInstance().setZegoLiveEventCallBack(new LiveEventForwarder());
                } else {
                    if (CCAtlasClient.getJoinCallBack(CCAtlasClient.this) != null) {
                        CCAtlasClient.getJoinCallBack(CCAtlasClient.this).onFailure(8003, "加入房间异常");
                    }
                }
            }
        });

        // A false return means the completion callback is not relied on, so failure is reported
        // here with the same 8003 code. On true, the outcome arrives only through
        // onLoginCompletion.
        if (!res) {
            if (joinCallBack != null) {
                joinCallBack.onFailure(8003, "加入房间异常");
            }
        }

    }

    public class LiveEventForwarder implements CCLiveEventCallBack {

        @Override
        public void onLiveEvent(int eventType, HashMap<String, String> eventContent) {
            // 进行转发处理

            if (CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this) != null) {
                // An event is dropped when no live-event callback is set at the moment it arrives.
                CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this).onLiveEvent(eventType, eventContent);
            }
        }

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HuoDePlatform {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HDSRenderMode {
    }

    // AGE 回调
    public interface OnAGEListener {
        void onJoinChannelListener(int uid);

        void onUserOfflineListener(int uid);

        void onRemoteVideoListener(int uid);
    }
}
