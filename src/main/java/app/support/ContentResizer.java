/*
 * Keeps an activity's root content view sized to the part of the window left visible, so content
 * shrinks to sit above a soft keyboard. The constructor hooks a global layout listener on the
 * first child of the content frame. Each layout pass calls adjustLayout, which measures the
 * visible frame and, when its height changed, sets the child's height and requests a new layout.
 * previousHeight is the only state kept between passes.
 */
package app.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 通过View.getWindowVisibleDisplayFrame(Rect r)方法获得当前可见区域的高度，同时监听GlobalLayout事件检测显示区域的变化（如输入法弹出），
 * 并且根据这个高度，调整根视图的高度来始终保持正常在输入法上方显示。
 */
public class ContentResizer {

    public android.view.View contentView;
    public FrameLayout.LayoutParams layoutParams;
    public int previousHeight;

    /**
     * The new instance is not stored; the layout listener's reference to it keeps it alive while
     * the view tree observer holds that listener.
     */
    public static void attach(Activity activity) {
        new ContentResizer(activity);
    }

    public ContentResizer(Activity activity) {
        // The content frame must be a FrameLayout whose first child carries
        // FrameLayout.LayoutParams, or the casts here and below throw ClassCastException.
        FrameLayout content = (FrameLayout) activity
                .findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        dispatchLayoutChange(ContentResizer.this);
                    }
                });
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void dispatchLayoutChange(ContentResizer resizer) {
        resizer.adjustLayout();
    }

    public final void adjustLayout() {
        int currentHeight = visibleHeight();
        // previousHeight starts at 0, so the first pass always adjusts; later passes do nothing
        // until the visible height changes.
        if (currentHeight != previousHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - currentHeight;
            // With a root of 1920 and a visible height of 1000, the difference 920 exceeds 480, so
            // the height becomes 1000; with a visible height of 1800, 120 does not, so the full
            // 1920 is restored.
            if (heightDifference > (rootViewHeight / 4)) {
                //当输入法高度大于根视图高度的 1/4 时，才认为输入法已开启，否则认为输入法已经关闭
                layoutParams.height = rootViewHeight - heightDifference;
            } else {
                layoutParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
    }

    public final int visibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
