/*
 * Runs the camera and microphone permission flow for AssistantActivity. If both permissions are
 * granted, preview starts at once. If the platform advises a rationale, the activity shows one
 * with a retry request; otherwise the system is asked directly. The activity must pass its
 * permission result to handleRequestResult, which starts preview on a full grant. Request code 0
 * links the request, the retry and the result check.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.bokecc.ccsskt.example.activity.AssistantActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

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
        // Both permissions are checked together, so a single missing permission sends the flow to
        // the other branches.
        if (PermissionUtils.hasSelfPermissions((Context) tarGet, PERMISSIONS)) {
            // 已拥有授权直接执行。
            tarGet.startPreview();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(tarGet, PERMISSIONS)) {
            // 显示权限原理。
            tarGet.showRationale(new AssistantPermissions.AssistantRetryRequest(tarGet));
        } else {
            // 请求授权。
            ActivityCompat.requestPermissions(tarGet, PERMISSIONS, 0);
        }
    }

    public static void handleRequestResult(AssistantActivity tarGet, int requestCode, int[] grantResults) {
        // Results carrying any other request code belong to other flows and are ignored.
        if (requestCode != 0) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // 授权成功。
            tarGet.startPreview();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(tarGet, PERMISSIONS)) {
            // A refusal with no rationale advised is how a do-not-ask-again choice shows up; a
            // refusal that still has a rationale does nothing here.
            tarGet.onNeverAskAgain();
        }
    }

    public static final class AssistantRetryRequest implements PermissionRequest {

        /**
         * Held weakly so a pending retry does not keep the activity alive; proceed() does nothing once
         * it has been collected.
         */
        public final WeakReference<AssistantActivity> gReportRef;

        public AssistantRetryRequest(AssistantActivity output) {
            this.gReportRef = new WeakReference<>(output);
        }

        @Override
        public void proceed() {

            AssistantActivity activity = this.gReportRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, AssistantPermissions.getPermissions(), 0);
            }
        }

        /**
         * Declining the rationale takes no action, so this flow ends without starting preview.
         */
        @Override
        public void cancel() {

        }
    }
}
