package com.bokecc.sskt.base.bean;

/**
 * Base information of a session (kept by the client; not filled in this build).
 */
public class CCBaseBean {
}
