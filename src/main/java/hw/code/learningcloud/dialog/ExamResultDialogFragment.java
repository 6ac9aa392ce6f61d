/*
 * Shows the outcome of a finished exam or exercise over ExamActivity, with buttons to try again,
 * see the answers or finish. The constructor puts the record, a plan id and a mode string into the
 * arguments, and onCreateView reads them back. It then fills in the score, the time taken and the
 * pass or fail image and colours from the record's status. It takes exam or exercise wording from
 * the host activity's examMode field. Every button casts the attached activity to ExamActivity, so
 * the dialog only works over that screen. onStart blocks both outside touches and the back key, so
 * the user has to pick a button.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.api.cache.ExtraKeys;

import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.ExamRecordVO;
import hw.code.learningcloud.test.R;

public class ExamResultDialogFragment extends DialogFragment {

    public Context mContext;

    public TextView tv_exam_again;
    public TextView tv_exam_look_answer;
    public TextView tv_exam_finish_exam;

    public TextView tv_exam_result;
    public TextView tv_score_text;
    public TextView tv_time_text;

    public ImageView iv_exam_result;

    public TextView tv_exam_score;
    public TextView tv_exam_use_time;

    /**
     * A string that retry sends as the scene id extra; it is separate from ExamActivity's int
     * examMode, which selects the wording.
     */
    public String examMode;

    /**
     * Sent as the plan id extra when the exam is started again.
     */
    public String examIdValue;
    public ExamRecordVO mExamRecordVO;
    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout((int)(mScreenWidth*0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        // set cancel dialog when click outside if true
        getDialog().setCanceledOnTouchOutside(false);

        // Consuming the back key by returning true keeps the dialog open; all other keys are
        // passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK ) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public ExamResultDialogFragment(Context mContext, ExamRecordVO mExamRecordVO, String examIdValue, String examMode){
        this.mContext = mContext;
        this.mExamRecordVO = mExamRecordVO;
        this.examIdValue  = examIdValue;
        this.examMode = examMode;
        Bundle args = new Bundle();
        args.putSerializable("examRecord", mExamRecordVO);
        args.putString("examIdValue", examIdValue);
        args.putString("examMode", examMode);
        setArguments(args);
    }

    /**
     * The system makes the dialog again with this; the record and ids come back from the
     * arguments and the ExamActivity is the one it is attached to.
     */
    public ExamResultDialogFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity replaces the constructor's context, because after a recreation only
        // the arguments survive.
        mContext = getActivity();
        mExamRecordVO = (ExamRecordVO) requireArguments().getSerializable("examRecord");
        examIdValue = requireArguments().getString("examIdValue");
        examMode = requireArguments().getString("examMode");
        View view = inflater.inflate(R.layout.dialog_result_exam, container);

        tv_exam_again=(TextView) view.findViewById(R.id.tv_exam_again);
        tv_exam_look_answer=(TextView) view.findViewById(R.id.tv_exam_look_answer);
        tv_exam_finish_exam=(TextView) view.findViewById(R.id.tv_exam_finish_exam);
        tv_exam_result=view.findViewById(R.id.tv_exam_result);

        tv_score_text=view.findViewById(R.id.tv_score_text);
        tv_time_text=view.findViewById(R.id.tv_time_text);
        iv_exam_result=view.findViewById(R.id.iv_exam_result);

        tv_exam_score=view.findViewById(R.id.tv_exam_score);
        tv_exam_use_time=view.findViewById(R.id.tv_exam_use_time);
        tv_exam_score.setText(mExamRecordVO.getExamScore() + "");
        // The duration is converted from milliseconds to whole seconds, for example 95000 gives
        // 95, before MyTimeUtils formats it.
        int time = (int) (mExamRecordVO.getDurationTime() / 1000);
        tv_exam_use_time.setText(MyTimeUtils.cal(time));

        // Status 0 shows the success image and the pass colour pair; any other status shows the
        // failure image and red.
        if (mExamRecordVO.getExamStatus() == 0) {
            iv_exam_result.setImageResource(R.mipmap.icon_exam_success);
            tv_exam_result.setTextColor(Color.parseColor("#ffae00"));
            tv_exam_score.setTextColor(Color.parseColor("#4183f6"));
        } else {
            iv_exam_result.setImageResource(R.mipmap.icon_exam_failed);
            tv_exam_result.setTextColor(Color.parseColor("#ff4c4c"));
            tv_exam_score.setTextColor(Color.parseColor("#ff4c4c"));

        }

        // Host examMode 0 selects exam wording for the labels and buttons; any other value selects
        // exercise wording.
        if (((ExamActivity)mContext).examMode == 0) {
            tv_score_text.setText(R.string.exam_score);
            tv_time_text.setText(R.string.exam_time);
            tv_exam_again.setText(R.string.exam_again);
            tv_exam_finish_exam.setText(R.string.finish_exam);
            if (mExamRecordVO.getExamStatus() == 0) {
                tv_exam_result.setText(R.string.pass_exam);
            } else {
                tv_exam_result.setText(R.string.no_pass_exam);
            }
        }else{
            if (mExamRecordVO.getExamStatus() == 0) {
                tv_exam_result.setText(R.string.pass_exe);
            } else {
                tv_exam_result.setText(R.string.no_pass_exe);
            }
            tv_score_text.setText(R.string.exe_score);
            tv_time_text.setText(R.string.exe_time);
            tv_exam_again.setText(R.string.exe_again);
            tv_exam_finish_exam.setText(R.string.finish_exe);
        }


        // Starts a fresh ExamActivity and then finishes the current one, so the finished attempt
        // is not left on the back stack.
        tv_exam_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                Intent intent = new Intent(getActivity(), ExamActivity.class);



                intent.putExtra(ExtraKeys.INSTANCE.getExamCourseId(),((ExamActivity)getActivity()).courseId);
                intent.putExtra(ExtraKeys.INSTANCE.getExamSectionId(),((ExamActivity)getActivity()).sectionId);
                // The host's examMode int is forwarded unchanged as the SuitangTest extra, so the
                // new attempt keeps the same mode.
                intent.putExtra(ExtraKeys.INSTANCE.getSuitangTest(),((ExamActivity)getActivity()).examMode);


                intent.putExtra(ExtraKeys.INSTANCE.getExamScenceId(),examMode);
                intent.putExtra(ExtraKeys.INSTANCE.getExamPlanId(), examIdValue);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // The host requests the session record before the dialog closes.
        tv_exam_look_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExamActivity)getActivity()).requestSessionRecord();

                dismiss();
            }
        });
        tv_exam_finish_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing closes both the dialog and the exam screen behind it.
                dismiss();

                ((ExamActivity)mContext).finish();
            }
        });

        return view;

    }

}
