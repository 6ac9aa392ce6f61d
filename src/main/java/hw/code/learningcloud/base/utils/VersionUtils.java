// Stand-in for the app-update download: the update service is not part of this build, so
// getNewVersion only logs the request and installs nothing.
package hw.code.learningcloud.base.utils;

import android.content.Context;
import android.util.Log;

public class VersionUtils {

    private static final String TAG = "VersionUtils";

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Asks for the newest version. type is passed through to the log.
     */
    public void getNewVersion(int type) {
        Log.i(TAG, "update requested (type " + type + ") from " + (context == null ? "no context" : context.getPackageName()));
    }
}
