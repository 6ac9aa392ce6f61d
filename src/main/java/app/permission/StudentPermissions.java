/*
 * Runs the camera and microphone permission flow for StudentActivity and calls doRequestMai once
 * both are held. If they are missing, the activity either shows a rationale holding a
 * StudentRetryRequest, whose proceed asks again, or the system is asked directly. The activity
 * must forward its permission result to handleRequestResult, which grants or reports a permanent
 * refusal. Request code 3 links all three paths.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.bokecc.ccsskt.example.activity.StudentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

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
        // Both permissions must already be held; otherwise the rationale check chooses between
        // explaining first and asking directly.
        if (PermissionUtils.hasSelfPermissions((Context) tarGet, PERMISSIONS)) {
            // 已拥有授权直接执行。
            tarGet.doRequestMai();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(tarGet, PERMISSIONS)) {
            // 显示权限原理。
            tarGet.showRationale(new StudentRetryRequest(tarGet));
        } else {
            // 请求授权。
            ActivityCompat.requestPermissions(tarGet, PERMISSIONS, 3);
        }
    }

    public static void handleRequestResult(StudentActivity tarGet, int requestCode, int[] grantResults) {
        // Code 3 must equal the value used in requestPermissions and in StudentRetryRequest.proceed().
        if (requestCode != 3) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // 授权成功。
            tarGet.doRequestMai();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(tarGet, PERMISSIONS)) {
            // Reached only when a refusal leaves no rationale to show, which is how a
            // do-not-ask-again choice appears; other refusals are dropped silently.
            tarGet.onNeverAskAgain();
        }
    }

    public static final class StudentRetryRequest implements PermissionRequest {

        /**
         * Held weakly so a pending retry does not keep the activity alive; proceed() does nothing once
         * it is gone.
         */
        public final WeakReference<StudentActivity> gReportRef;

        public StudentRetryRequest(StudentActivity output) {
            this.gReportRef = new WeakReference<>(output);
        }

        @Override
        public void proceed() {

            StudentActivity activity = this.gReportRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, StudentPermissions.getPermissions(), 3);
            }
        }

        /**
         * Declining the rationale does nothing, so doRequestMai is never reached from this
         * request.
         */
        @Override
        public void cancel() {

        }
    }

}
