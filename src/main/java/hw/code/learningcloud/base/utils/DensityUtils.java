/*
 * Makes the screen width 360 dp on any device by rewriting the density fields of the application's
 * and the activity's display metrics, keeping the user's font scale as the ratio of scaled density
 * to density. The first call records the system values and registers a callback that refreshes the
 * scaled density after a font change; dpToPx then converts with whatever density the context's
 * metrics hold.
 */
package hw.code.learningcloud.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: the density of the application and of the activity is set so
 * that the screen width is DESIGN_WIDTH_DP dp on every device. Text keeps the user's font scale.
 */
public class DensityUtils {

    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * Zero until the first setCustomDensity call, which is how that call knows to record the
     * system values only once.
     */
    private static float sNonCompatDensity;
    private static float sNonCompatScaledDensity;

    public static void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        final float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Example: widthPixels 1080 gives density 3.0 and densityDpi 480; with system density 2.75
        // and scaledDensity 3.025 (font ratio 1.1) the scaled density becomes 3.3.
        final float targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's metrics get the same values so views inflated with its resources use them
        // too.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /** Converts density-independent pixels to pixels for the screen of the context. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
