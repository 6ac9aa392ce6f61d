// Stand-in for the Agora RTC Android SDK (io.agora.rtc), a media engine that is not served. No
// media is captured, sent or received here.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The RTC engine. This build carries no media: joining and leaving a channel are reported to the
 * event handler, the local settings are only kept, and CDN publishing is refused.
 */
public abstract class RtcEngine {

    public static final int ERR_NOT_READY = 3;

    /**
     * Ignores context and appId and never fails, where Agora's create can throw; each call builds
     * a new engine around the given handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new PlainRtcEngine(handler);
    }

    /**
     * Does nothing; each engine here holds only its own fields, so nothing is released.
     */
    public static synchronized void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int enableVideo();

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteRemoteAudioStream(int uid, boolean muted);

    public abstract int muteRemoteVideoStream(int uid, boolean muted);

    public abstract int setLocalVideoMirrorMode(int mode);

    public abstract int switchCamera();

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int removePublishStreamUrl(String url);

    public abstract int setLiveTranscoding(LiveTranscoding transcoding);

    static final class PlainRtcEngine extends RtcEngine {
        final IRtcEngineEventHandler handler;
        int clientRole;
        int channelProfile;
        int mirrorMode;
        VideoEncoderConfiguration encoderConfiguration;
        LiveTranscoding transcoding;
        boolean localAudioMuted;
        boolean localVideoMuted;
        boolean localVideoEnabled = true;

        PlainRtcEngine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public int setChannelProfile(int profile) {
            channelProfile = profile;
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            clientRole = role;
            return 0;
        }

        @Override
        public int enableVideo() {
            return 0;
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            encoderConfiguration = config;
            return 0;
        }

        /**
         * Reports success inside the call, with the caller's uid (0 stays 0) and elapsed 0,
         * whereas Agora assigns a uid for 0 and reports the join later.
         */
        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
            if (handler != null) {
                handler.onJoinChannelSuccess(channelName, optionalUid, 0);
            }
            return 0;
        }

        /**
         * onLeaveChannel fires inside the call.
         */
        @Override
        public int leaveChannel() {
            if (handler != null) {
                handler.onLeaveChannel();
            }
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas local) {
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas remote) {
            return 0;
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }

        @Override
        public int enableLocalVideo(boolean enabled) {
            localVideoEnabled = enabled;
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            localAudioMuted = muted;
            return 0;
        }

        @Override
        public int muteLocalVideoStream(boolean muted) {
            localVideoMuted = muted;
            return 0;
        }

        @Override
        public int muteRemoteAudioStream(int uid, boolean muted) {
            return 0;
        }

        @Override
        public int muteRemoteVideoStream(int uid, boolean muted) {
            return 0;
        }

        @Override
        public int setLocalVideoMirrorMode(int mode) {
            mirrorMode = mode;
            return 0;
        }

        @Override
        public int switchCamera() {
            return 0;
        }

        /**
         * Always refuses with -ERR_NOT_READY, that is -3, so every CDN publish fails for the
         * caller.
         */
        @Override
        public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
            return -ERR_NOT_READY;
        }

        @Override
        public int removePublishStreamUrl(String url) {
            return 0;
        }

        @Override
        public int setLiveTranscoding(LiveTranscoding transcoding) {
            this.transcoding = transcoding;
            return 0;
        }
    }
}
