/*
 * Pairs a duration in seconds with a selection flag; both are set at construction and can be
 * changed later.
 */
package com.bokecc.ccsskt.example.entity;

public class NamedTime {


    /**
     * 点名时长（秒）
     */
    public int mSeconds;
    public boolean isSelected;

    /**
     * There is no no-argument constructor, so every instance starts with explicit values.
     */
    public  NamedTime(int seconds, boolean isSelected) {
        this.mSeconds=seconds;
        this.isSelected=isSelected;
    }
    public int getSeconds() {
        return mSeconds;
    }
    public boolean isSelected() {
        return isSelected;
    }


    public void setSeconds(int seconds) {
        mSeconds = seconds;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
