// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

import android.content.Context;

import org.webrtc.EglBase;

/**
 * Engine set-up. The options are kept; initialize() has nothing to start.
 */
public final class ContextInitialization {
    public Context applicationContext;
    public boolean codecHardwareAccelerationEnabled;
    public EglBase.Context encoderContext;
    public EglBase.Context decoderContext;

    private ContextInitialization() {
    }

    public static ContextInitialization create() {
        return new ContextInitialization();
    }

    public ContextInitialization setApplicationContext(Context context) {
        this.applicationContext = context;
        return this;
    }

    public ContextInitialization setCodecHardwareAccelerationEnabled(boolean enabled) {
        this.codecHardwareAccelerationEnabled = enabled;
        return this;
    }

    public ContextInitialization setVideoHardwareAccelerationOptions(EglBase.Context encoderContext, EglBase.Context decoderContext) {
        this.encoderContext = encoderContext;
        this.decoderContext = decoderContext;
        return this;
    }

    public void initialize() {
    }
}
