/*
 * Shows a dialog that sums up one exam before the user enters it, and decides whether its enter
 * button can be used. The full constructor puts the exam detail, exam name, two user strings and
 * an exam time into the arguments, and onCreateView reads them back into fields. onCreateView then
 * fills the text views, and when an address is present it fetches the location with OkGo to show
 * its name in the app language. The button is disabled before the start time, after the end time,
 * or once used attempts reach the allowed count. Otherwise a click dismisses the dialog and starts
 * ExamActivity; onStart sets the window to 80% of the screen width each time the dialog starts.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.model.Response;

import app.api.cache.ExtraKeys;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;
import hw.code.learningcloud.test.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EnterExamDialogFragment extends DialogFragment {

    public Context mContext;

    /**
     * The enter button; every branch of onCreateView sets its enabled state, background and text
     * together, so the three always agree.
     */
    public TextView mTvnterButton;
    public TextView mTvExamTimesView;
    public TextView mTvpassScoreView;
    public TextView mTvExamTimeView;
    public TextView mTvExamDateView;
    public TextView mTvExamAddressView;

    public TextView mTvExamNameView;

    /**
     * userId and userName are not shown; the click handler forwards them as the course id and
     * section id extras.
     */
    public String userId;
    public String userName;
    public String examId;
    public String mExamName;
    public ExamDetailBean mExamDetailBean;
    /**
     * Runs on each start, after the view exists. For example, a 1080 px wide screen gives a dialog
     * 864 px wide, and its height follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout's own
        // background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout((int)(mScreenWidth*0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        // set cancel dialog when click outside if true
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * Only checked by the click handler, where the value "9" selects 1 for the SuitangTest extra
     * and anything else selects 0.
     */
    public String mExamTime;



    /**
     * These values are kept in the arguments and read back into fields by onCreateView, for it and
     * the enter button's click handler.
     */
    public EnterExamDialogFragment(Context mContext, ExamDetailBean mExamDetailBean, String mExamName,String userId, String userName, String mExamTime){
        this.mContext = mContext;
        this.mExamDetailBean = mExamDetailBean;
        this.mExamName = mExamName;
        this.userId = userId;
        this.userName = userName;
        this.mExamTime = mExamTime;
        Bundle args = new Bundle();
        args.putSerializable("examDetail", mExamDetailBean);
        args.putString("examName", mExamName);
        args.putString("userId", userId);
        args.putString("userName", userName);
        args.putString("examTime", mExamTime);
        setArguments(args);
    }

    /**
     * The system makes the dialog again with this; the values come back from the arguments and
     * the context is the activity it is attached to.
     */
    public EnterExamDialogFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After a recreation the constructor's context is not set, so the attached activity is
        // used for the toast and for starting ExamActivity.
        mContext = getActivity();
        // requireArguments throws IllegalStateException if the fragment has no arguments, so the
        // no-argument constructor only works for the system's restore, where the saved arguments
        // come back.
        mExamDetailBean = (ExamDetailBean) requireArguments().getSerializable("examDetail");
        mExamName = requireArguments().getString("examName");
        userId = requireArguments().getString("userId");
        userName = requireArguments().getString("userName");
        mExamTime = requireArguments().getString("examTime");
        View view = inflater.inflate(R.layout.dialog_enter_exam, container);

        mTvnterButton = (TextView) view.findViewById(R.id.tv_enter_exam);
        mTvExamTimesView = view.findViewById(R.id.tv_exam_times);
        mTvpassScoreView = view.findViewById(R.id.tv_pass_total_score);

        mTvExamTimeView = view.findViewById(R.id.tv_exam_time);
        mTvExamDateView = view.findViewById(R.id.tv_exam_date);
        mTvExamAddressView = view.findViewById(R.id.tv_exam_address);

        mTvExamNameView = view.findViewById(R.id.tv_exam_name);
        mTvExamNameView.setText(mExamName);
            // An empty allowed count shows the unlimited text. Otherwise "used/allowed" is shown,
            // for example 1 used of 3 gives "1/3".
            if (TextUtils.isEmpty(mExamDetailBean.getExamRule4BaseVO().getStudentExamTimes())){
                mTvExamTimesView.setText(R.string.unlimited);
            }else {
                mTvExamTimesView.setText(mExamDetailBean.getUsedExamTimes() + "/" + mExamDetailBean.getExamRule4BaseVO().getStudentExamTimes());
            }
        // Stored so the click handler can send it as the scene id extra.
        examId=mExamDetailBean.getId();

        // Shows "pass line/total score", for example 60 and 100 give "60/100".
        mTvpassScoreView.setText(mExamDetailBean.getPassLine()+"/"+mExamDetailBean.getScore());

        // Duration with a "min" suffix, for example 90 gives "90min".
        mTvExamTimeView.setText(mExamDetailBean.getDurationTime()+"min");

        mTvExamDateView.setText(mExamDetailBean.getStartTime()+"--"+mExamDetailBean.getEndTime());


        // There is no location when the address is empty, when it is a list holding only the text
        // null, or when it is an empty list; the no-place/online text is shown instead.
        if(TextUtils.isEmpty(mExamDetailBean.getStrExamAddress())||"[\"null\"]".equals(mExamDetailBean.getStrExamAddress())|| "[]".equals(mExamDetailBean.getStrExamAddress())){
            mTvExamAddressView.setText(R.string.no_place_or_online);

        }else {
            // Stripping the leading bracket-quote and trailing quote-bracket turns a one-element
            // list such as ["abc"] into abc, which becomes the last path segment of the location
            // request.
            String url = "https://api.learning.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + mExamDetailBean.getStrExamAddress().replace("[\"","").replace("\"]","");

            OkGo.<ParkBean>get(url).execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {
                @Override
                public void onError(Response<ParkBean> response) {
                    // The response can arrive after the fragment has left its activity, so the
                    // error toast is only shown while an activity is attached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(Response<ParkBean> response) {
                    if (response != null && response.body() != null) {
                        ParkBean bean = response.body();
                        // Language "zh" selects the Chinese location name; any other language
                        // selects the English one.
                        if ("zh".equals(PubilcUitls.getLang())) {
                            mTvExamAddressView.setText(bean.getLocationNameCn());
                        } else {
                            mTvExamAddressView.setText(bean.getLocationNameEn());
                        }

                    }

                }
            });
        }
        String examStart = mExamDetailBean.getStartTime();
        String examEnd = mExamDetailBean.getEndTime();
        Date date = new Date();
        // Now and the start and end values are compared as text, with now cut to the length of
        // each value, so a date-only value covers its whole day and a value with a time part is
        // compared down to that time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = formatter.format(date);
        // The time window is checked only when both bounds are non-empty. If either bound is
        // missing, the else branch decides the button by attempts alone.
        if(!TextUtils.isEmpty(examStart)&&!TextUtils.isEmpty(examEnd)) {
            // Before the start the button shows not-started; this takes precedence over the
            // attempt count.
            if (compareToPrefix(now, examStart) < 0) {
                mTvnterButton.setEnabled(false);
                mTvnterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                mTvnterButton.setText(R.string.notstart);

            }else if(compareToPrefix(now, examEnd) > 0){
                mTvnterButton.setEnabled(false);
                mTvnterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                mTvnterButton.setText(R.string.hasover);
            }else{
                // Inside the window, an empty allowed count or used count means there is no limit
                // to check, so the button stays enabled.
                String hasTotalTimes = mExamDetailBean.getExamRule4BaseVO().getStudentExamTimes();
                String hasFinishTimes = mExamDetailBean.getUsedExamTimes();
                if(TextUtils.isEmpty(hasTotalTimes)||TextUtils.isEmpty(hasFinishTimes)){
                    mTvnterButton.setText(R.string.enter_the_examination);
                    mTvnterButton.setBackgroundResource(R.drawable.shape_sure_button);
                    mTvnterButton.setEnabled(true);
                }else{
                    // Used at or above allowed disables the button. For example, "3" used of "3"
                    // compares as 0 and shows the no-counts text, while "2" of "3" leaves it
                    // enabled.
                    if(compareCounts(hasFinishTimes, hasTotalTimes) >= 0 ){
                        mTvnterButton.setEnabled(false);
                        mTvnterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                        mTvnterButton.setText(R.string.no_exam_counts);
                    }else{
                        mTvnterButton.setText(R.string.enter_the_examination);
                        mTvnterButton.setBackgroundResource(R.drawable.shape_sure_button);
                        mTvnterButton.setEnabled(true);
                    }



                }

            }
        }else{
            // With no complete time window, the same attempt rule as inside the window decides the
            // button.
            String hasTotalTimes = mExamDetailBean.getExamRule4BaseVO().getStudentExamTimes();
            String hasFinishTimes = mExamDetailBean.getUsedExamTimes();
            if(TextUtils.isEmpty(hasTotalTimes)||TextUtils.isEmpty(hasFinishTimes)){
                mTvnterButton.setText(R.string.enter_the_examination);
                mTvnterButton.setBackgroundResource(R.drawable.shape_sure_button);
                mTvnterButton.setEnabled(true);
            }else{
                if(compareCounts(hasFinishTimes, hasTotalTimes) >= 0 ){
                    mTvnterButton.setEnabled(false);
                    mTvnterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                    mTvnterButton.setText(R.string.no_exam_counts);
                }else{
                    mTvnterButton.setText(R.string.enter_the_examination);
                    mTvnterButton.setBackgroundResource(R.drawable.shape_sure_button);
                    mTvnterButton.setEnabled(true);
                }



            }

        }

        mTvnterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog does not remain over the exam screen.
                dismiss();

                Intent intent = new Intent(mContext, ExamActivity.class);
                intent.putExtra(ExtraKeys.INSTANCE.getExamCourseId(),userId);
                intent.putExtra(ExtraKeys.INSTANCE.getExamSectionId(),userName);
                // The SuitangTest extra is 1 only when the exam time string is exactly "9"; null
                // or any other value gives 0.
                if("9".equals(mExamTime)){
                    intent.putExtra(ExtraKeys.INSTANCE.getSuitangTest(),1);
                }else{
                    intent.putExtra(ExtraKeys.INSTANCE.getSuitangTest(),0);
                }

                intent.putExtra(ExtraKeys.INSTANCE.getExamScenceId(), examId);
                // The plan id comes from the detail bean, not from the arguments, so it needs the
                // detail read back in onCreateView.
                intent.putExtra(ExtraKeys.INSTANCE.getExamPlanId(), mExamDetailBean.getExamPlanId());
                mContext.startActivity(intent);
            }
        });



        return view;

    }

    // compares now, cut to the length of the bound, with the bound as text
    private static int compareToPrefix(String now, String bound) {
        // For a 10-character bound only the first 10 characters of now are compared. A bound of 19
        // characters or more is compared with the whole of now.
        return now.substring(0, Math.min(now.length(), bound.length())).compareTo(bound);
    }

    // compares exam counts as numbers, falling back to text order for non-numeric values
    private static int compareCounts(String used, String total) {
        try {
            // Compares the trimmed values as integers, so "10" is above "9", whereas text order
            // would put "10" first. If either value is not a number, the plain text comparison is
            // returned instead.
            return Integer.compare(Integer.parseInt(used.trim()), Integer.parseInt(total.trim()));
        } catch (NumberFormatException e) {
            return used.compareTo(total);
        }
    }

}
