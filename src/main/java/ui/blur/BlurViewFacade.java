package ui.blur;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws a blurred version of the underlying View contents on the current View.
 * Useful to create "frosted glass" or "blur behind" effects.
 */
public interface BlurViewFacade {
    /**
     * Re-reads the view's measured size so the blur bitmap can be rebuilt to match it.
     */
    void refreshSize();

    void setBlurRadius(float radius);

    void draw(Canvas canvas);

    void setOverlayDrawable(Drawable overlayColor);

    void setBlurAlgorithm(BlurAlgorithm algorithm);

    /**
     * Turns on or off the redraw of the blur before each frame of the view tree.
     */
    void setPreDrawEnabled(boolean enabled);

    void postInvalidate(Canvas canvas);

    void setBlurEnabled(boolean enabled);

    /**
     * Call this method when this view is not longer used and need to unregister heavy resources
     */
    void destroy();
}
