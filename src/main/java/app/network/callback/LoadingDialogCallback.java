/*
 * Extends the envelope callback with a wait dialog shown in onStart and dismissed in onFinish; the
 * dialog field links the two calls, so one instance should serve one request at a time.
 */
package app.network.callback;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import app.ui.widget.WaitDialog;
import hw.code.learningcloud.test.R;

/**
 * A JsonResponseCallback that shows a wait dialog over the activity from onStart until onFinish.
 */
public abstract class LoadingDialogCallback<T> extends JsonResponseCallback<T> {

    private final Activity activity;
    private WaitDialog dialog;

    public LoadingDialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // No dialog is made for a finishing or destroyed activity; onFinish then finds dialog null
        // and does nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog = new WaitDialog(activity, activity.getString(R.string.Loading), false, null);
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Dismiss is skipped once the activity is destroyed; the reference is dropped regardless
        // below.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
