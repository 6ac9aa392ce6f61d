/*
 * Lets callers start activities without knowing whether an Activity or a plain Context is behind
 * the launcher.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public abstract class IntentLauncher {

    public abstract Context getContext();

    public abstract void startActivity(Intent i);

    public abstract void startActivityForResult(Intent i, int requestCode);
}
