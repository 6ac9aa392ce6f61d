/*
 * Mutable holder pairing an int resource id with a text description; the two-argument constructor
 * sets both, while the no-argument one leaves the id 0 and the description null.
 */
package com.bokecc.ccsskt.example.entity;

public class IconEntity {
    public int resId;
    public String resDes;

    public IconEntity() {
    }

    public String getResDes() {
        return resDes;
    }

    public int getResId() {
        return resId;
    }

    public void setResDes(String resDes) {
        this.resDes = resDes;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public IconEntity(int resId, String resDes) {
        this.resId = resId;
        this.resDes = resDes;
    }
}
