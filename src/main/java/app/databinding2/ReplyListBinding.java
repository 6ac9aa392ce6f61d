/*
 * Binds a refreshable reply list whose root view is a SmartRefreshLayout. The constructor maps two
 * slots, hands the root and a LinearLayout to RefreshListBinding2, and attaches this binding to
 * the root. It binds no variables, so executeBindings only clears the single bit that
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.test.R;

public class ReplyListBinding extends RefreshListBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root and the one id takes slot 1, so mapBindings is told 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_huicheng, 1);
    }

    public ReplyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ReplyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[0]
        );
        // The super call set refreshLayout from slot 0, so it is the root; its tag is cleared
        // before setRootTag ties this binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
