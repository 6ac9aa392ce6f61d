package app.page.callback;

import a.h.e.a_2;

import android.Manifest;
import android.content.Context;

import hw.code.learningcloud.page.activity.UserInfoActivity;

import l.a.b_2;

public final class UserInfoPermissionUtils {

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(UserInfoActivity taskRequest) {
        // When b_2.a passes, the gallery opens immediately. Otherwise wait for
        // onRequestPermissionsResult.
        if (b_2.a((Context) taskRequest, storagePermissions)) {
            taskRequest.pickGalleryPhoto();
        } else {
            // Request code 9 must match the case below.
            a_2.a(taskRequest, storagePermissions, 9);
        }
    }

    public static void onRequestPermissionsResult(UserInfoActivity taskRequest, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // A denial has no visible effect here, unlike the other permission helpers.
                if (b_2.a(grantResults)) {
                    taskRequest.pickGalleryPhoto();
                }
                break;
            default:
                break;
        }
    }

}
