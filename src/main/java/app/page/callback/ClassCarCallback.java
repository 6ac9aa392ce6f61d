/*
 * Receives the description HTML for ClassCarActivity and hands it to showDescriptionHtml; errors
 * are ignored.
 */
package app.page.callback;

import android.text.TextUtils;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.ClassCarActivity;

public class ClassCarCallback implements ObsHttp.CallBack<String> {

    public final ClassCarActivity activity;

    public ClassCarCallback(ClassCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String html) {
        // Skips the update when the activity is already destroyed or the body is null or empty.
        if (!activity.isDestroyed() && !TextUtils.isEmpty(html)) {
            ClassCarActivity.showDescriptionHtml(activity, html);
        }
    }

    @Override
    public void onError(int code) {

    }

}
