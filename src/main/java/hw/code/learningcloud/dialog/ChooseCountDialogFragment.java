/*
 * Lets the user pick one of four audience sizes and writes the choice straight back into the
 * caller's bean and label. Each option sets a code from 1 to 4 on the PeopleCountBean, puts the
 * matching text on the caller's TextView and closes. Both objects are held only in fields, so a
 * dialog the system makes again has neither and closes itself at once.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.pojo.PeopleCountBean;
import hw.code.learningcloud.test.R;

public class ChooseCountDialogFragment extends DialogFragment {
    public TextView countView;

    /**
     * Read only when an option is tapped, never during creation, so a null bean with a non-null
     * view fails only on the first click.
     */
    public PeopleCountBean peopleCount;

    /** The system makes the dialog again with this, without the caller's bean and view. */
    public ChooseCountDialogFragment() {
    }

    /**
     * The context argument is not kept; the bean and the view are shared with the caller and
     * changed in place.
     */
    public ChooseCountDialogFragment(Context context, PeopleCountBean peopleCount1,
                                     TextView countView1) {
        peopleCount = peopleCount1;
        countView = countView1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Made again by the system, the dialog has nothing of the caller's to write to and closes.
        if (countView == null) {
            // Allowing state loss lets the dialog close even while the host is saving its state;
            // returning null gives it no content view.
            dismissAllowingStateLoss();
            return null;
        }
        //指向 Dialog 的视图
        View view = inflater.inflate(R.layout.dialog_choose_people, container);
        view.findViewById(R.id.tv_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes follow the options: 10 people is 1, 100 is 2, 1000 is 3 and 10000 is 4.
                // The label and the code are set together so they stay in step.
                peopleCount.setPeopleCount(1);
                countView.setText(R.string.ten_people);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_100).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleCount.setPeopleCount(2);
                countView.setText(R.string.one_hundred_people);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_1000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleCount.setPeopleCount(3);
                countView.setText(R.string.thousand_people);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_10000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleCount.setPeopleCount(4);
                countView.setText(R.string.ten_thousand_people);
                dismiss();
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
        // Sized to 80% of the screen width, with a see-through window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        //点击dialog以外区域可使dialog消失
        getDialog().setCanceledOnTouchOutside(true);
    }
}
