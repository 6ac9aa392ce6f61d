/*
 * Pairs a CCStream with figures about its health: a state id, bandwidth, delay, a type, a
 * first-black flag and an int exception field. Fields are public and default to 0, false or null.
 * A fresh object therefore reports state 0, which is none of the listed states.
 */
package com.bokecc.sskt.base.bean;

/**
 * Health of a stream from its statistics (state 1001 moving, 1002 stalled, 1003 stalled too long).
 */
public class CCPublicStream {
    /**
     * Null until set. The stream is stored by reference, not copied, so its render state stays
     * shared with every holder.
     */
    public CCStream stream;
    public int stateId;
    public int bandWidth;
    public int delay;
    public int type;
    /**
     * Starts false; nothing here sets it from the other figures.
     */
    public boolean firstBlackStream;
    /**
     * An int that is 0 until set, and nothing here checks it.
     */
    public int streamException;

    public CCStream getStream() {
        return stream;
    }

    public void setStream(CCStream stream) {
        this.stream = stream;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFirstBlackStream() {
        return firstBlackStream;
    }

    public void setFirstBlackStream(boolean firstBlackStream) {
        this.firstBlackStream = firstBlackStream;
    }

    public int getStreamException() {
        return streamException;
    }

    public void setStreamException(int streamException) {
        this.streamException = streamException;
    }
}
