/*
 * Shows a teacher's home screen: a swipeable carousel of to-do teaching tasks with page dots and a
 * live countdown on each card, three tab counters, and a three-tab pager of TaskFragment lists.
 * Login, logout and refresh events arrive over EventBus and drive loadTasks, which fetches the
 * task list, rebuilds the carousel, and for type 0 also fetches the counters, picks the tab to
 * show and rebuilds the tab pager. A Handler ticks once per second to decrement every card's
 * countdown and reloads the cards when one reaches zero. Accepting a task goes through the view
 * model, whose success callback records which card to return to and triggers a full reload.
 */
package hw.code.learningcloud.page;

import com.lzy.okgo.OkGo;
import com.google.gson.Gson;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.adapter2.TitledFragmentPagerAdapter;
import app.adapter2.ViewPagerAdapter;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TaskOverviewBindingBase;
import app.viewmodel.TeachPlanViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TaskPlanBean;
import hw.code.learningcloud.pojo.TaskPlanData;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherHomeFragment extends BaseFragment {
    /**
     * Assigned from the base class in onActivityCreated; every event handler, network callback and
     * the countdown Handler use it, so none of them may run before that assignment.
     */
    public TaskOverviewBindingBase binding;
    // 页面数据源
    public List<View> views = new ArrayList<>();

    /**
     * Carousel adapter for the task cards; replaced by a new instance on every successful load
     * rather than updated in place.
     */
    public ViewPagerAdapter adapter;
    // 装小圆点的集合
    public List<ImageView> dots = new ArrayList<>();

    /**
     * Obtained in initView; initListeners observes its accept-result state, and accept clicks send
     * their request through it.
     */
    public TeachPlanViewModel viewModel;

    /**
     * Last counts parsed from the workplans/count response (status 2, 3 and 5 respectively); they
     * decide which tab is auto-selected after a type-0 load.
     */
    public int pendingCount = 0;
    public int ongoingCount = 0;
    public int finishedCount = 0;
    /**
     * Read from preferences at creation and then kept in step by the LoginSuccess and
     * LogoutSuccess events.
     */
    public boolean loggedIn;


    /**
     * Chooses the start state: when logged in, counters show "0" and loadTasks(0) fetches data and
     * builds the tabs; when logged out, only the empty tab pager is built and the counters keep
     * their layout text.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding must be cast before registering with EventBus, because a sticky event
        // already posted is delivered during register() and its handler writes to the binding
        // straight away.
        binding = (TaskOverviewBindingBase) getBinding();
        EventBus.getDefault().register(this);
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        initListeners();

        if (loggedIn) {
            binding.pendingCountText.setText("0");
            binding.ongoingCountText.setText("0");
            binding.finishedCountText.setText("0");
            loadTasks(0);
        } else {
            setupTabs();
        }
    }

    /**
     * The view model field is passed as-is, so it holds whatever initView has assigned by the time
     * the base class asks for this config.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_home_teacher, viewModel);
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(TeachPlanViewModel.class);
    }

    /**
     * Removing pending tick messages stops the countdown Handler from touching card views after
     * the fragment is gone; unregistering stops event delivery to the dead instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(100);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a login or logout posted before this fragment registered is still handled once it
     * registers; runs on the main thread because every branch touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {

        // Each key is tested with its own if rather than else-if, but an event carries one key, so
        // only one branch runs per event.
        if (event.getKey().equals("LoginSuccess")) {
            loggedIn = true;
            // Set here and cleared only after a type-0 load returns a non-empty list, so it marks
            // a login whose first cards have not yet been shown.
            loginPending = true;
            // 已登录，默认显示待办任务
            binding.pendingIndicator.setVisibility(View.VISIBLE);
            binding.ongoingIndicator.setVisibility(View.INVISIBLE);
            binding.finishedIndicator.setVisibility(View.INVISIBLE);
            binding.pendingCountText.setText("0");
            binding.ongoingCountText.setText("0");
            binding.finishedCountText.setText("0");
            loadTasks(0);
        }
        // Clears the carousel and counters to "--", stops the countdown, and rebuilds the tab
        // pager so its pages start fresh for the logged-out state.
        if (event.getKey().equals("LogoutSuccess")) {
            loggedIn = false;
            binding.taskPager.setVisibility(View.GONE);
            binding.dotContainer.setVisibility(View.GONE);
            binding.pendingIndicator.setVisibility(View.INVISIBLE);
            binding.ongoingIndicator.setVisibility(View.INVISIBLE);
            binding.finishedIndicator.setVisibility(View.INVISIBLE);
            binding.pendingCountText.setText("--");
            binding.ongoingCountText.setText("--");
            binding.finishedCountText.setText("--");
            if (handler != null) {
                handler.removeMessages(100);
            }
            setupTabs();
        }
        // Full reload: cards, counters, tab choice and tab pager.
        if (event.getKey().equals("refreshTask")) {
            loadTasks(0);
        }
        // Reloads only the cards (type 1 skips counters and tabs), then fetches the counters
        // separately so the numbers update without switching or rebuilding tabs.
        if (event.getKey().equals("view_pager_refresh")) {
            loadTasks(1);

            String url = "https://api.coursecenter.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/count";
            OkGo.<String>get(url).execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<String> response) {

                    // The response body is a JSON object whose "data" field holds an array of
                    // {status, number} entries; any parse failure is caught and leaves the
                    // previous counters on screen.
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("data")) {
                                String dataStr = jsonObject.getString("data");
                                JSONArray dataJsonArray = new JSONArray(dataStr);
                                int tmpPendingCount = 0;
                                int tmpOngoingCount = 0;
                                int tmpFinishedCount = 0;
                                // Each status keeps only its last number, and a status missing
                                // from the array stays 0. Example:
                                // [{status:2,number:4},{status:5,number:1}] gives pending 4,
                                // ongoing 0, finished 1.
                                for (int i = 0; i < dataJsonArray.length(); i++) {
                                    JSONObject dataObject = dataJsonArray.getJSONObject(i);
                                    if (dataObject.has("status") && dataObject.has("number")) {
                                        int status = dataObject.getInt("status");
                                        int number = dataObject.getInt("number");
                                        if (status == 2) {
                                            tmpPendingCount = number;
                                        } else if (status == 3) {
                                            tmpOngoingCount = number;
                                        } else if (status == 5) {
                                            tmpFinishedCount = number;
                                        }
                                    }
                                }
                                // Both the text views and the count fields are written, so later
                                // tab selection in loadTasks sees the same numbers the user sees.
                                binding.pendingCountText.setText(tmpPendingCount + "");
                                pendingCount = tmpPendingCount;
                                binding.ongoingCountText.setText(tmpOngoingCount + "");
                                ongoingCount = tmpOngoingCount;
                                binding.finishedCountText.setText(tmpFinishedCount + "");
                                finishedCount = tmpFinishedCount;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Wires the three counter tabs to pages 0, 1 and 2 of the tab pager and observes the result of
     * the accept request.
     */
    public final void initListeners() {
        binding.pendingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tabPager.setCurrentItem(0);
            }
        });
        binding.ongoingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tabPager.setCurrentItem(1);
            }
        });
        binding.finishedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tabPager.setCurrentItem(2);
            }
        });
        // Runs when the accept request made from a card succeeds; the second lambda handles the
        // other state and does nothing.
        viewModel.teachPlanText.observeState(this, s -> {
            showShortToast("操作成功");
            // Hands the tapped card's position to the next load so the carousel reopens near it;
            // tempIndex is reset so a later load without a click starts from zero.
            savedIndex = tempIndex;
            tempIndex = 0;
            // Forces the next counter callback to show the pending tab instead of picking a tab
            // from the counts.
            pendingSelect = 1;
            loadTasks(0);
            return null;
        }, s -> {
            return null;
        });
    }

    /**
     * Builds fresh TaskFragment instances for positions 0, 1 and 2 each time it is called, so
     * every call discards the previous tab pages.
     */
    public final void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();
        TaskFragment pendFragment = new TaskFragment(0);
        TaskFragment ongoingFragment = new TaskFragment(1);
        TaskFragment finishFragment = new TaskFragment(2);

        fragments.add(pendFragment);
        fragments.add(ongoingFragment);
        fragments.add(finishFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches the resumed
        // state; the title list is empty.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, new ArrayList());
        binding.tabPager.setAdapter(adapter);
        // A limit of 4 exceeds the three pages, so all tab fragments stay alive while the user
        // swipes between them.
        binding.tabPager.setOffscreenPageLimit(fragments.size() + 1);
        binding.tabPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the underline indicator to the selected tab; positions outside 0 to 2
                // change nothing.
                if (position == 0) {
                    binding.pendingIndicator.setVisibility(View.VISIBLE);
                    binding.ongoingIndicator.setVisibility(View.INVISIBLE);
                    binding.finishedIndicator.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    binding.pendingIndicator.setVisibility(View.INVISIBLE);
                    binding.ongoingIndicator.setVisibility(View.VISIBLE);
                    binding.finishedIndicator.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    binding.pendingIndicator.setVisibility(View.INVISIBLE);
                    binding.ongoingIndicator.setVisibility(View.INVISIBLE);
                    binding.finishedIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Points at the same list object the carousel was built from, which Collections.sort reorders
     * in place, so it holds the sorted order.
     */
    public List<TaskPlanBean> teachPlans = new ArrayList<>();
    /**
     * Static, so the value survives a reload and is shared by every instance; non-zero means
     * "scroll the carousel to a remembered card" on the next successful load.
     */
    public static int savedIndex = 0;
    /**
     * Static flag: 1 makes the next counter callback select the pending tab, and that callback
     * resets it to 0.
     */
    public static int pendingSelect = 0;
    public boolean loginPending;
    /**
     * Index in the sorted list of the card whose button was last tapped; copied into savedIndex
     * only when an accept succeeds.
     */
    public int tempIndex = 0;

    /**
     * type 0 reloads cards, counters, tab choice and tab pager; type 1 reloads only the cards and
     * restarts the countdown. Returns without any request unless the cached user holds a role
     * string equal to the literal below.
     */
    public final void loadTasks(int type) {
        // The user comes from the ACache entry "UserInfo"; a missing entry or empty role list
        // counts as not being a teacher.
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        boolean isTrainer = false;
        if (userData != null) {
            List<String> roles = userData.getRoleNames();
            if (roles != null && roles.size() > 0) {
                for (String role : roles) {
                    if ("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(role)) {
                        isTrainer = true;
                        break;
                    }
                }
            }
        }
        // For a non-teacher no request is made, so neither the counters nor the tab pager are
        // built by this call.
        if (!isTrainer) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        String url = "https://api.coursecenter.example/api_gateway/tms/tms_msa/v0.1/trainers/teachingPlanToDoTasks";
        GetRequest getRequest = OkGo.get(url);
        // A page size of 1000 on page 1 fetches the whole to-do list in one request; the carousel
        // never pages further.
        httpParams.put("pageSize", 1000);
        httpParams.put("curPage", 1);
        getRequest.params(httpParams);
        getRequest.execute(new JsonResponseCallback<TaskPlanData>(TaskPlanData.class) {
            @Override
            public void onError(Response<TaskPlanData> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<TaskPlanData> response) {
                // A body with no list returns early, so even for type 0 the counters are not
                // refreshed and setupTabs is not called.
                if (response != null && response.body() != null) {
                    try {
                        TaskPlanData taskPlanData = response.body();
                        if (taskPlanData == null || taskPlanData.getList() == null) {
                            return;
                        }
                        List<TaskPlanBean> list = taskPlanData.getList();
                        // The countdown is stopped before rebuilding so a tick cannot read card
                        // views that are being replaced; it is restarted once the new cards exist.
                        handler.removeMessages(100);
                        // An empty list hides the carousel and dots, but execution still falls
                        // through to the type-0 counter refresh below.
                        if (list.size() <= 0) {
                            binding.taskPager.setVisibility(View.GONE);
                            binding.dotContainer.setVisibility(View.GONE);
                        } else {
                            // A new view list is created while the dot list is cleared in place;
                            // the countdown reads views, and the old adapter keeps the old list.
                            views = new ArrayList<>();
                            dots.clear();
                            binding.dotContainer.removeAllViews();
                            // 用来设置小圆点的布局参数
                            teachPlans = list;
                            // Sizes here are raw pixel values: each dot is 20 by 20 with a
                            // 10-pixel gap on its left.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            int dp = 20;
                            params.width = dp;
                            params.height = dp;
                            params.leftMargin = 10;
                            // Sorts in place using TaskPlanBean's own ordering, so card positions,
                            // dots and the indexes stored in tempIndex all refer to this sorted
                            // order.
                            Collections.sort(list);
                            for (int i = 0; i < list.size(); i++) {
                                TaskPlanBean plan = list.get(i);

                                ImageView img = new ImageView(getActivity());
                                img.setLayoutParams(params);
                                // The first dot starts red because the new adapter starts on page
                                // 0; the page listener below recolours the dots on each swipe.
                                if (i == 0) {
                                    img.setBackgroundResource(R.drawable.shape_red_point);
                                } else {
                                    img.setBackgroundResource(R.drawable.shape_gray_point);
                                }
                                dots.add(img);
                                binding.dotContainer.addView(img);
                                // Each card is a fresh inflation of the item layout; its listeners
                                // capture this iteration's plan and the sorted list.
                                final View item = View.inflate(getContext(), R.layout.viewpager_daiban, null);
                                TextView taskTile = item.findViewById(R.id.tv_task_name);
                                LinearLayout ll_all = item.findViewById(R.id.ll_all);
                                ll_all.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Looks up the tapped card's position by task id rather
                                        // than using i; with duplicate task ids the last match
                                        // wins.
                                        for (int j = 0; j < list.size(); j++) {
                                            TaskPlanBean planBean = (TaskPlanBean) list.get(j);
                                            if (plan.getTaskId().equals(planBean.getTaskId())) {
                                                tempIndex = j;
                                            }
                                        }
                                        // The detail screen gets the plan id, the task id and the
                                        // card position so it can report back which card it came
                                        // from.
                                        Intent intent = new Intent(getContext(), TeachPlanDetailActivity.class);
                                        intent.putExtra("teachPlanId", plan.getTeachingPlanId());
                                        intent.putExtra("teachTaskId", plan.getTaskId());
                                        intent.putExtra("temp_index", tempIndex);
                                        startActivity(intent);
                                    }
                                });
                                TextView tvCourseTime = item.findViewById(R.id.tv_course_time);
                                TextView tvCourseStudent = item.findViewById(R.id.tv_course_student);
                                TextView tvCourseAddress = item.findViewById(R.id.tv_course_address);
                                TextView tvPeopleCount = item.findViewById(R.id.tv_people_count);
                                TextView tv_djs = item.findViewById(R.id.tv_djs);
                                View tv_reject = item.findViewById(R.id.tv_reject);
                                tv_reject.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        for (int j = 0; j < list.size(); j++) {
                                            TaskPlanBean planBean = (TaskPlanBean) list.get(j);
                                            if (plan.getTaskId().equals(planBean.getTaskId())) {
                                                tempIndex = j;
                                            }
                                        }
                                        // The reject dialog is told the card position and
                                        // fromDetail 0, so it can tell a home-screen rejection
                                        // apart from one made on the detail screen.
                                        RejectDialogFragment fragment = new RejectDialogFragment();
                                        fragment.setTaskId(plan.getTaskId());
                                        fragment.setFromDetail(0);
                                        fragment.setHomeTab(tempIndex);
                                        fragment.show(getActivity().getSupportFragmentManager(), "rejectDialogFragment");
                                    }
                                });
                                View tv_accept = item.findViewById(R.id.tv_accept);
                                tv_accept.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        for (int j = 0; j < list.size(); j++) {
                                            TaskPlanBean planBean = (TaskPlanBean) list.get(j);
                                            if (plan.getTaskId().equals(planBean.getTaskId())) {
                                                tempIndex = j;
                                            }
                                        }
                                        // Accept sends {"taskId": ..., "teachingPlanStatus": "2"}
                                        // as JSON through the view model; its success lands in the
                                        // observer set up in initListeners.
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("taskId", plan.getTaskId());
                                        params.put("teachingPlanStatus", "2");
                                        String jsonStr = new Gson().toJson(params);
                                        viewModel.loadTeachPlanText(jsonStr);
                                    }
                                });
                                taskTile.setText(plan.getCourseName());
                                // Keeps only the text before the first space, dropping any
                                // time-of-day part; a value with no space is kept whole, and null
                                // or empty becomes "".
                                String beginTime = plan.getBeginTime();
                                if (TextUtils.isEmpty(beginTime)) {
                                    beginTime = "";
                                } else {
                                    try {
                                        beginTime = beginTime.split(" ")[0];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                String endTime = plan.getEndTime();
                                if (TextUtils.isEmpty(endTime)) {
                                    endTime = "";
                                } else {
                                    try {
                                        endTime = endTime.split(" ")[0];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Without a period the card shows just "begin - end"; with one, a
                                // start and end time are pulled from it and placed after each
                                // date.
                                String timePeriod = plan.getTimePeriod();
                                String beginPeriod;
                                String endPeriod;
                                if (TextUtils.isEmpty(timePeriod)) {
                                    tvCourseTime.setText(beginTime + " - " + endTime);
                                } else {
                                    try {
                                        // A leading AM or PM is skipped by splitting on the space
                                        // first: "AM 09:00-12:00" gives 09:00 and 12:00. Without
                                        // the prefix, "09:00-12:00" gives the same result.
                                        if (timePeriod.startsWith("AM") || timePeriod.startsWith("PM")) {
                                            beginPeriod = timePeriod.split(" ")[1].split("-")[0];
                                            try {
                                                endPeriod = timePeriod.split(" ")[1].split("-")[1];
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                endPeriod = "";
                                            }
                                        } else {
                                            // A period with no dash, such as "09:00", yields begin
                                            // "09:00" and, through the caught index error, an
                                            // empty end.
                                            beginPeriod = timePeriod.split("-")[0];
                                            try {
                                                endPeriod = timePeriod.split("-")[1];
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                endPeriod = "";
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        beginPeriod = "";
                                        endPeriod = "";
                                    }
                                    // Example: begin date D1, end date D2 and period "PM
                                    // 14:00-17:00" give "D1 14:00 - D2 17:00".
                                    tvCourseTime.setText(beginTime + " " + beginPeriod + " - " + endTime + " " + endPeriod);
                                }

                                if (TextUtils.isEmpty(plan.getLocationNameCn())) {
                                    tvCourseAddress.setText("--");
                                } else {
                                    tvCourseAddress.setText(plan.getLocationNameCn());
                                }
                                // The quota is shown as a plain number, turned into text by
                                // concatenating it with an empty string.
                                tvPeopleCount.setText(plan.getTraineeQuota() + "");
                                List<String> customerNames = plan.getCustomerNames();
                                // No names shows blank, one name shows as-is, and several are
                                // joined with commas and no spaces, so ["A","B","C"] becomes
                                // "A,B,C".
                                if (customerNames == null || customerNames.size() == 0) {
                                    tvCourseStudent.setText("");
                                } else if (customerNames.size() == 1) {
                                    tvCourseStudent.setText(customerNames.get(0));
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    for (int j = 0; j < customerNames.size(); j++) {
                                        if (j == 0) {
                                            builder.append(customerNames.get(j));
                                        } else {
                                            builder.append(",");
                                            builder.append(customerNames.get(j));
                                        }
                                    }
                                    tvCourseStudent.setText(builder.toString());
                                }
                                // Deadline = creation time + 24 hours + 1 minute, in milliseconds.
                                // Example: if 60,000 ms remain, secToTime(60) is shown, and the
                                // Handler counts it down from there.
                                long current_milisecond = System.currentTimeMillis();
                                String createTime = plan.getCreateTime();

                                if (TextUtils.isEmpty(createTime)) {
                                    tv_djs.setText("时间错误");
                                } else {
                                    long createTimeCell = TimeUtils.getTime2(createTime);
                                    createTimeCell = createTimeCell + 24 * 60 * 60 * 1000 + 60 * 1000;
                                    // A deadline already passed shows the expired text; the
                                    // Handler skips cards showing it, so they never count down.
                                    if (createTimeCell <= current_milisecond) {
                                        tv_djs.setText("已过期");
                                    } else {
                                        long diff = createTimeCell - current_milisecond;
                                        tv_djs.setText(TimeUtils.secToTime(diff / 1000));
                                    }
                                }
                                views.add(item);
                            }
                            // Notifies the old adapter about the new data; the carousel is then
                            // given a new adapter over the new view list either way.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            adapter = new ViewPagerAdapter(views);
                            binding.taskPager.setAdapter(adapter);
                            // Returns the carousel near the card that was just accepted. With
                            // savedIndex 3 and a new list of 5 it shows card 2; with savedIndex 4
                            // and a new list of 4 it clamps to 3. Reset to 0 so later loads start
                            // at the first card.
                            if (savedIndex != 0) {
                                if (savedIndex >= list.size()) {
                                    savedIndex = list.size() - 1;
                                } else {
                                    savedIndex = savedIndex - 1;
                                }
                                binding.taskPager.setCurrentItem(savedIndex);
                                savedIndex = 0;
                            }

                            binding.taskPager.setVisibility(View.VISIBLE);
                            // Dots appear only when there are two or more cards, since one card
                            // has nothing to swipe to.
                            if (list.size() <= 1) {
                                binding.dotContainer.setVisibility(View.GONE);
                            } else {
                                binding.dotContainer.setVisibility(View.VISIBLE);
                            }
                            // Starts the first tick one second after the cards are built; each
                            // tick then schedules the next one.
                            handler.sendEmptyMessageDelayed(100, 1000);
                            // Replaces the listener on each load; it reads the dots field, which
                            // always holds the dots of the latest load.
                            binding.taskPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                @Override
                                public void onPageSelected(int arg0) {
                                    // 页签改变的时候, 对应位置的小圆点获得焦点(变成红色), 其他的小圆点取消焦点
                                    for (int i = 0; i < dots.size(); i++) {
                                        if (i == arg0) {
                                            dots.get(i).setBackgroundResource(
                                                    R.drawable.shape_red_point);
                                        } else {
                                            dots.get(i).setBackgroundResource(
                                                    R.drawable.shape_gray_point);
                                        }
                                    }
                                }

                                @Override
                                public void onPageScrolled(int arg0, float arg1, int arg2) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int arg0) {
                                }
                            });

                            // A type-0 load that shows cards completes a pending login.
                            if (type == 0 && loginPending) {
                                loginPending = false;
                            }
                        }
                        // Runs for type 0 even when the list is empty, so the counters and tabs
                        // still refresh when there are no to-do cards.
                        if (type == 0) {
                            String url = "https://api.coursecenter.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/count";
                            OkGo.<String>get(url).execute(new StringCallback() {
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            if (jsonObject.has("data")) {
                                                String dataStr = jsonObject.getString("data");
                                                JSONArray dataJsonArray = new JSONArray(dataStr);
                                                int tmpPendingCount = 0;
                                                int tmpOngoingCount = 0;
                                                int tmpFinishedCount = 0;
                                                for (int i = 0; i < dataJsonArray.length(); i++) {
                                                    JSONObject dataObject = dataJsonArray.getJSONObject(i);
                                                    if (dataObject.has("status") && dataObject.has("number")) {
                                                        int status = dataObject.getInt("status");
                                                        int number = dataObject.getInt("number");
                                                        if (status == 2) {
                                                            tmpPendingCount = number;
                                                        } else if (status == 3) {
                                                            tmpOngoingCount = number;
                                                        } else if (status == 5) {
                                                            tmpFinishedCount = number;
                                                        }
                                                    }
                                                }
                                                binding.pendingCountText.setText(tmpPendingCount + "");
                                                pendingCount = tmpPendingCount;
                                                binding.ongoingCountText.setText(tmpOngoingCount + "");
                                                ongoingCount = tmpOngoingCount;
                                                binding.finishedCountText.setText(tmpFinishedCount + "");
                                                finishedCount = tmpFinishedCount;
                                                // Right after an accept the pending tab is forced.
                                                // Indicators are set by hand because selecting the
                                                // page already shown does not fire onPageSelected.
                                                if (pendingSelect == 1) {
                                                    Log.e("进来了", "进了");
                                                    binding.tabPager.setCurrentItem(0);
                                                    binding.pendingIndicator.setVisibility(View.VISIBLE);
                                                    binding.ongoingIndicator.setVisibility(View.INVISIBLE);
                                                    binding.finishedIndicator.setVisibility(View.INVISIBLE);
                                                } else {
                                                    // Otherwise the first non-empty group wins in the
                                                    // order ongoing, pending, finished. Example: ongoing
                                                    // 0, pending 3 gives tab 0; all zero leaves the
                                                    // current tab as it is.
                                                    if (ongoingCount > 0) {
                                                        binding.tabPager.setCurrentItem(1);
                                                    } else if (ongoingCount == 0 && pendingCount != 0) {
                                                        binding.tabPager.setCurrentItem(0);
                                                        binding.pendingIndicator.setVisibility(View.VISIBLE);
                                                        binding.ongoingIndicator.setVisibility(View.INVISIBLE);
                                                        binding.finishedIndicator.setVisibility(View.INVISIBLE);
                                                    } else if (ongoingCount == 0 && pendingCount == 0 && finishedCount != 0) {
                                                        binding.tabPager.setCurrentItem(2);
                                                    }
                                                }
                                                // Cleared after any counter response with a "data"
                                                // field, so the forced pending selection applies to
                                                // one reload only.
                                                pendingSelect = 0;
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                            // Called right after the counter request is sent, so the new tab pager
                            // is in place before that callback selects a tab.
                            setupTabs();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Counts down every card's remaining time once per second
    public Handler handler = new Handler() {
        // Each tick rewrites every card's countdown text, and the delay of the next tick subtracts
        // the time this tick took.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                long startTime = System.currentTimeMillis();
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    TextView tv_djs = view.findViewById(R.id.tv_djs);
                    String djs = tv_djs.getText().toString();
                    Log.e("hhs", "进来1");
                    // Only cards showing a running countdown are decremented; the error, expired
                    // and zero texts are left as they are.
                    if (!"00:00:00".equals(djs) && !"时间错误".equals(djs) && !"已过期".equals(djs)) {
                        // The value from getTime4 is handled as milliseconds: one second is
                        // subtracted and the result divided by 1000 before formatting back to
                        // text.
                        long totalSec = TimeUtils.getTime4(djs);
                        totalSec = totalSec - 1000;
                        String news_djs = TimeUtils.secToTime(totalSec / 1000);
                        tv_djs.setText(news_djs);
                        Log.e("hhs", "进来2");
                    } else if ("00:00:00".equals(djs)) {
                        Log.e("hhs", "进来3");
                        loadTasks(1);
                    }
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                // Keeps ticks about one second apart: a tick that took 30 ms schedules the next in
                // 970 ms, and one that took a second or more schedules it at once.
                if (cost < 1000) {
                    handler.sendEmptyMessageDelayed(100, 1000 - cost);
                } else {
                    handler.sendEmptyMessage(100);
                }
            }
        }
    };
}
