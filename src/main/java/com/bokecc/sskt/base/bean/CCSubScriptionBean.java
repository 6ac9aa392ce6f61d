/*
 * Links an engine subscription to the CCStream it was made for, so code holding this pair can
 * reach either one. Both references start null and are stored without copying.
 */
package com.bokecc.sskt.base.bean;

import com.intel.webrtc.conference.Subscription;

/**
 * A subscription and the stream it is for.
 */
public class CCSubScriptionBean {
    public CCStream stream;
    public Subscription subscription;

    public CCStream getStream() {
        return stream;
    }

    public void setStream(CCStream stream) {
        this.stream = stream;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
