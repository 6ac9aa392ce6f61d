// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.AudioCodecParameters;
import com.intel.webrtc.base.VideoCodecParameters;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeOptions {
    public final boolean subscribeAudio;
    public final boolean subscribeVideo;
    public final VideoSubscriptionConstraints videoOption;
    public final AudioSubscriptionConstraints audioOption;

    private SubscribeOptions(Builder builder) {
        this.subscribeAudio = builder.subscribeAudio;
        this.subscribeVideo = builder.subscribeVideo;
        this.videoOption = builder.videoOption;
        this.audioOption = builder.audioOption;
    }

    public static Builder builder(boolean subscribeAudio, boolean subscribeVideo) {
        return new Builder(subscribeAudio, subscribeVideo);
    }

    public static final class Builder {
        public final boolean subscribeAudio;
        public final boolean subscribeVideo;
        public VideoSubscriptionConstraints videoOption;
        public AudioSubscriptionConstraints audioOption;

        Builder(boolean subscribeAudio, boolean subscribeVideo) {
            this.subscribeAudio = subscribeAudio;
            this.subscribeVideo = subscribeVideo;
        }

        public Builder setVideoOption(VideoSubscriptionConstraints option) {
            this.videoOption = option;
            return this;
        }

        public Builder setAudioOption(AudioSubscriptionConstraints option) {
            this.audioOption = option;
            return this;
        }

        public SubscribeOptions build() {
            return new SubscribeOptions(this);
        }
    }

    public static final class VideoSubscriptionConstraints {
        public final List<VideoCodecParameters> codecs;

        private VideoSubscriptionConstraints(List<VideoCodecParameters> codecs) {
            this.codecs = codecs;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Unlike the SDK's builder, this one takes only codecs, so resolution, frame rate, bitrate
         * and keyframe interval cannot be set.
         */
        public static final class Builder {
            public final List<VideoCodecParameters> codecs = new ArrayList<>();

            public Builder addCodec(VideoCodecParameters codec) {
                codecs.add(codec);
                return this;
            }

            public VideoSubscriptionConstraints build() {
                return new VideoSubscriptionConstraints(codecs);
            }
        }
    }

    public static final class AudioSubscriptionConstraints {
        public final List<AudioCodecParameters> codecs;

        private AudioSubscriptionConstraints(List<AudioCodecParameters> codecs) {
            this.codecs = codecs;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public final List<AudioCodecParameters> codecs = new ArrayList<>();

            public Builder addCodec(AudioCodecParameters codec) {
                codecs.add(codec);
                return this;
            }

            public AudioSubscriptionConstraints build() {
                return new AudioSubscriptionConstraints(codecs);
            }
        }
    }
}
