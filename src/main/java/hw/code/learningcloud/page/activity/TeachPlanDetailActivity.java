/*
 * Shows one teaching plan and lets the user reject it, approve it or download its attachment.
 * onCreate reads the plan id, task id and the caller's tab index from the intent, wires the
 * buttons and the viewModel observers in initData, then asks viewModel for the detail. The detail
 * observer stores planDetail and fills the address, time, customer, contact and timetable views.
 * Approving sends teachingPlanStatus 2; when teachPlanText answers, static fields and an EventBus
 * event refresh the teacher home before the page closes. downloadAttachment needs planDetail and
 * hands the reply to AttachmentLinkCallback, which reads planDetail and progressDialog from here.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import app.databinding2.CourseDetailBindingBase;
import app.viewmodel.TeachPlanViewModel;
import app.page.callback.TeachPlanPermissionUtils;
import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.RejectDialogFragment;
import hw.code.learningcloud.page.TeacherHomeFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeachPlanDetailBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.test.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import hw.code.learningcloud.common.binding.DataBindingConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachPlanDetailActivity extends BaseActivity {

    /**
     * Set in onCreate from the base class binding; every view access on this page goes through it.
     */
    public CourseDetailBindingBase binding;
    /**
     * 从上个页面的跳转的时候，需要传递的教学计划id，将其传到本页面，然后查询详情
     */
    public String teachPlanId;
    /**
     * teachTaskId is what the reject dialog and the approve request send, while teachPlanId only
     * loads the detail.
     */
    public String teachTaskId;

    public TeachPlanViewModel viewModel;
    /**
     * Null until the detail observer runs; downloadAttachment checks it, and the download classes
     * read its attachment key for the file name and the viewer extra.
     */
    public TeachPlanDetailBean planDetail;
    //下载的progressDialog
    public WaitDialog progressDialog;

    //上级页面传递过来的索引。详情界面操作之后将此索引再返回到 上级页面供其使用
    public int tempIndex = 0;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_teach_plan, viewModel);
    }

    @Override
    public void initViewModel() {
        //获取ViewModel
        viewModel = getViewModel(TeachPlanViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of getBinding is cast, so the layout's binding must be a
        // CourseDetailBindingBase or this throws ClassCastException.
        binding = (CourseDetailBindingBase) getBinding();
        //绑定EventBus的订阅者
        EventBus.getDefault().register(this);
        teachPlanId = getIntent().getStringExtra("teachPlanId");
        teachTaskId = getIntent().getStringExtra("teachTaskId");
        // Falls back to 0 when the caller passed no temp_index.
        tempIndex = getIntent().getIntExtra("temp_index", 0);


        TitleData titleData = new TitleData(getString(R.string.teaching_plan_details), (v) -> finish());
        binding.setTitleData(titleData);
        // The observers are attached in initData before loadPlanDetail starts the request.
        initData();

        loadPlanDetail();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in onCreate so EventBus no longer calls this
        // finished page.
        super.onDestroy();
        //解绑EventBus的订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a close_detail event posted before this page registered
     * is delivered on register, and the page closes right after opening.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("close_detail")) {
            finish();
        }
    }

    /**
     * 加载服务器数据，获取 教学计划的详情
     */
    private void loadPlanDetail() {
        viewModel.loadTeachPlanDetail(teachPlanId);
    }

    /**
     * 设置点击事件，填充 教学计划的详情数据
     */
    private void initData() {

        //点击后弹出驳回的dialog
        binding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets teachTaskId, the caller's tab index and a fromDetail value of 1,
                // and is shown under the tag rejectDialogFragment.
                RejectDialogFragment rejectDialogFragment = new RejectDialogFragment();
                rejectDialogFragment.setTaskId(teachTaskId);
                //上个页面传递过来的tab索引，到时再传回去
                rejectDialogFragment.setHomeTab(tempIndex);
                rejectDialogFragment.setFromDetail(1);
                //显示
                rejectDialogFragment.show(getSupportFragmentManager(), "rejectDialogFragment");
            }
        });

        //点击后提交教学计划状态为2
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body comes out as JSON like {"taskId":"<id>","teachingPlanStatus":"2"};
                // HashMap gives no fixed key order, which JSON readers ignore.
                HashMap<String, String> map = new HashMap<>();
                map.put("taskId", teachTaskId);
                map.put("teachingPlanStatus", "2");
                String requestBody = new Gson().toJson(map);
                viewModel.loadTeachPlanText(requestBody);
            }
        });

        //点击下载按钮
        binding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态判断读写权限，有权限时下载附件
                TeachPlanPermissionUtils.requestStoragePermission(TeachPlanDetailActivity.this);
            }
        });

        //观察 修改教学计划状态文本
        viewModel.teachPlanText.observe(this, result -> {
            // The lambda returns null to fit the observer's function type; the second lambda does
            // nothing with its argument.
            showShortToast("操作成功");
            // The static fields are set before refreshTask is posted, so a subscriber handling
            // that event already sees the new index.
            TeacherHomeFragment.savedIndex = tempIndex;
            TeacherHomeFragment.pendingSelect = 1;
            EventBus.getDefault().post(new EventBusData("refreshTask", ""));
            finish();
            return null;
        }, s -> null);

        //观察 教学计划详情
        viewModel.teachPlanDetail.observe(this, detailBean -> {
            // A null detail leaves the views and planDetail unchanged.
            if (detailBean != null) {

                //终于开始解析后台发过来的数据了
                planDetail = detailBean;

                //班级地址
                String locationNameCn = planDetail.getLocationNameCn();
                //邮寄地址
                String mailingAddress = planDetail.getMailingAddress();
                //班级教室
                String classroom = planDetail.getClassroom();
                //班级地址
                if (TextUtils.isEmpty(locationNameCn) || "null".equals(locationNameCn)) {
                    // Both an empty value and the literal text "null" show as "--"; the contact
                    // fields below follow the same rule.
                    locationNameCn = "--";
                }
                //mailingAddress
                if (TextUtils.isEmpty(mailingAddress) || "null".equals(mailingAddress)) {
                    mailingAddress = "--";
                }
                //班级教室
                if (TextUtils.isEmpty(classroom) || "null".equals(classroom)) {
                    classroom = "--";
                }
                // Three lines, each a resource label followed by its value or "--".
                binding.tvAddress.setText(getString(R.string.class_address) + locationNameCn + "\n" + getString(R.string.jcyjaddress) + mailingAddress + "\n" + getString(R.string.classroom_address2) + classroom);

                //课程名称
                binding.tvCourseName.setText(planDetail.getCourseName());


                //上课时间
                String timePeriod = planDetail.getTimePeriod();
                // Without a period, the plan's begin and end times are shown as they are.
                if (TextUtils.isEmpty(timePeriod)) {
                    binding.tvCourseTime.setText(planDetail.getBeginTime() + " - " + planDetail.getEndTime());
                } else {
                    String beginTimePeriod = "";
                    String endTimePeriod = "";
                    try {
                        // "AM 08:30-12:00" gives "08:30" and "12:00"; a period without the AM or
                        // PM prefix, such as "08:30-12:00", is split directly.
                        if (timePeriod.startsWith("AM") || timePeriod.startsWith("PM")) {
                            beginTimePeriod = timePeriod.split(" ")[1].split("-")[0];
                            endTimePeriod = timePeriod.split(" ")[1].split("-")[1];
                        } else {
                            beginTimePeriod = timePeriod.split("-")[0];
                            endTimePeriod = timePeriod.split("-")[1];
                        }
                    } catch (Exception e) {
                        // On a malformed period the parts not yet set stay blank: "08:30" sets
                        // begin to 08:30, then throws on the missing end, which stays empty.
                        e.printStackTrace();
                    }
                    binding.tvCourseTime.setText(planDetail.getBeginTime() + " " + beginTimePeriod + " - " + planDetail.getEndTime() + " " + endTimePeriod);
                }

                //客户名字。多个客户名字以逗号隔开
                List<String> customerNames = planDetail.getCustomerNames();
                // A null or empty list clears the text, one name is shown alone, and more are
                // joined with commas, so [A, B, C] shows A,B,C.
                if (customerNames != null && customerNames.size() != 0) {
                    if (customerNames.size() == 1) {
                        binding.tvCustomerNames.setText(customerNames.get(0));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < customerNames.size(); i++) {
                            if (i == 0) {
                                builder.append(customerNames.get(i));
                            } else {
                                builder.append(",").append(customerNames.get(i));
                            }
                        }
                        binding.tvCustomerNames.setText(builder.toString());
                    }
                } else {
                    binding.tvCustomerNames.setText("");
                }
                //配额
                binding.tvTraineeQuota.setText(planDetail.getTraineeQuota() + "人");

                //班主任
                String classManagerNameCn = planDetail.getClassManagerNameCn();
                //副班主任
                String receptionistNameCn = planDetail.getReceptionistNameCn();
                //班主任手机号
                String classManagerPhone = planDetail.getClassManagerPhone();
                //班主任email
                String classManagerEmail = planDetail.getClassManagerEmail();
                //副班主任手机号
                String receptionistPhone = planDetail.getReceptionistPhone();
                //副班主任email
                String receptionistEmail = planDetail.getReceptionistEmail();

                //班主任
                if (TextUtils.isEmpty(classManagerNameCn) || "null".equals(classManagerNameCn)) {
                    classManagerNameCn = "--";
                }
                //副班主任
                if (TextUtils.isEmpty(receptionistNameCn) || "null".equals(receptionistNameCn)) {
                    receptionistNameCn = "--";
                }
                //班主任手机号
                if (TextUtils.isEmpty(classManagerPhone) || "null".equals(classManagerPhone)) {
                    classManagerPhone = "--";
                }
                //班主任email
                if (TextUtils.isEmpty(classManagerEmail) || "null".equals(classManagerEmail)) {
                    classManagerEmail = "--";
                }
                //副班主任手机号
                if (TextUtils.isEmpty(receptionistPhone) || "null".equals(receptionistPhone)) {
                    receptionistPhone = "--";
                }
                //副班主任email
                if (TextUtils.isEmpty(receptionistEmail) || "null".equals(receptionistEmail)) {
                    receptionistEmail = "--";
                }
                // Six lines in a fixed order: head teacher name, phone and email, then the
                // deputy's name, phone and email.
                binding.tvClassManagerInfo.setText(getString(R.string.headmaster) + classManagerNameCn + "\n" + getString(R.string.headteacher_phone) + classManagerPhone + "\n" + getString(R.string.headteacher_email) + classManagerEmail + "\n" + getString(R.string.deputy_headteacher) + receptionistNameCn + "\n" + getString(R.string.deputy_headteacher_phone) + receptionistPhone + "\n" + getString(R.string.deputy_headteacher_email) + receptionistEmail);
                // The header line shows only the head teacher's name.
                binding.tvHeadmaster.setText(getString(R.string.headmaster) + classManagerNameCn);
                List<TmsTimetableEntity> timetableList = planDetail.getTimetableList();
                if (timetableList != null && timetableList.size() > 0) {
                    // Removing through the iterator lets the list shrink while it is being walked;
                    // entries that are null or lack a start or end time are dropped from
                    // timetableList.
                    Iterator<TmsTimetableEntity> iterator = timetableList.iterator();
                    while (iterator.hasNext()) {
                        TmsTimetableEntity next = iterator.next();
                        if (next == null || TextUtils.isEmpty(next.getStartTime()) || TextUtils.isEmpty(next.getEndTime())) {
                            iterator.remove();
                        }
                    }
                    for (TmsTimetableEntity tmsTimetableEntity : timetableList) {
                        String mTimePeriod = tmsTimetableEntity.getTimePeriod();
                        // Without a period, the last three characters of each time are cut, so
                        // 08:30:00 becomes 08:30; a value shorter than three characters throws, is
                        // caught and is kept as it was.
                        if (TextUtils.isEmpty(mTimePeriod)) {
                            String startTime = tmsTimetableEntity.getStartTime();
                            if (!TextUtils.isEmpty(startTime)) {
                                try {
                                    startTime = startTime.substring(0, startTime.length() - 3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tmsTimetableEntity.setStartTime(startTime);
                            }
                            String endTime = tmsTimetableEntity.getEndTime();
                            if (!TextUtils.isEmpty(endTime)) {
                                try {
                                    endTime = endTime.substring(0, endTime.length() - 3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tmsTimetableEntity.setEndTime(endTime);
                            }
                        } else {
                            try {
                                // With a period, only the part of each time before the first space
                                // is kept and the period's times are appended, so start "D
                                // 09:00:00" with "PM 14:00-17:00" becomes "D 14:00".
                                String startDate = tmsTimetableEntity.getStartTime().split(" ")[0];
                                String endDate = tmsTimetableEntity.getEndTime().split(" ")[0];
                                String beginTimePeriod = "";
                                String endTimePeriod = "";
                                try {
                                    if (mTimePeriod.startsWith("AM") || mTimePeriod.startsWith("PM")) {
                                        beginTimePeriod = mTimePeriod.split(" ")[1].split("-")[0];
                                        endTimePeriod = mTimePeriod.split(" ")[1].split("-")[1];
                                    } else {
                                        beginTimePeriod = mTimePeriod.split("-")[0];
                                        endTimePeriod = mTimePeriod.split("-")[1];
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tmsTimetableEntity.setStartTime(startDate + " " + beginTimePeriod);

                                tmsTimetableEntity.setEndTime(endDate + " " + endTimePeriod);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    // The filter above can empty the list, and then not even the header row is
                    // added.
                    if (timetableList.size() > 0) {
                        // Sorting uses TmsTimetableEntity's natural order and runs after the times
                        // have been rewritten.
                        Collections.sort(timetableList);
                        // One header row is added, then one row per entry with its activity name,
                        // start and end, all appended to llTimetable.
                        View inflate = View.inflate(TeachPlanDetailActivity.this, R.layout.course_table_title, null);
                        binding.llTimetable.addView(inflate);
                        for (TmsTimetableEntity tmsTimetableEntity : timetableList) {
                            View courseTableContent = View.inflate(TeachPlanDetailActivity.this, R.layout.course_table_content, null);
                            TextView tv_course_name = courseTableContent.findViewById(R.id.tv_course_name);
                            TextView tv_start_time = courseTableContent.findViewById(R.id.tv_start_time);
                            TextView tv_end_time = courseTableContent.findViewById(R.id.tv_end_time);
                            tv_course_name.setText(tmsTimetableEntity.getActivityName());
                            tv_start_time.setText(tmsTimetableEntity.getStartTime());
                            tv_end_time.setText(tmsTimetableEntity.getEndTime());
                            binding.llTimetable.addView(courseTableContent);
                        }
                    }
                }


                //status为1时显示，否则隐藏
                if (detailBean.getStatus() == 1) {
                    // layoutOperation is visible only for status 1 and gone for every other value.
                    binding.layoutOperation.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutOperation.setVisibility(View.GONE);
                }
            }
            return null;
        }, s -> null);
    }


    /**
     * Reads planDetail and only shows a tip until the details have arrived. The key is appended as the
     * objectKey query value. AttachmentLinkCallback handles the reply.
     */
    public void downloadAttachment() {
        // A missing plan or an empty key would give an unusable request and file name, so it stops
        // here with a toast.
        if (planDetail == null || TextUtils.isEmpty(planDetail.getApplyAttachmentKey())) {
            showShortToast("下载路径不能为空");
            return;
        }
        // The key is joined into the query string as it is; the callback keeps this page so it can
        // show toasts, read planDetail and start a viewer.
        OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-tms-bjprod&objectKey=" + planDetail.getApplyAttachmentKey()).execute(new AttachmentLinkCallback(this));
    }

    /**
     * 没有文件权限时的提示
     */
    public void showStoragePermissionTip() {
        showShortToast("该功能必须访问文件权限");
    }

    /**
     * 重写权限请求的回调方法
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on, and TeachPlanPermissionUtils
        // decides what follows the user's choice.
        TeachPlanPermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
