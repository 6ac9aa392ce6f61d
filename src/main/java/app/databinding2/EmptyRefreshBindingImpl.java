/*
 * Concrete EmptyRefreshBinding that locates its views through mapBindings and tracks pending work
 * in dirtyFlags. The SmartRefreshLayout is the root view itself (slot 0) and so fills
 * refreshLayout, while the EmptyLayout and RecyclerView come from slots 1 and 2. invalidateAll
 * sets the flag and schedules a rebind, and executeBindings clears it under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.EmptyLayout;

public class EmptyRefreshBindingImpl extends EmptyRefreshBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_userexam_emptyLayout, 1);
        sViewsWithIds.put(R.id.score_rv, 2);
    }

    public EmptyRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array: the root in slot 0 plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    public EmptyRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EmptyLayout) bindings[1], (SmartRefreshLayout) bindings[0], (RecyclerView) bindings[2]);
        // The root already sits in refreshLayout, so its layout tag is cleared through that field
        // once mapBindings has used it.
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
