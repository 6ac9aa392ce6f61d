package com.bokecc.sskt.base.util;

import android.content.Context;

/**
 * Holds the application context of the classroom SDK. getInstance() is null until init(..) has
 * been called.
 */
public final class CCInteractSDK {

    private static volatile CCInteractSDK instance;

    public final Context context;

    private CCInteractSDK(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CCInteractSDK(context.getApplicationContext());
        }
    }

    public static CCInteractSDK getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
