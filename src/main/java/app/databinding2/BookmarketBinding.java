/*
 * Ties a layout's root LinearLayout, its SmartRefreshLayout and its RecyclerView to fields of the
 * base binding, finding them by view id in one pass over the inflated tree. It declares no data
 * variables, so its rebind cycle only raises and clears a dirty flag and never touches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class BookmarketBinding extends RefreshListBindingBase {

    /**
     * There are no included layouts, so mapBindings only walks plain views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is taken by
        // the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_bookmarket, 1);
        sViewsWithIds.put(R.id.rv_bookmarket, 2);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public BookmarketBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public BookmarketBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (android.widget.LinearLayout) _bindings[0],
                (androidx.recyclerview.widget.RecyclerView) _bindings[2],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) _bindings[1]);
        // Clears the tag left on the root after mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id, although nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags only, so hasPendingBindings reports false afterwards; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
