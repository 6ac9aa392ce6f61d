/*
 * Wraps a list of city choices that starts empty, so callers can add or iterate without a null
 * check.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * The cities to choose from.
 */
public class CCCityListSet {
    public ArrayList<CCCityInteractBean> cityList = new ArrayList<>();

    public ArrayList<CCCityInteractBean> getCityList() {
        return cityList;
    }

    /**
     * Replaces the list reference itself; passing null undoes the empty default.
     */
    public void setCityList(ArrayList<CCCityInteractBean> cityList) {
        this.cityList = cityList;
    }
}
