/*
 * Concrete plan item binding. mapBindings fills six slots, and the constructor passes the five
 * text views to PlanItemBinding in its parameter order and keeps the root layout. With no bound
 * variables, the dirty flag only records that a pass is due, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class PlanItemBindingImpl extends PlanItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here differs from the constructor's parameter order, so the casts below
        // pick each view by slot number.
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_plan_time, 2);
        sViewsWithIds.put(R.id.tv_plan_address, 3);
        sViewsWithIds.put(R.id.tv_plan_student, 4);
        sViewsWithIds.put(R.id.tv_see_detail, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // bits of the bindings that still need to be rebound
    public long mDirtyFlags = -1L;

    public PlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the address view is slot 3 from R.id.tv_plan_address, yet it is the first
        // view argument.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing the value.
        return true;
    }
}
