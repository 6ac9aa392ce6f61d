/*
 * Coordinates mic-linking for one classroom session as a lazily created singleton bound to the
 * shared CCAtlasClient and ApiClient. Public methods check role, link mode and live state, then
 * send HTTP requests whose outcomes reach an ApiCallback. Server pushes arrive through five SDK
 * listeners registered in the constructor. Those listeners gate each sync on lastSyncTimestamp,
 * replace the online user list in roomContext, and compare each user's previous and current status
 * to fire app listeners and keep the client's stream lists current. When CDN push is on, the
 * screen, camera and subscribed uids are turned into a 1280x720 transcoding layout that is sent to
 * the RTC engine.
 */
package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;

import io.agora.rtc.live.LiveTranscoding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连麦相关API
 */
public class LianMaiManager {

    private static final String TAG = "ContentValues";

    private MaiStatusListener notifyMaiStatusListener;
    private InviteListener notifyInviteListener;
    private QueueMaiListener queueMaiListener;
    private UserListListener userListListener;
    /**
     * Latch that makes onInviteReceived fire once per invitation; onQueueMai sets it when the own
     * status goes from 0 to 4 and clears it whenever the own status is anything but 4.
     */
    private boolean cdnPushing = false;
    private SpeakModeListener speakModeListener;
    private HandupListener handupListener;
    private KickOutListener kickOutListener;
    private CancelHandUpListener cancelHandUpListener;

    private CCAtlasClient atlasClient;
    private ApiClient lianMaiApi;
    /**
     * Volatile because callbacks on other threads read it while onRoomContext swaps in a whole new
     * object; onQueueMai instead replaces only its online user list.
     */
    private volatile RoomContext roomContext;
    /**
     * Set to true when the own status moves into 2 or 5 and set to false on every down-mic path
     * that reaches notifyMaiStatusListener.
     */
    private boolean autoCdnPush;
    /**
     * Newest server sync timestamp applied so far. onQueueMai and onRoomContext drop any message
     * whose timestamp is not greater than it, and the delayed fetch skips itself once it has
     * caught up.
     */
    private long lastSyncTimestamp;

    /**
     * Engine callbacks; only the channel join does any work.
     */
    private CCAtlasClient.OnAGEListener ageListener = new CCAtlasClient.OnAGEListener() {
        @Override
        public void onJoinChannelListener(int uid) {
            // Stored before the layout is built, because updateLiveTranscoding uses cameraUid as
            // the main tile.
            cameraUid = uid;
            // The layout is set before the RTMP URL is added, so the push starts with the camera
            // tile already placed.
            if (atlasClient.getInteractBean().getPubCdnSwitch() == 1) {
                updateLiveTranscoding(true);
                addPublishCdnUrl();
            }
        }

        @Override
        public void onUserOfflineListener(int uid) {

        }

        @Override
        public void onRemoteVideoListener(int uid) {

        }
    };
    /**
     * When a double-teacher down-mic signal arrives, checks whether the local user is in the
     * online list with status 3 and, if so, sends a stop-speak request for them.
     */
    private OnDoubleTeacherSpeakDown doubleTeacherListener = new OnDoubleTeacherSpeakDown() {
        @Override
        public void doubleTeacherSpeakDown() {
            //收到双师下麦回调时，自己在麦上则下麦
            ArrayList<CCUser> users = roomContext.getOnLineUsers();
            for (CCUser user : users) {
                if (user.getUserId().equals(atlasClient.getInteractBean().getUserId()) &&
                        user.getLianmaiStatus() == 3) {
                    // downOwnMai returns at once for role 4, so for that role this callback never
                    // runs.
                    downOwnMai(new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            if (notifyMaiStatusListener != null) {
                                // autoCdnPush is cleared only when a mai status listener is
                                // registered; after the notice, the queue listener gets the
                                // current list.
                                autoCdnPush = false;
                                notifyMaiStatusListener.onMaiStarted();
                            }
                            if (queueMaiListener != null)
                                queueMaiListener.onQueueMaiUpdated(roomContext.getOnLineUsers());
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
                }
            }
        }
    };
    /**
     * Stream events from the room; each one first updates the uid bookkeeping used for the CDN
     * layout and then the client's stream lists.
     */
    private OnBarLeyClientObserver barleyObserver = new OnBarLeyClientObserver() {
        @Override
        public void onStreamAdded(CCStream stream) {
            // Locks the same monitor as the synchronized updateLiveTranscoding and
            // buildTranscodingUsers, so a layout is never built while these uid fields change.
            synchronized (LianMaiManager.this) {
                // A stream whose user id is shorter than 10 characters counts as the screen stream
                // and its uid goes to screenUid; any other stream's uid becomes both key and value
                // in subscribedUids.
                if (stream.getUserid().length() < 10) {
                    screenUid = stream.getUserInfo();
                } else {
                    subscribedUids.put(stream.getUserInfo(), stream.getUserInfo());
                }
            }
            // Type 2 streams stop here, after their uid has been recorded but before any
            // subscription notice.
            if (stream.getStreamType() == 2) { //混流
                LogUtil.i(TAG, "current RemoteStream is RemoteMixedStream");
                return;
            }
            // The local stream coming back from the room confirms speaking: role 4 reports "1"
            // with the camera stream id through the assistant call, and every other role reports
            // it through speakResult. Nothing is dispatched.
            if (stream.isRemoteIsLocal()) {
                LogUtil.i(TAG, "current RemoteStream is local stream" + atlasClient.getLocalStreamId() + "--->");
                if (atlasClient.getRole() == 4) {
                    atlasClient.assistantUpdateSpeakStatus(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), "1", atlasClient.getCameraStreamId(), null);
                } else {
                    lianMaiApi.speakResult(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), "1", atlasClient.getCameraStreamId(), null);
                }
                return;
            }
            // A screen stream gets a synthetic entry with user id "isScreen", role 1, and audio
            // and video allowed.
            if (stream.isScreenStream()) {
                SubscribeRemoteStream sub = new SubscribeRemoteStream();
                sub.setRemoteStream(stream);
                sub.setUserRole(1);
                sub.setUserId("isScreen");
                sub.setUserName("共享桌面");
                sub.setAllowVideo(true);
                sub.setAllowAudio(true);
                // Both lists get the entry even when no observer is set, but the observer is told
                // only if one exists; role 0 with CDN push first rebuilds the layout.
                atlasClient.mNotifyRemoteStreams.add(sub);
                atlasClient.mSubableRemoteStreams.add(sub);
                if (atlasClient.mClientObserver != null) {
                    LogUtil.i(TAG, "notify from atlas");
                    if (atlasClient.getRole() == 0 && atlasClient.getInteractBean().getPubCdnSwitch() == 1) {
                        updateLiveTranscoding(false);
                    }
                    atlasClient.mClientObserver.onStreamAllowSub(sub);
                }
            } else {
                // Any other remote stream is matched to an online user by stream id inside
                // dispatchRemoteStream.
                dispatchRemoteStream(0, stream, null);

            }
        }

        @Override
        public void onStreamRemoved(CCStream stream) {
            synchronized (LianMaiManager.this) {
                if (stream.getUserid().length() < 10) {
                    // Resetting to 0 is what makes updateLiveTranscoding switch back to the
                    // centred camera layout.
                    screenUid = 0;
                } else {
                    subscribedUids.remove(stream.getUserInfo());
                }
            }
            // The layout is rebuilt for every removed stream before the lists are cleaned up, so
            // the removed uid is already missing from it.
            if (atlasClient.getRole() == 0 && atlasClient.getInteractBean().getPubCdnSwitch() == 1) {
                updateLiveTranscoding(false);
            }
            if (stream.isRemoteIsLocal()) {
                LogUtil.i(TAG, "current RemoteStream is local stream");
                return;
            }
            // Type 0 removes by stream id from all three client lists.
            removeStreamSubscription(0, stream, null);
        }

        @Override
        public void onStreamError(String error, String streamid) {

        }

        @Override
        public void onServerDisconnected() {

        }
    };
    /**
     * Room signalling: speak mode, kick-out, per-user settings, queue and room-context syncs,
     * hand-up and forced down-mic.
     */
    private OnBarLeyListener barleyListener = new OnBarLeyListener() {
        @Override
        public void onUpdate(int speakMode) {
            //发言模式变化通知
            if (speakModeListener != null) {
                speakModeListener.onSpeakModeChanged(speakMode);
            }
        }

        @Override
        public void onKickOut(String res) {
            //用户被踢出去通知
            try {
                // Messages without a parsable user id are ignored. When byother is 1, only
                // onKickedByOther fires and the room is not left. Otherwise onKickedOut fires only
                // after leave succeeds, and a failed leave stays silent.
                if (TextUtils.isEmpty(ResponseParser.parseUserId(res))) return;
                JSONObject jo = new JSONObject(res);
                if (!jo.isNull("byother") && jo.getInt("byother") == 1) {
                    if (kickOutListener != null) {
                        kickOutListener.onKickedByOther();
                    }
                } else {
                    atlasClient.leave(new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            if (kickOutListener != null) {
                                kickOutListener.onKickedOut();
                            }
                        }

                        @Override
                        public void onFailure(int code, String error) {

                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void switchSetting(UserSettingResult result) {
            // Overwrites the setting of the first online user with the matching id. On a "reset"
            // change, the earlier chat and draw flags are kept: a user with allowChat true who
            // gets a reset result with allowChat false ends up with allowChat still true.
            if (roomContext == null || roomContext.getOnLineUsers() == null)
                return;
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(result.getUserId())) {
                    boolean allowChat = user.getUserSetting().isAllowChat();
                    boolean allowDraw = user.getUserSetting().isAllowDraw();

                    user.setUserSetting(result.getUserSetting());
                    if (result.getChanged().equals("reset")) {
                        user.getUserSetting().setAllowChat(allowChat);
                        user.getUserSetting().setAllowDraw(allowDraw);
                    }
                    break;
                }
            }
        }

        @Override
        public void onQueueMai(String res) {
            //处理排麦回调
            try {
                // Incremental queue update; parse errors are only printed.
                if (roomContext == null || roomContext.getOnLineUsers() == null || atlasClient.getInteractBean() == null)
                    return;
                // The old list is captured before replacement, so removeOfflineStreams can tell
                // who left.
                ArrayList<CCUser> oldOnLineUsers = roomContext.getOnLineUsers();
                long nsTimestamp = ParseUtil.parseTimestamp(res);
                // Equal timestamps are dropped too. With lastSyncTimestamp 1000, a message stamped
                // 1000 is ignored and one stamped 1001 is applied and passed to dealUserSync.
                if (nsTimestamp <= lastSyncTimestamp) {
                    return;
                } else {
                    lastSyncTimestamp = nsTimestamp;
                    atlasClient.dealUserSync(nsTimestamp);
                }

                // The previous list is passed to the parser, and each user's pre-status read below
                // comes from the parsed result; the new list must be stored before
                // removeOfflineStreams, which compares against roomContext.
                ArrayList<CCUser> users = ParseUtil.parseOnLineUsers(res, roomContext.getOnLineUsers());
                roomContext.setOnLineUsers(users);
                removeOfflineStreams(oldOnLineUsers);
                // Each transition check below compares getLianmaiStatusPre with getLianmaiStatus
                // for one user. Every user at status 3 is dispatched; dispatchRemoteStream itself
                // skips the local user and streams already notified.
                for (CCUser user : users) {
                    if (user.getLianmaiStatus() == 3) {
                        dispatchRemoteStream(1, null, user);
                    }
                    //自己的状态不是4时重置标记
                    if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId()) && user.getLianmaiStatus() != 4) {
                        cdnPushing = false;
                    }
                    //自己的状态由0变为4，只通知一次
                    if (atlasClient.getInteractBean() != null && user.getLianmaiStatusPre() == 0 && user.getLianmaiStatus() == 4 && user.getUserId().equals(atlasClient.getInteractBean().getUserId()) && !cdnPushing) {
                        cdnPushing = true;
                        if (notifyInviteListener != null)
                            notifyInviteListener.onInviteReceived();
                    }
                    //自己的状态由4变为0
                    if (atlasClient.getInteractBean() != null && user.getLianmaiStatusPre() == 4 && user.getLianmaiStatus() == 0 && user.getUserId().equals(atlasClient.getInteractBean().getUserId())) {
                        if (notifyInviteListener != null)
                            notifyInviteListener.onInviteCancelled();
                    }
                    //用户从麦上下来，移除其流
                    if (user.getLianmaiStatusPre() == 3 && user.getLianmaiStatus() == 0) {
                        removeStreamSubscription(1, null, user);
                    }
                    //用户上麦中
                    if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId())
                            && (user.getLianmaiStatus() == 2 || user.getLianmaiStatus() == 5)
                            && (user.getLianmaiStatusPre() == 0 || user.getLianmaiStatusPre() == 1 || user.getLianmaiStatusPre() == 4)) {
                        if (notifyMaiStatusListener != null && !user.isUpmai()) {
                            notifyMaiStatusListener.onMaiStatusChanged(user.getLianmaiStatusPre());
                            autoCdnPush = true;
                        }
                    }
                    //自己下麦
                    if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId())
                            && user.getLianmaiStatus() == 0
                            && user.getLianmaiStatusPre() != 0
                            && (user.getLianmaiStatusPre() == 2 || user.getLianmaiStatusPre() == 3)) {
                        if (notifyMaiStatusListener != null) {
                            autoCdnPush = false;
                            notifyMaiStatusListener.onMaiStarted();
                        }
                    }
                }
                // The queue listener always receives the whole new list, even when no transition
                // matched.
                if (queueMaiListener != null)
                    queueMaiListener.onQueueMaiUpdated(users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRoomContext(String res) {
            try {
                //处理roomcontext回调
                Log.i(TAG, "wdh------barley------->onRoomContext: ");
                // Full room snapshot. With no context yet, the old list is null and
                // removeOfflineStreams does nothing.
                ArrayList<CCUser> oldOnLineUsers = roomContext != null ? roomContext.getOnLineUsers() : null;

                // The same strictly-newer timestamp gate as onQueueMai, sharing lastSyncTimestamp,
                // so either message type can make the other's older copy stale.
                long nsTimestamp = ParseUtil.parseTimestamp(res);
                if (nsTimestamp <= lastSyncTimestamp) {
                    return;
                } else {
                    lastSyncTimestamp = nsTimestamp;
                    atlasClient.dealUserSync(nsTimestamp);
                }

                // The whole context object is replaced; the parser gets the previous context and
                // the interact bean.
                roomContext = ParseUtil.parseRoomContext(res, roomContext, atlasClient.getInteractBean());
                removeOfflineStreams(oldOnLineUsers);
                for (CCUser user : roomContext.getOnLineUsers()) {
                    Log.i(TAG, "wdh----->onRoomContext: " + user.getUserSetting().isAllowVideo() + "---->" + user.getUserId());
                    //自己正在上麦
                    if (user.getUserRole() != 0 && atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId())
                            && user.getLianmaiStatus() == 2
                            && (user.getLianmaiStatusPre() == 0 || user.getLianmaiStatusPre() == 1 || user.getLianmaiStatusPre() == 4)
                            && !user.isUpmai()) {
                        if (notifyMaiStatusListener != null) {
                            notifyMaiStatusListener.onMaiStatusChanged(user.getLianmaiStatusPre());
                        }
                    }
                    //自己是否下麦
                    if (user.getUserRole() != 0 && atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId())
                            && user.getLianmaiStatus() == 0
                            && user.getLianmaiStatusPre() == 3) {
                        if (notifyMaiStatusListener != null) {
                            autoCdnPush = false;
                            notifyMaiStatusListener.onMaiStarted();
                        }
                    }
                    //麦上用户的流通知
                    if (user.getLianmaiStatus() == 3) {
                        dispatchRemoteStream(1, null, user);
                    }
                }
                if (userListListener != null)
                    userListListener.onUserListUpdated(roomContext.getOnLineUsers());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHandup(String userId, boolean shouldHandup) {
            if (handupListener != null) {
                handupListener.onHandupChanged(userId, shouldHandup);
            }
        }

        // For the local user with a role other than 0 or 4, sends a stop-speak request. When the
        // local status is 3, onMaiStarted fires at once without waiting for the server reply.
        @Override
        public void onAllowKickOut() {
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (atlasClient.getInteractBean().getUserId().equals(user.getUserId())) {
                    if (user.getUserRole() != 0 && user.getUserRole() != 4) {
                        downOwnMai(null);
                        //下麦通知
                        if (user.getLianmaiStatus() == 3 && notifyMaiStatusListener != null) {
                            notifyMaiStatusListener.onMaiStarted();
                        }
                    }
                }
            }
        }
    };
    /**
     * A sync notice does not carry the data itself, so it only schedules a delayed fetch for that
     * timestamp.
     */
    private OnUserSyncMessageListener userSyncListener = new OnUserSyncMessageListener() {
        @Override
        public void OnUserSyncMessageReceived(long nsTimestamp) {
            //处理用户数据同步逻辑
            scheduleRoomContextFetch(nsTimestamp); //延迟更新context
        }
    };

    /**
     * 0 means no screen stream; any other value becomes the full-canvas tile.
     */
    private int screenUid = 0;
    /**
     * Maps each subscribed remote uid to itself; updateLiveTranscoding also adds or removes
     * cameraUid depending on whether a screen stream exists.
     */
    private Map<Integer, Integer> subscribedUids = new HashMap<>();
    private volatile boolean hasScreenTile = false;
    private int cameraUid = 0;
    /**
     * Tile sizes are reassigned on every buildTranscodingUsers call, so the values set here only
     * hold until the first layout.
     */
    private int tileWidth = 0;
    private int tileHeight = 0;
    private int sideOffsetX = 0;
    private int sideTileHeight = 0;

    //设置取消举手listener
    public void setOnCancelHandUpListener(CancelHandUpListener l) {
        // Each setter appends a timestamped line to CCApi.log and then replaces the single
        // listener of its kind; passing null stops those notices.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnCancelHandUpListener");
        cancelHandUpListener = l;
    }

    //设置举手listener
    public void setOnHandupListener(HandupListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnHandupListener");
        handupListener = l;
    }

    //设置踢人listener
    public void setOnKickOutListener(KickOutListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnKickOutListener");
        kickOutListener = l;
    }

    //设置邀请上麦listener
    public void setOnNotifyInviteListener(InviteListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnNotifyInviteListener");
        notifyInviteListener = l;
    }

    //排麦状态通知
    public void setOnQueueMaiUpdateListener(QueueMaiListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnQueueMaiUpdateListener");
        queueMaiListener = l;
    }

    //发言模式通知
    public void setOnSpeakModeUpdateListener(SpeakModeListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnSpeakModeUpdateListener");
        speakModeListener = l;
    }

    //用户列表更新通知
    public void setOnUserListUpdateListener(UserListListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnUserListUpdateListener");
        userListListener = l;
    }

    //上麦状态通知
    public void setOnNotifyMaiStatusLisnter(MaiStatusListener l) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnNotifyMaiStatusLisnter");
        notifyMaiStatusListener = l;
    }

    public void setOnStreamListener(StreamListener l) {
    }

    //请求排麦
    public void requestQueueMai(final ApiCallback<Void> callback) {
        // Checks run in a fixed order, and the first failing one decides the message: role must be
        // 1, the room must be live, and the maximum mai count must be above 1.
        if (atlasClient.getRole() != 1) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }
        if (atlasClient.getInteractBean().getRoomMaxMaiCount() <= 1) {
            if (callback != null) callback.onFailure("老师已关闭连麦功能");
            return;
        }
        // A rejected or failed request is followed by cancelSpeak for the local user, which
        // withdraws a queue request the server may already hold.
        lianMaiApi.requestSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // With a null callback the response is never inspected, so the rollback below
                // cannot happen on that path.
                if (callback != null) {
                    try {
                        // If the reply has no "result" field, the JSONException here skips
                        // parseLianmaiJson and goes straight to the failure report and rollback.
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: requestQueuemai: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                        ResponseParser.parseLianmaiJson(response.string());
                        callback.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callback.onFailure(e.getMessage());
                        lianMaiApi.cancelSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), null);
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: requestQueuemai: " + t.getMessage());
                lianMaiApi.cancelSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), null);
            }
        });
    }

    /**
     * Cancels the local user's own link after three checks: mode 0 is rejected, roles 0 and 4 are
     * rejected, and the room must be live.
     */
    public void cancelOwnLianMai(ApiCallback<Void> callback) {
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callback != null) callback.onFailure("当前模式不支持该操作");
            return;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }
        cancelLianMai(atlasClient.getInteractBean().getUserId(), callback);
    }

    //接受上麦邀请
    public void acceptInvite(final ApiCallback<Void> callback) {
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callback != null) callback.onFailure("当前模式不支持该操作");
            return;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }
        lianMaiApi.acceptSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // Success is reported as soon as any HTTP response arrives, without parsing it; a
                // log parse error is only printed.
                if (callback != null) callback.onSuccess(null);
                try {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: acceptInvite: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) callback.onFailure(t.getMessage());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: acceptInvite: " + t.getMessage());
            }
        });
    }

    //邀请用户上麦
    public void inviteUserLianMai(String userId, ApiCallback<Void> callback) {
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callback != null) callback.onFailure("当前模式不支持该操作");
            return;
        }
        if (atlasClient.getRole() == 1) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }

        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }

        lianMaiApi.inviteSpeak(atlasClient.getRoomId(), atlasClient.getInteractBean().getUserId(), userId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callback != null) callback.onSuccess(null);
                try {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: inviteUserLianMai: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) callback.onFailure(t.getMessage());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: inviteUserLianMai: " + t.getMessage());
            }
        });
    }

    //让指定用户下麦（只适合角色0和4）
    public void downMaiForUser(String userId, ApiCallback<Void> callback) {
        if (atlasClient.getRole() != 0 && atlasClient.getRole() != 4) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        downMai(userId, callback);
    }

    //自己下麦
    public void downOwnMai(ApiCallback<Void> callback) {
        if (atlasClient.getRole() == 4) {
            return;
        }
        downMai(atlasClient.getInteractBean().getUserId(), callback);
    }

    //指定用户上麦
    public void certainHandup(String userId, ApiCallback<Void> callback) {
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callback != null) callback.onFailure("当前模式不支持该操作");
            return;
        }
        if (atlasClient.getRole() == 1) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }

        lianMaiApi.certainSpeak(atlasClient.getRoomId(), atlasClient.getInteractBean().getUserId(), userId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callback != null) callback.onSuccess(null);
                try {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: certainHandup: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) callback.onFailure(t.getMessage());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: certainHandup: " + t.getMessage());
            }
        });
    }

    //踢人出房间
    public boolean kickUserFromRoom(String userId) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: kickUserFromRoom");
        if (atlasClient.getRole() != 0 && atlasClient.getRole() != 4) {
            return false;
        }
        try {
            atlasClient.kickOut(userId);
            return true;
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Class-holder idiom: the instance, and with it the SDK listener registration, is created when
     * SingletonHolder is first initialised, and JVM class initialisation makes that happen once.
     */
    public static LianMaiManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Cancels the local hand-up unless the local user's status is 2 or 3, in which case the
     * callback fails. With no context or user list, it returns without calling the callback.
     */
    public void upMai(ApiCallback<Void> callback) {
        //不在上麦中或麦上时取消举手
        if (roomContext == null || roomContext.getOnLineUsers() == null)
            return;
        for (CCUser user : roomContext.getOnLineUsers()) {
            // The lookup matches on getUserIdInPusher, while the cancel request below uses the
            // interact bean's user id.
            if (user.getUserId().equals(atlasClient.getUserIdInPusher())) {
                if (user.getLianmaiStatus() == 2) {
                    if (callback != null) {
                        callback.onFailure("正在上麦");
                    }
                    return;
                }

                if (user.getLianmaiStatus() == 3) {
                    if (callback != null) {
                        callback.onFailure("已经上麦成功");
                    }
                    return;
                }
            }
        }
        cancelHandUp(atlasClient.getInteractBean().getUserId(), callback);
    }

    /**
     * Registers the five SDK listeners, replacing any the client held before.
     */
    private void initListeners() {
        atlasClient.setOnBarLeyClientObserver(barleyObserver);
        atlasClient.setOnBarLeyListener(barleyListener);
        atlasClient.setUserSyncMessageListener(userSyncListener);
        atlasClient.setDoubleTeacherSpeakDownListener(doubleTeacherListener);
        atlasClient.setOnAgeListener(ageListener);
    }

    private LianMaiManager() {
        atlasClient = CCAtlasClient.getInstance();
        // Bar-ley class mode is switched on before the listeners are registered.
        atlasClient.isBarLeyClass(true);
        lianMaiApi = ApiClient.getInstance();
        initListeners();
    }

    public interface StreamListener {
    }

    /**
     * Type 0 removes by stream id from the all, subscribable and notified lists. Any other type
     * finds the user's notified entry by user id and uses that entry's stream id to clean the
     * other two lists.
     */
    private synchronized void removeStreamSubscription(int removeStreamType, CCStream remoteStream, CCUser oldUser) {
        if (removeStreamType == 0) {
            for (int i = 0; i < atlasClient.mAllRemoteStreams.size(); i++) {
                CCStream stream = atlasClient.mAllRemoteStreams.get(i);
                if (stream.getStreamId().equals(remoteStream.getStreamId())) {
                    atlasClient.mAllRemoteStreams.remove(i);
                    break;
                }
            }

            for (int i = 0; i < atlasClient.mSubableRemoteStreams.size(); i++) {
                CCStream stream = atlasClient.mSubableRemoteStreams.get(i).getRemoteStream();
                if (remoteStream.getStreamId().equals(stream.getStreamId())) {
                    atlasClient.mSubableRemoteStreams.remove(i);
                    break;
                }
            }

            // In the notified list, the entry is removed only when an observer exists to be told,
            // so without one it stays.
            for (int j = 0; j < atlasClient.mNotifyRemoteStreams.size(); j++) {
                SubscribeRemoteStream subscribeRemoteStream = atlasClient.mNotifyRemoteStreams.get(j);
                CCStream stream = subscribeRemoteStream.getRemoteStream();
                if (stream.getStreamId().equals(remoteStream.getStreamId())) {
                    if (atlasClient.mClientObserver != null) {
                        atlasClient.mNotifyRemoteStreams.remove(j);
                        atlasClient.mClientObserver.onStreamRemoved(subscribeRemoteStream);
                    }
                    break;
                }
            }
            return;
        }
        String streamid = null;
        // Breaking right after the removal means the loop never steps on through the list it just
        // changed.
        for (SubscribeRemoteStream subscribeRemoteStream : atlasClient.mNotifyRemoteStreams) {
            if (subscribeRemoteStream.getUserId().equals(oldUser.getUserId())) {
                if (atlasClient.mClientObserver != null) {
                    atlasClient.mNotifyRemoteStreams.remove(subscribeRemoteStream);
                    atlasClient.mClientObserver.onStreamRemoved(subscribeRemoteStream);
                }
                streamid = subscribeRemoteStream.getRemoteStream().getStreamId();
                break;
            }
        }

        // If the user had no notified entry, streamid stays null and the other lists are left as
        // they are.
        if (!TextUtils.isEmpty(streamid)) {
            for (int i = 0; i < atlasClient.mAllRemoteStreams.size(); i++) {
                CCStream stream = atlasClient.mAllRemoteStreams.get(i);
                if (stream.getStreamId().equals(streamid)) {
                    atlasClient.mAllRemoteStreams.remove(i);
                    break;
                }
            }

            for (int i = 0; i < atlasClient.mSubableRemoteStreams.size(); i++) {
                CCStream stream = atlasClient.mSubableRemoteStreams.get(i).getRemoteStream();
                if (streamid.equals(stream.getStreamId())) {
                    atlasClient.mSubableRemoteStreams.remove(i);
                    break;
                }
            }
        }
    }


    //取消连麦
    private void cancelLianMai(String userId, ApiCallback<Void> callback) {
        // Reports success before the log line, so a missing "result" field still sends onFailure
        // after onSuccess has already run.
        lianMaiApi.cancelSpeak(userId, atlasClient.getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // With a null callback, the response is not parsed at all. A parse or API error is
                // reported to the callback as a failure.
                if (callback != null) {
                    try {
                        ResponseParser.parseLianmaiJson(response.string());
                        callback.onSuccess(null);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: cancleLianMai: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                    } catch (JSONException | ApiException e) {
                        e.printStackTrace();
                        callback.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: cancleLianMai: " + t.getMessage());
            }
        });
    }

    //下麦
    private void downMai(String userId, ApiCallback<Void> callback) {
        // Stop-speak for any user id; success is reported on any HTTP response without parsing it.
        lianMaiApi.stopSpeak(userId, atlasClient.getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
                try {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: downMai: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: downMai: " + t.getMessage());
            }
        });
    }

    //取消举手
    private void cancelHandUp(String userId, ApiCallback<Void> callback) {
        // The request and the listener notice always use the interact bean's id and name.
        lianMaiApi.cancelSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // As in cancelLianMai, a parse error is reported to the callback as a failure.
                // cancelHandUpListener fires before the callback's onSuccess.
                if (callback != null) {
                    try {
                        ResponseParser.parseLianmaiJson(response.string());
                        if (cancelHandUpListener != null) {
                            cancelHandUpListener.onCancelHandUp(atlasClient.getInteractBean().getUserId(), atlasClient.getInteractBean().getUserName());
                        }
                        callback.onSuccess(null);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: cancelHandUp: " + ParseUtil.getJsonObj(response.string()).getString("result"));
                    } catch (JSONException | ApiException e) {
                        e.printStackTrace();
                        callback.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: cancelHandUp: " + t.getMessage());
            }
        });
    }

    //检查模式、权限和直播状态后取消连麦
    public void requestLianMai(String userId, final ApiCallback<Void> callback) {
        // Same checks as inviteUserLianMai (only role 1 rejected), but it sends a cancel for the
        // given user.
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callback != null) callback.onFailure("当前模式不支持该操作");
            return;
        }
        if (atlasClient.getRole() == 1) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }

        cancelLianMai(userId, callback);
    }

    //举手或取消举手
    public void handUp(boolean isUp, ApiCallback<Void> callback) {
        // Order matters for the message: role is checked first (0 and 4 rejected), then the mode
        // must be exactly 3, then the room must be live.
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            if (callback != null) callback.onFailure("没有权限");
            return;
        }
        if (atlasClient.getInteractBean().getLianmaiMode() != 3) {
            if (callback != null) callback.onFailure("当前模式不支持该操作");
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callback != null) callback.onFailure("直播未开始");
            return;
        }
        try {
            // Success means the hand-up signal was sent without a JSONException; the log line is
            // written whether it succeeded or failed.
            atlasClient.handup(isUp, atlasClient.getInteractBean().getUserId());
            if (callback != null) callback.onSuccess(null);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: Studenthandup");
    }

    //邀请上麦
    public void inviteLianMai(String userId, final ApiCallback<Void> callback) {
        // Proceeds when the role is 0 or the template is 2; in every other case it returns without
        // calling the callback.
        if (atlasClient.getRole() != 0 && atlasClient.getInteractBean().getTemplate() != 2) {
            return;
        }
        sendLianMaiRequest(userId, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (callback != null) {
                    // Exceptions thrown by the caller's onSuccess are caught and printed, so they
                    // do not travel back into the HTTP callback.
                    try {
                        callback.onSuccess(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }

    //发送上麦请求，成功后稍等再回调
    private void sendLianMaiRequest(String userId, final ApiCallback<Void> callback) {
        // An empty or null target becomes "", and the room id comes from the interact bean's room
        // object.
        lianMaiApi.updateRoom(atlasClient.getInteractBean().getRoom().getRoomId(), atlasClient.getUserId(), !TextUtils.isEmpty(userId) ? userId : "", new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callback != null) {
                    try {
                        // Sleeps 100 ms on the response thread before reporting success; the
                        // response body is not checked. If the sleep is interrupted, the exception
                        // is caught and onSuccess is never called.
                        Thread.sleep(100);
                        callback.onSuccess(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                }
            }
        });
    }

    private String formatTime(long ms) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // across callback threads. It gives only time of day in the default zone, for example
        // 13:05:09.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date d1 = new Date(ms);
        String str = formatter.format(d1);
        return str;
    }

    //移除已不在线的麦上用户的流通知
    private void removeOfflineStreams(ArrayList<CCUser> oldOnLineUsers) {
        if (roomContext != null && roomContext.getOnLineUsers() != null && oldOnLineUsers != null && oldOnLineUsers.size() > 0) {
            for (CCUser user : oldOnLineUsers) {
                if (!roomContext.getOnLineUsers().contains(user) && user.getLianmaiStatus() == 3) {
                    for (SubscribeRemoteStream sub : atlasClient.mNotifyRemoteStreams) {
                        if (sub.getUserId().equals(user.getUserId())) {
                            // Unlike removeStreamSubscription, the entry is removed even when no
                            // observer is set; the break that follows ends the iteration over the
                            // changed list.
                            atlasClient.mNotifyRemoteStreams.remove(sub);
                            OnNotifyStreamListener clientObserver = atlasClient.mClientObserver;
                            if (clientObserver != null) {
                                clientObserver.onStreamRemoved(sub);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    //通知可订阅的远端流
    private synchronized void dispatchRemoteStream(int type, CCStream remoteStream, CCUser subUser) {
        if (roomContext == null || roomContext.getOnLineUsers() == null)
            return;

        if (subUser != null) {
            // Streams belonging to the local user are never announced as subscribable.
            if (atlasClient.getInteractBean() != null && atlasClient.getInteractBean().getUserId() != null && atlasClient.getInteractBean().getUserId().equals(subUser.getUserId()))
                return;
        }

        //按流通知
        if (type == 0) {
            // An improved stream carries its own user id, name and audio/video flags, so it is
            // announced with role 0 without looking up an online user.
            if (remoteStream.getHasImprove()) {
                for (SubscribeRemoteStream sub : atlasClient.mNotifyRemoteStreams) {
                    if (sub.getRemoteStream().getStreamId().equals(remoteStream.getStreamId())) {
                        return;
                    }
                }
                SubscribeRemoteStream sub = new SubscribeRemoteStream();
                sub.setRemoteStream(remoteStream);
                sub.setUserRole(0);
                sub.setUserId(remoteStream.getUserid());
                sub.setUserName(remoteStream.getUserName());
                sub.setAllowVideo(remoteStream.hasVideo());
                sub.setAllowAudio(remoteStream.hasAudio());
                // The subscribable list grows on every pass, while the notified list, the one
                // checked for duplicates above, grows only when an observer exists.
                atlasClient.mSubableRemoteStreams.add(sub);
                if (atlasClient.mClientObserver != null) {
                    atlasClient.mNotifyRemoteStreams.add(sub);
                    atlasClient.mClientObserver.onStreamAllowSub(sub);
                }
            } else {
                for (SubscribeRemoteStream sub : atlasClient.mNotifyRemoteStreams) {
                    if (sub.getRemoteStream().getStreamId().equals(remoteStream.getStreamId())) {
                        return;
                    }
                }
                // Otherwise the stream must belong to an online user with the same stream id; that
                // user's role, name and settings go into the entry.
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (TextUtils.isEmpty(user.getStreamId()))
                        continue;
                    if (remoteStream.getStreamId().equals(user.getStreamId())) {
                        SubscribeRemoteStream sub = new SubscribeRemoteStream();
                        sub.setRemoteStream(remoteStream);
                        sub.setUserRole(user.getUserRole());
                        sub.setUserId(user.getUserId());
                        sub.setUserName(user.getUserName());
                        sub.setAllowVideo(user.getUserSetting().isAllowVideo());
                        sub.setAllowAudio(user.getUserSetting().isAllowAudio());
                        sub.setAllowDraw(user.getUserSetting().isAllowDraw());
                        sub.setSetupTeacher(user.getUserSetting().isSetupTeacher());
                        sub.setSetupTeacher(user.getUserSetting().isSetupTeacher());
                        sub.setLock(user.isLock());
                        atlasClient.mSubableRemoteStreams.add(sub);
                        if (atlasClient.mClientObserver != null) {
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: NotifyStreamComingAtlas: " + remoteStream.getStreamId());
                            atlasClient.mNotifyRemoteStreams.add(sub);
                            atlasClient.mClientObserver.onStreamAllowSub(sub);
                            // Role 0 with CDN push rebuilds the layout: platform 0 passes true and
                            // any other platform passes false.
                            if (atlasClient.getRole() == 0 && atlasClient.getInteractBean().getPubCdnSwitch() == 1) {
                                if (user.getPlatForm() == 0) {
                                    updateLiveTranscoding(true);
                                } else {
                                    updateLiveTranscoding(false);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A user without a stream id cannot be matched to a stream yet; a later sync will try
            // again.
            if (TextUtils.isEmpty(subUser.getStreamId()))
                return;

            //遍历已经通知上麦的流
            for (SubscribeRemoteStream sub : atlasClient.mNotifyRemoteStreams) {
                if (sub.getRemoteStream().getStreamId().equals(subUser.getStreamId())) {
                    return;
                }
            }
            //遍历所有流
            for (CCStream stream : atlasClient.mAllRemoteStreams) {
                if (remoteStream != null && remoteStream.getHasImprove()) {
                    SubscribeRemoteStream sub = new SubscribeRemoteStream();
                    sub.setRemoteStream(stream);
                    sub.setUserRole(0);
                    sub.setUserId(stream.getUserid());
                    sub.setUserName(stream.getUserName());
                    sub.setAllowVideo(stream.hasVideo());
                    sub.setAllowAudio(stream.hasAudio());
                    atlasClient.mSubableRemoteStreams.add(sub);
                    if (atlasClient.mClientObserver != null) {
                        atlasClient.mNotifyRemoteStreams.add(sub);
                        atlasClient.mClientObserver.onStreamAllowSub(sub);
                    }
                } else if (subUser.getStreamId().equals(stream.getStreamId())) {
                    //找到相应的流，并通知可订阅
                    SubscribeRemoteStream sub = new SubscribeRemoteStream();
                    sub.setRemoteStream(stream);
                    sub.setUserRole(subUser.getUserRole());
                    sub.setUserId(subUser.getUserId());
                    sub.setUserName(subUser.getUserName());
                    sub.setAllowVideo(subUser.getUserSetting().isAllowVideo());
                    sub.setAllowAudio(subUser.getUserSetting().isAllowAudio());
                    sub.setAllowDraw(subUser.getUserSetting().isAllowDraw());
                    sub.setSetupTeacher(subUser.getUserSetting().isSetupTeacher());
                    sub.setLock(subUser.isLock());
                    atlasClient.mSubableRemoteStreams.add(sub);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: NotifyStreamComingPusher: " + stream.getStreamId());
                    if (atlasClient.mClientObserver != null) {
                        atlasClient.mNotifyRemoteStreams.add(sub);
                        atlasClient.mClientObserver.onStreamAllowSub(sub);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: onStreamAllowSub: " + stream.getStreamId());
                        if (atlasClient.getRole() == 0 && atlasClient.getInteractBean().getPubCdnSwitch() == 1) {
                            if (subUser.getPlatForm() == 0) {
                                updateLiveTranscoding(true);
                            } else {
                                updateLiveTranscoding(false);
                            }
                        }
                    }
                }
            }
        }
    }

    private void addPublishCdnUrl() {
        // Adds the interact bean's RTMP address to the RTC engine, with transcoding enabled by the
        // second argument.
        atlasClient.getWorkerThread().getRtcEngine().addPublishStreamUrl(atlasClient.getInteractBean().getAgoRtmpCdn(), true);
    }

    /**
     * Lays out the subscribed uids as small tiles along the bottom of a 1280x720 canvas, five per
     * row and stacking upward. For example, idx 0 goes to x 0, y 576, and idx 6 goes to x 256, y
     * 432.
     */
    private synchronized ArrayList<LiveTranscoding.TranscodingUser> buildTranscodingUsers(boolean isCamera) {
        ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers = new ArrayList<>();

        tileWidth = 256;
        tileHeight = 144;
        sideOffsetX = 85;
        sideTileHeight = 144;

        int idx = 0;
        // HashMap key order is not insertion order, so tile positions follow the map's iteration
        // order. idx grows even when no online user matched a uid, which leaves an empty slot.
        for (int subedUid : subscribedUids.keySet()) {
            int value = subscribedUids.get(subedUid);
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getStreamId().equals(String.valueOf(value))) {
                    // Platform 0 users fill a full 256x144 slot. Others are shifted right by 85
                    // and drawn 85 wide and 144 high.
                    if (user.getPlatForm() == 0) {
                        int x = (idx % 5) * (tileWidth);
                        int y = 720 - (idx / 5 + 1) * tileHeight;
                        // With the RTMP layout flag set, each tile shrinks to 1x1 while keeping
                        // its position. zOrder idx+1 keeps every small tile above the main tile at
                        // zOrder 0.
                        if (atlasClient.getUpdateRtmpLayoutFlag()) {
                            transcodingUsers.add(buildTranscodingUser(value, idx + 1, x, y, 1, 1));
                        } else {
                            transcodingUsers.add(buildTranscodingUser(value, idx + 1, x, y, tileWidth, tileHeight));
                        }
                    } else {
                        int x = (idx % 5) * (tileWidth) + sideOffsetX;
                        int y = 720 - (idx / 5 + 1) * tileHeight;
                        if (atlasClient.getUpdateRtmpLayoutFlag()) {
                            transcodingUsers.add(buildTranscodingUser(value, idx + 1, x, y, 1, 1));
                        } else {
                            transcodingUsers.add(buildTranscodingUser(value, idx + 1, x, y, sideOffsetX, sideTileHeight));
                        }
                    }
                }
            }
            Log.i(TAG, "wdh---->agoraGetSubedRemoteUsers: " + value + "---->" + idx);
            ++idx;
        }

        return transcodingUsers;
    }

    /**
     * Every tile has audioChannel 0.
     */
    private LiveTranscoding.TranscodingUser buildTranscodingUser(int uid, int zOrder, int x, int y, int width, int height) {
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = uid;
        user.x = x;
        user.y = y;
        user.width = width;
        user.height = height;
        user.zOrder = zOrder;
        user.audioChannel = 0;
        return user;
    }

    private LiveTranscoding buildTranscoding(ArrayList<LiveTranscoding.TranscodingUser> transcodingUserArray) {
        // 1280x720 video at 15 fps with High profile, plus 44.1 kHz stereo audio at 48 kbps; every
        // layout uses these fixed values.
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
        transcoding.audioChannels = 2;
        transcoding.audioBitrate = 48;

        transcoding.width = 1280;
        transcoding.height = 720;
        transcoding.videoFramerate = 15;
        transcoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;

        transcoding.setUsers(transcodingUserArray);
        return transcoding;
    }

    /**
     * Applies a fetched snapshot. Unlike onQueueMai, an equal timestamp is accepted (last 1000,
     * snapshot 1000 goes through), and it neither calls dealUserSync nor writes roomContext.
     */
    private void updateOnlineUsers(String res) {
        try {
            long nsTimestamp = ParseUtil.parseTimestamp(res);
            if (nsTimestamp < lastSyncTimestamp) {
                return;
            } else {
                lastSyncTimestamp = nsTimestamp;
            }
            // The parse gets no previous list, and only the queue listener sees the result.
            ArrayList<CCUser> users = ParseUtil.parseOnLineUsers(res, null);
            if (queueMaiListener != null)
                queueMaiListener.onQueueMaiUpdated(users);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //用户数据同步延时
    private void scheduleRoomContextFetch(final long nsTimestamp) {
        // Each sync notice starts its own Timer thread, and the task cancels that timer so the
        // thread ends after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // Skips the fetch if a push of the same or a newer timestamp was applied during
                // the 3000 ms wait. For example, a notice for 5000 followed by onQueueMai at 5000
                // leaves lastSyncTimestamp at 5000, so nothing is fetched.
                if (lastSyncTimestamp >= nsTimestamp) return;
                lianMaiApi.getSpeakContext(atlasClient.getRoomId(), atlasClient.getUserId(), new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            // Only the "data" object of the reply is passed on; a reply without it
                            // and any network failure are both ignored.
                            JSONObject data = new JSONObject(response.string());
                            JSONObject resjo = data.optJSONObject("data");
                            if (resjo != null) {
                                String res = resjo.toString();
                                updateOnlineUsers(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {

                    }
                });
            }
        }, 3000);
    }

    private synchronized void updateLiveTranscoding(boolean isCamera) {
        // Nothing is pushed unless getHuoDePlatform returns 1.
        if (atlasClient.getHuoDePlatform() != 1)
            return;

        hasScreenTile = false;
        LiveTranscoding.TranscodingUser h5User = null;

        //有屏幕共享流时铺满画面
        if (screenUid != 0) {
            h5User = buildTranscodingUser(screenUid, 0, 0, 0, 1280, 720);
            hasScreenTile = true;
            subscribedUids.put(cameraUid, cameraUid);
        }

        //无屏幕共享时摄像头画面居中
        if (!hasScreenTile) {
            // With no screen stream, the camera sits in the middle third (x 426, width 426, full
            // height) and is removed from the small tiles so it is not drawn twice.
            h5User = buildTranscodingUser(cameraUid, 0, 426, 0, 426, 720);
            subscribedUids.remove(cameraUid);
        }

        ArrayList<LiveTranscoding.TranscodingUser> users = buildTranscodingUsers(isCamera);
        // The main tile is put first in the list, ahead of the small tiles, before the whole
        // layout goes to the engine.
        users.add(0, h5User);
        LiveTranscoding transcoding = buildTranscoding(users);

        atlasClient.getWorkerThread().getRtcEngine().setLiveTranscoding(transcoding);
    }

    /**
     * In this class, onMaiStarted is called on the local down-mic paths, and onMaiStatusChanged
     * receives the status from before the local user moved into 2 or 5.
     */
    public interface MaiStatusListener {
        void onMaiStarted();

        void onMaiStatusChanged(int last_status);
    }

    /**
     * Received fires on the local status change from 0 to 4 and is latched by cdnPushing;
     * cancelled fires on the change from 4 to 0.
     */
    public interface InviteListener {
        void onInviteReceived();

        void onInviteCancelled();
    }

    /**
     * onKickedByOther fires without leaving the room; onKickedOut fires only after a successful
     * leave.
     */
    public interface KickOutListener {
        void onKickedOut();

        void onKickedByOther();
    }

    public interface HandupListener {
        void onHandupChanged(String userid, boolean isHandup);
    }

    /**
     * Gets the full parsed online list from each queue push and from each delayed snapshot fetch.
     */
    public interface QueueMaiListener {
        void onQueueMaiUpdated(ArrayList<CCUser> users);
    }

    /**
     * Receives the raw speak mode value exactly as the SDK sends it.
     */
    public interface SpeakModeListener {
        void onSpeakModeChanged(int lianmaiType);
    }

    /**
     * Gets the online list after each applied room-context snapshot.
     */
    public interface UserListListener {
        void onUserListUpdated(ArrayList<CCUser> users);
    }

    /**
     * Called with the local user's id and name, only after a cancel reply that parses and only
     * when a callback was passed.
     */
    public interface CancelHandUpListener {
        void onCancelHandUp(String userid, String nickname);
    }

    static class SingletonHolder {
        /**
         * Built the first time getInstance runs; the constructor grabs the client singletons and
         * registers the listeners.
         */
        private static LianMaiManager mLianMaiTestManager = new LianMaiManager();

        static LianMaiManager getInstance() {
            return SingletonHolder.mLianMaiTestManager;
        }
    }

}
