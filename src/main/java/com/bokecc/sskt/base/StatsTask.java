/*
 * Timer task that LiveStartCallback runs every 2 s. Each run asks the client for publish
 * connection stats and hands them to a new StatsCallback. Every callback shares this task's sample
 * list, byte history and stats buffer, so the state carries across runs.
 */
package com.bokecc.sskt.base;

import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;

public class StatsTask extends TimerTask {

    public final List bytesHistory;
    public final LiveStartCallback owner;
    public final List samples;
    public final JSONArray statsArray;

    public StatsTask(LiveStartCallback owner, List samples, List bytesHistory, JSONArray statsArray) {
        super();
        this.owner = owner;
        this.samples = samples;
        this.bytesHistory = bytesHistory;
        this.statsArray = statsArray;
    }

    public void run() {
        this.owner.atlasClient.getConnectionPubStats(new StatsCallback(this));
    }
}
