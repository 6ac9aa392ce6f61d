/*
 * Builds the default popup animations: a 200 ms scale from zero to full size, and the reverse,
 * pivoting on the view's center (0.5 of its own width and height). Each call returns a new
 * Animation because BasePopupWindow.dismiss sets its own listener on the one it gets.
 */
package com.bokecc.ccsskt.example.base;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The default popup animations: grow in from, and shrink out to, the center.
 */
public final class PopupAnimUtil {

    public static final long DURATION = 200L;

    private PopupAnimUtil() {
    }

    public static Animation getDefScaleEnterAnim() {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation getDefScaleExitAnim() {
        Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        return animation;
    }
}
