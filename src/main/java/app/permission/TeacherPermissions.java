package app.permission;

import android.Manifest;
import android.content.Context;

import com.bokecc.ccsskt.example.activity.TeacherActivity;

import l.a.b_2;

import a.h.e.a_2;

public final class TeacherPermissions {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 授权代码
    public static void requestPermissions(TeacherActivity tarGet) {
        // There is no middle rationale branch here: when this check fails, the else path always
        // calls a_2.a with code 4.
        if (b_2.a((Context) tarGet, PERMISSIONS)) {
            tarGet.startPreview();
        } else {
            a_2.a(tarGet, PERMISSIONS, 4);
        }
    }

    public static void handleRequestResult(TeacherActivity tarGet, int requestCode, int[] grantResults) {
        if (requestCode != 4) {
            return;
        }
        // When the check on grantResults fails, nothing is called, not even a never-ask-again
        // callback.
        if (b_2.a(grantResults)) {
            // 授权成功。
            tarGet.startPreview();
        }
    }
}
