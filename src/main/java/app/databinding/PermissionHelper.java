/*
 * Requests read and write external storage for MainActivity and reports the outcome back to it. A
 * grant calls onPermissionGranted, and a refusal shows the permission dialog. Both methods use
 * request code 5, so the activity's result callback must forward that code here.
 */
package app.databinding;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.MainActivity;

import permissions.dispatcher.PermissionUtils;

public final class PermissionHelper {

    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static void requestStoragePermission(MainActivity activity) {
        // When both permissions are already held, the activity is told at once and no system
        // prompt appears.
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onPermissionGranted();
        } else {

            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS,
                    5);
        }
    }

    public static void onRequestPermissionsResult(MainActivity activity,int requestCode, int[] grantResults) {
        switch (requestCode) {
            // request code of the storage permission request
            case 5: {
                // Any other request code falls through the switch and is ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionGranted();
                } else {
                    activity.showPermissionDialog();
                }
                break;
            }
        }
    }
}
