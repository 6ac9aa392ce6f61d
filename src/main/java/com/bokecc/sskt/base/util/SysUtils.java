/*
 * Reads device and app facts from the Android Build constants, the runtime permission check and
 * the package manager; every method is static and independent, and no state is kept between calls.
 */
package com.bokecc.sskt.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Device and app facts that go into the classroom reports.
 */
public final class SysUtils {

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private SysUtils() {
    }

    /**
     * For example "Android 10;Xiaomi;MI 9".
     */
    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE + ";" + Build.BRAND + ";" + Build.MODEL;
    }

    public static String getDeviceBrand() {
        // A null brand is returned as null instead of throwing; otherwise it is upper-cased with
        // the default locale.
        return Build.BRAND == null ? null : Build.BRAND.toUpperCase();
    }

    public static boolean checkAudioPermission(Context context) {
        // A null context counts as not granted, and the permission check is then never called.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
