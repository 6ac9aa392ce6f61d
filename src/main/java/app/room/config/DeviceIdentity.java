package app.room.config;

import java.util.UUID;


/**
 * 获取设备id
 */
public final class DeviceIdentity {

    /**
     * Computed once at class initialization from the prefix and a random id. The serial cannot be
     * read from Android 8 on and is the same "unknown" on every such device.
     */
    public static final String deviceId = "GID_yunclass@@@" + UUID.randomUUID();

}
