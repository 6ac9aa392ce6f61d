/*
 * Keeps one shared ZegoLiveRoom engine and the state around it; every method reaches the engine
 * through getZegoLiveRoom, which creates it on first use. initZegoSDK clears initSDKSuccess and
 * then sets it from the error code passed to the init callback, and loginRoom refuses to run until
 * that flag is true, so the order is init, wait for the callback, then log in. unInitZegoSDK
 * clears the flag again, and release detaches the room, player, publisher and live-event callbacks
 * set through this class and the other helpers.
 */
package com.bokecc.sskt.base.zego;

import android.content.Context;

import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

import java.util.HashMap;

/**
 * Holds the one ZegoLiveRoom of the app and its set-up: SDK context, init, user, room login.
 */
public final class ZGBaseHelper {

    /**
     * Created eagerly; sharedInstance always returns this same object.
     */
    private static final ZGBaseHelper instance = new ZGBaseHelper();

    public ZegoLiveRoom zegoLiveRoom;
    /**
     * volatile so that a value written inside the init callback is seen by any thread that later
     * reads it, such as one calling loginRoom.
     */
    public volatile boolean initSDKSuccess;
    public String appId;
    public String logPath;
    public String soFullPath;
    public long logFileSize;
    public Context context;

    private ZGBaseHelper() {
    }

    public static ZGBaseHelper sharedInstance() {
        return instance;
    }

    /**
     * The engine, created on first use.
     */
    public synchronized ZegoLiveRoom getZegoLiveRoom() {
        // The method is synchronized, so two concurrent first calls still create a single engine.
        if (zegoLiveRoom == null) {
            zegoLiveRoom = new ZegoLiveRoom();
        }
        return zegoLiveRoom;
    }

    /**
     * Only stores the values in the public fields; the engine is not touched here.
     */
    public void setSDKContextEx(String appId, String logPath, String soFullPath, long logFileSize, Context context) {
        this.appId = appId;
        this.logPath = logPath;
        this.soFullPath = soFullPath;
        this.logFileSize = logFileSize;
        this.context = context;
    }

    /**
     * Initializes the engine; the callback gets 0 on success or the engine's error code.
     */
    public boolean initZegoSDK(long appID, byte[] appSign, boolean isTestEnv, final IZegoInitSDKCompletionCallback callback) {
        // Cleared before init so that a re-init blocks loginRoom until the new result arrives; the
        // value returned is initSDK's own answer, separate from the later error code.
        initSDKSuccess = false;
        return getZegoLiveRoom().initSDK(appID, appSign, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                // Only error code 0 counts as success; any other code leaves loginRoom returning
                // false.
                initSDKSuccess = errorCode == 0;
                if (callback != null) {
                    callback.onInitSDK(errorCode);
                }
            }
        });
    }

    public boolean isInitSDKSuccess() {
        return initSDKSuccess;
    }

    public void setUser(String userId) {
        // The same userId is passed as both user id and user name, through a static call on
        // ZegoLiveRoom.
        ZegoLiveRoom.setUser(userId, userId);
    }

    public boolean loginRoom(String roomId, String roomName, int role, IZegoLoginCompletionCallback callback) {
        // Returns false without calling the engine when init has not completed, has failed, or was
        // undone by unInitZegoSDK.
        if (!initSDKSuccess) {
            return false;
        }
        return getZegoLiveRoom().loginRoom(roomId, roomName, role, callback);
    }

    public boolean loginOutRoom() {
        return getZegoLiveRoom().logoutRoom();
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        getZegoLiveRoom().setZegoRoomCallback(callback);
    }

    public void releaseZegoRoomCallback() {
        getZegoLiveRoom().setZegoRoomCallback(null);
    }

    /**
     * Passes the engine's live events on to the callback.
     */
    public void setZegoLiveEventCallBack(final CCLiveEventCallBack callBack) {
        // A null callBack clears the engine's live-event callback; otherwise each event and its
        // info map are forwarded unchanged.
        getZegoLiveRoom().setZegoLiveEventCallback(callBack == null ? null : new IZegoLiveEventCallback() {
            @Override
            public void onLiveEvent(int event, HashMap<String, String> info) {
                callBack.onLiveEvent(event, info);
            }
        });
    }

    public boolean unInitZegoSDK() {
        // The flag is cleared before unInitSDK, so loginRoom is blocked whatever unInitSDK
        // returns.
        initSDKSuccess = false;
        return getZegoLiveRoom().unInitSDK();
    }

    /**
     * Drops every callback of the engine.
     */
    public void release() {
        // getZegoLiveRoom creates an engine if none exists yet, so calling release first builds
        // one only to clear its callbacks.
        ZegoLiveRoom room = getZegoLiveRoom();
        room.setZegoRoomCallback(null);
        room.setZegoLivePlayerCallback(null);
        room.setZegoLivePublisherCallback(null);
        room.setZegoLiveEventCallback(null);
    }
}
