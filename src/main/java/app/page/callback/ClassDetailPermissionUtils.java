/*
 * Gates opening the scan screen from ClassDetailActivity on the camera permission, using request
 * code 6 for the system prompt; the result has to reach onRequestPermissionsResult to finish the
 * flow.
 */
package app.page.callback;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.activity.ClassDetailActivity;

import permissions.dispatcher.PermissionUtils;

public final class ClassDetailPermissionUtils {

    /**
     * 请求相机权限所需要的全部权限
     */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * 请求相机的所需的全部权限
     */
    public static void requestCameraPermission(ClassDetailActivity taskRequest) {
        // When hasSelfPermissions passes, the scanner opens immediately. Otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions((Context) taskRequest, cameraPermissions)) {
            taskRequest.openScanActivity();
        } else {
            // Code 6 here must match the case in onRequestPermissionsResult, or the answer is
            // dropped.
            ActivityCompat.requestPermissions(taskRequest, cameraPermissions, 6);
        }
    }


    /**
     * 处理请求权限的响应
     */
    public static void onRequestPermissionsResult(ClassDetailActivity taskRequest, int requestCode, int[] grantResults) {
        // On denial the activity shows its hint instead of the scanner; other request codes fall
        // through untouched.
        switch (requestCode) {
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    taskRequest.openScanActivity();
                } else {
                    taskRequest.showCameraPermissionHint();
                }
                break;
            default:
                break;
        }
    }
}
