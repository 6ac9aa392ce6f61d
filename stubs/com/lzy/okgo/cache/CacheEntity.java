/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.cache.CacheEntity (OkGo is not served by Maven Central):
 * one cached value under a key, with the time it was stored.
 */
package com.lzy.okgo.cache;

import java.io.Serializable;

public class CacheEntity<T> implements Serializable {
    private static final long serialVersionUID = -4337711009801627866L;

    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private long localExpire;
    private T data;
    private boolean isExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    /** True when an entry stored at localExpire is older than cacheTime at baseTime. */
    public boolean checkExpire(CacheMode cacheMode, long cacheTime, long baseTime) {
        if (cacheTime == CACHE_NEVER_EXPIRE) return false;
        return getLocalExpire() + cacheTime < baseTime;
    }

    @Override
    public String toString() {
        return "CacheEntity{key='" + key + "', data=" + data + ", localExpire=" + localExpire + '}';
    }
}
