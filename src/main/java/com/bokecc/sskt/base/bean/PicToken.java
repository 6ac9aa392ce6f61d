/*
 * Holds the fields of an upload form as strings, stored exactly as received: access id, callback,
 * target directory, expiry, host, policy, signature and a base address for uploaded images.
 * Nothing is parsed, checked or tied together here. expire stays a String, so code comparing it
 * with a clock must convert it first.
 */
package com.bokecc.sskt.base.bean;

/**
 * An upload token for chat images (an OSS form policy) and the CDN base of uploaded images.
 */
public class PicToken {
    public String accessid;
    public String callback;
    public String dir;
    public String expire;
    public String host;
    public String policy;
    public String signature;
    /**
     * The odd casing carries into the accessors, which are named getnMediaCDNUrl and
     * setnMediaCDNUrl.
     */
    public String nMediaCDNUrl;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getnMediaCDNUrl() {
        return nMediaCDNUrl;
    }

    public void setnMediaCDNUrl(String nMediaCDNUrl) {
        this.nMediaCDNUrl = nMediaCDNUrl;
    }
}
