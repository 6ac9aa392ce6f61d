package com.bokecc.sskt.base.doc;

import org.json.JSONObject;

/**
 * The page a document shows: which document, which page, its image URL and size. It is read
 * from a page_change value ("docid", "fileName", "url", "useSDK", "mode", "page", "width",
 * "height") or from a page-change history entry ("docId", "docName", "url", "useSDK", "mode",
 * "pageNum", "width", "height").
 */
public class PageInfo {
    public String docId;
    public String fileName;
    public String pageUrl;
    public boolean useSDK;
    public int docMode;
    public int pageIndex;
    public int width;
    public int height;

    public PageInfo() {
    }

    public PageInfo(JSONObject value) {
        docId = value.optString("docid");
        fileName = value.optString("fileName");
        pageUrl = value.optString("url");
        useSDK = value.optBoolean("useSDK");
        docMode = value.optInt("mode");
        pageIndex = value.optInt("page");
        width = value.optInt("width");
        height = value.optInt("height");
    }

    public void setHistoryPageInfo(JSONObject history) {
        docId = history.optString("docId");
        fileName = history.optString("docName");
        pageUrl = history.optString("url");
        useSDK = history.optBoolean("useSDK");
        docMode = history.optInt("mode");
        pageIndex = history.optInt("pageNum");
        width = history.optInt("width");
        height = history.optInt("height");
    }

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isUseSDK() {
        return useSDK;
    }

    public int getDocMode() {
        return docMode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getWith() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
