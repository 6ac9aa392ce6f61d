/*
 * Routes room events pushed by the server through the socket.io client to abstract handlers that a
 * subclass implements. bindInteractEvent, which SocketManager.init runs after the base connection
 * handlers are bound, registers one Emitter.Listener field per event name. Each listener appends
 * the raw first argument to CCSocket.log through CollectCrashToFile, then passes that same string
 * to its matching abstract method. The class also has two outgoing helpers: a length check for
 * chat text, and a sender for user-setting changes that goes through SocketManager.emit and is
 * dropped while offline.
 */
package com.bokecc.sskt.base.socket;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.exception.BaseInitializeException;
import com.bokecc.sskt.base.util.CollectCrashToFile;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends SocketManager, which creates mSocket and calls bindInteractEvent during init; a subclass
 * supplies the abstract handlers below and also the connection callbacks that SocketManager
 * declares.
 */
public abstract class SocketEvent extends SocketManager {
    /**
     * Hides SocketManager.TAG, so the Log calls in this class are tagged SocketEvent while
     * SocketManager's own log lines keep their own tag.
     */
    public static final String TAG = SocketEvent.class.getSimpleName();



    /**
     * SocketManager.init calls this right after bindBaseEvent and before connect, on the init
     * worker thread, so every listener is in place before the first server event can arrive. It
     * uses on rather than once, so each handler stays bound across automatic reconnections of the
     * same Socket until disconnet calls off.
     */
    @Override
    public void bindInteractEvent() {
        // Each call pairs an event-name constant from SocketManager with the listener field for
        // that topic. The field names do not always match the wire names: SPEAK is "speak_context"
        // and START_ANSWER is "start_vote".
        mSocket.on(CHAT_MESSAGE,mChatMessageListener);
        mSocket.on(CHAT_IMG,mChatImageListener);
        mSocket.on(START_LIVE_RECEIVE,mStartLiveListener);
        mSocket.on(STOP_LIVE_RECEIVE,mStopLiveListener);
        mSocket.on(USER_USER_COUNT,mRoomCountListener);
        mSocket.on(ANNOUNCEMENT_RECEIVE,mAnnouncementListener);
        mSocket.on(ROOM_SETTING_RECEIVE,mRoomSettingListener);
        mSocket.on(ROOM_CONTEXT,mRoomContextListener);
        mSocket.on(KICK_OUT,mKickOutListener);
        mSocket.on(SPEAK,mQueueMaiListener);
        mSocket.on(START_ROLL_CALL,mStartRollCallListener);
        mSocket.on(ROLL_CALL_LIST,mRollCallListListener);
        mSocket.on(ANSWER_ROLL_CALL,mAnswerRollCallListener);

        mSocket.on(PAGE_CHANGE,mPageChangeListener);
        mSocket.on(ANIMATION_CHANGE,mPPtAnimationListener);
        mSocket.on(DRAW,mDrawListener);

        mSocket.on(SWITCH_USER_SETTING,mUserSettingListener);
        mSocket.on(TEACHER_DOWN,mTeacherDownListener);

        mSocket.on(ROOM_TIMER,mRoomTimerListener);
        mSocket.on(START_ANSWER,mStartAnswerListener);
        mSocket.on(STOP_ANSWER,mStopAnswerListener);
        mSocket.on(ANSWER_RESULT,mAnswerResultListener);

        mSocket.on(LOCK,mLockListener);
        mSocket.on(DEVICE_FAIL,mDeviceFailListener);
        mSocket.on(ROUTER,mRouterListener);
        mSocket.on(ROOM_BROADCAST,mRoomBroadcastListener);
    }

    /**
     * Every listener below follows this pattern: it assumes objects[0] is a String, logs it with a
     * timestamp to CCSocket.log, then hands the same string to one abstract method. An empty
     * argument array or a non-String payload throws inside call before the handler runs.
     */
    public Emitter.Listener mChatMessageListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            // Logging comes before dispatch, so a payload is recorded even when the handler then
            // throws on it.
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: chat_message ->" +
                    (String) objects[0]);
            chatmessagelistener((String) objects[0]);
        }
    };

    public Emitter.Listener mChatImageListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: media_chat ->" +
                    (String) objects[0]);
            chatimagelistener((String) objects[0]);
        }
    };

    /**
     * START_LIVE_RECEIVE and STOP_LIVE_RECEIVE are the "publish_stream" and "end_stream" events;
     * the stop payload goes to stoplistener.
     */
    public Emitter.Listener mStartLiveListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: publish_stream ->" +
                    (String) objects[0]);
            startlivelistener((String) objects[0]);
        }
    };

    public Emitter.Listener mStopLiveListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: end_stream ->" +
                    (String) objects[0]);
            stoplistener((String) objects[0]);
        }
    };

    /**
     * Bound to USER_USER_COUNT, the "room_user_count" event.
     */
    public Emitter.Listener mRoomCountListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: room_user_count ->" +
                    (String) objects[0]);
            roomusercountlistener((String) objects[0]);
        }
    };

    public Emitter.Listener mAnnouncementListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                    + "]: announcement ->" +
                    (String) objects[0]
            );
            AnnouncementListener((String) objects[0]);
        }
    };

    /**
     * Bound to ROOM_SETTING_RECEIVE ("switch_settings"), which is a different event from
     * SWITCH_USER_SETTING, handled by mUserSettingListener.
     */
    public Emitter.Listener mRoomSettingListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: switch_settings ->" +
                    (String) objects[0]);

            RoomSettingListener((String) objects[0]);
        }
    };

    public Emitter.Listener mRoomContextListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: room_context ->" +
                    (String) objects[0]);

            RoomContextListener((String) objects[0]);
        }
    };

    public Emitter.Listener mKickOutListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: kick_out ->" +
                    (String) objects[0]);
            KickOutListener((String) objects[0]);
        }
    };

    /**
     * Bound to SPEAK, the "speak_context" event, and forwards to QueueMaiListener.
     */
    public Emitter.Listener mQueueMaiListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: speak_context ->" +
                    (String) objects[0]);

            QueueMaiListener((String) objects[0]);
        }
    };

    public Emitter.Listener mStartRollCallListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: start_rollcall ->" +
                    (String) objects[0]);

            StartRollCallListener((String) objects[0]);
        }
    };
    public Emitter.Listener mRollCallListListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: rollcall_list ->" +
                    (String) objects[0]);
            RollCallListListener((String) objects[0]);
        }
    };
    public Emitter.Listener mAnswerRollCallListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: answer_rollcall ->" +
                    (String) objects[0]);
            AnswerRollCallListener((String) objects[0]);
        }
    };
    public Emitter.Listener mPageChangeListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: page_change ->" +
                    (String) objects[0]);
            PageChangeListener((String) objects[0]);
        }
    };
    public Emitter.Listener mPPtAnimationListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: animation_change ->" +
                    (String) objects[0]);
            PPtAnimationListener((String) objects[0]);
        }
    };
    public Emitter.Listener mDrawListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: draw" +
                    (String) objects[0]);
            drawlistenerlistener((String) objects[0]);
        }
    };
    /**
     * Receives SWITCH_USER_SETTING, the same event name that updateUserSetting emits.
     */
    public Emitter.Listener mUserSettingListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: switch_user_settings ->" +
                    (String) objects[0]);
            usersettinglistener((String) objects[0]);
        }
    };
    /**
     * The payload is only written to the log; teatcherdownlistener takes no argument, so a
     * subclass cannot see what the server sent with this event.
     */
    public Emitter.Listener mTeacherDownListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: warn_teacher_selfdown ->" +
                    (String) objects[0]);
            teatcherdownlistener();
        }
    };
    public Emitter.Listener mRoomTimerListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: room_timer ->" +
                    (String) objects[0]);
            roomtimerlistener((String) objects[0]);
        }
    };
    /**
     * Bound to START_ANSWER ("start_vote"); the two answer listeners after it receive "stop_vote"
     * and "vote_result".
     */
    public Emitter.Listener mStartAnswerListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: start_vote ->" +
                    (String) objects[0]);
            startanswerlistener((String) objects[0]);
        }
    };
    public Emitter.Listener mStopAnswerListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: stop_vote ->" +
                    (String) objects[0]);
            stopanswerlister((String) objects[0]);
        }
    };
    public Emitter.Listener mAnswerResultListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: vote_result ->" +
                    (String) objects[0]);
            answerresultlistener((String) objects[0]);
        }
    };
    /**
     * Bound to LOCK, the "speak_lock" event.
     */
    public Emitter.Listener mLockListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: speak_lock ->" +
                    (String) objects[0]);
            locklistener((String) objects[0]);
        }
    };
    public Emitter.Listener mDeviceFailListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: device_fail ->" +
                    (String) objects[0]);
            devicefaillistener((String) objects[0]);
        }
    };

    public Emitter.Listener mRouterListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: router ->" +
                    (String) objects[0]);
            routerlistener((String) objects[0]);
        }
    };

    /**
     * Bound to ROOM_BROADCAST, whose wire name is "broadcast_msg".
     */
    public Emitter.Listener mRoomBroadcastListener = new Emitter.Listener(){
        @Override
        public void call(Object... objects) {
            CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log","["
                    + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: roombroadcast ->" +
                    (String) objects[0]);
            roombroadcastlistener((String) objects[0]);
        }
    };

    /**
     * Only validates outgoing chat text: it sends nothing and returns normally when the text is
     * accepted, leaving the sending to the caller. Example: a 399-character message passes and is
     * logged, while a 400-character one throws.
     */
    public void dealWithMsg(String msg){
        // TextUtils.isEmpty treats both null and "" as empty, so a null message throws here
        // instead of raising a NullPointerException at length().
        if (TextUtils.isEmpty(msg)) {
            throw new BaseInitializeException("禁止发送空消息");
        } else if (msg.length() >= 400) {
            // length() counts UTF-16 chars, so a message made of emoji reaches the 400 limit with
            // fewer visible characters.
            throw new BaseInitializeException("聊天内容超出字符限制");
        } else {
            Log.i(TAG, "send chat message [ " + msg +  " ]");
        }
    }

    /**
     * Mutates the caller's JSONObject by adding userId and value, overwriting any keys already
     * under those names, then sends its string form under SWITCH_USER_SETTING. The boolean is sent
     * as text, so true becomes the string "true", not a JSON boolean.
     */
    public void updateUserSetting(JSONObject jsonObject,boolean set,String userId) throws JSONException {
        jsonObject.put("userId", userId);
        jsonObject.put("value", set + "");
        Log.e(TAG, jsonObject.toString());
        // Because emit only logs when the socket is absent or not connected, this method returns
        // normally even when the update was never sent.
        emit(SWITCH_USER_SETTING, jsonObject.toString());
    }

    /**
     * Each abstract handler receives the event payload as the same String the listener logged;
     * parsing is left to the subclass. Handlers run on the thread where the socket.io client
     * dispatches events, not on the thread that called init.
     */
    public abstract void chatmessagelistener(String msg);
    public abstract void chatimagelistener(String msg);
    public abstract void startlivelistener(String object);
    public abstract void stoplistener(String object);
    public abstract void roomusercountlistener(String object);
    public abstract void AnnouncementListener(String msg);
    public abstract void RoomSettingListener(String msg);
    public abstract void RoomContextListener(String msg);
    public abstract void KickOutListener(String msg);
    public abstract void QueueMaiListener(String object);

    public abstract void StartRollCallListener(String msg);
    public abstract void RollCallListListener(String msg);
    public abstract void AnswerRollCallListener(String msg);

    public abstract void PageChangeListener(String msg);
    public abstract void PPtAnimationListener(String msg);
    public abstract void drawlistenerlistener(String msg);

    public abstract void usersettinglistener(String msg);
    public abstract void teatcherdownlistener();
    public abstract void roomtimerlistener(String msg);
    public abstract void startanswerlistener(String msg);
    public abstract void stopanswerlister(String msg);
    public abstract void answerresultlistener(String msg);
    public abstract void locklistener(String msg);
    public abstract void devicefaillistener(String object);

    public abstract void routerlistener(String object);
    public abstract void roombroadcastlistener(String object);
}
