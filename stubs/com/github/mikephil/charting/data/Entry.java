// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.Entry), which Maven Central does not serve.
package com.github.mikephil.charting.data;

/** One value of a data set: y at position x. */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
