package app.permission;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.bokecc.ccsskt.example.activity.HomeActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class HomePermissions {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    // 授权代码
    public static void requestPermissions(HomeActivity trace) {
        // goByLink runs both here and after a later successful result, so it must work from either
        // path.
        if (PermissionUtils.hasSelfPermissions((Context) trace, PERMISSIONS)) {
            // 已拥有授权直接执行。
            trace.goByLink();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(trace, PERMISSIONS)) {
            // 显示权限原理。
            trace.showRationaleForCamera(new HomePermissions.HomeRetryRequest(trace));
        } else {
            // 请求授权。
            ActivityCompat.requestPermissions(trace, PERMISSIONS, 1);
        }
    }

    public static void handleRequestResult(HomeActivity trace, int requestCode, int[] grantResults) {
        // Code 1 must equal the value passed both in requestPermissions and in
        // HomeRetryRequest.proceed().
        if (requestCode != 1) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // 授权成功。
            trace.goByLink();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(trace, PERMISSIONS)) {
            // Called only when the second shouldShowRequestPermissionRationale check is false; otherwise a refusal does nothing
            // here.
            trace.onCameraNeverAskAgain();
        }
    }

    public static final class HomeRetryRequest implements PermissionRequest {
        /**
         * Held weakly so a pending retry does not keep the activity alive; proceed() skips the call once
         * it is gone.
         */
        public final WeakReference<HomeActivity> gReportRef;

        public HomeRetryRequest(HomeActivity output) {
            this.gReportRef = new WeakReference<>(output);
        }

        @Override
        public void proceed() {

            HomeActivity activity = this.gReportRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, HomePermissions.getPermissions(), 1);
            }
        }

        @Override
        public void cancel() {

        }
    }
}
