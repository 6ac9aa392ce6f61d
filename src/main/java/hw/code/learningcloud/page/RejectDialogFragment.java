/*
 * Shows a bottom-anchored dialog where the user picks one of four reasons for rejecting a task and
 * submits the rejection to the server. Each reason row stores its code in rejectReasonCode and
 * redraws the four option circles; only the fourth row reveals the free-text input. The reject
 * button posts the task id, status, code and message as JSON, and reads a status field from the
 * reply. On success it records homeTab into TeacherHomeFragment.savedIndex, broadcasts refresh
 * events over EventBus and dismisses itself. Callers are expected to set the task id, home tab and
 * detail flag through the setters before the user taps reject.
 */
package hw.code.learningcloud.page;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectDialogFragment extends DialogFragment {
    public ImageView option1Image, option2Image, option3Image, option4Image;

    /**
     * Reason code sent to the server, 2 to 5 by row. The default of 2 matches the first row, so a
     * reject without tapping any row sends code 2.
     */
    public int rejectReasonCode = 2;

    public EditText reasonInput;
    /**
     * Read only when reject is tapped; if setTaskId was never called, the empty string is what
     * gets sent.
     */
    public String taskId = "";
    /**
     * When set to 1, a successful rejection also posts a close_detail event; any other value skips
     * it.
     */
    public int fromDetail = 0;
    /**
     * Copied into TeacherHomeFragment.savedIndex on success and then reset to 0, so a reused
     * dialog that skips setHomeTab saves tab 0.
     */
    public int homeTab = 0;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    public void setHomeTab(int value){
        homeTab =  value;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_accept_reject_task, container);

        LinearLayout ll_choose_1 = (LinearLayout) view.findViewById(R.id.ll_choose_1);
        LinearLayout ll_choose_2 = (LinearLayout) view.findViewById(R.id.ll_choose_2);
        LinearLayout ll_choose_3 = (LinearLayout) view.findViewById(R.id.ll_choose_3);
        LinearLayout ll_choose_4 = (LinearLayout) view.findViewById(R.id.ll_choose_4);
        option1Image = (ImageView) view.findViewById(R.id.iv_yuan1);
        option2Image = (ImageView) view.findViewById(R.id.iv_yuan2);
        option3Image = (ImageView) view.findViewById(R.id.iv_yuan3);
        option4Image = (ImageView) view.findViewById(R.id.iv_yuan4);
        reasonInput = (EditText) view.findViewById(R.id.et_input);

        // Each of the four rows follows the same pattern: set its code, mark its own circle
        // selected and the other three unselected. The first three hide the text input.
        ll_choose_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectReasonCode = 2;
                option1Image.setImageResource(R.drawable.shape_select_reject);
                option2Image.setImageResource(R.drawable.shape_unselect_reject);
                option3Image.setImageResource(R.drawable.shape_unselect_reject);
                option4Image.setImageResource(R.drawable.shape_unselect_reject);
                reasonInput.setVisibility(View.GONE);
            }
        });
        ll_choose_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectReasonCode = 3;
                option1Image.setImageResource(R.drawable.shape_unselect_reject);
                option2Image.setImageResource(R.drawable.shape_select_reject);
                option3Image.setImageResource(R.drawable.shape_unselect_reject);
                option4Image.setImageResource(R.drawable.shape_unselect_reject);
                reasonInput.setVisibility(View.GONE);
            }
        });
        ll_choose_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectReasonCode = 4;
                option1Image.setImageResource(R.drawable.shape_unselect_reject);
                option2Image.setImageResource(R.drawable.shape_unselect_reject);
                option3Image.setImageResource(R.drawable.shape_select_reject);
                option4Image.setImageResource(R.drawable.shape_unselect_reject);
                reasonInput.setVisibility(View.GONE);
            }
        });
        ll_choose_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 is the only choice that shows the input. Text typed here stays in the
                // field if another row is picked later, but it is sent only while code 5 is
                // selected.
                rejectReasonCode = 5;
                option1Image.setImageResource(R.drawable.shape_unselect_reject);
                option2Image.setImageResource(R.drawable.shape_unselect_reject);
                option3Image.setImageResource(R.drawable.shape_unselect_reject);
                option4Image.setImageResource(R.drawable.shape_select_reject);
                reasonInput.setVisibility(View.VISIBLE);
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RejectDialogFragment.this.dismiss();
            }
        });

        view.findViewById(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is captured here because the toasts are shown from the
                // network callback, which may arrive after the dialog has been dismissed.
                final Context appContext = v.getContext().getApplicationContext();
                HashMap<String, Object> map = new HashMap<>();
                map.put("taskId", taskId);
                // Every rejection sends the same fixed status "4"; only the reason code and
                // message vary.
                map.put("teachingPlanStatus", "4"); /// 拒绝
                map.put("rejectReasonCode", rejectReasonCode);
                // Example: picking the fourth row and typing "sick" sends rejectReasonCode 5 with
                // rejectReasonMsg "sick". Picking the second row sends code 3 with an empty
                // message.
                if(rejectReasonCode == 5){
                    map.put("rejectReasonMsg", reasonInput.getText().toString());
                }else{
                    map.put("rejectReasonMsg", "");
                }
                String json = new Gson().toJson(map);
                PostRequest<String> request = OkGo.post("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trainers/commands/approveTeachingTask");
                request = (PostRequest<String>) request.upJson(json);
                request.execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body does nothing. A body that is not JSON is only logged, with
                        // no toast, and the dialog stays open.
                        if (response.body() != null) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(response.body());
                                int code = object.optInt("status");
                                String msg = object.optString("msg","");
                                // Only status 1 counts as success. Any other value, including a
                                // missing status field that optInt reads as 0, shows the failure
                                // toast.
                                if(code == 1){
                                    Toast.makeText(appContext, "拒绝成功", Toast.LENGTH_SHORT).show();
                                    // savedIndex is written before the refreshTask event is
                                    // posted, so it already holds the tab by the time the event
                                    // goes out.
                                    TeacherHomeFragment.savedIndex = homeTab;
                                    homeTab = 0;
                                    EventBus.getDefault().post(new EventBusData("refreshTask", ""));
                                    if(fromDetail == 1){
                                        EventBus.getDefault().post(new EventBusData("close_detail", ""));
                                    }
                                    // Dismissed only on success; after a failure the dialog stays
                                    // open with the same choice, so the user can tap reject again.
                                    RejectDialogFragment.this.dismiss();
                                }else{
                                    Toast.makeText(appContext, "拒绝失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        return view;
    }

    public void setFromDetail(int i){
        fromDetail = i;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart because the dialog's window exists by then. Width is the full
        // display width in pixels and height wraps the content. Gravity pins the dialog to the
        // bottom, the background is replaced with opaque white, and a touch outside cancels it.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xffffffff));
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
