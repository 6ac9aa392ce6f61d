/*
 * Plain holder for a finished vote: its id and the ids of the users who answered.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * The result of a roll call vote.
 */
public class VoteResult {
    public String voteId;
    /**
     * Starts as an empty list, so the getter returns an empty list, not null, until the setter
     * replaces it.
     */
    public ArrayList<String> answeredIds = new ArrayList<>();

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public ArrayList<String> getAnsweredIds() {
        return answeredIds;
    }

    /**
     * Keeps the given list object itself, not a copy, and accepts null.
     */
    public void setAnsweredIds(ArrayList<String> answeredIds) {
        this.answeredIds = answeredIds;
    }
}
