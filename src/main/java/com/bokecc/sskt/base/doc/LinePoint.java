package com.bokecc.sskt.base.doc;

/**
 * One point of a drawn line, in page coordinates.
 */
public class LinePoint {
    public float x;
    public float y;

    public LinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
