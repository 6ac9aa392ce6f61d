/*
 * Serializable holder for a measured time as a float; it starts at Float.MAX_VALUE, so an unset
 * result is larger than any measured finite time.
 */
package com.bokecc.ccsskt.example.entity;

import java.io.Serializable;

public class PingResult implements Serializable {


    public float mUseTime = Float.MAX_VALUE;

    public float getUseTime() {
        return mUseTime;
    }

    public void setUseTime(float useTime) {
        mUseTime = useTime;
    }
}
