package app.room.config;

import android.os.Build;


/**
 * 获取设备id
 */
public final class DeviceIdentity {

    /**
     * Computed once at class initialization from the prefix and the serial.
     */
    public static final String deviceId = "GID_yunclass@@@" + Build.SERIAL;

}
