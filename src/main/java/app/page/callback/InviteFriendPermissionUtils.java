package app.page.callback;

import a.h.e.a_2;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.activity.InviteFriendActivity;

import l.a.b_2;

public final class InviteFriendPermissionUtils {


    /**
     * 请求存储权限所需要的全部权限
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 请求存储的所需的全部权限
     */
    public static void requestStoragePermission(InviteFriendActivity taskRequest) {
        // When b_2.a passes for both storage permissions, the image is saved right away. Otherwise
        // the outcome comes back through onRequestPermissionsResult.
        if (b_2.a((Context) taskRequest, storagePermissions)) {
            taskRequest.saveImageToAlbum();
        } else {
            // Request code 7 must match the case below.
            a_2.a(taskRequest, storagePermissions, 7);
        }
    }


    /**
     * 处理请求权限的响应
     */
    public static void onRequestPermissionsResult(InviteFriendActivity taskRequest, int requestCode, int[] grantResults) {
        // Other codes are ignored. A denial shows the denied message.
        switch (requestCode) {
            case 7:
                if (b_2.a(grantResults)) {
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
