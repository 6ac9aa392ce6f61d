/*
 * Records finger strokes as paths and replays them on every draw. A touch-down starts a stroke
 * whose paint is fixed from the mode, colour and widths at that moment, moves extend it with
 * smoothed curves, and lift or cancel ends it. Strokes are kept in an ordered list, so undo drops
 * the newest one. onDraw paints the whole list onto a separate layer, where eraser strokes clear
 * pixels drawn by earlier strokes. The setters only affect strokes started after they are called.
 */
package hw.code.learningcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view to draw on with a finger over its background: mode 0 draws with the pen, mode 1 erases
 * earlier strokes. Strokes can be undone one at a time, last first.
 */
public class PaintView extends View {

    /**
     * newPaint treats any mode other than this one as the eraser.
     */
    private static final int MODE_PEN = 0;

    /** One finished or current stroke and the paint it is drawn with. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * The list is the drawing order, so a later eraser stroke clears only what earlier entries
     * painted.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke is non-null from a down until the next up or cancel; move and up events that
     * arrive without one are ignored.
     */
    private Stroke current;
    private int mode = MODE_PEN;
    private int paintColor = Color.BLACK;
    private float paintWidth = 5f;
    private float eraserWidth = 20f;
    private float lastX;
    private float lastY;

    public PaintView(Context context) {
        super(context);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each setter returns this so calls can be chained; the value is read only when the next
     * stroke starts.
     */
    public PaintView setEraserWidth(float width) {
        this.eraserWidth = width;
        return this;
    }

    public PaintView setPaintColor(int color) {
        this.paintColor = color;
        return this;
    }

    public PaintView setPaintWidth(float width) {
        this.paintWidth = width;
        return this;
    }

    /** 0 draws with the pen, 1 erases. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Removes the last stroke (pen or eraser). */
    public void undo() {
        if (!strokes.isEmpty()) {
            // An eraser stroke is an entry in the list too, so undoing it brings back the pixels
            // it cleared.
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == MODE_PEN) {
            paint.setColor(paintColor);
            paint.setStrokeWidth(paintWidth);
        } else {
            // CLEAR makes the covered pixels transparent within the stroke layer, so an eraser
            // paint needs no colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserWidth);
        }
        return paint;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke is added at touch-down, so even a tap with no movement becomes an
                // entry that undo removes.
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // The previous point is used as the control point and the midpoint to the new
                    // point as the end, which rounds corners: moving from (0,0) to (10,0), the
                    // curve ends at (5,0).
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Closes the gap left by the midpoint smoothing, so the path ends exactly at
                    // the lift point.
                    current.path.lineTo(x, y);
                    current = null;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes go to their own layer, so the eraser clears strokes and not the background.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        // Restoring the layer composites the strokes over whatever super.onDraw drew underneath.
        canvas.restoreToCount(layer);
    }
}
