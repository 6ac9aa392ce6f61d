/*
 * Wraps a list of dispatch entries that starts empty, so callers can add or iterate without a null
 * check. setDispatchBean replaces the list itself.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * The dispatch entries of a room-domain lookup.
 */
public class RoomDomain {
    public ArrayList<CCDispatchBean> dispatchBean = new ArrayList<>();

    public ArrayList<CCDispatchBean> getDispatchBean() {
        return dispatchBean;
    }

    public void setDispatchBean(ArrayList<CCDispatchBean> dispatchBean) {
        this.dispatchBean = dispatchBean;
    }
}
