/*
 * Shows course categories as checkable rows and marks one of them as selected. selectedPosition
 * holds the adapter position whose cateName view is checked. It starts at 0, so the first row is
 * checked before any selection is made.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.CateItemBinding;

import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.test.R;

public class CourseCategoryAdapter extends BaseQuickAdapter<CateList, BaseDataBindingHolder> {

    public  int  selectedPosition=0;


    public CourseCategoryAdapter() {
        super(R.layout.item_course_category);
    }

    /**
     * Only stores the index. Rows change their checked state when they are next bound, so the
     * caller has to refresh the list afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseDataBindingHolder holder, CateList item) {
        if (item == null) return;
        CateItemBinding binding = (CateItemBinding) holder.getDataBinding();
        if (binding != null) {
            binding.setCate(item);
            // Each bind compares the holder's current position with the stored one, so only the
            // row at the stored position is checked.
            binding.cateName.setChecked(selectedPosition==holder.getAdapterPosition());
            binding.executePendingBindings();
        }
    }
}
