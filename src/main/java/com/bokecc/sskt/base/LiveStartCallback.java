/*
 * Handles the result of the live-start request. On success it stores the returned live id on the
 * client's interact bean. If a local stream with video exists, it also schedules a StatsTask on
 * the client's heartbeat timer. The three new collections passed to StatsTask are the state that
 * StatsCallback reads and updates on every tick. Failures are ignored.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.CCStartBean;

import java.util.ArrayList;

import org.json.JSONArray;

public class LiveStartCallback implements CCAtlasCallBack {

    public final CCAtlasClient atlasClient;
    public final CCStream stream;

    public LiveStartCallback(CCAtlasClient client, CCStream stream) {
        super();
        this.atlasClient = client;
        this.stream = stream;
    }

    public void onFailure(int code, String message) {
    }

    public void onSuccess(Object result) {
        this.onLiveStarted(((CCStartBean) result));
    }

    public void onLiveStarted(CCStartBean bean) {
        CCAtlasClient.getInteractBean2(this.atlasClient).setLiveId(bean.getLiveId());
        // Without a local stream or without video, the live id is still stored but no stats are
        // collected.
        if (CCAtlasClient.getLocalStream(this.atlasClient) == null || !CCAtlasClient.getLocalStream
                (this.atlasClient).hasVideo()) {
            return;
        }
        try {
            ArrayList bytesHistory = new ArrayList();
            ArrayList samples = new ArrayList();
            JSONArray statsArray = new JSONArray();
            CCAtlasClient.setTimerTask(this.atlasClient, new StatsTask(this, samples, bytesHistory, statsArray));
            // The first run is after 500 ms, then every 2000 ms. StatsCallback's 15- and 30-sample
            // thresholds count these 2 s ticks.
            CCAtlasClient.getHeartbeatTimer(this.atlasClient).schedule(CCAtlasClient.getTimerTask
                            (this.atlasClient), 500L, 2000L);
        } catch (Exception e) {
            e.toString();
        }
    }
}
