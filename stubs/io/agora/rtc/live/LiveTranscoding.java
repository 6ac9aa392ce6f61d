// Stand-in for the Agora RTC Android SDK (io.agora.rtc), a media engine that is not served. No
// media is captured, sent or received here.
package io.agora.rtc.live;

import java.util.ArrayList;

/**
 * How the users of a channel are mixed into one CDN stream.
 */
public class LiveTranscoding {

    public enum AudioSampleRateType {
        TYPE_44100
    }

    public enum VideoCodecProfileType {
        HIGH
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public int audioChannel;
    }

    public int width;
    public int height;
    public int videoFramerate;
    public AudioSampleRateType audioSampleRate;
    public int audioChannels;
    public int audioBitrate;
    public VideoCodecProfileType videoCodecProfile;
    public ArrayList<TranscodingUser> users = new ArrayList<>();

    public void setUsers(ArrayList<TranscodingUser> users) {
        this.users = users;
    }
}
