// Stand-in for the slider captcha of luozm (com.luozm.captcha.Captcha), which Maven Central does not
// serve. A real slider captcha: a picture with a gap at a random place and a slider that moves a
// piece along it. Letting go with the piece over the gap passes (onAccess with the time the slide
// took); anywhere else fails (onFailed with the failure count, onMaxFailed once the limit is reached).
// reportSlide(..) ends a slide the same way without touch input, for tests.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.Random;

public class Captcha extends LinearLayout {

    /** How close (in slider steps out of MAX) the piece must come to the gap. */
    private static final int TOLERANCE = 3;
    private static final int MAX = 100;

    private final PuzzleView puzzleView;
    private final SeekBar seekBar;
    private final Random random = new Random();

    private CaptchaListener captchaListener;
    private int maxFailedCount = 3;
    private int failCount;
    private int targetProgress;
    private long slideStart;
    private boolean finished;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        puzzleView = new PuzzleView(context);
        addView(puzzleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * density)));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzleView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                slideStart = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                reportSlide(Math.abs(bar.getProgress() - targetProgress) <= TOLERANCE);
            }
        });
        newTarget();
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    public void setMaxFailedCount(int maxFailedCount) {
        this.maxFailedCount = maxFailedCount;
    }

    public int getMaxFailedCount() {
        return maxFailedCount;
    }

    /** The picture the gap is cut into; without one a plain grey area is shown. */
    public void setBitmap(Bitmap bitmap) {
        puzzleView.bitmap = bitmap;
        reset(false);
    }

    /**
     * Puts the slider back and moves the gap; the view accepts a new slide. With clearFailed the
     * failure count starts again from 0.
     */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            failCount = 0;
        }
        finished = false;
        seekBar.setProgress(0);
        seekBar.setEnabled(true);
        newTarget();
    }

    /**
     * Ends a slide: matched means the piece was let go over the gap. A finished captcha ignores
     * further slides until reset.
     */
    public void reportSlide(boolean matched) {
        if (finished) {
            return;
        }
        long time = slideStart > 0 ? SystemClock.uptimeMillis() - slideStart : 0;
        slideStart = 0;
        if (matched) {
            finished = true;
            seekBar.setEnabled(false);
            if (captchaListener != null) {
                captchaListener.onAccess(time);
            }
            return;
        }
        failCount++;
        seekBar.setProgress(0);
        if (captchaListener != null) {
            captchaListener.onFailed(failCount);
        }
        if (failCount >= maxFailedCount) {
            finished = true;
            seekBar.setEnabled(false);
            if (captchaListener != null) {
                captchaListener.onMaxFailed();
            }
        }
    }

    private void newTarget() {
        // The gap sits in the right two thirds, so it never starts under the piece.
        targetProgress = 30 + random.nextInt(MAX - 30 - 5);
        puzzleView.invalidate();
    }

    /** The picture, the gap and the piece, which follows the slider. */
    private final class PuzzleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect src = new Rect();
        private final RectF dst = new RectF();
        private Bitmap bitmap;

        PuzzleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            if (w == 0 || h == 0) {
                return;
            }
            if (bitmap != null) {
                src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                dst.set(0, 0, w, h);
                canvas.drawBitmap(bitmap, src, dst, paint);
            } else {
                canvas.drawColor(Color.LTGRAY);
            }
            float size = h / 4f;
            float top = (h - size) / 2f;
            float travel = w - size;
            float gapLeft = travel * targetProgress / MAX;
            paint.setColor(0x99000000);
            canvas.drawRect(gapLeft, top, gapLeft + size, top + size, paint);
            float pieceLeft = travel * seekBar.getProgress() / MAX;
            paint.setColor(0xCCFFFFFF);
            canvas.drawRect(pieceLeft, top, pieceLeft + size, top + size, paint);
        }
    }

    /** The returned texts are the library's optional messages; null shows none. */
    public interface CaptchaListener {
        /** Passed; time is how long the slide took, in milliseconds. */
        String onAccess(long time);

        /** Failed; failCount counts the failures since the last reset(true). */
        String onFailed(int failCount);

        /** The failure limit was reached. */
        String onMaxFailed();
    }
}
