/*
 * Computes a cache directory path under the device's external storage root once, when the class
 * loads.
 */
package app.api.cache;

import android.os.Environment;

/**
 * 存储路径
 * tempDir / TEMP_DIR 为外部存储下的缓存目录
 */
public class CachePaths {
    public static String tempDir = Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/tamp/";

    /**
     * Same path as tempDir, but built with getAbsolutePath() and declared final, so it cannot be
     * reassigned.
     */
    public static final String TEMP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplecorp/LearningCloud/cache/tamp/";

    static {
        String fileDir = Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/file/";
    }
}
