/*
 * One callback that receives each publish message as a parsed JSON object.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * A publish message.
 */
public interface OnPublishMessageListener {
    void onPublishMessage(JSONObject message);
}
