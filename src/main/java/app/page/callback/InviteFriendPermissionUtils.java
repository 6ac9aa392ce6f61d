/*
 * Gates saving an image to the album from InviteFriendActivity on read and write external storage.
 * Both are checked and requested together, with request code 7 when they are not all held.
 */
package app.page.callback;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.activity.InviteFriendActivity;

import permissions.dispatcher.PermissionUtils;

public final class InviteFriendPermissionUtils {


    /**
     * 请求存储权限所需要的全部权限
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 请求存储的所需的全部权限
     */
    public static void requestStoragePermission(InviteFriendActivity taskRequest) {
        // When hasSelfPermissions passes for both storage permissions, the image is saved right away. Otherwise
        // the outcome comes back through onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions((Context) taskRequest, storagePermissions)) {
            taskRequest.saveImageToAlbum();
        } else {
            // Code 7 must match the case in onRequestPermissionsResult so the answer reaches
            // saveImageToAlbum.
            ActivityCompat.requestPermissions(taskRequest, storagePermissions, 7);
        }
    }


    /**
     * 处理请求权限的响应
     */
    public static void onRequestPermissionsResult(InviteFriendActivity taskRequest, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                // The save runs only when verifyPermissions passes; otherwise showPermissionDenied
                // runs. Other request codes are ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    taskRequest.saveImageToAlbum();
                } else {
                    taskRequest.showPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
