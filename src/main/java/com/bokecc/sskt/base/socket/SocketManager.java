/*
 * Owns the socket.io connection for a room: init builds a fresh Socket on a worker thread, binds
 * connection-state handlers here and room events through the abstract bindInteractEvent, then
 * connects. Connection changes are appended to CCSocketStatus.log and reported through abstract
 * callbacks plus an optional OnDisconnectListener. reconnectCount, mErrorCount and closedByUser
 * are shared between init, disconnet and the event handlers, and they decide which of those
 * reports fire. Outgoing events go through emit, which sends only while connected.
 */
package com.bokecc.sskt.base.socket;

import android.util.Log;

import com.bokecc.sskt.base.util.CollectCrashToFile;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Arrays;

public abstract class SocketManager {
    public static final String TAG = SocketManager.class.getSimpleName();
    /**
     * Replaced on each init and set to null by release; emit and disconnet check it for null
     * before using it.
     */
    public Socket mSocket;
    /**
     * Notified on a disconnect that disconnet did not cause, unlike onDisconnect, which runs only
     * from the reconnect_failed handler.
     */
    public OnDisconnectListener disconnectListener;

    /** 重连累计次数 */
    public int reconnectCount = 0;
    /** 异常次数累计 */
    public int mErrorCount = 0;
    /** 是否被调用释放 */
    public boolean closedByUser = false;
    /** 房间计数 公共 */
    public static final String USER_USER_COUNT = "room_user_count";
    /** 房间计时器 公共 */
    public static final String ROOM_TIMER = "room_timer";
    /*** 全体和私聊 */
    /** 消息发送 公共 */
    public static final String CHAT_MESSAGE = "chat_message";
    /** 图片消息发送 公共 */
    public static final String CHAT_IMG = "media_chat";
    /** 接收系统公告 公共 */
    public static final String ANNOUNCEMENT_RECEIVE = "announcement";

    /***  互动*/
    /** 开始直播 */
    public static final String START_LIVE_RECEIVE = "publish_stream";
    /** 结束直播 */
    public static final String STOP_LIVE_RECEIVE = "end_stream";
    /***更新房间状态信息*/
    public static final String ROOM_CONTEXT = "room_context";


    /** 刷新房间设置 */
    public static final String ROOM_SETTING_RECEIVE = "switch_settings";

    /** 更新用户设置*/
    public static final String SWITCH_USER_SETTING = "switch_user_settings";

    /**老师掉线 */
    public static final String TEACHER_DOWN = "warn_teacher_selfdown";

    /** 踢人 公共*/
    public static final String KICK_OUT = "kick_out";

    /** 发布接麦信息 */
    public static final String SPEAK = "speak_context";

    public static final String ANSWER_ROLL_CALL = "answer_rollcall";
    public static final String START_ROLL_CALL = "start_rollcall";
    public static final String ROLL_CALL_LIST = "rollcall_list";
    public static final String REPLY_VOTE = "reply_vote";

    /** 课件翻页 */
    public static final String PAGE_CHANGE = "page_change";
    /** ppt动画 */
    public static final String ANIMATION_CHANGE = "animation_change";
    /** 画笔 */
    public static final String DRAW = "draw";

    public static final String START_ANSWER = "start_vote";
    public static final String STOP_ANSWER = "stop_vote";
    public static final String ANSWER_RESULT = "vote_result";

    public static final String LOCK = "speak_lock";

    public static final String DEVICE_FAIL = "device_fail";

    public static final String ROUTER = "router";

    public static final String ROOM_BROADCAST = "broadcast_msg";

    /**
     * 释放
     */
    public void release() {
        // disconnet sets closedByUser and removes every listener before disconnecting, so tearing
        // down the old socket does not notify disconnectListener.
        disconnet();
        // From here until init assigns a new socket, emit drops every event.
        mSocket = null;
    }

    /**
     * Returns at once; the connection is built on a new thread and any failure is only logged, so
     * a caller learns of success only through onConnet.
     */
    public void init(final String address){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One init at a time (a join may start two): each closes the socket of the one
                // before it.
                synchronized (SocketManager.this) {
                try {
                    // Closes any socket left from an earlier init before replacing it; this leaves
                    // closedByUser true until it is reset below.
                    release();
                    // 连接选项
                    IO.Options options = new IO.Options();
                    // forceNew gives this socket its own Manager instead of a cached one for the
                    // same address, so it does not share a connection with the socket just
                    // released.
                    options.forceNew = true;
                    options.reconnection = true;
                    // Allows up to five automatic reconnection attempts, with delays starting at
                    // 1000 ms and capped at 5000 ms; once they run out, the client emits
                    // reconnect_failed.
                    options.reconnectionAttempts = 5;
                    options.reconnectionDelay = 1000L;
                    options.reconnectionDelayMax = 5000L;
                    mSocket = IO.socket(address,options);
                    // Handlers are bound before connect() so the first connect event cannot be
                    // missed.
                    bindBaseEvent();
                    bindInteractEvent();
                    mErrorCount = 0;
                    reconnectCount = 0;
                    // Must be reset after release(), which set it to true; otherwise the
                    // disconnect handler would never notify disconnectListener for this socket.
                    closedByUser = false;
                    mSocket.connect();
                }catch (Exception e){
                    // This happens on the worker thread, so it never reaches the caller of init.
                    Log.e(TAG, "--socket-- init failed", e);
                }
                }
            }
        }).start();
    }

    /**
     * When mSocket is null or connected() returns false, the event is dropped with only a log line.
     * Nothing is queued or retried.
     */
    public void emit(String eventName,Object... data){
        if(mSocket != null && mSocket.connected()){
            mSocket.emit(eventName,data);
        }else{
            Log.e(TAG,"pusher offline please wait...");
        }
    }

    /**
     * 监听基本事件
     */
    public void bindBaseEvent() {
        // once removes this handler after the first connect. Connects that follow an automatic
        // reconnection reach onReconnect instead, and they leave reconnectCount and mErrorCount
        // unchanged until the next init.
        mSocket.once("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.i(TAG,"--socket-- connect ----");
                reconnectCount = 0;
                mErrorCount = 0;
                onConnet();
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                        + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                        "connect"
                );
            }
        });

        // Fires when an established connection drops, before any reconnection attempt; the
        // final-failure signal is reconnect_failed.
        mSocket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                        + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                        "disconnect"
                );
                if(!closedByUser && disconnectListener != null) {
                    disconnectListener.onDisconnect();
                    Log.i(TAG, "--socket-- disconnect ---- " + Arrays.toString(args));
                }
            }
        });

        mSocket.on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                        + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                        "connect timeout"
                );
            }
        });

        mSocket.on("connect_error",
                new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                                + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                                "connect error"
                        );
                        // Feeds the mErrorCount check in the reconnect_failed handler; only the
                        // first connect and init reset it.
                        mErrorCount++;
                        if(reconnectCount < 5){ // 最多重连接5次
                            if(mErrorCount < 3){
                            }
                        }
                    }
        });

        mSocket.on("reconnecting",
                new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                                + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                                "onReconnecting"
                        );
                        Log.i(TAG,"--socket-- onReconnecting ---- ");
                        // One increment per attempt, so a full run of five failed attempts brings
                        // this to 5.
                        reconnectCount++;
                        onReconnecting(); // 正在连接重试
                    }
        });

        mSocket.on("reconnect",
                new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                                + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                                "onReconnect"
                        );
                        Log.i(TAG,"--socket-- onReconnect ---- ");
                        onReconnect();
                    }
        });

        mSocket.on("reconnect_error",
                new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                                + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                                "onReconnect error"
                        );
                        if(reconnectCount < 5){ // 最多重连接5次
                            if(mErrorCount < 3){
                            }
                        }
                    }
        });

        mSocket.on("reconnect_failed", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","["
                        + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: " +
                        "onReconnect failed"
                );
                Log.i(TAG,"--socket-- onReconnect failed ---- ");
                // Example: after five failed attempts in one outage, reconnectCount is 5, so
                // onDisconnect runs. A successful reconnect resets neither count, so attempts from
                // earlier outages in the same session also add up here.
                if(reconnectCount >= 5 || mErrorCount >= 5){
                    onDisconnect();
                }
            }
        });
    }

    /**
     * 断开连接
     */
    public void disconnet(){
        // Set first so that the disconnect handler, if it still runs, treats this as a close the
        // user asked for.
        closedByUser = true;
        // off() with no arguments drops every listener, including those from bindInteractEvent, so
        // no later event reaches the subclass.
        if(mSocket != null) mSocket.off();
        if(mSocket != null) mSocket.disconnect();
    }

    /**
     * Called by init after bindBaseEvent, with mSocket already created and not yet connected.
     */
    public abstract void bindInteractEvent();


    public abstract void onConnet();

    public abstract void onReconnect();

    public abstract void onReconnecting();

    public abstract void onDisconnect();


    public interface OnDisconnectListener{
        void onDisconnect();
    }
}
