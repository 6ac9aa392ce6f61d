package com.bokecc.sskt.base.callback;

import java.util.HashMap;

/**
 * Live events (an event type and its key/value content).
 */
public interface CCLiveEventCallBack {
    void onLiveEvent(int eventType, HashMap<String, String> eventContent);
}
