/*
 * Maps a layout of date pickers, summary text views, a scroll view and two charts onto the base
 * binding's fields, with no variables to bind. The binding only tracks whether a rebind is
 * pending: invalidateAll sets dirtyFlags to 0x1 and requests one, and executeBindings clears the
 * flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class CourseLearnStatBinding extends ChartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 1 through 14, filling every slot after the root, so mapBindings needs
        // the array of 15 that the constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_date, 1);
        sViewsWithIds.put(R.id.iv_calender, 2);
        sViewsWithIds.put(R.id.tv_select_time1, 3);
        sViewsWithIds.put(R.id.sv_courseLearn, 4);
        sViewsWithIds.put(R.id.tv_team_regist_count, 5);
        sViewsWithIds.put(R.id.tv_total_learn_count, 6);
        sViewsWithIds.put(R.id.tv_learn_regist_rate, 7);
        sViewsWithIds.put(R.id.tv_average_learn_time, 8);
        sViewsWithIds.put(R.id.ll_choose_type1, 9);
        sViewsWithIds.put(R.id.tv_select_time2, 10);
        sViewsWithIds.put(R.id.chartcombine, 11);
        sViewsWithIds.put(R.id.ll_choose_type2, 12);
        sViewsWithIds.put(R.id.tv_select_time3, 13);
        sViewsWithIds.put(R.id.chartLine, 14);
    }

    public CourseLearnStatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public CourseLearnStatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the line chart in slot 14
        // comes first and the root in slot 0 comes sixth. A layout change must therefore update
        // the slot numbers and these casts together.
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.LineChart) bindings[14]
                , (com.github.mikephil.charting.charts.CombinedChart) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // The root, passed in as layoutThird, is the view whose mapping tag is cleared here; the
        // other views were located by id.
        this.layoutThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
