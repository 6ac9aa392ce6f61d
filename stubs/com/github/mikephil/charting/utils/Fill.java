// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.utils.Fill): a gradient from startColor to
// endColor.
package com.github.mikephil.charting.utils;

public class Fill {

    private final int startColor;
    private final int endColor;

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
