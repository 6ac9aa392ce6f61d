/*
 * Mutable holder pairing an int resource id with a selection flag; the public fields and the
 * accessors read and write the same state.
 */
package com.bokecc.ccsskt.example.entity;

public class ColorStatus {
    public int mResId;
    public boolean isSelected;

    public int getResId() {
        return mResId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
