/*
 * Shows a picture through an image matrix that is reset to fit and centre the picture whenever the
 * drawable or the view size changes. Touches then change the matrix. A scale gesture detector
 * zooms about the fingers' focus, clamped between the fitted size and four times it. A single
 * finger pans only while the picture is zoomed in. After each change the matrix is corrected:
 * along an axis where the picture is smaller than the view it is centred, and otherwise it leaves
 * no empty gap at either edge.
 */
package hw.code.learningcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture can be zoomed with two fingers (1x to 4x of the fitted size) and
 * moved with one finger while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom is relative to the fitted size and is kept between 1 and MAX_ZOOM; fitImage resets it
     * to 1.
     */
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    /**
     * True only while a single finger is down; a second finger stops panning until the next down.
     */
    private boolean dragging;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
                // The factor is recomputed from the clamped zoom, so the matrix scales only as far
                // as allowed: at zoom 3.5, a factor of 1.5 would give 5.25, which clamps to 4, so
                // the matrix scales by 4 / 3.5, about 1.14.
                factor = newZoom / zoom;
                zoom = newZoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
        // The image matrix is honoured only with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the picture at the largest size that fits the view, and resets the zoom. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // matrix can still be null here when the superclass constructor sets a drawable, because
        // field initialisers run after it. A view that has not been laid out yet is skipped until
        // onSizeChanged calls this again.
        if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly until the limiting side fits, then centres: a 2000×1000 picture
        // in a 1000×1000 view becomes 1000×500, with 250 px above and below.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Stops the picture from being moved away from the view's edges. */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // mapRect turns the picture's own bounds into its current on-screen bounds under the
        // matrix.
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // A picture narrower than the view is centred: width 600 with left 100 in a 1000 px
            // view gives dx = 200 − 100 = 100.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            // A picture wider than the view has any gap at an edge pulled back, so left never goes
            // above 0 and right never falls below the width.
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is already current when MOVE is
        // handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs one finger, no scale in progress and a zoom above the fitted size.
                if (dragging && !scaleDetector.isInProgress() && zoom > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInBounds();
                    setImageMatrix(matrix);
                }
                // The last position is updated even when not panning, so the next pan step starts
                // from here instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
