// Stand-in for rotate-layout (com.github.rongi.rotate_layout.layout.RotateLayout), which Maven
// Central does not serve: a container that shows its one child turned by a multiple of 90 degrees,
// measuring and laying it out with width and height swapped when it is turned sideways, and passing
// touches on to it in its own coordinates.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class RotateLayout extends ViewGroup {

    private int angle;
    private final Matrix rotateMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final float[] touchPoint = new float[2];

    public RotateLayout(Context context) {
        this(context, null);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public int getAngle() {
        return angle;
    }

    /** The angle is rounded to the nearest multiple of 90 degrees and kept within 0..359. */
    public void setAngle(int degrees) {
        int rounded = Math.round(degrees / 90f) * 90;
        int normalized = ((rounded % 360) + 360) % 360;
        if (normalized != angle) {
            angle = normalized;
            requestLayout();
            invalidate();
        }
    }

    private boolean sideways() {
        return angle == 90 || angle == 270;
    }

    private View getView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getView();
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (sideways()) {
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                    resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getView();
        if (child == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // The child is centred; the canvas is then turned about the centre.
        int left = (width - childWidth) / 2;
        int top = (height - childHeight) / 2;
        child.layout(left, top, left + childWidth, top + childHeight);
        rotateMatrix.setRotate(angle, width / 2f, height / 2f);
        rotateMatrix.invert(inverseMatrix);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (angle == 0) {
            return super.dispatchTouchEvent(event);
        }
        touchPoint[0] = event.getX();
        touchPoint[1] = event.getY();
        inverseMatrix.mapPoints(touchPoint);
        MotionEvent rotated = MotionEvent.obtain(event);
        rotated.setLocation(touchPoint[0], touchPoint[1]);
        try {
            return super.dispatchTouchEvent(rotated);
        } finally {
            rotated.recycle();
        }
    }
}
