/*
 * Gates picking a photo from the gallery in UserInfoActivity on read and write external storage,
 * asking with code 9 when they are not both held.
 */
package app.page.callback;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.activity.UserInfoActivity;

import permissions.dispatcher.PermissionUtils;

public final class UserInfoPermissionUtils {

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(UserInfoActivity taskRequest) {
        // When hasSelfPermissions passes, the gallery opens immediately. Otherwise wait for
        // onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions((Context) taskRequest, storagePermissions)) {
            taskRequest.pickGalleryPhoto();
        } else {
            // Code 9 must match the case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(taskRequest, storagePermissions, 9);
        }
    }

    public static void onRequestPermissionsResult(UserInfoActivity taskRequest, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // Only a grant leads on to pickGalleryPhoto; when verifyPermissions fails, or the
                // code is not 9, the method returns with nothing shown.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    taskRequest.pickGalleryPhoto();
                }
                break;
            default:
                break;
        }
    }

}
