/*
 * Holds two int figures, delay and packet loss. Both are 0 until set, and no unit or range is
 * enforced here.
 */
package com.bokecc.sskt.base.bean;

/**
 * Network figures of the local stream.
 */
public class CCPublicNetInfo {
    public int delay;
    public int packetLost;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getPacketLost() {
        return packetLost;
    }

    public void setPacketLost(int packetLost) {
        this.packetLost = packetLost;
    }
}
