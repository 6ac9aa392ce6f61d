// Stand-in for the WebRTC Android library (org.webrtc), a media engine and video renderer that is
// not served. No video is captured or drawn here.
package org.webrtc;

/**
 * A capturer on the Camera1 API. The stand-in only tracks which side is in use.
 */
public class Camera1Capturer implements CameraVideoCapturer {
    public boolean frontFacing;
    public boolean disposed;

    public Camera1Capturer(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        if (disposed) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("capturer disposed");
            }
            return;
        }
        frontFacing = !frontFacing;
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(frontFacing);
        }
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
