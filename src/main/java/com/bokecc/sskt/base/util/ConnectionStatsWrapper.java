/*
 * Walks every entry of a WebRTC stats report once, adding up sent, received and lost byte and
 * packet counters per media kind and keeping the largest frame size seen. The getters then pick
 * the side that matters: the SR getters choose sent or received totals by isPublish, while the
 * Last getters return one direction regardless. Missing or non-numeric members count as zero, so a
 * null or empty report leaves every counter at 0.
 */
package com.bokecc.sskt.base.util;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import java.util.Map;

/**
 * The counters of one WebRTC stats report. The "SR" values are the sent counters of a published
 * stream (isPublish true) or the received counters of a subscribed one; the "Last" values are
 * the report's totals for one direction.
 */
public final class ConnectionStatsWrapper {

    public final boolean isPublish;

    public long videoBytesSent;
    public long videoBytesReceived;
    public long videoPacketsSent;
    public long videoPacketsReceived;
    public long videoPacketsLost;
    public long audioPacketsSent;
    public long audioPacketsReceived;
    public long audioPacketsLost;
    public long frameWidth;
    public long frameHeight;

    public ConnectionStatsWrapper(RTCStatsReport report, boolean isPublish) {
        this.isPublish = isPublish;
        if (report == null || report.getStatsMap() == null) {
            return;
        }
        for (RTCStats stats : report.getStatsMap().values()) {
            Map<String, Object> members = stats.getMembers();
            if (members == null) {
                continue;
            }
            String type = stats.getType();
            // Any entry not marked video in either field is counted as audio, including entries
            // lacking both fields.
            boolean video = "video".equals(members.get("kind")) || "video".equals(members.get("mediaType"));
            if ("outbound-rtp".equals(type)) {
                if (video) {
                    // Counters are added, not replaced: two outbound video entries with 500 and
                    // 300 packets sent give 800.
                    videoBytesSent += number(members.get("bytesSent"));
                    videoPacketsSent += number(members.get("packetsSent"));
                } else {
                    audioPacketsSent += number(members.get("packetsSent"));
                }
            } else if ("inbound-rtp".equals(type)) {
                if (video) {
                    videoBytesReceived += number(members.get("bytesReceived"));
                    videoPacketsReceived += number(members.get("packetsReceived"));
                    videoPacketsLost += number(members.get("packetsLost"));
                } else {
                    audioPacketsReceived += number(members.get("packetsReceived"));
                    audioPacketsLost += number(members.get("packetsLost"));
                }
            } else if ("remote-inbound-rtp".equals(type)) {
                // Losses of a published stream are reported back by the receiving side.
                if (video) {
                    // Loss from inbound-rtp and remote-inbound-rtp entries goes into the same
                    // counter, so a report holding both sums them.
                    videoPacketsLost += number(members.get("packetsLost"));
                } else {
                    audioPacketsLost += number(members.get("packetsLost"));
                }
            }
            if (members.containsKey("frameWidth")) {
                // Any entry type carrying frameWidth counts, and the maximum is kept: widths 640
                // and 1280 give 1280.
                frameWidth = Math.max(frameWidth, number(members.get("frameWidth")));
            }
            if (members.containsKey("frameHeight")) {
                frameHeight = Math.max(frameHeight, number(members.get("frameHeight")));
            }
        }
    }

    private static long number(Object value) {
        // Any Number subclass is narrowed with longValue; strings, null and other types become 0.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public long getVideoBytesSR() {
        return isPublish ? videoBytesSent : videoBytesReceived;
    }

    public long getVideoPacketsSR() {
        return isPublish ? videoPacketsSent : videoPacketsReceived;
    }

    public long getVideoPacketsLostSR() {
        // Loss has only one counter, so this and getVideoLastPacketsLostReceived return the same
        // value.
        return videoPacketsLost;
    }

    public long getAudioPacketsSR() {
        return isPublish ? audioPacketsSent : audioPacketsReceived;
    }

    public long getAudioPacketsLostSR() {
        return audioPacketsLost;
    }

    public long getVideoLastBytesSent() {
        return videoBytesSent;
    }

    public long getVideoLastBytesReceived() {
        return videoBytesReceived;
    }

    public long getVideoLastPacketsLostReceived() {
        return videoPacketsLost;
    }

    public Long getAudioLastPacketsLostReceived() {
        // The value is returned boxed, but it is never null since it wraps a primitive field.
        return audioPacketsLost;
    }

    public long getFrameWidth() {
        return frameWidth;
    }

    public long getFrameHeight() {
        return frameHeight;
    }
}
