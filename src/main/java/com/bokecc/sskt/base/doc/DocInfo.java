/*
 * Mutable holder for one room document, with public fields and plain getters and setters. Nothing
 * cross-checks the fields: pageTotalNum is not derived from allImgUrls, and position and step are
 * not bounded by the page count. A holder such as RoomDocs collects these objects, and each setter
 * stores its value unchanged.
 */
package com.bokecc.sskt.base.doc;

import java.util.ArrayList;

/**
 * A document of the room: its id, name, pages and their image URLs, its size and conversion state, and where it is shown (page, animation step).
 */
public class DocInfo {
    public String docId;
    public String name;
    public String roomId;
    /**
     * Set independently of allImgUrls, so the two can disagree; any code that indexes pages should
     * bound itself by the list's size.
     */
    public int pageTotalNum;
    /**
     * Starts empty, never null, until setAllImgUrls replaces it. The getter returns this same
     * list, so a caller that adds to it changes this object.
     */
    public ArrayList<String> allImgUrls = new ArrayList<>();
    public String thumbnailsUrl;
    /**
     * A long, so sizes beyond the int range fit.
     */
    public long size;
    /**
     * docStatus and docMode are raw ints with no meaning or range given here; both are 0 until
     * set.
     */
    public int docStatus;
    public int docMode;
    public boolean useSDK;
    /**
     * Stored as given; no digest is computed or checked here.
     */
    public String MD5;
    /**
     * width and height are 0 until set, so a caller that scales by them must handle 0.
     */
    public int width;
    public int height;
    /**
     * position is the page being shown and step is the animation step within it. Both are 0 until
     * set and are not checked against pageTotalNum.
     */
    public int position;
    public int step;
    public boolean setupTeacher;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getPageTotalNum() {
        return pageTotalNum;
    }

    public void setPageTotalNum(int pageTotalNum) {
        this.pageTotalNum = pageTotalNum;
    }

    public ArrayList<String> getAllImgUrls() {
        return allImgUrls;
    }

    public void setAllImgUrls(ArrayList<String> allImgUrls) {
        this.allImgUrls = allImgUrls;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(int docStatus) {
        this.docStatus = docStatus;
    }

    public int getDocMode() {
        return docMode;
    }

    public void setDocMode(int docMode) {
        this.docMode = docMode;
    }

    public boolean isUseSDK() {
        return useSDK;
    }

    public void setUseSDK(boolean useSDK) {
        this.useSDK = useSDK;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isSetupTeacher() {
        return setupTeacher;
    }

    public void setSetupTeacher(boolean setupTeacher) {
        this.setupTeacher = setupTeacher;
    }
}
