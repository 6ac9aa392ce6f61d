// Stand-in for the WebRTC Android library (org.webrtc), a media engine and video renderer that is
// not served. No video is captured or drawn here.
package org.webrtc;

/**
 * A camera that captures video.
 */
public interface CameraVideoCapturer {

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    void stopCapture();

    void dispose();
}
