/*
 * Contract for blurring a bitmap and naming the bitmap config to allocate.
 */
package ui.blur;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();

    Bitmap.Config getBitmapConfig();
}
