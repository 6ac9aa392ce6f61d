/*
 * Concrete RefreshBinding2 whose root view is the SmartRefreshLayout (slot 0), with the ll_ToCheng
 * LinearLayout in slot 1 of the array that mapBindings fills. The constructor chain finds the
 * views, clears the root's tag, records this binding on the root and marks it dirty. dirtyFlags,
 * guarded by the instance lock, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.test.R;

public class RefreshBindingImpl extends RefreshBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ToCheng, 1);
    }

    public RefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public RefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the LinearLayout from slot 1 first, then the root
        // SmartRefreshLayout from slot 0.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
