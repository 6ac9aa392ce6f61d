/*
 * Requests camera, microphone and storage read and write access for TeacherActivity. Preview
 * starts once all four are held, either immediately or after a result under request code 4 grants
 * them.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.bokecc.ccsskt.example.activity.TeacherActivity;

import permissions.dispatcher.PermissionUtils;

public final class TeacherPermissions {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 授权代码
    public static void requestPermissions(TeacherActivity tarGet) {
        // There is no middle rationale branch here: when this check fails, the else path always
        // calls ActivityCompat.requestPermissions with code 4.
        if (PermissionUtils.hasSelfPermissions((Context) tarGet, PERMISSIONS)) {
            tarGet.startPreview();
        } else {
            ActivityCompat.requestPermissions(tarGet, PERMISSIONS, 4);
        }
    }

    public static void handleRequestResult(TeacherActivity tarGet, int requestCode, int[] grantResults) {
        // Only results under code 4, the code requestPermissions uses, are handled.
        if (requestCode != 4) {
            return;
        }
        // A denial of any kind, including a permanent one, is ignored, so preview stays unstarted
        // and the activity gets no callback.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // 授权成功。
            tarGet.startPreview();
        }
    }
}
