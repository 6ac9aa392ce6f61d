/*
 * Binds a layout whose root is itself a RecyclerView, so no id table or include table is needed
 * and the one-slot array from mapBindings holds just the root. There are no variables:
 * invalidateAll raises 0x1, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerBinding extends RecyclerBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // With a null table, the root in slot 0 is the only view collected.
        sViewsWithIds = null;
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public RecyclerBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (androidx.recyclerview.widget.RecyclerView) _bindings[0]);
        // The RecyclerView is the root, so this clears the root's mapping tag.
        this.recyclerView.setTag(null);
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
            // Clears the flags only, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
