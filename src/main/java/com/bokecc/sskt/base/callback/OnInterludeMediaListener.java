package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * An interlude media message.
 */
public interface OnInterludeMediaListener {
    void onInterlude(JSONObject data);
}
