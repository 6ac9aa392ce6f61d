/*
 * Handles the permission result for InspectorActivity under request code 2. Granting both camera
 * and microphone calls doRequestMai. A refusal for which the platform no longer advises a
 * rationale calls onNeverAskAgain; any other refusal is ignored.
 */
package app.permission;

import android.Manifest;

import com.bokecc.ccsskt.example.activity.InspectorActivity;

import permissions.dispatcher.PermissionUtils;

public final class InspectorPermissions {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    // 授权代码
    public static void handleRequestResult(InspectorActivity trace, int requestCode, int[] grantResults) {
        if (requestCode != 2) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // 授权成功。
            trace.doRequestMai();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(trace, PERMISSIONS)) {
            trace.onNeverAskAgain();
        }
    }
}
