package com.bokecc.sskt.base;

import android.text.TextUtils;
import android.util.Log;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnPublishMessageListener;
import com.bokecc.sskt.base.callback.OnRoomBroadcastListener;
import com.bokecc.sskt.base.callback.OnRoomTimerListener;
import com.bokecc.sskt.base.callback.OnRtmpSyncListener;
import com.bokecc.sskt.base.callback.OnSendCupListener;
import com.bokecc.sskt.base.callback.OnSendFlowerListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.conference.Publication;

import app.room.api.RoomApi;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;

/**
 * Room client that turns router socket messages into listener calls and drives recording through
 * RoomApi. It keeps each issued call in pendingCalls.
 */
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public RoomApi apiClient;
    public List<EasyCall> pendingCalls;
    public WorkerThread workerThread;
    // 用户id -> 流id
    public ConcurrentHashMap<String, String> attributeMap = new ConcurrentHashMap<>();
    /**
     * Set by the "switch_on" and "switch_off" router messages.
     */
    public boolean doubleSwitch = false;
    public EglBase eglBase;
    public boolean appOrientation = true;
    public boolean frontCamera = true;
    public boolean autoSubscribe = true;
    public CCInteractBean interactBean;
    public volatile RoomContext mRoomContext;
    public Publication publication;
    /**
     * Only mode 2 is checked in this class. It makes orientation and camera setters take effect at
     * once.
     */
    public int connectMode = 0;

    /**
     * Ends recording. When the live id is unknown, the id is first read from the room's live info.
     * Failures reach callBack with code 260, and success sets the stream count to 0.
     */
    public void recordEnd(final CCAtlasCallBack<Void> callBack){
        if (interactBean.getLiveId() == null) {
            apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject result = ParseUtil.getJsonObj(response.string());
                        // optString does not throw when "liveid" is missing. The id found here is
                        // not stored in interactBean, so each call repeats this lookup while
                        // getLiveId() is null.
                        String liveId = result.optString("liveid");
                        EasyCall apiCallback = getApiClient(CCAtlasClient.this).endRecord(liveId, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String result = response.string();
                                // The count changes before the body is parsed, so it is 0 even
                                // when the callback then gets the 260 failure.
                                setStreamCount(CCAtlasClient.this, 0);
                                try {
                                    // The parsed object is unused. Parsing only decides between
                                    // success and failure by whether it throws.
                                    ParseUtil.getJsonObj(result);
                                    notifySuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                                }
                            }
                        });
                        // Only the inner record call is added to the tracked list, not the
                        // live-info lookup.
                        getEasyCalls(CCAtlasClient.this).add(apiCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall apiCallback = apiClient.endRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    // In this branch the body is not parsed, so any response that reaches
                    // onResponse counts as success.
                    response.string();
                    setStreamCount(CCAtlasClient.this, 0);
                    notifySuccess(CCAtlasClient.this, callBack, null);
                }
            });
            pendingCalls.add(apiCallback);
        }
    }

    /**
     * Pauses recording by the same two-path flow as recordEnd. Success sets the stream count to 2.
     */
    public void recordPause(final CCAtlasCallBack<Void> callBack){
        if (interactBean.getLiveId() == null) {
            apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject result = ParseUtil.getJsonObj(response.string());
                        String liveId = result.optString("liveid");
                        EasyCall apiCallback = getApiClient(CCAtlasClient.this).pauseRecord(liveId, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String result = response.string();
                                setStreamCount(CCAtlasClient.this, 2);
                                try {
                                    ParseUtil.getJsonObj(result);
                                    notifySuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                                }
                            }
                        });
                        getEasyCalls(CCAtlasClient.this).add(apiCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall apiCallback = apiClient.pauseRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    String result = response.string();
                    setStreamCount(CCAtlasClient.this, 2);
                    try {
                        ParseUtil.getJsonObj(result);
                        notifySuccess(CCAtlasClient.this, callBack, null);
                    } catch (Exception e) {
                        notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                    }
                }
            });
            pendingCalls.add(apiCallback);
        }
    }

    /**
     * Unlike start, pause and end, this uses getLiveId() directly with no lookup and leaves the
     * stream count unchanged.
     */
    public void recordResume(final CCAtlasCallBack<Void> callBack){
        EasyCall apiCallback = apiClient.resumeRecord(interactBean.getLiveId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    ParseUtil.getJsonObj(result);
                    notifySuccess(CCAtlasClient.this, callBack, null);
                } catch (Exception e) {
                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                }
            }
        });
        pendingCalls.add(apiCallback);
    }

    /**
     * Starts recording by the same two-path flow as recordEnd. Success sets the stream count to 1.
     */
    public void recordStart(final CCAtlasCallBack<Void> callBack){
        if (interactBean.getLiveId() == null) {
            apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject result = ParseUtil.getJsonObj(response.string());
                        String liveId = result.optString("liveid");
                        EasyCall apiCallback = getApiClient(CCAtlasClient.this).startRecord(liveId, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String result = response.string();
                                setStreamCount(CCAtlasClient.this, 1);
                                try {
                                    ParseUtil.getJsonObj(result);
                                    notifySuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);

                                }
                            }
                        });
                        getEasyCalls(CCAtlasClient.this).add(apiCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall apiCallback = apiClient.startRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    String result = response.string();
                    setStreamCount(CCAtlasClient.this, 1);
                    try {
                        ParseUtil.getJsonObj(result);
                        notifySuccess(CCAtlasClient.this, callBack, null);
                    } catch (Exception e) {
                        notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);

                    }
                }
            });
            pendingCalls.add(apiCallback);
        }
    }

    public OnVideoControlListener videoControlListener;
    public OnBallotListener ballotListener;
    public OnBrainStomListener brainStormListener;
    public OnSendCupListener sendCupListener;
    public OnSendFlowerListener sendFlowerListener;
    public OnInterWramMediaListener interWramMediaListener;
    public OnMediaSyncListener mediaSyncListener;
    public OnInterludeMediaListener interludeMediaListener;
    public OnPublishMessageListener publishMessageListener;
    public OnRtmpSyncListener rtmpSyncListener;
    public OnDocSyncMessageListener docSyncMessageListener;
    public CustomCallback customCallback;
    public OnRoomTimerListener roomTimerListener;
    public OnUserCountUpdateListener userCountUpdateListener;
    public OnDoubleTeacherListener doubleTeacherListener;
    public OnDoubleTeacherDocListener doubleTeacherDocListener;
    public OnRoomBroadcastListener roomBroadcastListener;
    public CCLiveEventCallBack liveEventCallBack;

    /**
     * Order: capture is released first, then the room is left with no callback, so its result is
     * not reported, and the socket is closed last.
     */
    public void releaseAll() {
        releaseCapture();
        leave(null);
        disconnectSocket();
    }

    /* 释放 EGLContext */
    public void releaseEglBase() {
        eglBase.release();
    }

    /**
     * This only validates the url. A non-empty url starting with "rtmp" returns quietly. Anything
     * else, including null or empty, reports 261 when callBack is given.
     */
    public void removeExternalOutput(String url, CCAtlasCallBack<Void> callBack) {
        if (!TextUtils.isEmpty(url) && url.startsWith("rtmp")) {
            return;
        }
        if (callBack != null) {
            callBack.onFailure(261, "serverUrl is wrong");
        }
    }

    public void removePublishUrl() {
        workerThread.getRtcEngine().removePublishStreamUrl(interactBean.getAgoRtmpCdn());
    }

    @Override
    public void roombroadcastlistener(String msg) {
        // Any exception thrown by the listener is swallowed here.
        try {
            if (roomBroadcastListener != null) {
                roomBroadcastListener.onReceiveContent(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parse errors are only printed, and the listener is not called.
     */
    @Override
    public void roomtimerlistener(String msg) {
        try {
            long[] timerArray = ParseUtil.parseRoomTimer(msg);
            if (roomTimerListener != null) {
                // A negative second value means stop. Zero or more goes to onTimer together with
                // the first value.
                if (timerArray[1] < 0) {
                    roomTimerListener.onStop();
                } else {
                    roomTimerListener.onTimer(timerArray[0], timerArray[1]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void roomusercountlistener(String msg) {
        try {
            Count count = ParseUtil.parseUserCount(msg);
            if (userCountUpdateListener != null) {
                userCountUpdateListener.onUpdate(count.getClassCount(), count.getAudienceCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a router socket message by its resolved type. A missing required field throws
     * JSONException, which stops handling of the whole message and is only printed.
     */
    @Override
    public void routerlistener(String msg) {
        try {
            JSONObject obj = new JSONObject(msg);
            String type = ParseUtil.parseRouterAction(msg);
            // The type is resolved in up to two steps. For example, if parseRouterAction gives
            // "router", "operate" is "video_sync" and "type" is "video_scale", the switch sees
            // "video_scale".
            if (type.equals("router")) {
                type = obj.getString("operate");
            }

            if (type.equals("video_sync")) {// type 在进行video_sync的时候会改变
                type = obj.getString("type");
            }

            switch (type) {
                case "rtmp_sync":
                    if (rtmpSyncListener != null) {
                        rtmpSyncListener.onRtmpSync(true);
                    }
                    break;
                case "warm_open":
                    if (interWramMediaListener != null) {
                        interWramMediaListener.onInterWram(type);
                    }
                    break;
                case "warm_close":
                    if (interWramMediaListener != null) {
                        interWramMediaListener.onInterWram(type);
                    }
                    break;
                case "avMedia":
                    JSONObject obj1 = new JSONObject();
                    // "id" is optional and is left out of the result when missing. "type" and
                    // "handler" are required, and a missing one throws and ends handling of the
                    // message.
                    try {
                        obj1.put("timeId", obj.getString("id"));
                    } catch (Exception e) {
                        Log.i(TAG, "routerlistener: " + e.getMessage());
                    }
                    obj1.put("type", obj.getString("type"));
                    obj1.put("handler", obj.getString("handler"));
                    // The listener always gets an object without a "msg" key when the source has
                    // no "msg" or has the literal string "null", because JSONObject.put with a
                    // null value removes the key. Any other "msg" must be a JSON object, or a
                    // JSONException ends handling.
                    if (!obj.has("msg")) {
                        obj1.put("msg", null);
                    } else {
                        if (obj.getString("msg").equals("null")) {
                            obj1.put("msg", null);
                        } else {
                            obj1.put("msg", obj.getJSONObject("msg"));
                        }
                    }
                    if (interludeMediaListener != null) {
                        interludeMediaListener.onInterlude(obj1);
                    }
                    break;
                case "video_scale":
                    JSONObject objvs = new JSONObject();
                    objvs.put("type", obj.getString("type"));
                    objvs.put("streamid", obj.getString("streamid"));
                    if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
                        return;
                    }
                    Iterator<CCUser> iterator = mRoomContext.getOnLineUsers().iterator();
                    while (iterator.hasNext()) {
                        CCUser user = iterator.next();
                        // Only the first user whose stream id matches is reported, and the
                        // listener gets that user's id rather than the stream id.
                        if (user.getStreamId().equals(objvs.getString("streamid"))) {
                            if (videoControlListener != null) {
                                videoControlListener.OnVideoControl(user.getUserId(), objvs.getString("type"));
                            }
                            break;
                        }
                    }
                    break;
                case "send_brainstom":
                    BrainStom brainStom = ParseUtil.parseBrainStomData(msg);
                    if (brainStormListener != null) {
                        brainStormListener.onStart(brainStom);
                    }
                    break;
                case "end_brainstom":
                    String id = obj.getJSONObject("data").getString("id");
                    if (brainStormListener != null) {
                        brainStormListener.onStop(id);
                    }
                    break;
                case "send_vote":
                    // 发布了投票
                    Ballot ballot = ParseUtil.parseBallotData(msg);
                    if (ballotListener != null) {
                        ballotListener.onStart(ballot);
                    }
                    break;
                case "end_vote":
                    BallotResult ballotResult = ParseUtil.parseBallotResultData(msg);
                    if (ballotListener != null) {
                        ballotListener.onResult(ballotResult);
                    }
                    break;
                case "cup":
                    SendReward rewardcup = ParseUtil.parseRewardData(msg);
                    // The reward is applied only while the room is live and the online list
                    // exists. The first online user with the reward's user id gets the cup flag
                    // set and the index reset to 0.
                    if (mRoomContext == null || mRoomContext.getOnLineUsers() == null || !isRoomLive())
                        return;
                    for (CCUser user : mRoomContext.getOnLineUsers()) {
                        if (user.getUserId().equals(rewardcup.getUserId())) {
                            user.setSendCup(true);
                            user.setCupIndex(0);
                            if (sendCupListener != null) {
                                sendCupListener.onSendCup(rewardcup);
                            }
                            break;
                        }
                    }
                    break;
                case "flower":
                    SendReward rewardflw = ParseUtil.parseRewardData(msg);
                    if (mRoomContext == null || mRoomContext.getOnLineUsers() == null || !isRoomLive())
                        return;
                    for (CCUser user : mRoomContext.getOnLineUsers()) {
                        // Only users with role 0 can receive a flower, while a cup can go to any
                        // online user. The listener fires only when such a user is found.
                        if (user.getUserRole() == 0 &&
                                user.getUserId().equals(rewardflw.getUserId())) {
                            user.setSendFlower(true);
                            user.setFlowerIndex(0);
                            if (sendFlowerListener != null) {
                                sendFlowerListener.onSendFlower(rewardflw);
                            }
                            break;
                        }
                    }
                    break;
                case "publish_message":
                    // getString returns the text of "data" whether it holds a nested object or a
                    // JSON-encoded string, and both are reparsed into a new object here.
                    JSONObject publishMessage = new JSONObject(obj.getString("data"));
                    if (publishMessageListener != null) {
                        publishMessageListener.onPublishMessage(publishMessage);
                    }
                    break;
                // The media and audio sync types share one listener, which gets the full message.
                case "media_sync":
                    if (mediaSyncListener != null) {
                        mediaSyncListener.OnMediaSync(obj);
                    }
                    break;
                case "audio_sync":
                    if (mediaSyncListener != null) {
                        mediaSyncListener.OnMediaSync(obj);
                    }
                    break;
                case "information":
                    CCCustomBean customBean = ParseUtil.parseCustomData(msg);
                    // Every online user with a matching id is updated, with no break, so the
                    // callback fires once per match.
                    if (mRoomContext != null) {
                        for (CCUser user : mRoomContext.getOnLineUsers()) {
                            if (user.getUserId().equals(customBean.getUserId())) {
                                user.setCustom(customBean.getCustom());
                                if (customCallback != null) {
                                    customCallback.customStatusUpdated(customBean);
                                }
                            }
                        }
                    }
                    break;
                // The flag changes before the notify call runs. "switch_off" does the same with
                // false.
                case "switch_on":
                    doubleSwitch = true;
                    notifyAllowedStreams();
                    break;
                case "switch_off":
                    doubleSwitch = false;
                    notifyRemovedStreams();
                    break;
                case "publishStreamEvent":
                    JSONObject data = obj.getJSONObject("data");
                    String streamid = null;
                    String userid = null;
                    if (!data.isNull("streamid")) {
                        streamid = data.getString("streamid");
                    }
                    if (!data.isNull("userid")) {
                        userid = data.getString("userid");
                    }
                    // Both ids must be present and not JSON null. putIfAbsent keeps the first
                    // stream id seen for a user, so later events for the same user id do not
                    // replace it.
                    if ((streamid != null) && (userid != null)) {
                        attributeMap.putIfAbsent(userid, streamid);
                    }
                    break;
                // Types with no case are ignored.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送投票数据
     *
     * @param questionId 投票id
     * @param content    选中的选项
     * @param attachment 附件 可以为null
     */
    public void sendBallotData(String questionId, ArrayList<Integer> content,
                               String attachment) {
        // Only questionId is checked. Content and attachment pass through as given, and user id,
        // name and live time come from interactBean.
        if (TextUtils.isEmpty(questionId)) {
            throw new NullPointerException("\u8bf7\u68c0\u67e5\u53c2\u6570");
        }
        try {
            replyVoteToRouter(questionId, interactBean.getUserId(), content, interactBean.getUserName(),
                    attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送头脑风暴回复
     *
     * @param questionId 问题id
     * @param content    回复内容
     * @param attachment 附件 可以为null
     */
    public void sendBrainStomData(String questionId, String content,
                                  String attachment) {
        // Both questionId and content must be non-empty.
        if (TextUtils.isEmpty(questionId) || TextUtils.isEmpty(content)) {
            throw new NullPointerException("\u8bf7\u68c0\u67e5\u53c2\u6570");
        }
        try {
            replyBrainstorm(questionId, interactBean.getUserId(), content, interactBean.getUserName(),
                    attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same arguments as sendLine but sends through sendDrawLine2.
     */
    public void sendEraser(String docId, int page, String groupId, int sid, int type, String color, float alpha, ArrayList<LinePoint> data, String attachment) {
        try {
            sendDrawLine2(interactBean.getUserName(), interactBean.getUserId(), docId,
                    page, groupId, sid, type, color, alpha, data, attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendLine(String docId, int page, String groupId, int sid, int type, String color, float alpha, ArrayList<LinePoint> data, String attachment) {
        try {
            // 发送笔迹
            sendDrawLine(interactBean.getUserName(), interactBean.getUserId(), docId,
                    page, groupId, sid, type, color, alpha, data, attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message goes under "data" with type and action "publish_message", which is the shape the
     * "publish_message" case of routerlistener reads back.
     */
    public void sendPublishMessage(JSONObject message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "publish_message");
        jsonObject.put("action", "publish_message");
        jsonObject.put("data", message);
        emit("router", jsonObject.toString());
    }

    /**
     * Tells the room which stream this user publishes. "streamid" is left out when there is no
     * publication, and "userid" is left out when there is no interactBean. Receivers store the
     * pair only when both are present.
     */
    public void sendPublishStreamExceptionEvent() {
        try {
            JSONObject msg = new JSONObject();
            msg.put("type", "publishStreamEvent");
            msg.put("action", "publishStreamEvent");
            JSONObject data = new JSONObject();
            if (publication != null)
                data.put("streamid", publication.id());
            if (interactBean != null)
                data.put("userid", interactBean.getUserId());
            msg.put("data", data);
            emit("router", msg.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 发送投票选择结果
     *
     * @param questionId 问题ID
     * @param questionSn 问题编号
     * @param loop       是否单选，单选时只能提交一个答案
     */
    public void sendVoteSelected(String questionId, String questionSn,
                                 boolean loop, ArrayList<Integer> content) {
        // All of these are required, and content must hold at least one index. An empty string
        // also throws NullPointerException here.
        if (TextUtils.isEmpty(questionId) || TextUtils.isEmpty(questionSn) || content == null || content.size() == 0) {
            throw new NullPointerException("\u8bf7\u68c0\u67e5\u53c2\u6570");
        }
        // A true loop means single choice, so exactly one answer is allowed. For example, two
        // indexes with loop true throw IllegalArgumentException.
        if (loop && content.size() != 1) {
            throw new IllegalArgumentException("\u5355\u9009\u4e0d\u5141\u8bb8\u63d0\u4ea4\u591a\u4e2a\u7b54\u6848");
        }
        try {
            replyVote(questionId, questionSn, interactBean.getUserName(), loop, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置App画面方向
     */
    public void setAppOrientation(boolean isAppOrientationPortrait) {
        appOrientation = isAppOrientationPortrait;
        // The orientation is always stored but pushed to the publish helper only in connect mode
        // 2. The second argument is 0 with autoSubscribe and 1 without.
        if (connectMode == 2) {
            if (autoSubscribe) {
                ZGPublishHelper.sharedInstance().setAppOrientation(appOrientation, 0);
            } else {
                ZGPublishHelper.sharedInstance().setAppOrientation(appOrientation, 1);
            }
        }
    }

    public void setCCLiveEventCallBack(CCLiveEventCallBack liveEventCallBack) {
        this.liveEventCallBack = liveEventCallBack;
    }

    public void setCameraType(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
        // The choice is always stored but applied right away only in connect mode 2.
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);
        }
    }

    public void setDocSyncMessageListener(OnDocSyncMessageListener onDocSyncMessageListener) {
        this.docSyncMessageListener = onDocSyncMessageListener;
    }

    public void setDoubleTeacherDocListener(OnDoubleTeacherDocListener listener) {
        this.doubleTeacherDocListener = listener;
    }

    public void setDoubleTeacherListener(OnDoubleTeacherListener listener) {
        this.doubleTeacherListener = listener;
    }
}
