/*
 * Starts intents from any Context. startActivity adds FLAG_ACTIVITY_NEW_TASK, and starts that
 * expect a result are not supported.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public class ContextIntentLauncher extends IntentLauncher {

    public Context context;

    public ContextIntentLauncher(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent i) {
        // A non-Activity context cannot start an activity without a new-task flag. The flag is
        // added even when the context is an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void startActivityForResult(Intent i, int requestCode) {
        // A plain Context cannot receive results, so callers needing one must use an
        // Activity-backed launcher.
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
