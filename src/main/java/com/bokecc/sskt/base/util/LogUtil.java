/*
 * Forwards info and error messages to Logcat under the caller's tag.
 */
package com.bokecc.sskt.base.util;

import android.util.Log;

/**
 * Logcat output of the classroom SDK.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        // A null message is logged as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
