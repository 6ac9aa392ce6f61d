/*
 * Pairs a user id with its session token; both are plain strings that stay null until set.
 */
package com.bokecc.sskt.base.bean;

/**
 * The token of an inspector session.
 */
public class CCAuditTokenBean {
    public String userid;
    public String token;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
