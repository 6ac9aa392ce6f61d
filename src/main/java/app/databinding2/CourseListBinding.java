/*
 * Binds a refreshable course list whose root is a SmartRefreshLayout. The constructor maps three
 * slots, passes the list, the EmptyLayout and the root to ListRefreshBinding, and attaches this
 * binding to the root view. invalidateAll sets a single dirty bit, and executeBindings clears it
 * without touching any view, so this binding holds no variable-driven state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.EmptyLayout;

public class CourseListBinding extends ListRefreshBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // pending-change bits; -1 marks everything dirty
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the SmartRefreshLayout root and the ids fill slots 1 and 2, which is why
        // mapBindings is told 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_userexam_emptyLayout, 1);
        sViewsWithIds.put(R.id.course_list_rv, 2);
    }

    public CourseListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CourseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (EmptyLayout) bindings[1]
            , (SmartRefreshLayout) bindings[0]
        );
        // refreshLayout is the inherited field that the super call set from slot 0, so here it is
        // the root view.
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
