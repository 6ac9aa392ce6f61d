/*
 * Binds timetable entries into history rows: it sets the entity on the binding, then writes the
 * date and name texts directly.
 */
package app.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.TimetableBinding;

import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.test.R;

public class HistoryClassAdapter extends BaseQuickAdapter<TmsTimetableEntity, BaseDataBindingHolder> {

    public HistoryClassAdapter() {
        super(R.layout.item_hisclas);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, TmsTimetableEntity item) {
        if (item == null) return;
        TimetableBinding binding = (TimetableBinding) holder.getDataBinding();
        if (binding != null) {
            binding.setTimetable(item);

            // Keeps only the part of startTime before its first space and puts the time period on
            // a second line. For example, "X Y" with period P shows "X" above "P".
            String startTimeStr=item.getStartTime().split(" ")[0]+"\n"+item.getTimePeriod();
            binding.dateText.setText(startTimeStr);
            binding.nameText.setText(item.getActivityName());

            binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
