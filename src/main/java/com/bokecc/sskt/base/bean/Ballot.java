/*
 * Holds one published ballot as plain fields with getters and setters: its id, its title, its
 * type, and its options with their vote counts.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * A ballot (vote) that was published: id, title, single (0) or multiple (1) choice, and its options.
 */
public class Ballot {
    /**
     * One option of a ballot and how many chose it.
     */
    public static class Statisic {
        /**
         * The option text and the number of votes it got, null and 0 until set.
         */
        public String content;
        public int count;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public String ballotId;
    public String tileName;
    public int ballotType;
    /**
     * Starts as an empty list, so options can be appended without a null check; setContent puts in
     * the given list itself, not a copy.
     */
    public ArrayList<Statisic> content = new ArrayList<>();

    public String getBallotId() {
        return ballotId;
    }

    public void setBallotId(String ballotId) {
        this.ballotId = ballotId;
    }

    public String getTileName() {
        return tileName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    public int getBallotType() {
        return ballotType;
    }

    public void setBallotType(int ballotType) {
        this.ballotType = ballotType;
    }

    public ArrayList<Statisic> getContent() {
        return content;
    }

    public void setContent(ArrayList<Statisic> content) {
        this.content = content;
    }
}
