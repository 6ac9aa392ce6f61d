/*
 * Turns one connection-stats sample for a subscribed stream into a stream state and reports it to
 * the client's stream-stats listener. It reports 1001 when received video bytes grow, 1002 while
 * they stall, and 1003 once they have stalled long enough; at that point the stream is marked
 * black and its video paused. State carries across samples in the owning ConnectionStatsTask's
 * byte history, sample counter and stats array. Samples in 1002 or 1003 are queued as stats JSON,
 * other samples only at counts 15 and 30, and the thirtieth sample sends the whole queue through
 * the speak API.
 */
package com.bokecc.sskt.base;

import android.os.Build;
import android.util.Log;

import com.bokecc.sskt.base.bean.CCPublicStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.util.SysUtils;

import app.room.api.RoomApi2;

import org.json.JSONObject;

public class ConnectionStatsHandler implements CCAtlasCallBack<ConnectionStatsWrapper>
{
    private final ConnectionStatsTask task;

    public ConnectionStatsHandler(final ConnectionStatsTask task)
    {
        this.task = task;
    }

    public void handleConnectionStats(ConnectionStatsWrapper stats)
    {
        // Seconds since the epoch, narrowed to int for the stats JSON.
        int timestamp = (int)(System.currentTimeMillis() / 1000);
        // These four packet values only feed the stats JSON; none of them affects the state chosen
        // below.
        long audioTX = stats.getVideoPacketsSR();
        long audioRX = stats.getAudioPacketsSR();
        long videoTX = stats.getVideoPacketsLostSR();
        long videoRX = stats.getAudioPacketsLostSR();
        // Bytes times 8 divided by 2000 in long arithmetic, e.g. 250000 bytes gives 1000; this is
        // also the bandwidth set on publicStream.
        long audioTPS = stats.getVideoBytesSR() * 8 / 2000;
        long videoTPS = 0;
        // The guard avoids dividing by zero. The division is on longs, so 10 lost of 100 total
        // gives 0, and the value is 1 only when every packet was lost.
        if((stats.getVideoPacketsSR() + stats.getVideoPacketsLostSR()) != 0)
        {
            videoTPS = stats.getVideoPacketsLostSR() / (stats.getVideoPacketsSR() + stats.getVideoPacketsLostSR());
        }
        // Same formula as audioTPS, so the two always carry the same number.
        long avsr = stats.getVideoBytesSR() * 8 / 2000;
        long videoLBR = stats.getVideoLastBytesReceived();
        long frameWidth = stats.getFrameWidth();
        long frameHeight = stats.getFrameHeight();
        // delay is always 0.
        long delay = Math.max(0, 0);
        final CCPublicStream publicStream = new CCPublicStream();
        publicStream.setStream(task.stream);
        publicStream.setBandWidth((int)audioTPS);
        publicStream.setDelay((int)delay);
        publicStream.setType(1);

        // Without a listener, no state is chosen and the byte history is left alone, so the state
        // test below sees whatever CCPublicStream starts with.
        if(CCAtlasClient.getStreamStatsListener(task.client) != null)
        {
            // A sample counts as live video only when bytes were received and a frame size is
            // known; anything else goes to the stalled branch.
            if(videoLBR != 0 && (frameWidth != 0 || frameHeight != 0))
            {
                // The first live sample only seeds the history; nothing is reported until a second
                // total arrives to compare with.
                task.bytesHistory.add(videoLBR);
                if(task.bytesHistory.size() > 1)
                {
                    // Equal last two totals mean no new bytes since the previous sample. E.g.
                    // history [800, 800, 800] has size 3, so 1002 is reported; a fifth equal entry
                    // reports 1003 instead.
                    if((Long) task.bytesHistory.get(task.bytesHistory.size() - 1) - (Long) task.bytesHistory.get(task.bytesHistory.size() - 2) == 0)
                    {
                        if(task.bytesHistory.size() < 5)
                        {
                            Log.i(CCAtlasClient.getTag(), "SUB叠加1002 :" + task.stream.getStream().id() + ":" + task.bytesHistory.size());
                            publicStream.setStateId(1002);
                            CCAtlasClient.getStreamStatsListener(task.client).OnStreamStats(publicStream);
                        }
                        else
                        {
                            Log.i(CCAtlasClient.getTag(), "SUB叠加1003: " + task.stream.getStream().id() + ":" + task.bytesHistory.size());
                            // Clearing restarts the count, so another 1003 needs a fresh run of
                            // stalled samples.
                            task.bytesHistory.clear();
                            publicStream.setStateId(1003);
                            // Only the first 1003 for a stream not yet black marks it black, flags
                            // firstBlackStream and pauses its video; later ones while it is still
                            // black report firstBlackStream false.
                            if(publicStream.getStream().isBlackStream())
                            {
                                publicStream.setFirstBlackStream(false);
                            }
                            else
                            {
                                publicStream.getStream().setBlackStream(true);
                                publicStream.setFirstBlackStream(true);
                                task.client.pauseVideo(task.stream, null);
                            }
                            // streamException is 1 when this user's pending messages include this
                            // stream's id, and 2 otherwise, including when there are no pending
                            // messages at all.
                            if(CCAtlasClient.getPendingMessages(task.client).size() > 0)
                            {
                                if(CCAtlasClient.getPendingMessages(task.client).get(task.stream.getUserid()) != null
                                        && CCAtlasClient.getPendingMessages(task.client).get(task.stream
                                        .getUserid()).contains(task.stream.getStream().id()))
                                {
                                    publicStream.setStreamException(1);
                                }
                                else
                                {
                                    publicStream.setStreamException(2);
                                }
                            }
                            else
                            {
                                publicStream.setStreamException(2);
                            }
                            CCAtlasClient.getStreamStatsListener(task.client).OnStreamStats(publicStream);
                        }
                    }
                    else
                    {
                        // Bytes moved again, so the history restarts from this sample, 1001 is
                        // reported and this user's pending messages are dropped.
                        task.bytesHistory.clear();
                        task.bytesHistory.add(videoLBR);
                        publicStream.setStateId(1001);
                        CCAtlasClient.getStreamStatsListener(task.client).OnStreamStats(publicStream);
                        Log.i(CCAtlasClient.getTag(), "SUB叠加1001:" + task.stream.getStream().id() + ":" + task.bytesHistory.size());
                        if(CCAtlasClient.getPendingMessages(task.client).size() > 0)
                        {
                            CCAtlasClient.getPendingMessages(task.client).remove(task.stream.getUserid());
                        }
                    }
                }
            }
            else
            {
                // Exactly five stored entries trigger 1003 here. E.g. a live total followed by
                // four stalled samples leaves five entries, so the next stalled sample reports
                // 1003.
                if(task.bytesHistory.size() == 5)
                {
                    task.bytesHistory.clear();
                    publicStream.setStateId(1003);
                    if(publicStream.getStream().isBlackStream())
                    {
                        publicStream.setFirstBlackStream(false);
                    }
                    else
                    {
                        publicStream.getStream().setBlackStream(true);
                        task.client.pauseVideo(task.stream, null);
                        publicStream.setFirstBlackStream(true);
                    }
                    if(CCAtlasClient.getPendingMessages(task.client).size() > 0)
                    {
                        // With pending messages present but a null stream or inner stream,
                        // streamException is left unset.
                        if (task.stream != null && task.stream.getStream() != null)
                        {
                            if (CCAtlasClient.getPendingMessages(task.client).get(task.stream.getUserid()) != null
                                    && CCAtlasClient.getPendingMessages(task.client).get(task.stream
                                    .getUserid()).contains(task.stream.getStream().id()))
                            {
                                publicStream.setStreamException(1);
                            }
                            else
                            {
                                publicStream.setStreamException(2);
                            }
                        }
                    }
                    else
                    {
                        publicStream.setStreamException(2);
                    }
                    CCAtlasClient.getStreamStatsListener(task.client).OnStreamStats(publicStream);
                    Log.i(CCAtlasClient.getTag(), "SUB1003: " + task.bytesHistory.size());
                }
                else
                {
                    publicStream.setStateId(1002);
                    CCAtlasClient.getStreamStatsListener(task.client).OnStreamStats(publicStream);
                    Log.i(CCAtlasClient.getTag(), "SUB1002: " + task.bytesHistory.size());
                }
                // A 0L marker is appended after either report, so after a 1003 clear the history
                // restarts at size 1.
                task.bytesHistory.add(0L);
            }
        }

        // Only the list's size is used, as a counter that runs from 1 to 30.
        task.sampleCounts.add(1);
        //状态正常(1001)时每15次采样上报一次
        if(publicStream.getStateId() == 1002 || publicStream.getStateId() == 1003)
        {
            JSONObject object = RoomApi2.buildStatsJson(CCAtlasClient.getServerToken(task.client), "0", timestamp, "0",
                    audioTPS + "", "0", audioTX + "", "0", audioRX + "", "0", videoRX + "", videoTX + "", videoLBR + "", frameWidth + "",
                    frameHeight + "", "0", "0", "0", videoTPS + "", avsr + "", 1002);
            // Every 1002 or 1003 sample is queued, and it is always tagged 1002, even when the
            // state is 1003.
            task.statsArray.put(object);
        }
        else
        {
            // Any other sample, including one where no state was chosen, is queued only at counts
            // 15 and 30, tagged 1001.
            if(task.sampleCounts.size() % 15 == 0)
            {
                JSONObject object = RoomApi2.buildStatsJson(CCAtlasClient.getServerToken(task.client), "0", timestamp, "0", audioTPS + "", "0",
                        audioTX + "", "0", audioRX + "", "0", videoRX + "", videoTX + "", videoLBR + "", frameWidth + "", frameHeight + "",
                        "0", "0", "0", videoTPS + "", avsr + "", 1001);
                task.statsArray.put(object);
            }
        }

        // At the thirtieth sample the queue is sent with the room, user, live id, system info and
        // role, then emptied and the counter reset so the cycle repeats.
        if(task.sampleCounts.size() == 30)
        {
            CCAtlasClient.getSpeakApi(task.client).sendStreamInfo(CCAtlasClient.getInteractBean2(task.client).getRoom().getRoomId(),
                    CCAtlasClient.getInteractBean2(task.client).getUserId(),
                    CCAtlasClient.getInteractBean2(task.client).getLiveId(),
                    SysUtils.getSystemInfo(), CCAtlasClient.getInteractBean2(task.client).getUserRole(),
                    task.statsArray, task.client.startCallback);
            // JSONArray.remove exists only from API 19, so on older devices the sent entries
            // stay in the array.
            for(int i = task.statsArray.length(); i > 0; i--)
            {
                if(Build.VERSION.SDK_INT >= 19)
                {
                    task.statsArray.remove(0);
                }
            }
            task.sampleCounts.clear();
        }
    }

    /**
     * Each successful stats fetch from the client is one sample.
     */
    @Override
    public void onSuccess(final ConnectionStatsWrapper data)
    {
        handleConnectionStats(data);
    }

    /**
     * A failed fetch adds no sample, so the counter and byte history stay as they were.
     */
    @Override
    public void onFailure(int statusCode, String statusMessage)
    {

    }
}
