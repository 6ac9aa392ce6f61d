/*
 * Concrete binding for a park item layout. It maps the root plus five id-tagged views and accepts
 * a ClassAndTrainBean under id 4. The constructor hands five views to the superclass, tags the
 * root and marks the binding dirty. executeBindings then only clears the flags, so no view is
 * updated from binding state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

@SuppressWarnings("unchecked")
public class ParkItemBinding extends DetailInfoBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // No included layouts for this binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5 and slot 0 is the root, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_park_title, 3);
        sViewsWithIds.put(R.id.tv_see_park_detail, 4);
        sViewsWithIds.put(R.id.tv_yongcan, 5);
    }

    public ParkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must exceed the highest slot index, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Variables
     */
    public void setClassAndTrainBean(@Nullable ClassAndTrainBean classAndTrainBean) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is accepted, and any other id returns false. A non-null value of another type
        // throws ClassCastException.
        if (4 == variableId) {
            setClassAndTrainBean((ClassAndTrainBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock so hasPendingBindings returns false after this pass.
            mDirtyFlags = 0;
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

    // --- fields ---
    public long mDirtyFlags = 0xffffffffffffffffL;
    public ParkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields, and onFieldChange returns false for every change. The
        // superclass receives slots 2, 3, 4, 5, then 1, with slot 1 passed as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 outright, discarding earlier bits, then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
