/*
 * Concrete binding for a report detail row: a LinearLayout root with two text views. mapBindings
 * fills a 3-slot array, and the second constructor passes slots 1 and 2 to TwoTextBinding and
 * keeps the root. invalidateAll then requests a first rebind. setVariable routes id 4 to
 * setReportDetail, and dirtyFlags tracks pending work that executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.ReportDetailDataBean;
import hw.code.learningcloud.test.R;

public class ReportDetailItemBinding extends TwoTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_title, 1);
        sViewsWithIds.put(R.id.tv_people_count, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ReportDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: the root at 0, the title at 1 and the count at 2, matching the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReportDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value is cast before the call, so one that is not a ReportDetailDataBean throws
        // ClassCastException instead of returning false.
        if (4 == variableId) {
            setReportDetail((ReportDetailDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the value 2
            // again.
            this.dirtyFlags = 0;
        }
    }

    public void setReportDetail(ReportDetailDataBean ReportDetailDataBean) {
    }
}
