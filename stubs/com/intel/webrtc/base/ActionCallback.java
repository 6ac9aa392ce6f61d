// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

/**
 * Result of an asynchronous engine action.
 */
public interface ActionCallback<T> {
    void onSuccess(T result);

    void onFailure(IcsError error);
}
