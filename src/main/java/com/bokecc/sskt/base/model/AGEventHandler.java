/*
 * Listener for RTC engine events, registered with WorkerThread.EngineEventHandler. The engine's
 * callback object calls the matching method of each registered handler with the arguments
 * unchanged, so an implementer must handle every method.
 */
package com.bokecc.sskt.base.model;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events passed on by WorkerThread's event handler.
 */
public interface AGEventHandler {

    /**
     * The capital O differs from the engine's onLeaveChannel; the forwarder maps one onto the
     * other.
     */
    void OnLeaveChannel();

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onError(int err);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsedTime);

    void onLastmileQuality(int quality);

    /**
     * The stats and probe types are the engine's own nested classes, passed through as received.
     */
    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onFirstRemoteAudioFrame(int uid, int elapsed);

    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
}
