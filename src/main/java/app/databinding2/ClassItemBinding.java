/*
 * Binds a list-item layout: a divider view and three TextViews are found by id and handed to the
 * base binding, while the root LinearLayout stays as a field here. setVariable accepts one
 * variable id, 4, and routes it to setClassInfo, whose body is empty, so no value reaches any
 * view. invalidateAll still raises the dirty flag and executeBindings clears it, and
 * hasPendingBindings reports whether that flag is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class ClassItemBinding extends TextTripleBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;

        // The four id-mapped views fill slots 1 to 4 of the five-slot array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_banche_jianjie, 3);
        sViewsWithIds.put(R.id.tv_see_detail, 4);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public ClassItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public ClassItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots are passed in the order the base constructor takes them, not in slot order: 3, 2,
        // 4, then the divider at 1.
        super(_bindingComponent, _root, 0, (android.widget.TextView) _bindings[3],
                (android.widget.TextView) _bindings[2], (android.widget.TextView) _bindings[4],
                (android.view.View) _bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        // Clears the root's mapping tag once the views are collected.
        this.rootLayout.setTag(null);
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
            // Only 0x2 is used; nothing in this class sets 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setClassInfo((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Ignores its argument: it stores no field, sets no flag and requests no rebind.
     */
    public void setClassInfo(@Nullable hw.code.learningcloud.pojo.home.ClassAndTrainBean classInfo) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind just clears the flags so that
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
