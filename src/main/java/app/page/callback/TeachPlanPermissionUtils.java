/*
 * Gates the attachment download in TeachPlanDetailActivity on read and write external storage,
 * requesting both with code 8 when they are not all held.
 */
package app.page.callback;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;

import permissions.dispatcher.PermissionUtils;

public final class TeachPlanPermissionUtils {

    /**
     * The same pair is checked and requested together; hasSelfPermissions must pass for both.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(TeachPlanDetailActivity taskRequest) {
        // When hasSelfPermissions passes for both storage permissions, the attachment downloads at once.
        // Otherwise the outcome comes back through onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions((Context) taskRequest, storagePermissions)) {
            taskRequest.downloadAttachment();
        } else {
            // Code 8 must stay equal to the case below, or the result is ignored.
            ActivityCompat.requestPermissions(taskRequest, storagePermissions, 8);
        }
    }

    public static void onRequestPermissionsResult(TeachPlanDetailActivity taskRequest, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                // When granted, the download starts from here; when denied,
                // showStoragePermissionTip runs instead. Any other request code is left alone.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    taskRequest.downloadAttachment();
                } else {
                    taskRequest.showStoragePermissionTip();
                }
                break;
            default:
                break;
        }
    }
}
