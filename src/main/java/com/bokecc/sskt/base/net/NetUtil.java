/*
 * Static checks of the device's current connectivity through ConnectivityManager. Each method
 * looks only at the active network and returns true only when one exists and is available. The
 * Wi-Fi and mobile checks also require the matching network type. A missing service or missing
 * network gives false.
 */
package com.bokecc.sskt.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and then the method reports no network.
        if (connectivity != null) {
            // getActiveNetworkInfo returns null when no default network is active.
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {

                return true;
            }
        }
        return false;
    }

    /**
     * 判断WIFI网络是否可用
     */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // A Wi-Fi link that is connected but is not the active network still gives false here.
            if (info != null
                    && info.getType() == ConnectivityManager.TYPE_WIFI
                    && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断MOBILE网络是否可用
     */
    public static boolean isMobileAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null
                    && info.getType() == ConnectivityManager.TYPE_MOBILE
                    && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

}
