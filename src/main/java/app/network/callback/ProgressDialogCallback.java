/*
 * Wraps a raw string callback with a modal spinner dialog that onStart shows over a live activity
 * and onFinish dismisses, holding it in the dialog field between the two calls.
 */
package app.network.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

import hw.code.learningcloud.test.R;

/**
 * A StringCallback that shows a progress dialog over the activity from onStart until onFinish.
 */
public abstract class ProgressDialogCallback extends StringCallback {

    private final Activity activity;
    private ProgressDialog dialog;

    public ProgressDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog = new ProgressDialog(activity);
            // Outside touches don't dismiss it; the spinner style shows only activity, no amount.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(activity.getString(R.string.Loading));
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog is not dismissed if the activity is destroyed; the field is cleared either
        // way, so the next onStart builds a new dialog.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
