/*
 * Holds the tally of one ballot, using Ballot.Statisic for each option's text and count.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * The result of a ballot: how many voted, and the count of each option.
 */
public class BallotResult {
    public String ballotId;
    public int ballotResultNum;
    /**
     * Starts empty; setContent puts in the given list itself, not a copy.
     */
    public ArrayList<Ballot.Statisic> content = new ArrayList<>();

    public String getBallotId() {
        return ballotId;
    }

    public void setBallotId(String ballotId) {
        this.ballotId = ballotId;
    }

    public int getBallotResultNum() {
        return ballotResultNum;
    }

    public void setBallotResultNum(int ballotResultNum) {
        this.ballotResultNum = ballotResultNum;
    }

    public ArrayList<Ballot.Statisic> getContent() {
        return content;
    }

    public void setContent(ArrayList<Ballot.Statisic> content) {
        this.content = content;
    }
}
