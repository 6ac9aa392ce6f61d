/*
 * Shows a dialog where the user types an activation code and, going by the code's form, opens a
 * page to redeem it. The click handler reads the text, rejects empty input, then tests two
 * patterns. A course code leads to ActiveCourseActivity and a member code to MembersActivity, each
 * given the code as an extra under the same key. onStart sizes the window once the view exists.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.api.cache.ExtraKeys;

import hw.code.learningcloud.page.activity.ActiveCourseActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.test.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActiveCodeDialogFragment extends DialogFragment {
    public Context context;

    /** The system makes the dialog again with this; it opens pages from its activity then. */
    public ActiveCodeDialogFragment() {
    }

    /**
     * The context passed here is replaced by the hosting activity as soon as the view is created,
     * so it matters only before that.
     */
    public ActiveCodeDialogFragment(Context context1) {
        context = context1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        //指向 Dialog 的视图
        View view = inflater.inflate(R.layout.dialog_active_code, container);
        EditText editText = view.findViewById(R.id.et_input_active_code);


        TextView tv_go_acive = view.findViewById(R.id.tv_go_active);
        tv_go_acive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is used as typed, without trimming, so a leading or trailing space
                // makes any code fail both patterns.
                String code = editText.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), getString(R.string.input_activation_code), Toast.LENGTH_SHORT).show();
                } else {
                    //校验激活码正则
                    String coderegex = "^C[0-9A-Z]{5}$";
                    // Both patterns need the whole input to be one capital letter plus five digits
                    // or capital letters. C12AB3 is a course code and V12AB3 a member code, while
                    // c12ab3 or C12AB matches neither and gets the error toast.
                    String membercode = "^V[0-9A-Z]{5}$";
                    Pattern pattern1 = Pattern.compile(coderegex);
                    Pattern pattern2 = Pattern.compile(membercode);
                    Matcher matcher1 = pattern1.matcher(code);
                    Matcher matcher2 = pattern2.matcher(code);
                    //激活课程
                    if (matcher1.matches()) {
                        // The dialog closes before the next page starts, so it is not left on top
                        // of it.
                        dismiss();
                        Intent intent = new Intent(context, ActiveCourseActivity.class);
                        intent.putExtra(ExtraKeys.accessor.getSearchContent(), code);
                        startActivity(intent);
                    } else if (matcher2.matches()) { //激活会员
                        dismiss();
                        Intent intent = new Intent(context, MembersActivity.class);
                        intent.putExtra(ExtraKeys.accessor.getSearchContent(), code);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), R.string.wrong_active_code, Toast.LENGTH_SHORT).show();
                    }
                }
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
        // The window is 80% of the screen width, so 864 px on a 1080 px wide screen; the
        // transparent background leaves only the layout's own drawing visible.
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
