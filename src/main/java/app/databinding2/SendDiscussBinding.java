/*
 * Binds a screen whose root LinearLayout contains a SmartRefreshLayout and a RecyclerView. Both
 * are found by id and passed to the base binding, while the root is kept here. With no data
 * variables, the rebind cycle only sets and clears bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class SendDiscussBinding extends RefreshRecyclerBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;

        // The two ids fill slots 1 and 2 of the three-slot array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_send_discuss, 1);
        sViewsWithIds.put(R.id.rv_send_discuss, 2);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public SendDiscussBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public SendDiscussBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The base constructor takes the list (slot 2) before the refresh layout (slot 1).
        super(_bindingComponent, _root, 0, (androidx.recyclerview.widget.RecyclerView) _bindings[2],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) _bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        // Clears the root's mapping tag.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags only; no view is written.
            mDirtyFlags = 0;
        }
    }
}
