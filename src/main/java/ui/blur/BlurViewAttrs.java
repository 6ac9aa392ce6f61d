/*
 * Styleable array for the blur view with one attribute, the overlay color at index 0.
 */
package ui.blur;

public final class BlurViewAttrs {
    public static final int[] BlurView = {
            0x7f04005c
    };
    public static final int BlurView_blurOverlayColor = 0;
}
