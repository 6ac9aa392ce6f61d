/*
 * Mutable holder for an int action code, an int resource id and a tip string, readable through
 * public fields or getters.
 */
package com.bokecc.ccsskt.example.entity;

public class MoreItem {
    public int mAction;
    public int mResId;
    public String mTip;

    public MoreItem() {
    }

    public int getAction() {
        return mAction;
    }

    public int getResId() {
        return mResId;
    }

    public String getTip() {
        return mTip;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    /**
     * Fills all three fields; the no-argument constructor leaves both ints at 0 and the tip null.
     */
    public MoreItem(int action, int resId, String tip) {
        this.mAction = action;
        this.mResId = resId;
        this.mTip = tip;
    }
}
