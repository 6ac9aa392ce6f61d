/*
 * Gates opening the scanner from FindFragment on the camera permission: requestCameraPermission
 * opens it at once when granted or asks for it, and onRequestPermissionsResult finishes the flow
 * for request code 10.
 */
package app.page;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.FindFragment;

import permissions.dispatcher.PermissionUtils;

public final class FindPermissionUtils {

    /**
     * 请求相机权限所需要的全部权限
     */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * 请求相机的所需的全部权限
     */
    public static void requestCameraPermission(FindFragment taskRequest) {
        // When hasSelfPermissions passes for the camera permission, the scanner opens at once. Otherwise the
        // outcome comes back through onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions((Context) taskRequest.getActivity(),cameraPermissions)) {
            taskRequest.openScan();
        } else {
            // The fragment's own requestPermissions is used with code 10, which must stay equal to
            // the case handled below.
            taskRequest.requestPermissions(cameraPermissions, 10);
        }
    }


    /**
     * 处理请求权限的响应
     */
    public static void onRequestPermissionsResult(FindFragment taskRequest, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case 10:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    taskRequest.openScan();
                } else {
                    taskRequest.showCameraPermissionTip();
                }
                break;
            default:
                break;
        }
    }
}
