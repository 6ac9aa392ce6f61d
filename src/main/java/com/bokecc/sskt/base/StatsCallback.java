/*
 * Processes one publish stats sample for StatsTask on each tick. It counts the sample, reads video
 * and audio counters from the wrapper and reports packet loss to the net-stats listener. When a
 * stream-stats listener is set, it labels the tick from the task's history of sent byte counts:
 * 1001 when the count moved, 1002 when it stalled, and 1003 once the stall reaches the client's
 * max stall count. On 1003 it passes the heartbeat timer to cancelTimer. Samples are buffered as
 * JSON in the task's statsArray and sent every 30 ticks.
 */
package com.bokecc.sskt.base;

import android.os.Build;
import android.util.Log;

import com.bokecc.sskt.base.bean.CCPublicNetInfo;
import com.bokecc.sskt.base.bean.CCPublicStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.util.SysUtils;

import app.room.api.RoomApi2;

public class StatsCallback implements CCAtlasCallBack {

    public final StatsTask task;

    public StatsCallback(StatsTask task) {
        super();
        this.task = task;
    }

    public void onFailure(int code, String message) {
    }

    public void onSuccess(Object result) {
        this.collectStats(((ConnectionStatsWrapper) result));
    }

    public void collectStats(ConnectionStatsWrapper wrapper) {
        long lastBytesSent;
        long lossRate;
        // samples serves only as a tick counter: each call adds one element, and only its size is
        // read.
        this.task.samples.add(1);
        // Seconds since the epoch, cast to int.
        int timestamp = ((int) (System.currentTimeMillis() / 1000));
        long videoPackets = wrapper.getVideoPacketsSR();
        long audioPackets = wrapper.getAudioPacketsSR();
        long videoPacketsLost = wrapper.getVideoLastPacketsLostReceived();
        wrapper.getAudioLastPacketsLostReceived().longValue();
        // Delay stays 0 and goes unchanged to both listeners.
        long delay = 0;
        // The zero check avoids dividing by zero when no video packets were sent or lost.
        if (wrapper.getVideoPacketsSR() + wrapper.getVideoPacketsLostSR() == 0) {
            lossRate = 0;
        } else {
            lossRate = wrapper.getVideoPacketsLostSR() / (wrapper.getVideoPacketsSR() + wrapper
                    .getVideoPacketsLostSR());
        }

        // Bytes times 8 over 2000, the tick period in ms; for example, 250000 bytes gives 2000000
        // / 2000 = 1000.
        long bandwidth = wrapper.getVideoBytesSR() * 8 / 2000;
        lastBytesSent = wrapper.getVideoLastBytesSent();
        long frameWidth = wrapper.getFrameWidth();
        long frameHeight = wrapper.getFrameHeight();
        CCPublicNetInfo netInfo = new CCPublicNetInfo();
        netInfo.setDelay(((int) delay));
        // Only the video packets lost count goes into the net info.
        netInfo.setPacketLost(((int) videoPacketsLost));
        if (CCAtlasClient.getStreamNetStatsListener(this.task.owner.atlasClient) != null) {
            CCAtlasClient.getStreamNetStatsListener(this.task.owner.atlasClient)
                    .OnStreamNetStats(netInfo);
        }

        CCPublicStream publicStream = new CCPublicStream();
        publicStream.setStream(this.task.owner.stream);
        publicStream.setDelay(((int) delay));
        publicStream.setBandWidth(((int) bandwidth));
        publicStream.setType(0);
        if (CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient) != null) {
            // A tick counts as live only with a nonzero sent byte count and a nonzero frame width
            // or height. Any other tick takes the else branch, which treats it as a stall and
            // appends 0.
            if (lastBytesSent != 0 && (frameWidth != 0 || frameHeight != 0)) {
                this.task.bytesHistory.add(Long.valueOf(lastBytesSent));
                // With a single entry there is nothing to compare, so the first live tick after a
                // clear reports no state.
                if (this.task.bytesHistory.size() > 1) {
                    // the sent byte count has not moved since the last sample
                    if (((Long) this.task.bytesHistory.get(this.task.bytesHistory.size() - 1)) - ((Long) this.task
                            .bytesHistory.get(this.task.bytesHistory.size() - 2)) == 0) {
                        // Three or more history entries send the exception event on each stalled
                        // tick.
                        if (this.task.bytesHistory.size() >= 3) {
                            this.task.owner.atlasClient.sendPublishStreamExceptionEvent();
                        }
                        // With a max stall count of 5, history sizes 2 to 4 report 1002. Size 5
                        // clears the history, reports 1003 and cancels the heartbeat timer.
                        if (this.task.bytesHistory.size() < CCAtlasClient.getMaxStallCount(this.task.owner.atlasClient)) {
                            publicStream.setStateId(1002);
                            CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient).OnStreamStats(publicStream);
                            Log.i(CCAtlasClient.getTag(), "PUB1002: " + this.task.bytesHistory.size());
                        } else {
                            this.task.bytesHistory.clear();
                            publicStream.setStateId(1003);
                            CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient).OnStreamStats
                                    (publicStream);
                            Log.i(CCAtlasClient.getTag(), "PUB1003: " + this.task.bytesHistory.size());
                            this.task.owner.atlasClient.cancelTimer(CCAtlasClient.getHeartbeatTimer(this.task
                                    .owner.atlasClient));
                        }
                    } else {
                        // Movement resets the stall history to the current sample and reports 1001.
                        this.task.bytesHistory.clear();
                        this.task.bytesHistory.add(Long.valueOf(lastBytesSent));
                        if (CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient) != null) {
                            publicStream.setStateId(1001);
                            CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient).OnStreamStats(publicStream);
                            Log.i(CCAtlasClient.getTag(), "PUB1001: " + this.task.bytesHistory.size());
                        }
                    }
                }
            } else {
                // Here the size is compared before 0 is appended, so it grows by one per stalled
                // tick. With a max of 5, sizes 0 to 4 report 1002. Size 5 reports 1003 and clears
                // the history, and the append then leaves one entry.
                if (this.task.bytesHistory.size() >= 3) {
                    this.task.owner.atlasClient.sendPublishStreamExceptionEvent();
                }
                if (this.task.bytesHistory.size() == CCAtlasClient.getMaxStallCount(this.task.owner.atlasClient)) {
                    this.task.bytesHistory.clear();
                    publicStream.setStateId(1003);
                    CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient)
                            .OnStreamStats(publicStream);
                    Log.i(CCAtlasClient.getTag(), "PUB1003: " + this.task.bytesHistory.size());
                    this.task.owner.atlasClient.cancelTimer(CCAtlasClient
                            .getHeartbeatTimer(this
                            .task.owner.atlasClient));
                } else {
                    publicStream.setStateId(1002);
                    CCAtlasClient.getStreamStatsListener(this.task.owner.atlasClient)
                            .OnStreamStats(publicStream);
                    Log.i(CCAtlasClient.getTag(), "PUB1002: " + this.task.bytesHistory.size());
                }
                this.task.bytesHistory.add(Long.valueOf(0L));
            }
        }

        // A tick whose state is 1002 or 1003 is buffered with code 1002. Other ticks are buffered
        // only on every 15th sample, which is 30 s at a 2 s period.
        if (publicStream.getStateId() == 1002 || publicStream.getStateId() == 1003) {
            // The literal 200 and the run of "0" strings are passed unchanged; counters, frame
            // size, loss rate and bandwidth go as decimal strings.
            this.task.statsArray.put(RoomApi2.buildStatsJson(CCAtlasClient.getServerToken(this.task
                            .owner.atlasClient), "1", timestamp,
                    (200L + "") + "", "0", (videoPackets + "") + "", "0", (audioPackets + "") + "", "0", "0", "0",
                    "0", "0", "0", "0", (lastBytesSent + "") + "", (frameWidth + "") + "", (frameHeight
                            + "") + "", (((long) lossRate) + "") + "", (bandwidth + "") + "", 1002));
        } else if (this.task.samples.size() % 15 == 0) {
            this.task.statsArray.put(RoomApi2.buildStatsJson(CCAtlasClient.getServerToken(this.task
                            .owner.atlasClient), "1", timestamp,
                    (200L + "") + "",
                    "0", (videoPackets + "") + "", "0", (audioPackets + "") + "", "0", "0", "0",
                    "0", "0", "0", "0", (lastBytesSent + "") + "", (frameWidth + "") + "", (frameHeight
                            + "") + "", (((long) lossRate) + "") + "", (bandwidth + ""), 1001));
        }

        // At 30 samples (about 60 s) the buffer is sent. Then the sent entries are dropped
        // and the sample count restarts.
        if (this.task.samples.size() == 30) {
            // Sends the buffer with room, user, live id, system info and role; completion goes to
            // the client's startCallback.
            CCAtlasClient.getSpeakApi(this.task.owner.atlasClient).sendStreamInfo(CCAtlasClient.getInteractBean2(this
                    .task.owner.atlasClient).getRoom().getRoomId(), CCAtlasClient.getInteractBean2
                    (this.task.owner.atlasClient).getUserId(), CCAtlasClient.getInteractBean2(this.task
                    .owner.atlasClient).getLiveId(),
                    SysUtils.getSystemInfo(), CCAtlasClient.getInteractBean2(this.task.owner
                            .atlasClient).getUserRole(), this.task.statsArray, this.task.owner
                            .atlasClient.startCallback);
            int index = 0;
            while (true) {
                // On API 19 and up the entries are removed one at a time until the buffer is
                // empty. Below 19 the loop ends at once and the entries stay, since
                // JSONArray.remove(int) exists only from API 19.
                if (this.task.statsArray.length() > 0) {
                    if (Build.VERSION.SDK_INT < 19) {
                        break;
                    }
                    this.task.statsArray.remove(0);
                    ++index;
                    continue;
                } else {
                    break;
                }
            }

            // Clearing samples makes the next tick sample 1, so the 15- and 30-sample points come
            // round again.
            this.task.samples.clear();
        }
    }
}
