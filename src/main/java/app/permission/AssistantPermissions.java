package app.permission;

import android.Manifest;
import android.content.Context;

import com.bokecc.ccsskt.example.activity.AssistantActivity;

import java.lang.ref.WeakReference;

import l.a.a_2;
import l.a.b_2;

/**
 * Each permission class uses its own request code (Assistant 0, Home 1, Inspector 2, Student 3,
 * Teacher 4), so a result reaches only the matching handler.
 */
public final class AssistantPermissions {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    // 授权代码
    public static void requestPermissions(AssistantActivity tarGet) {
        if (b_2.a((Context) tarGet, PERMISSIONS)) {
            // 已拥有授权直接执行。
            tarGet.startPreview();
        } else if (b_2.a(tarGet, PERMISSIONS)) {
            // 显示权限原理。
            tarGet.showRationale(new AssistantPermissions.AssistantRetryRequest(tarGet));
        } else {
            // 请求授权。
            a.h.e.a_2.a(tarGet, PERMISSIONS, 0);
        }
    }

    public static void handleRequestResult(AssistantActivity tarGet, int requestCode, int[] grantResults) {
        // Results with any other request code belong to another request and are ignored.
        if (requestCode != 0) {
            return;
        }
        if (b_2.a(grantResults)) {
            // 授权成功。
            tarGet.startPreview();
        } else if (!b_2.a(tarGet, PERMISSIONS)) {
            tarGet.onNeverAskAgain();
        }
    }

    public static final class AssistantRetryRequest implements a_2 {

        /**
         * Held weakly so a pending retry does not keep the activity alive; a() does nothing once
         * it has been collected.
         */
        public final WeakReference<AssistantActivity> gReportRef;

        public AssistantRetryRequest(AssistantActivity output) {
            this.gReportRef = new WeakReference<>(output);
        }

        @Override
        public void a() {

            AssistantActivity activity = this.gReportRef.get();
            if (activity != null) {
                a.h.e.a_2.a(activity, AssistantPermissions.getPermissions(), 0);
            }
        }

        @Override
        public void cancel() {

        }
    }
}
