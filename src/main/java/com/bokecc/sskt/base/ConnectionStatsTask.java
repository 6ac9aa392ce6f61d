/*
 * Timer task that, on each run, asks the client for the subscribed stream's connection stats when
 * the stream has an id, through a new ConnectionStatsHandler built over this task. The byte
 * history, sample counter and stats array come from the caller and persist across runs, so state
 * carries from sample to sample.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCStream;

import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;

public class ConnectionStatsTask extends TimerTask
{
    final CCAtlasClient client;
    final CCStream stream;
    final List bytesHistory;
    final List sampleCounts;
    final JSONArray statsArray;

    public ConnectionStatsTask(final CCAtlasClient client, final CCStream stream, final List bytesHistory, final List sampleCounts,
            JSONArray statsArray)
    {
        this.client = client;
        this.stream = stream;
        this.bytesHistory = bytesHistory;
        this.sampleCounts = sampleCounts;
        this.statsArray = statsArray;
    }

    @Override
    public void run()
    {
        if(stream.getStream().id() != null)
        {
            client.getConnectionSubStats(stream, new ConnectionStatsHandler(this));
        }
    }
}
