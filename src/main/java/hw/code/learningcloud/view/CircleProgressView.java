/*
 * setProgressState stores progress and max and asks for a redraw; onDraw turns them into a
 * fraction from 0 to 1 and paints a full light grey track, then a blue arc starting at the top,
 * then the rounded percentage. The paints are set up once in the constructor, and the ring
 * rectangle is reused on each draw.
 */
package hw.code.learningcloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, with the percentage in its centre.
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;
    private int max = 100;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Sizes are in dp and sp scaled by screen density: 4 dp at density 3 is 12 px.
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4585F5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#4585F5"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the progress out of max and redraws. */
    public void setProgressState(float progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the stroke stays inside the view: a 200x100 view with a 12
        // px stroke gives a ring from (56,6) to (144,94).
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        ring.set(left, top, left + size - 2 * half, top + size - 2 * half);
        // Clamped to 0..1, and 0 when max is 0 or less, so that case never reaches the division:
        // 30 of 40 gives 0.75, a 270 degree arc and 75%.
        float fraction = max > 0 ? Math.max(0f, Math.min(1f, progress / max)) : 0f;
        canvas.drawArc(ring, 0, 360, false, trackPaint);
        canvas.drawArc(ring, -90, 360 * fraction, false, progressPaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
