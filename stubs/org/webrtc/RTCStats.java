// Stand-in for the WebRTC Android library (org.webrtc), a media engine and video renderer that is
// not served. No video is captured or drawn here.
package org.webrtc;

import java.util.Map;

/**
 * One statistics object of a report: its id, type and named values.
 */
public class RTCStats {
    public final String id;
    public final String type;
    public final Map<String, Object> members;

    public RTCStats(String id, String type, Map<String, Object> members) {
        this.id = id;
        this.type = type;
        this.members = members;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
