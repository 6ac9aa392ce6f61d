/*
 * Identity blur: it returns the input bitmap unchanged, needs no cleanup, and asks for ARGB_8888
 * bitmaps.
 */
package ui.blur;

import android.graphics.Bitmap;

public class NoOpBlurAlgorithm implements BlurAlgorithm {
    @Override
    public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        // Returning the same instance means BlurController keeps its current canvas.
        return bitmap;
    }

    @Override
    public void destroy() {
        // No Op
    }
}
