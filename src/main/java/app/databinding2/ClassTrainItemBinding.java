/*
 * Concrete binding for a list item whose root LinearLayout holds a plain View and two TextViews.
 * The two-argument constructor finds the views with mapBindings and hands the filled array to the
 * three-argument one, which passes the views to TextViewPairBinding and marks everything dirty.
 * dirtyFlags tracks pending work under the instance lock: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class ClassTrainItemBinding extends TextViewPairBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array: the View goes to slot 1 and the two
        // TextViews to slots 2 and 3, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_yongcan, 3);
    }

    public ClassTrainItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public ClassTrainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 2, then slot 3,
        // then slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // During construction this value 2 replaces the -1 from the field initializer, so the
            // binding starts out pending.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false so the caller learns this layout has
        // no such variable.
        if (4 == variableId) {
            setClassAndTrainBean((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClassAndTrainBean(ClassAndTrainBean classAndTrainBean) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
