// Stand-in for Bugly Beta (com.tencent.bugly.beta.Beta), the upgrade checker that is not served here
// (only Bugly's crash report is). Upgrade checks reach no service, so no update is ever found.
package com.tencent.bugly.beta;

public class Beta {

    private Beta() {
    }

    /** Checks for a newer version; finds none, so nothing is shown. */
    public static void checkUpgrade() {
    }
}
