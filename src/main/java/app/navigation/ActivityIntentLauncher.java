/*
 * Starts intents through an Activity, so both plain starts and starts for a result are passed
 * straight to it.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityIntentLauncher extends IntentLauncher {

    /**
     * The Activity that launches intents and receives their results.
     */
    public Activity activity;

    public ActivityIntentLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent i) {
        activity.startActivity(i);
    }

    @Override
    public void startActivityForResult(Intent i, int requestCode) {
        activity.startActivityForResult(i, requestCode);
    }
}
