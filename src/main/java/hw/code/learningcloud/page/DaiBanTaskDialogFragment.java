/*
 * Shows one task plan in a centered, full-width dialog: course name, a date range trimmed to its
 * first word and joined with an optional time period, the location or "--", and the comma-joined
 * student names. The plan travels as a Serializable argument under "taskPlan", written by the
 * one-argument constructor and read back in onCreateView, so an instance rebuilt through the
 * no-argument constructor still finds it. The detail link starts TeachPlanDetailActivity with the
 * plan and task ids and then dismisses the dialog. onStart sizes and styles the window each time
 * the dialog starts.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.TaskPlanBean;
import hw.code.learningcloud.test.R;

import java.util.List;

/**
 * 待办任务详情dialog
 */
public class DaiBanTaskDialogFragment extends DialogFragment {
    /**
     * The plan is supplied through the constructor and kept in the arguments, which onCreateView
     * reads it back from.
     */
    public TaskPlanBean taskPlan;

    /**
     * The key "taskPlan" must match the one read back in onCreateView.
     */
    public DaiBanTaskDialogFragment(TaskPlanBean taskPlan) {
        this.taskPlan = taskPlan;
        Bundle args = new Bundle();
        args.putSerializable("taskPlan", taskPlan);
        setArguments(args);
    }

    /** The system makes the dialog again with this; the plan comes back from the arguments. */
    public DaiBanTaskDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so the dialog must first be created
        // through the one-argument constructor.
        taskPlan = (TaskPlanBean) requireArguments().getSerializable("taskPlan");
        View v = inflater.inflate(R.layout.dialog_index_xinfen, container);
        TextView tv_plan_name = v.findViewById(R.id.tv_plan_name);
        TextView tv_plan_time = v.findViewById(R.id.tv_plan_time);
        TextView tv_plan_address = v.findViewById(R.id.tv_plan_address);
        TextView tv_plan_student = v.findViewById(R.id.tv_plan_student);
        TextView tv_see_detail = v.findViewById(R.id.tv_see_detail);
        tv_plan_name.setText(taskPlan.getCourseName());
        String beginTime = taskPlan.getBeginTime();
        if (!TextUtils.isEmpty(beginTime)) {
            try {
                // Keeps the text before the first space, so "day time" becomes "day"; a value made
                // only of spaces splits into no parts, the index throws, and the catch leaves the
                // original string.
                beginTime = beginTime.split(" ")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            beginTime = "";
        }
        String endTime = taskPlan.getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            try {
                endTime = endTime.split(" ")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            endTime = "";
        }
        String timePeriod = taskPlan.getTimePeriod();
        // Without a time period only the dates are shown, e.g. "D1 - D2".
        if (TextUtils.isEmpty(timePeriod)) {
            tv_plan_time.setText(beginTime + " - " + endTime);
        } else {
            String star = "";
            String end = "";
            try {
                // An AM or PM prefix is skipped by taking the part after the first space, so "AM
                // 09:00-11:00" and "09:00-11:00" both give 09:00 and 11:00. A period with no '-'
                // sets star but throws on end, which stays empty.
                if(timePeriod.startsWith("AM")||timePeriod.startsWith("PM")){
                    star = timePeriod.split(" ")[1].split("-")[0];
                    end = timePeriod.split(" ")[1].split("-")[1];
                } else {
                    star = timePeriod.split("-")[0];
                    end = timePeriod.split("-")[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_plan_time.setText(beginTime + " " + star + " - " + endTime + " " + end);
        }
        if (TextUtils.isEmpty(taskPlan.getLocationNameCn())) {
            tv_plan_address.setText("--");
        } else {
            tv_plan_address.setText(taskPlan.getLocationNameCn());
        }
        List<String> customerNames = taskPlan.getCustomerNames();
        // Names are joined with commas and no spaces, so [A, B, C] gives "A,B,C"; a null or empty
        // list shows nothing.
        if (customerNames != null && customerNames.size() != 0) {
            if (customerNames.size() == 1) {
                tv_plan_student.setText(customerNames.get(0));
            } else {
                StringBuilder studentBuilder = new StringBuilder();
                for (int i = 0; i < customerNames.size(); i++) {
                    if (i == 0) {
                        studentBuilder.append(customerNames.get(i));
                    } else {
                        studentBuilder.append(",");
                        studentBuilder.append(customerNames.get(i));
                    }
                }
                tv_plan_student.setText(studentBuilder.toString());
            }
        } else {
            tv_plan_student.setText("");
        }
        tv_see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TeachPlanDetailActivity.class);
                intent.putExtra("teachPlanId", taskPlan.getTeachingPlanId());
                intent.putExtra("teachTaskId", taskPlan.getTaskId());
                intent.putExtra("temp_index", 0);
                getContext().startActivity(intent);
                // The dialog closes right after the detail screen is launched.
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
//        设置dialog宽高

        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().setLayout(screenWidth,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
