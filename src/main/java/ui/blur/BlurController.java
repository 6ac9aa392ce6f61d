/*
 * Renders a blurred copy of what lies behind blurredView. On each draw, the root view is painted
 * into a bitmap shrunk by BITMAP_SCALE and offset to cover only blurredView's area. The bitmap is
 * then blurred by the current algorithm and drawn back scaled up. Sizing waits for a non-zero
 * measurement, then allocates the bitmap and registers a pre-draw listener that invalidates
 * blurredView while dirty is false. draw sets dirty and postInvalidate posts its clearing, so
 * redraws follow the root's frames.
 */
package ui.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class BlurController implements BlurViewFacade {
    //根视图按此比例缩小后绘制到位图中
    public static final int BITMAP_SCALE = 8;
    /**
     * Default radius handed to the algorithm until setBlurRadius changes it.
     */
    public static final float BLUR_RADIUS = 16f;

    /**
     * Runs before every frame of the tree. While dirty is false it marks the blur stale and
     * invalidates blurredView, so the blur refreshes whenever the tree redraws. Returning true
     * lets the frame proceed.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (!dirty) {
                markDirty();
            }
            return true;
        }
    };

    public final ViewGroup rootView;
    public final View blurredView;

    public BlurAlgorithm blurAlgorithm;

    /**
     * Ratio of used blocks to the padded bitmap size, at most 1. These ratios undo the rounding up
     * when mapping between root pixels and bitmap pixels.
     */
    public float scaleX, scaleY;
    public float blurRadius;

    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public Drawable overlayDrawable;

    /**
     * Reused each frame to hold blurredView's area in rootView coordinates.
     */
    public final Rect clipBounds = new Rect();
    public boolean enabled;
    public boolean dirty;
    /**
     * Cleared once offsetDescendantRectToMyCoords throws. After that, the view's own drawing rect
     * is used without any offset.
     */
    public boolean offsetSupported;

    /**
     * Posted by postInvalidate to clear dirty after the current frame, letting the next pre-draw
     * invalidate again.
     */
    public final Runnable clearDirtyRunnable = new Runnable() {
        @Override
        public void run() {
            dirty = false;
        }
    };

    public BlurController(View blurredView, ViewGroup rootView) {
        enabled = true;
        offsetSupported = true;
        this.blurRadius = BLUR_RADIUS;
        this.scaleX = 1f;
        this.scaleY = 1f;

        this.rootView = rootView;
        this.blurredView = blurredView;

        // Until another algorithm is set, the bitmap is redrawn but not blurred. The algorithm
        // also decides the bitmap config at allocation.
        blurAlgorithm = new NoOpBlurAlgorithm();

        int measuredWidth = blurredView.getMeasuredWidth();
        int measuredHeight = blurredView.getMeasuredHeight();

        // A view that has not been measured yet reports zero size, so setup is deferred to the
        // first layout pass.
        if (hasZeroSize(measuredWidth, measuredHeight)) {
            waitForLayout();
        } else {
            updateSize(measuredWidth, measuredHeight);
        }
    }

    /**
     * 向上取整为16的倍数
     */
    public final int roundUp16(int num) {
        // Example: 13 % 16 = 13, giving 13 - 13 + 16 = 16, while 32 stays 32.
        int smallPadding = num % 16;
        if (smallPadding == 0) {
            return num;
        } else {
            return num - smallPadding + 16;
        }
    }

    /**
     * Divides by BITMAP_SCALE and rounds up. Example: 100 px gives ceil(12.5) = 13 blocks, and 0
     * px gives 0.
     */
    public final int toBlockCount(float size) {
        return (int) Math.ceil(size / BITMAP_SCALE);
    }

    /**
     * A side of 0 px gives 0 blocks, so either side being empty counts as zero size.
     */
    public final boolean hasZeroSize(int measuredWidth, int measuredHeight) {
        return toBlockCount(measuredHeight) == 0 || toBlockCount(measuredWidth) == 0;
    }

    /**
     * The overlay is painted first, so the root's drawing lands on top of it in the bitmap.
     */
    public final void drawRootToCanvas() {
        if (overlayDrawable != null) {
            overlayDrawable.draw(bitmapCanvas);
        }
        rootView.draw(bitmapCanvas);
    }

    @Override
    public void destroy() {
        // The listener is removed before the bitmap is recycled, so no later pre-draw invalidates
        // the view over a freed bitmap.
        setPreDrawEnabled(false);
        blurAlgorithm.destroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public final void applyCanvasTransform() {
        // clipBounds starts as blurredView's own drawing rect and is then moved into rootView
        // coordinates.
        blurredView.getDrawingRect(clipBounds);
        if (offsetSupported) {
            try {
                rootView.offsetDescendantRectToMyCoords(blurredView, clipBounds);
            } catch (IllegalArgumentException e) {
                // 无法偏移坐标，之后不再尝试
                offsetSupported = false;
            }
        }
        // The root-to-bitmap factor is BITMAP_SCALE times scaleX. Example: 100 px wide gives 13
        // blocks in a 16 px bitmap, so scaleX = 0.8125 and the factor is 6.5.
        float scaleFactorX = BITMAP_SCALE * scaleX;
        float scaleFactorY = BITMAP_SCALE * scaleY;

        // Both the layout offset and the view's translation are divided by the factor, so the
        // view's current top-left lands at the bitmap origin. Example: left 200 with factor 6.5
        // gives dx of about -30.8.
        float dx = -clipBounds.left / scaleFactorX;
        float dy = -clipBounds.top / scaleFactorY;

        float dx2 = blurredView.getTranslationX() / scaleFactorX;
        float dy2 = blurredView.getTranslationY() / scaleFactorY;

        bitmapCanvas.translate(dx - dx2, dy - dy2);
        // The scale is applied to drawing before the translate, so dx and dy are measured in
        // bitmap pixels.
        bitmapCanvas.scale(1 / scaleFactorX, 1 / scaleFactorY);
    }

    /**
     * Marks the bitmap stale and schedules a redraw of blurredView.
     */
    public void markDirty() {
        dirty = true;
        blurredView.invalidate();
    }

    public final void setupBitmap(int measuredWidth, int measuredHeight) {
        // Example: a 100 x 50 view gives 13 x 7 blocks, padded to a 16 x 16 bitmap. That yields
        // scaleX = 13/16 = 0.8125 and scaleY = 7/16 = 0.4375.
        int internalMeasuredWidth = toBlockCount(measuredWidth);
        int internalMeasuredHeight = toBlockCount(measuredHeight);
        int bitmapWidth = roundUp16(internalMeasuredWidth);
        int bitmapHeight = roundUp16(internalMeasuredHeight);
        scaleY = (float) internalMeasuredHeight / bitmapHeight;
        scaleX = (float) internalMeasuredWidth / bitmapWidth;
        // The config comes from whichever algorithm is set at this moment.
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, blurAlgorithm.getBitmapConfig());
    }

    public void updateSize(int measuredWidth, int measuredHeight) {
        // A zero-size view stops drawing and stops listening for pre-draws. The bitmap from an
        // earlier size is left as is.
        if (hasZeroSize(measuredWidth, measuredHeight)) {
            blurredView.setWillNotDraw(true);
            setPreDrawEnabled(false);
        } else {
            blurredView.setWillNotDraw(false);
            setupBitmap(measuredWidth, measuredHeight);
            // bitmapCanvas must wrap the new bitmap, because draw renders into the canvas rather
            // than the bitmap field.
            bitmapCanvas = new Canvas(bitmap);
            setPreDrawEnabled(true);
        }
    }

    public final void waitForLayout() {
        // Sizes the controller once on the first global layout, then removes the listener.
        blurredView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16, so older versions fall
                // back to removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    blurredView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    removeListener();
                }
                int measuredWidth = blurredView.getMeasuredWidth();
                int measuredHeight = blurredView.getMeasuredHeight();
                updateSize(measuredWidth, measuredHeight);
            }

            public final void removeListener() {
                blurredView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Scaling the target canvas by the same factor stretches the small bitmap back over the view.
     * save and restore keep that scale from leaking into later drawing.
     */
    public final void drawBlurredBitmap(Canvas canvas) {
        canvas.save();

        canvas.scale(BITMAP_SCALE * scaleX, BITMAP_SCALE * scaleY);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // Set even when the blur is disabled, so the pre-draw listener stays quiet until
        // postInvalidate clears the flag.
        dirty = true;
        // Needs a prior non-zero size. Before that, bitmapCanvas and bitmap are still null.
        if (enabled) {
            // save and restore keep each frame's translate and scale from stacking on the reused
            // bitmapCanvas.
            bitmapCanvas.save();
            applyCanvasTransform();
            drawRootToCanvas();
            bitmapCanvas.restore();
            blurBitmap();

            drawBlurredBitmap(canvas);
        }
    }

    @Override
    public void postInvalidate(Canvas canvas) {
        // Clearing is deferred until after the current frame, so pre-draws during this frame do
        // not invalidate again.
        blurredView.post(clearDirtyRunnable);
    }

    public final void blurBitmap() {
        Bitmap blurred = blurAlgorithm.blur(bitmap, blurRadius);
        // An algorithm may blur in place or return a new bitmap, and only a new one replaces the
        // field.
        if (blurred != bitmap) {
            bitmap = blurred;
            // The canvas must wrap the bitmap that is shown, so later frames are drawn into it.
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    @Override
    public void setBlurEnabled(boolean blurEnabled) {
        // Disabling the blur also removes the pre-draw listener. The invalidate redraws at once,
        // so the blur appears or disappears immediately.
        this.enabled = blurEnabled;
        setPreDrawEnabled(blurEnabled);
        blurredView.invalidate();
    }

    @Override
    public void refreshSize() {
        // Call after blurredView changes size; it re-measures and reallocates the bitmap and
        // canvas.
        updateSize(blurredView.getMeasuredWidth(), blurredView.getMeasuredHeight());
    }

    @Override
    public void setBlurRadius(float radius) {
        this.blurRadius = radius;
    }

    @Override
    public void setBlurAlgorithm(BlurAlgorithm algorithm) {
        // The bitmap's config was chosen by the previous algorithm. It changes only on the next
        // updateSize or refreshSize.
        this.blurAlgorithm = algorithm;
    }


    @Override
    public void setOverlayDrawable(Drawable overlayDrawable) {
        // Painted into the bitmap beneath the root's drawing on every frame. Null skips it.
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void setPreDrawEnabled(boolean enabled) {
        //先移除，避免重复添加监听
        blurredView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (enabled) {
            blurredView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }
}
