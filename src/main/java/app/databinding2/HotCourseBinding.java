/*
 * Binds a layout whose LinearLayout root holds one RecyclerView found by id, and writes no values
 * to views. One flag bit tracks pending work: invalidateAll sets dirtyFlags to 0x2 and requests a
 * rebind, and executeBindings clears it, so hasPendingBindings is true only between those two
 * calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.courseselect.SelectThemeFragment;
import hw.code.learningcloud.test.R;

public class HotCourseBinding extends RecyclerBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_course_list, 1);
    }

    public HotCourseBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and the list at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public HotCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is cast to SelectThemeFragment.SelectThemeActions and passed to setThemeItem, so a
        // value of another type throws ClassCastException. Other ids return false.
        if (6 == variableId) {
            setThemeItem((SelectThemeFragment.SelectThemeActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThemeItem(SelectThemeFragment.SelectThemeActions themeItem) {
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
