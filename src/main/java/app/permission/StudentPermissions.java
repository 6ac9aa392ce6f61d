package app.permission;

import android.Manifest;
import android.content.Context;

import com.bokecc.ccsskt.example.activity.StudentActivity;

import java.lang.ref.WeakReference;

import l.a.a_2;
import l.a.b_2;

public final class StudentPermissions {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    // 授权代码
    public static void requestPermissions(StudentActivity tarGet) {
        // doRequestMai runs both here and after a successful result, so it must work from either
        // path.
        if (b_2.a((Context) tarGet, PERMISSIONS)) {
            // 已拥有授权直接执行。
            tarGet.doRequestMai();
        } else if (b_2.a(tarGet, PERMISSIONS)) {
            // 显示权限原理。
            tarGet.showRationale(new StudentRetryRequest(tarGet));
        } else {
            // 请求授权。
            a.h.e.a_2.a(tarGet, PERMISSIONS, 3);
        }
    }

    public static void handleRequestResult(StudentActivity tarGet, int requestCode, int[] grantResults) {
        // Code 3 must equal the value used in requestPermissions and in StudentRetryRequest.a().
        if (requestCode != 3) {
            return;
        }
        if (b_2.a(grantResults)) {
            // 授权成功。
            tarGet.doRequestMai();
        } else if (!b_2.a(tarGet, PERMISSIONS)) {
            tarGet.onNeverAskAgain();
        }
    }

    public static final class StudentRetryRequest implements a_2 {

        /**
         * Held weakly so a pending retry does not keep the activity alive; a() does nothing once
         * it is gone.
         */
        public final WeakReference<StudentActivity> gReportRef;

        public StudentRetryRequest(StudentActivity output) {
            this.gReportRef = new WeakReference<>(output);
        }

        @Override
        public void a() {

            StudentActivity activity = this.gReportRef.get();
            if (activity != null) {
                a.h.e.a_2.a(activity, StudentPermissions.getPermissions(), 3);
            }
        }

        @Override
        public void cancel() {

        }
    }

}
