/*
 * Binds the team-learning statistics layout. The constructor maps sixteen slots into the base
 * class fields, from the date-picker row to three lists and their see-more rows, and keeps no root
 * field of its own. No variables or expressions are bound, so setVariable accepts any id without
 * storing it, and the binding pass just clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.test.R;

/**
* TeamLearnBinding 团队学习统计
* DataBinding模型
*
*/
public class TeamLearnBinding extends HomeBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 15. Slot 0 is the root LinearLayout, which mapBindings
        // supplies without a listing here.
        sparseIds.put(R.id.rl_select_date, 1);
        sparseIds.put(R.id.iv_calender, 2);
        sparseIds.put(R.id.tv_select_time1, 3);
        sparseIds.put(R.id.sv_team_learn, 4);
        sparseIds.put(R.id.tv_course_count, 5);
        sparseIds.put(R.id.ll_choose_type1, 6);
        sparseIds.put(R.id.tv_select_time2, 7);
        sparseIds.put(R.id.rv_learn_stu_count, 8);
        sparseIds.put(R.id.ll_see_more1, 9);
        sparseIds.put(R.id.ll_choose_type2, 10);
        sparseIds.put(R.id.tv_select_time3, 11);
        sparseIds.put(R.id.rv_learn_stu_time, 12);
        sparseIds.put(R.id.ll_see_more2, 13);
        sparseIds.put(R.id.rv_learn_detail, 14);
        sparseIds.put(R.id.ll_see_more3, 15);
    }

    public long dirtyFlags = -1;


    public TeamLearnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseIds));
    }

    public TeamLearnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order, grouped by view type rather than by index.
        // The root at slot 0 is the seventh argument, and the tag cleared just after is on that
        // same view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[12]
                , (ScrollView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;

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
            // Bit 1 alone marks pending work. The constructor sets it through this call, and
            // executeBindings clears it.
            dirtyFlags = 1L;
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
