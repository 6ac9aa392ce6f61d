// Stand-in for Bugly Beta (com.tencent.bugly.beta.Beta), the upgrade checker that is not served here
// (only Bugly's crash report is). Upgrade checks reach no service, so no update is ever found; a
// manual check tells the user so, as Bugly's does.
package com.tencent.bugly.beta;

import android.app.ActivityThread;
import android.widget.Toast;

public class Beta {

    private Beta() {
    }

    /** Checks for a newer version at the user's request; finds none and says so. */
    public static void checkUpgrade() {
        Toast.makeText(ActivityThread.currentApplication(), "You are on the latest version", Toast.LENGTH_SHORT).show();
    }
}
