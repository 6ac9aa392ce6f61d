package app.support.common.ui.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen of the context.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
