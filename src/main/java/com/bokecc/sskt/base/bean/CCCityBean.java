package com.bokecc.sskt.base.bean;

/**
 * The raw dispatch answer (city information) as JSON text.
 */
public class CCCityBean {
    public String baseJson;

    public String getBaseJson() {
        return baseJson;
    }

    public void setBaseJson(String baseJson) {
        this.baseJson = baseJson;
    }
}
