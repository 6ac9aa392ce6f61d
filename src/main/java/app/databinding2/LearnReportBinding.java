/*
 * Binds the learning-report layout, seven text views under a root LinearLayout. The constructor
 * maps eight slots into the base class fields and flags a rebind. setVariable takes variable id 4
 * and routes it to setLearnReportData, whose body is empty, so the binding pass has no views to
 * update and only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.test.R;

/**
* LearnReportBinding 学习报告
* DataBinding模型
*
*/
public class LearnReportBinding extends TextGroupBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 7, and slot 0 is the root. The constructor hands them to the
        // base in its own parameter order, with slot 2 first.
        sparseIds.put(R.id.tv_course_name, 1);
        sparseIds.put(R.id.tv_apply_user_num, 2);
        sparseIds.put(R.id.tv_complete_num, 3);
        sparseIds.put(R.id.tv_average_learn_progress, 4);
        sparseIds.put(R.id.tv_credit_point, 5);
        sparseIds.put(R.id.tv_average_credit_point, 6);
        sparseIds.put(R.id.tv_get_certificate_count, 7);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;


    public LearnReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseIds));
    }

    public LearnReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 4 is the only id taken; any other id returns false.
        if (4 == variableId) {
            setLearnReportData((LearnReportData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLearnReportData(LearnReportData learnReportData) {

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
            // Bit 2 is the pending marker. executeBindings clears all bits without reading them.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
