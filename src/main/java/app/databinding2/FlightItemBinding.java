/*
 * Concrete binding for a flight list item. It maps five slots, passes slots 1 to 4 to
 * ThreeTextBinding and keeps slot 0 as the root LinearLayout. It accepts a ClassAndTrainBean
 * through setVariable, but no view is bound from it, so a rebind pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class FlightItemBinding extends ThreeTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the mapBindings array. For example, R.id.tv_achieve_back is
        // slot 4, which becomes the first constructor argument below.
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_flight_number, 3);
        sViewsWithIds.put(R.id.tv_achieve_back, 4);
    }

    // views
    public final android.widget.LinearLayout mboundView0;

    /**
     * Maps the views under the given root and binds them.
     */
    public FlightItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FlightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value, set by the field initializer after super()
                // returned, with the single bit 0x2, then schedules a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so a new bean leaves hasPendingBindings()
     * unchanged.
     */
    public void setBean(ClassAndTrainBean Bean) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
