/*
 * A singleton that routes each call to the shared engine from ZGBaseHelper, creating it if needed,
 * and returns the engine's boolean unchanged. The player callback set here is cleared again by
 * ZGBaseHelper.release.
 */
package com.bokecc.sskt.base.zego;

import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

/**
 * Plays remote streams of the ZegoLiveRoom into views.
 */
public final class ZGPlayHelper {

    private static final ZGPlayHelper instance = new ZGPlayHelper();

    private ZGPlayHelper() {
    }

    public static ZGPlayHelper sharedInstance() {
        return instance;
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoLivePlayerCallback(callback);
    }

    public boolean startPlaying(String streamId, View view) {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPlayingStream(streamId, view);
    }

    public boolean stopPlaying(String streamId) {
        // Only the stream named by streamId is stopped; other streams keep playing.
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPlayingStream(streamId);
    }

    public boolean updatePlayView(String streamId, View view) {
        // streamId picks the stream whose target view is replaced.
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().updatePlayView(streamId, view);
    }
}
