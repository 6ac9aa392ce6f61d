/*
 * Binds each LearnReportData to an item_team_learn_view row. The row shows the course name and the
 * enrolled-user count, both as text and as a progress bar whose drawable is chosen by the
 * progressStyle given at construction.
 */
package app.adapter2;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.test.R;

public class TeamLearnAdapter extends BaseQuickAdapter<LearnReportData, BaseDataBindingHolder> {
    /**
     * 1 selects red_progress, and any other value selects blue_progress.
     */
    public int progressStyle;

    public TeamLearnAdapter(int progressStyle) {
        super(R.layout.item_team_learn_view);
        this.progressStyle = progressStyle;
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, 
                           LearnReportData teamSignatureFlowBean) {
        baseDataBindingHolder.setText(R.id.tv_title,teamSignatureFlowBean.getCourseName());
        // The raw count is also the bar value, so it fills relative to the bar's max, and
        // ProgressBar clamps it; e.g. 150 against a max of 100 shows full.
        baseDataBindingHolder.setText(R.id.tv_number,""+teamSignatureFlowBean.getApplyUserNum());
        ((ProgressBar) baseDataBindingHolder.findView(R.id.pb_progress))
                .setProgress(teamSignatureFlowBean.getApplyUserNum());
        if (progressStyle == 1){
            ((ProgressBar) baseDataBindingHolder.findView(R.id.pb_progress))
                    .setProgressDrawable(getContext().getResources().getDrawable(R.drawable.red_progress));
        }else {
            ((ProgressBar) baseDataBindingHolder.findView(R.id.pb_progress))
                    .setProgressDrawable(getContext().getResources().getDrawable(R.drawable.blue_progress));
        }
    }
}
