// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

public final class MediaConstraints {

    private MediaConstraints() {
    }

    public enum TrackKind {
        AUDIO, VIDEO
    }

    public static final class AudioTrackConstraints {
        public boolean echoCancellation = true;
        public boolean extendedFilterEchoCancellation = false;
        public boolean delayAgnosticEchoCancellation = false;
    }

    public static final class VideoTrackConstraints {
        public enum CameraFacing {
            FRONT, BACK
        }

        public final boolean captureVideo;
        public CameraFacing cameraFacing = CameraFacing.FRONT;
        public int fps;
        public int resolutionWidth;
        public int resolutionHeight;

        private VideoTrackConstraints(boolean captureVideo) {
            this.captureVideo = captureVideo;
        }

        public static VideoTrackConstraints create(boolean captureVideo) {
            return new VideoTrackConstraints(captureVideo);
        }

        public VideoTrackConstraints setCameraFacing(CameraFacing facing) {
            this.cameraFacing = facing;
            return this;
        }

        public VideoTrackConstraints setFramerate(int fps) {
            this.fps = fps;
            return this;
        }

        public VideoTrackConstraints setResolution(int width, int height) {
            this.resolutionWidth = width;
            this.resolutionHeight = height;
            return this;
        }
    }
}
