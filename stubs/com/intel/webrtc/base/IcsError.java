// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

/**
 * An engine error: a code and a message.
 */
public class IcsError {
    public final int errorCode;
    public final String errorMessage;

    public IcsError(String errorMessage) {
        this(0, errorMessage);
    }

    public IcsError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
