/*
 * Binds a report row layout whose root is a LinearLayout, handing a progress bar and two text
 * views found by id to the ProgressBindingBase constructor. Pending work is tracked in a
 * dirty-flag long that is synchronized on this. invalidateAll sets the flag and requests a rebind,
 * and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.test.R;

public class LearnReportItemBinding extends ProgressBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3 of the bindings array; slot 0 is left for the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.pb_progress, 3);
    }
    // views
    public final LinearLayout container;

    public LearnReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the mapped array to hold slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LearnReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: progress bar from slot 3, number text from slot 2, title
        // text from slot 1, to match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so earlier pending bits are replaced rather than kept.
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
    
    public void setLearnReport(LearnReportData learnReport) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to setLearnReport; every other id returns false.
        if (4 == variableId) {
            setLearnReport((LearnReportData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero under the lock makes hasPendingBindings report false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
