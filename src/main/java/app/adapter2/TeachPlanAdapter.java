/*
 * Binds teaching-plan rows that show course name, time span, joined student names, location and
 * quota. For completed plans a row also shows the average rating drawn as five stars. The status
 * passed at construction picks the state label for every row, so one adapter shows a single state.
 * Tapping a row opens the plan's detail screen with its id.
 */
package app.adapter2;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.TeachPlanBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class TeachPlanAdapter extends BaseQuickAdapter<TeachPlanBean, BaseDataBindingHolder> {

    /**
     * Value 0 selects the tobe_develop label and value 1 the ongoing label; any other value
     * selects the Completed label with rating stars. It is read on each bind and applies to every
     * row.
     */
    public int status;
    public TeachPlanAdapter(int status) {
        super(R.layout.item_index_task);
        this.status = status;

    }

    @Override
    public void convert(BaseDataBindingHolder helper, TeachPlanBean bean) {
        TeachPlanBean teachPlan = bean;
        helper.setText(R.id.tv_sk_name, teachPlan.getCourseName());

        String timePeriod = teachPlan.getTimePeriod();
        String beginTime = "";
        String endTime = "";
        // With no period, only the begin and end values are joined with a dash.
        if (TextUtils.isEmpty(timePeriod)) {
            helper.setText(R.id.tv_course_time, teachPlan.getBeginTime() + "-" + teachPlan.getEndTime());
        } else {
            try {
                // A period like "AM 09:00-11:00" is first split on the space, giving begin "09:00"
                // and end "11:00"; without the prefix, "09:00-11:00" is split on the dash
                // directly.
                if (timePeriod.startsWith("AM") || timePeriod.startsWith("PM")) {
                    beginTime = timePeriod.split(" ")[1].split("-")[0];
                    endTime = timePeriod.split(" ")[1].split("-")[1];
                } else {
                    beginTime = timePeriod.split("-")[0];
                    endTime = timePeriod.split("-")[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown as "beginDate beginTime - endDate endTime", with empty times when no period
            // was given or parsing failed early.
            helper.setText(R.id.tv_course_time, teachPlan.getBeginTime() + " " + beginTime + " - " + teachPlan.getEndTime() + " " + endTime);
        }


        List<String> customerNames = teachPlan.getCustomerNames();
        // A null or empty list clears the text, so a recycled row does not keep the previous
        // names.
        if (customerNames == null || customerNames.size() == 0) {
            helper.setText(R.id.tv_course_student, "");
        } else {
            if (customerNames.size() == 1) {
                helper.setText(R.id.tv_course_student, customerNames.get(0));
            } else {
                // Names are joined with commas and no spaces, so ["A","B","C"] gives "A,B,C".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < customerNames.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(customerNames.get(i));
                    } else {
                        stringBuilder.append(",").append(customerNames.get(i));
                    }
                }
                helper.setText(R.id.tv_course_student, stringBuilder.toString());
            }
        }

        // Only the Chinese location name is shown; an empty one is shown as "--".
        if (TextUtils.isEmpty(teachPlan.getLocationNameCn())) {
            helper.setText(R.id.tv_course_address, "--");
        } else {
            helper.setText(R.id.tv_course_address, teachPlan.getLocationNameCn());
        }
        // Concatenating with "" passes a String, so the quota is shown as text instead of going to
        // the int overload of setText, which treats an int as a string resource id.
        helper.setText(R.id.tv_people_count, "" + teachPlan.getTraineeQuota());

        // Both non-completed states hide the rating block with setGone, so it takes no space.
        if (status == 0) {
            helper.setText(R.id.tv_sk_state, getContext().getString(R.string.tobe_develop));
            helper.setTextColor(R.id.tv_sk_state, Color.parseColor("#FFAB2D"));
            helper.setGone(R.id.ll_myd, true);
        } else if (status == 1) {
            helper.setText(R.id.tv_sk_state, getContext().getString(R.string.ongoing));
            helper.setTextColor(R.id.tv_sk_state, Color.parseColor("#FF4C4C"));
            helper.setGone(R.id.ll_myd, true);
        } else {
            helper.setText(R.id.tv_sk_state, getContext().getString(R.string.Completed));
            helper.setTextColor(R.id.tv_sk_state, Color.parseColor("#999999"));
            // Completed plans show the rating block with the raw average as text and the stars
            // below.
            helper.setVisible(R.id.ll_myd, true);
            helper.setText(R.id.tv_star_count, "" + teachPlan.getAverage());


            // Stars light by rounding the average half up, with each threshold adding one lit
            // star. So 0.4 lights none, 1.5 lights two, and 2.7 falls under 3.5 and lights three.
            if (teachPlan.getAverage() < 0.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (teachPlan.getAverage() < 1.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);

            } else if (teachPlan.getAverage() < 2.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (teachPlan.getAverage() < 3.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_an_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else if (teachPlan.getAverage() < 4.5) {
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_an_star);
            } else {
                // Any average of 4.5 or more, including values above 5, lights all five stars.
                helper.setImageResource(R.id.iv_star_1, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_2, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_3, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_4, R.mipmap.icon_liang_star);
                helper.setImageResource(R.id.iv_star_5, R.mipmap.icon_liang_star);
            }
        }
        // The listener is set again on each bind and captures this row's plan, so a recycled view
        // opens the plan it currently shows. The id travels under the "teachPlanId" extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TeachPlanDetailActivity.class);
                intent.putExtra("teachPlanId", teachPlan.getTeachingPlanId());
                getContext().startActivity(intent);
            }
        });
    }
}
