/*
 * Concrete binding for the paint layout, with no bound variables. mapBindings fills seven slots
 * from the ID table, and the constructor casts slots 1 to 6 into PaintBinding's fields while
 * keeping slot 0 as a FrameLayout root. A dirty flag set by invalidateAll is cleared by
 * executeBindings.
 */
package app.databinding2;

import android.view.View;

import hw.code.learningcloud.test.R;

public class PaintFragmentBinding extends PaintBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * pv_paint takes slot 1 and the five images take slots 2 to 6. The 7 passed to mapBindings
     * sizes the array for these plus the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pv_paint, 1);
        sViewsWithIds.put(R.id.iv_paint_back, 2);
        sViewsWithIds.put(R.id.iv_redo, 3);
        sViewsWithIds.put(R.id.iv_pen, 4);
        sViewsWithIds.put(R.id.iv_eraser, 5);
        sViewsWithIds.put(R.id.iv_save, 6);
    }
    public final android.widget.FrameLayout rootLayout;

    public long mDirtyFlags = -1L;
    public PaintFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PaintFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PaintBinding expects eraser, back, pen, redo, save and then the PaintView, so the slots
        // are read in the order 5, 2, 4, 3, 6, 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (hw.code.learningcloud.view.PaintView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit written here, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
