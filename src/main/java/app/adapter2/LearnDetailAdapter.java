/*
 * Fills one item_course_learn_detail row per LearnReportData with the course name and its report
 * figures: enrolled users, completions, average progress, credit points, obtained credit points
 * and certificate holders.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.test.R;

public class LearnDetailAdapter extends BaseQuickAdapter<LearnReportData, BaseDataBindingHolder> {
    public LearnDetailAdapter() {
        super(R.layout.item_course_learn_detail);
    }


    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder,
                           LearnReportData learnReportData) {
        baseDataBindingHolder.setText(R.id.tv_course_name,learnReportData.getCourseName());
        // Prefixing with "" turns the value into a String, so the CharSequence overload of setText
        // is used; an int passed bare would be read as a string resource id instead.
        baseDataBindingHolder.setText(R.id.tv_apply_user_num,""+learnReportData.getApplyUserNum());
        baseDataBindingHolder.setText(R.id.tv_complete_num,""+learnReportData.getCompleteNum());
        baseDataBindingHolder.setText(R.id.tv_average_learn_progress,""+learnReportData.getCourseProgress());
        baseDataBindingHolder.setText(R.id.tv_credit_point,learnReportData.getCreditPoint());
        baseDataBindingHolder.setText(R.id.tv_average_credit_point,learnReportData.getObtainCreditPoint());
        baseDataBindingHolder.setText(R.id.tv_get_certificate_count,""+learnReportData.getObtainCertificateUserNum());
    }
}
