// Stand-in for playerbase (com.kk.taurus.playerbase.config.AppContextAttach): holds the application
// context for library code. The video view attaches it when it is created.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class AppContextAttach {

    private static Context appContext;

    public static void attach(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}
