/*
 * Holds a list of string ids together with an allow flag.
 */
package com.bokecc.ccsskt.example.entity;

import java.util.ArrayList;

public class NamedResult {
    public ArrayList<String> mNamedids;
    public boolean isAllow;

    public NamedResult() {
    }

    /**
     * Returns the stored list reference, or null if no list was ever given.
     */
    public ArrayList<String> getNamedids() {
        return mNamedids;
    }

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getNamedids.
     */
    public void setNamedids(ArrayList<String> namedids) {
        mNamedids = namedids;
    }

    public NamedResult(boolean isAllow, ArrayList<String> namedids) {
        this.isAllow = isAllow;
        this.mNamedids = namedids;
    }
}
