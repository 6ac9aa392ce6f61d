/*
 * Binds a row layout whose root is a LinearLayout, passing the two views found by id to the
 * ParkBindingBase constructor. A dirty-flag long records pending work, and every access to it is
 * synchronized on this. invalidateAll sets the flag and schedules a rebind. executeBindings clears
 * it, and hasPendingBindings reports whether it is still non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class ClassTrainItemBinding3 extends ParkBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 and 2 of the bindings array; slot 0 is reserved for the root
     * container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
    }
    // views
    public final LinearLayout container;

    public ClassTrainItemBinding3(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the array that mapBindings returns, one slot for each indexed view (0
        // to 2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ClassTrainItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the text view from slot 2 before the view from slot 1, so the
        // order of these casts must match its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root has been mapped into slot 0.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is replaced by 0x2 alone.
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
    
    public void setClassAndTrain(ClassAndTrainBean classAndTrain) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setClassAndTrain((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll makes hasPendingBindings return
            // false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
