/*
 * Immutable capture settings made through a builder. Each chained setter stores one value and
 * returns the same builder, and build() copies the builder's values into final fields.
 */
package com.bokecc.sskt.base.config;

/**
 * How the local stream is captured: frame rate, camera (0 front, 1 back), resolution preset
 * (0 1080x720, 1 640x480, 2 320x240) and bitrates (kbps).
 */
public class LocalStreamConfig {
    public final int fps;
    public final int cameraType;
    public final int resolution;
    public final int videoBitrate;
    public final int audioBitrate;

    /**
     * Copies plain ints, so changing the builder after build() does not change a config that was
     * already made.
     */
    public LocalStreamConfig(LocalStreamConfigBuilder builder) {
        this.fps = builder.fps;
        this.cameraType = builder.cameraType;
        this.resolution = builder.resolution;
        this.videoBitrate = builder.videoBitrate;
        this.audioBitrate = builder.audioBitrate;
    }

    /**
     * Defaults are fps 15, camera 0 (front), resolution 1 (640x480) and bitrates 0. For example,
     * new LocalStreamConfigBuilder().fps(20).build() gives fps 20, camera 0 and resolution 1.
     */
    public static class LocalStreamConfigBuilder {
        public int fps = 15;
        public int cameraType;
        public int resolution = 1;
        public int videoBitrate;
        /**
         * The builder has no chained method for this value; it can only be changed by assigning
         * the public field before build().
         */
        public int audioBitrate;

        public LocalStreamConfigBuilder fps(int fps) {
            this.fps = fps;
            return this;
        }

        public LocalStreamConfigBuilder cameraType(int cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public LocalStreamConfigBuilder resolution(int resolution) {
            this.resolution = resolution;
            return this;
        }

        public LocalStreamConfigBuilder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public LocalStreamConfig build() {
            return new LocalStreamConfig(this);
        }
    }
}
