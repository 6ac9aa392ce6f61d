/*
 * Draws a horizontal, determinate progress bar and then writes the whole-number percentage in
 * black text, centred both ways over the bar, with one paint set up in the constructor.
 */
package hw.code.learningcloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that also prints its progress as a percentage over the bar.
 */
public class NumberProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Scaling by scaledDensity makes the 12 count as sp, so the label follows the user's font
        // size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        // Integer division truncates, so progress 37 of max 120 gives 3700 / 120 = 30%; a max of 0
        // shows 0% instead of dividing by zero.
        int percent = max > 0 ? getProgress() * 100 / max : 0;
        // Ascent is negative, so taking half of descent plus ascent centres the glyphs vertically:
        // with ascent -11 and descent 3, the baseline sits 4 px below the middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, baseline, textPaint);
    }
}
