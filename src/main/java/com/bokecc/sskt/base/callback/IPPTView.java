/*
 * Callbacks for a view that shows PPT and plain document backgrounds and history as JSON; two of
 * the background setters take no data.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * A view that shows animated (PPT) documents.
 */
public interface IPPTView {
    void setPPTBackground(JSONObject object, boolean isLive);

    void setPPTDocBackground(JSONObject object);

    void setNOPPTDocBackground();

    void setPPTHistory(JSONObject object);

    void setDocBackground();

    void setDocHistory(JSONObject object);
}
