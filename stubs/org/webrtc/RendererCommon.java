// Stand-in for the WebRTC Android library (org.webrtc), a media engine and video renderer that is
// not served. No video is captured or drawn here.
package org.webrtc;

public final class RendererCommon {

    private RendererCommon() {
    }

    /**
     * Events of a video renderer.
     */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
