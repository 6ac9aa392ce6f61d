package app.page;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.FindFragment;

import l.a.b_2;

public final class FindPermissionUtils {

    /**
     * 请求相机权限所需要的全部权限
     */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * 请求相机的所需的全部权限
     */
    public static void requestCameraPermission(FindFragment taskRequest) {
        // When b_2.a passes for the camera permission, the scanner opens at once. Otherwise the
        // outcome comes back through onRequestPermissionsResult.
        if (b_2.a((Context) taskRequest.getActivity(),cameraPermissions)) {
            taskRequest.openScan();
        } else {
            // Requested through the fragment with code 10. The case below must use the same
            // number.
            taskRequest.requestPermissions(cameraPermissions, 10);
        }
    }


    /**
     * 处理请求权限的响应
     */
    public static void onRequestPermissionsResult(FindFragment taskRequest, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 10:
                if (b_2.a(grantResults)) {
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
