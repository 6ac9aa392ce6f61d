// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.AudioEncodingParameters;
import com.intel.webrtc.base.VideoEncodingParameters;

import java.util.ArrayList;
import java.util.List;

public final class PublishOptions {
    public final List<VideoEncodingParameters> videoEncodingParameters;
    public final List<AudioEncodingParameters> audioEncodingParameters;

    private PublishOptions(List<VideoEncodingParameters> video, List<AudioEncodingParameters> audio) {
        this.videoEncodingParameters = video;
        this.audioEncodingParameters = audio;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public final List<VideoEncodingParameters> video = new ArrayList<>();
        public final List<AudioEncodingParameters> audio = new ArrayList<>();

        public Builder addVideoParameter(VideoEncodingParameters parameter) {
            video.add(parameter);
            return this;
        }

        public Builder addAudioParameter(AudioEncodingParameters parameter) {
            audio.add(parameter);
            return this;
        }

        public PublishOptions build() {
            return new PublishOptions(video, audio);
        }
    }
}
