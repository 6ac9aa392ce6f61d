package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.doc.PageInfo;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A whiteboard view that shows a document page and its drawing.
 */
public interface IDocView {
    void setDocBackground(PageInfo pageInfo);

    void drawContent(JSONObject object);

    void drawContent(JSONArray array);

    void setHistoryData(JSONObject object);

    void setWebViewData(JSONObject object);
}
