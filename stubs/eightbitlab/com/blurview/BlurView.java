// Stand-in for BlurView (eightbitlab.com.blurview.BlurView), which Maven Central does not serve. The
// library's internals are in the project (ui.blur: BlurController, BlurViewFacade, BlurAlgorithm);
// this is the view on top of them. Until setupWith(..) is called it is a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.blur.BlurController;
import ui.blur.BlurViewFacade;

public class BlurView extends FrameLayout {

    private BlurController blurController;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Blurs what rootView shows behind this view. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        if (blurController != null) {
            blurController.destroy();
        }
        blurController = new BlurController(this, rootView);
        return blurController;
    }

    @Override
    public void draw(Canvas canvas) {
        if (blurController != null && blurController.bitmapCanvas != null && canvas != blurController.bitmapCanvas) {
            blurController.draw(canvas);
            super.draw(canvas);
            blurController.postInvalidate(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (blurController != null) {
            blurController.updateSize(w, h);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurController != null) {
            blurController.setPreDrawEnabled(false);
        }
    }
}
