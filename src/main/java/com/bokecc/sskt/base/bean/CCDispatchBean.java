package com.bokecc.sskt.base.bean;

/**
 * One dispatch entry: an area and its API domain, abroad 1 or at home 0.
 */
public class CCDispatchBean {
    public String areaCode;
    public String domain;
    public int abroad;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getAbroad() {
        return abroad;
    }

    public void setAbroad(int abroad) {
        this.abroad = abroad;
    }
}
