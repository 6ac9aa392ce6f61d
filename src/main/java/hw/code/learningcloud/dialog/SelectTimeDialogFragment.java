/*
 * Lets the user pick a start and end date on a CalendarView, then writes the range as "start~end"
 * into a TextView the caller supplies. The two date labels share one calendar. Tapping a label
 * sets selectedIndex, which decides which label a calendar pick rewrites, and moves the calendar
 * to that label's date. Confirm checks that both labels are filled and that the start sorts before
 * the end, then writes the result and closes. When the system rebuilds the fragment through the
 * empty constructor, resultView is null and the dialog closes itself at once.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.test.R;

public class SelectTimeDialogFragment extends DialogFragment {

    /**
     * Initial texts of the two labels; startDate is also passed to TimeUtils.getTime3 to position
     * the calendar when the view opens.
     */
    public String startDate;
    public String endDate;

    public CalendarView calendarView;
    public TextView startView;
    public TextView endView;
    public TextView confirmView;
    /**
     * Caller-owned view that receives the chosen range; it is written only on a confirm that
     * passes every check.
     */
    public TextView resultView;
    // 0 代表第一个TextView被选中，1 第二个
    public int selectedIndex = 0;

    /** The system makes the dialog again with this, without the caller's dates and view. */
    public SelectTimeDialogFragment() {
    }

    /**
     * The context parameter is not kept; only the dates and target view are stored, in fields that
     * do not survive the system rebuilding the fragment.
     */
    public SelectTimeDialogFragment(Context context, String startDate, String endDate, TextView resultView) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.resultView = resultView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made again by the system, the dialog has no view of the caller's to write to and closes.
        if (resultView == null) {
            // dismissAllowingStateLoss is used because this can run while state is being restored,
            // and returning null leaves the dialog with no content.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_select_time,container);
        startView = view.findViewById(R.id.tv_time1);
        confirmView = view.findViewById(R.id.tv_ok);
        endView = view.findViewById(R.id.tv_time2);
        startView.setText(startDate);
        endView.setText(endDate);
        calendarView = view.findViewById(R.id.cv1);
        // startDate must be in the form getTime3 parses, since its result sets the date the
        // calendar shows.
        calendarView.setDate((TimeUtils.getTime3(startDate)));
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {

                Log.e("select", year + "" + month + "" + dayOfMonth);
                String month2;
                String day2;
                // CalendarView months are zero-based, so month+1 is shown and padded: month 0
                // gives "01", 8 gives "09", and 9 gives "10". The test is month<9 because month 9
                // already becomes two digits.
                if (month < 9) {
                    month2 = "0" + (month + 1);
                } else {
                    month2 = (month + 1) + "";
                }
                // Days start at 1 and are padded the same way, so day 7 gives "07".
                if (dayOfMonth < 10) {
                    day2 = "0" + dayOfMonth;
                } else {
                    day2 = dayOfMonth + "";
                }
                // Text is written as year-MM-dd so that the plain string comparison in the confirm
                // handler orders dates correctly.
                if (selectedIndex == 0) {
                    startView.setText(year + "-" + month2 + "-" + day2);
                } else {
                    endView.setText(year + "-" + month2 + "-" + day2);
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = startView.getText().toString();
                String stopTime = endView.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(getContext(), R.string.select_the_start_date, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(stopTime)) {
                    Toast.makeText(getContext(), R.string.select_the_end_date, Toast.LENGTH_SHORT).show();
                    return;
                }
                // With zero-padded year-MM-dd text, lexical order matches date order, so
                // "...-03-05" sorts before "...-03-12". Equal dates are rejected as well as a
                // start after the end.
                if (startTime.compareTo(stopTime) >= 0) {
                    Toast.makeText(getContext(), R.string.start_time_and_end_time, Toast.LENGTH_SHORT).show();
                    return;
                }
                resultView.setText(startTime + "~" + stopTime);
                dismiss();
            }
        });

        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a label highlights it, resets the other label's background, and moves
                // the calendar to the label's current text.
                selectedIndex = 0;

                startView.setBackgroundResource(R.drawable.shape_select_date_button);
                endView.setBackgroundResource(R.drawable.shape_cancel_button);
                Toast.makeText(getContext(), R.string.select_the_start_date, Toast.LENGTH_SHORT).show();
                String startDate = startView.getText().toString().trim();
                calendarView.setDate(TimeUtils.getTime3(startDate));
            }
        });
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as for the start label, with the roles swapped.
                selectedIndex = 1;
                endView.setBackgroundResource(R.drawable.shape_select_date_button);
                startView.setBackgroundResource(R.drawable.shape_cancel_button);
                Toast.makeText(getContext(), R.string.select_the_end_date, Toast.LENGTH_SHORT).show();
                String endDate = endView.getText().toString().trim();
                calendarView.setDate(TimeUtils.getTime3(endDate));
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
        getDialog().getWindow().setLayout((int) (0.8*width), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A touch outside closes the dialog without writing anything to resultView.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
