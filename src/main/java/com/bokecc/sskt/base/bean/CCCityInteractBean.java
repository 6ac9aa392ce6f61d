/*
 * Holds one choice: a location string, an area code and a delay as a long. Fields are public, so
 * the setters are just one of two equal ways to write them.
 */
package com.bokecc.sskt.base.bean;

/**
 * A city (dispatch location) to choose from.
 */
public class CCCityInteractBean {
    public String dataloc;
    public String areaCode;
    /**
     * Starts at 0 until set. This is a long, unlike the int delay in CCPublicNetInfo.
     */
    public long delay;

    public String getdataloc() {
        return dataloc;
    }

    public void setdataloc(String dataloc) {
        this.dataloc = dataloc;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
