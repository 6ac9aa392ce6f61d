// Stand-in for playerbase (com.kk.taurus.playerbase.utils.NetworkUtils).
package com.kk.taurus.playerbase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from the platform ConnectivityManager; a missing service counts as no
 * connection.
 */
public class NetworkUtils {

    public static final int NETWORK_STATE_NONE = -1;
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_MOBILE = 2;

    /** -1 with no connection, 1 on Wi-Fi (or Ethernet), 2 on any other (mobile) connection. */
    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_STATE_NONE;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_STATE_WIFI;
        }
        return NETWORK_STATE_MOBILE;
    }
}
