package com.bokecc.sskt.base.bean;

/**
 * How many users are in class and in the audience.
 */
public class Count {
    public int classCount;
    public int audienceCount;

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }
}
