// Stand-in for the Zego LiveRoom Android SDK (com.zego.zegoliveroom), a media engine that is not
// served. No media is captured, sent or received here.
package com.zego.zegoliveroom;

import android.view.View;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;

/**
 * The live room engine. This build carries no media: init, login (with no streams), publishing
 * and playing succeed and are reported to the callbacks, but nothing is sent or received;
 * settings are only kept.
 */
public final class ZegoLiveRoom {

    public static String userID;
    public static String userName;

    public IZegoRoomCallback roomCallback;
    public IZegoLivePlayerCallback playerCallback;
    public IZegoLivePublisherCallback publisherCallback;
    public IZegoLiveEventCallback liveEventCallback;
    public boolean cameraEnabled = true;
    public boolean micEnabled = true;
    public boolean frontCam = true;
    public boolean previewMirror = true;
    public int previewViewMode;
    public int appOrientation;
    public View previewView;

    public static void setUser(String id, String name) {
        userID = id;
        userName = name;
    }

    /**
     * The callback runs at once with code 0, inside this call and on the caller's thread, while
     * the Zego SDK reports init later, once it completes.
     */
    public boolean initSDK(long appID, byte[] appSignature, IZegoInitSDKCompletionCallback callback) {
        if (callback != null) {
            callback.onInitSDK(0);
        }
        return true;
    }

    public boolean unInitSDK() {
        return true;
    }

    /**
     * Login succeeds at once with an empty stream list, so login never brings a remote stream to
     * play; the SDK answers only after its server does.
     */
    public boolean loginRoom(String roomID, String roomName, int role, IZegoLoginCompletionCallback callback) {
        if (callback != null) {
            callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
        }
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        this.roomCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        this.playerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        this.publisherCallback = callback;
    }

    public void setZegoLiveEventCallback(IZegoLiveEventCallback callback) {
        this.liveEventCallback = callback;
    }

    /**
     * Publish state 0 is reported inside this call, and only if a publisher callback was set
     * before it.
     */
    public boolean startPublishing(String streamID, String title, int flag, String extraInfo) {
        if (publisherCallback != null) {
            publisherCallback.onPublishStateUpdate(0, streamID, new HashMap<String, Object>());
        }
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    public boolean setPreviewView(View view) {
        this.previewView = view;
        return true;
    }

    public boolean startPreview() {
        return previewView != null;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        this.previewViewMode = mode;
        return true;
    }

    public boolean setPreviewRotation(int rotation) {
        return true;
    }

    public boolean setAppOrientation(int orientation) {
        this.appOrientation = orientation;
        return true;
    }

    public boolean enablePreviewMirror(boolean enable) {
        this.previewMirror = enable;
        return true;
    }

    /**
     * As with publishing, play state 0 is reported inside the call, and the view is ignored.
     */
    public boolean startPlayingStream(String streamID, View view) {
        if (playerCallback != null) {
            playerCallback.onPlayStateUpdate(0, streamID);
        }
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean updatePlayView(String streamID, View view) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        this.cameraEnabled = enable;
        return true;
    }

    public boolean enableMic(boolean enable) {
        this.micEnabled = enable;
        return true;
    }

    public boolean setFrontCam(boolean front) {
        this.frontCam = front;
        return true;
    }

    public int activateAudioPlayStream(String streamID, boolean active) {
        return 0;
    }

    public int activateVideoPlayStream(String streamID, boolean active) {
        return 0;
    }
}
