/*
 * Asks the exam taker to confirm submitting while some questions are still unanswered, and on
 * confirm calls ExamActivity.submitExam(0). The constructor stores the unanswered text in the
 * arguments, and onCreateView reads it back. onCreateView also takes the host from getActivity
 * each time, so the dialog still works after the system rebuilds it, as long as the host is an
 * ExamActivity. Cancel only closes the dialog, and outside touches are ignored.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.test.R;

/**
 * <p>类作用描述 用于考试结束后进行是否完全交卷弹出</p>
 */
public class UnAnswerDialogFragment extends DialogFragment {

    public String unansweredInfo;
    public Context hostContext;

    public TextView messageView;
    public TextView cancelView;
    public TextView sureView;

    /**
     * Both fields are set here but overwritten in onCreateView, so the arguments bundle is what
     * counts.
     */
    public UnAnswerDialogFragment(String unansweredInfo, Context hostContext) {
        this.unansweredInfo = unansweredInfo;
        this.hostContext = hostContext;
        Bundle args = new Bundle();
        args.putString("unansweredInfo", unansweredInfo);
        setArguments(args);
    }

    /**
     * The system makes the dialog again with this; the count comes back from the arguments and
     * the ExamActivity is the one it is attached to.
     */
    public UnAnswerDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hostContext = getActivity();
        // requireArguments throws IllegalStateException if the dialog was built with the empty
        // constructor and never given arguments.
        unansweredInfo = requireArguments().getString("unansweredInfo");
        View view = inflater.inflate(R.layout.dialog_weida_exam, container);
        // 获取到textView赋值
        messageView = view.findViewById(R.id.tv_weida);
        // The cast needs the host to be an ExamActivity. The message is you_now_have, then the
        // unanswered text, then question_unanswer_sure_to_commit, so with "3" the 3 sits between
        // the two strings.
        if (((ExamActivity) hostContext).examMode == 0) {
            String s = getString(R.string.you_now_have) + unansweredInfo + getString(R.string.question_unanswer_sure_to_commit);
            messageView.setText(s);
        } else {
            String s = getString(R.string.you_now_have) + unansweredInfo + getString(R.string.question_unanswer_sure_to_commit);
            messageView.setText(s);
        }
        // 获取到取消和确定按钮
        cancelView = view.findViewById(R.id.tv_cancel);
        sureView = view.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接取消dialog即可
                dismiss();
            }
        });

        // dismiss runs before submitExam, so the dialog is closed before submission starts.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Dialog
                dismiss();
                ((ExamActivity) hostContext).submitExam(0);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 这里设置了dialog的宽为屏幕宽度的百分比
        getDialog().getWindow().setLayout((int) (0.8 * width), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close it, so the user has to choose cancel or submit.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
