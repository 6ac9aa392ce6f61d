/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.cache.CacheMode (OkGo is not served by Maven Central).
 * DEFAULT (HTTP 304 semantics in OkGo) behaves like NO_CACHE here; the app uses only
 * IF_NONE_CACHE_REQUEST and FIRST_CACHE_THEN_REQUEST.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** As NO_CACHE in this stand-in. */
    DEFAULT,
    /** Never read or write the cache. */
    NO_CACHE,
    /** Request; if the request fails, deliver the cache (onCacheSuccess) instead of onError. */
    REQUEST_FAILED_READ_CACHE,
    /** Deliver the cache (onCacheSuccess) if present and not expired, otherwise request. */
    IF_NONE_CACHE_REQUEST,
    /** Deliver the cache first (onCacheSuccess) if present, then request (onSuccess). */
    FIRST_CACHE_THEN_REQUEST
}
