package com.bokecc.sskt.base.config;

/**
 * Fixed hosts of the classroom SDK.
 */
public final class Config {

    private Config() {
    }

    /** Base of the document service. */
    public static final String HOST = "https://view.docs.example/";
}
