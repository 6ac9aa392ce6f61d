package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * A media sync message.
 */
public interface OnMediaSyncListener {
    void OnMediaSync(JSONObject data);
}
