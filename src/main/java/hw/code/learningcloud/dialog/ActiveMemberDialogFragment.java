/*
 * Tells the user that membership is active and shows the given activation time. Going by a type
 * flag, it offers either a look at the member centre or a return to the course. Time and type are
 * kept in the fragment arguments and read back in onCreateView, so they survive the system making
 * the dialog again. Every button closes the dialog and finishes the host MembersActivity. The home
 * and member buttons also post close events on the default EventBus, while the return button
 * instead reports RESULT_OK to the activity that started the host.
 */
package hw.code.learningcloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;

public class ActiveMemberDialogFragment extends DialogFragment {
    public Context context;
    public TextView activeTimeView, lookMember, returnCourse, tuenIndex;
    public String activeTime;

    /**
     * The fields set here are overwritten from the arguments in onCreateView, and the context by
     * the host activity, so the arguments are what counts.
     */
    public ActiveMemberDialogFragment(Context context1, String activeTime1, int types) {
        context = context1;
        activeTime = activeTime1;
        type = types;
        Bundle args = new Bundle();
        args.putString("activeTime", activeTime1);
        args.putInt("type", types);
        setArguments(args);
    }

    /**
     * The system makes the dialog again with this; the time and type come back from the arguments
     * and the MembersActivity is the one it is attached to.
     */
    public ActiveMemberDialogFragment() {
    }

    public int type;//为0时显示查看会员入口，否则显示返回课程入口

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        activeTime = requireArguments().getString("activeTime");
        type = requireArguments().getInt("type");
        //指向 Dialog 的视图
        View view = inflater.inflate(R.layout.dialog_active_member, container);
        activeTimeView = view.findViewById(R.id.tv_active_time);
        tuenIndex = view.findViewById(R.id.tv_tuen_index);
        lookMember = view.findViewById(R.id.tv_look_member);
        returnCourse = view.findViewById(R.id.tv_return_course);



        activeTimeView.setText(activeTime);
        // Exactly one of the two entries is visible: type 0 shows lookMember, and any other value,
        // not just 1, shows returnCourse.
        if (type==0){
            lookMember.setVisibility(View.VISIBLE);
            returnCourse.setVisibility(View.GONE);
        }else {
            lookMember.setVisibility(View.GONE);
            returnCourse.setVisibility(View.VISIBLE);
        }
        // Going home posts close_member_center before close_search_index, the reverse of
        // lookMember's order.
        tuenIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((MembersActivity) context).finish();
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, "close_member_center", ""));
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, "close_search_index", ""));
                // Only type 1 also closes the video player; any other non-zero type shows the
                // return entry but sends no such event.
                if (type==1){
                    EventBus.getDefault().post(new EventBusData("close_videoplay_activity", ""));

                }
            }
        });
        lookMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((MembersActivity) context).finish();
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, "close_search_index", ""));
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, "close_member_center", ""));
                Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
                startActivity(intent);
            }
        });
        returnCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish on the next line, since it has to be in place
                // when the activity finishes to reach the caller.
                dismiss();
                ((MembersActivity) context).setResult(Activity.RESULT_OK);
                ((MembersActivity) context).finish();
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
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        // A touch outside does not close this dialog; the back key still can, since cancelable is
        // left at its default.
        getDialog().setCanceledOnTouchOutside(false);

    }
}
