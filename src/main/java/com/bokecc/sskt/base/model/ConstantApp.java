package com.bokecc.sskt.base.model;

import io.agora.rtc.video.VideoEncoderConfiguration.VideoDimensions;

/**
 * Video sizes by resolution preset: 0 is 1080x720, 1 is 640x480 and 2 is 320x240, the same
 * sizes the local capture uses.
 */
public final class ConstantApp {

    private ConstantApp() {
    }

    public static final VideoDimensions[] VIDEO_DIMENSIONS = new VideoDimensions[]{
            new VideoDimensions(1080, 720),
            new VideoDimensions(640, 480),
            new VideoDimensions(320, 240)
    };

    public static final int[] ZegoReResolutionWidth = new int[]{1080, 640, 320};

    public static final int[] ZegoReResolutionHeight = new int[]{720, 480, 240};
}
