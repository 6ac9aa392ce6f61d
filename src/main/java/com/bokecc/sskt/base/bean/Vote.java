/*
 * Plain holder for a started roll call vote (its id, who published it and its duration), with
 * public fields and matching accessors and no checks.
 */
package com.bokecc.sskt.base.bean;

/**
 * A roll call vote that started.
 */
public class Vote {
    public String voteId;
    public String publisherId;
    /**
     * Stored as given, with no unit or range check; it is 0 until set.
     */
    public int duration;

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
