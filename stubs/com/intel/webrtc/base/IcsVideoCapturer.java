// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

import org.webrtc.Camera1Capturer;

/**
 * The camera capturer of a local stream, configured by its video constraints.
 */
public class IcsVideoCapturer extends Camera1Capturer {
    public final MediaConstraints.VideoTrackConstraints constraints;

    public IcsVideoCapturer(MediaConstraints.VideoTrackConstraints constraints) {
        super(constraints.cameraFacing == MediaConstraints.VideoTrackConstraints.CameraFacing.FRONT);
        this.constraints = constraints;
    }
}
