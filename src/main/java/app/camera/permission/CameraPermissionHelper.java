/*
 * Gates the scan page behind the camera permission. A fragment starts with
 * requestCameraPermission, and its own permission-result callback must forward into
 * onRequestPermissionsResult, which finishes the same decision once the user has answered.
 */
package app.camera.permission;

import android.Manifest;

import hw.code.learningcloud.page.mylearning.FaceTeachFragment;

import permissions.dispatcher.PermissionUtils;

/**
 * Camera权限检测与请求
 */
public final class CameraPermissionHelper {
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    //要求相机权限
    public static void requestCameraPermission(FaceTeachFragment faceTeachFragment) {
        // If the permission is already held, no system prompt appears and the scan page opens at
        // once.
        if (PermissionUtils.hasSelfPermissions(faceTeachFragment.getActivity(), CAMERA_PERMISSIONS)) {
            //如果Camera权限已经授权，直接打开扫描页
            faceTeachFragment.openScanPage();
        } else {
            //否则要求进行Camera权限授权
            faceTeachFragment.requestPermissions(CAMERA_PERMISSIONS, 11);
        }
    }

    //对Camera权限请求进行回调
    public static void onRequestPermissionsResult(FaceTeachFragment faceTeachFragment,
                                                  int requestCode,
                                                  int[] grantResults) {
        // Results for any other request code are ignored. The 11 here must stay equal to the code
        // passed in requestCameraPermission, or the user's answer is never handled.
        if (requestCode != 11) {
            return;
        }

        // The scan page opens only when every entry in grantResults reports granted. Any denial
        // shows the hint instead.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            //如果请求Camera权限成功，打开扫描的页面
            faceTeachFragment.openScanPage();
        } else {
            //如果请求Camera权限失败，提示Camera权限未授予
            faceTeachFragment.showCameraPermissionHint();
        }
    }
}
