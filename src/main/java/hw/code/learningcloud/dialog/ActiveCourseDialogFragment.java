/*
 * Congratulates the user on activating a course, names it, and offers two ways out of
 * ActiveCourseActivity. The course name travels in the fragment arguments, so it survives the
 * system making the dialog again; onCreateView reads it back and builds the highlighted text. Both
 * buttons close the dialog, finish the host activity and post a close_search_index event on the
 * default EventBus. The look button also posts turn_to_my_learn.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ActiveCourseActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;

public class ActiveCourseDialogFragment extends DialogFragment {

    public Context context;
    public String courseName;
    public TextView lookActive, tuenIndex, courseNames;

    /**
     * Besides the fields, the name is stored in the arguments, which are what onCreateView
     * actually reads; the context given here is replaced by the host activity.
     */
    public ActiveCourseDialogFragment(Context contexts, String courseNames) {
        context = contexts;
        courseName = courseNames;
        Bundle args = new Bundle();
        args.putString("courseName", courseNames);
        setArguments(args);
    }

    /**
     * The system makes the dialog again with this; the course name comes back from the arguments
     * and the ActiveCourseActivity is the one it is attached to.
     */
    public ActiveCourseDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        courseName = requireArguments().getString("courseName");
        //指向 Dialog 的视图
        View view = inflater.inflate(R.layout.dialog_active_course, container);
        courseNames = view.findViewById(R.id.tv_course_names);
        tuenIndex = view.findViewById(R.id.tv_tuen_index);
        lookActive = view.findViewById(R.id.tv_look_active);
        // The message is the localized congratulation followed directly by the course name, with
        // no separator.
        SpannableString s = new SpannableString(getString(R.string.congratulations_on_your_success_activation_of_exclusive_course) + courseName);
        // The red span starts at a fixed offset, 12 for Chinese and 67 otherwise, and runs to the
        // end of the combined text. That offset must not exceed the text's length, or setSpan
        // throws.
        if (PubilcUitls.getLang().equals("zh")) {
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c4c")), 12, (getString(R.string.congratulations_on_your_success_activation_of_exclusive_course) + courseName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c4c")), 67, (getString(R.string.congratulations_on_your_success_activation_of_exclusive_course) + courseName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        courseNames.setText(s);
        tuenIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The closing order is dialog first, then the host, then the event; the cast on
                // the next line requires the host to be ActiveCourseActivity.
                dismiss();
                ((ActiveCourseActivity) context).finish();
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, "close_search_index", ""));

            }
        });
        lookActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((ActiveCourseActivity) context).finish();
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, "close_search_index", ""));
                // Sent on the same bus after close_search_index; only this button sends it.
                EventBus.getDefault().post(new EventBusData("turn_to_my_learn", ""));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //重设dialog宽度
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // The width is 80% of the screen, and a touch outside the dialog cancels it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
