/*
 * Shows one tab of a teacher's teaching plans as a paged, pull-to-refresh list, with the tab
 * chosen by tabType. onActivityCreated reads the tab from the arguments and wires the view-model
 * observers, the list and the refresh layout. It loads page one only when the stored login flag is
 * set. loadTeachPlans sends a page request only for users whose cached roles include the teacher
 * role, and the teachPlans observer uses loadMode to either replace or append rows. Login and
 * logout events from EventBus reset paging and switch between the list and a login prompt, and on
 * tab 2 each plan result also requests the teacher's average satisfaction.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.TeachPlanAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RefreshListBinding3;
import app.viewmodel.TeachPlanViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeachPlanBean;
import hw.code.learningcloud.pojo.TeachPlanData;
import hw.code.learningcloud.pojo.TeacherEvalutionBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {

    public TeachPlanViewModel taskViewModel;

    public RefreshListBinding3 binding24;

    /**
     * Rows shown after the last refresh; each refresh result replaces this list, while load-more
     * rows go straight into the adapter.
     */
    public List<TeachPlanBean> teachPlans = new ArrayList<>();

    /**
     * Rows per page; together with total it decides in onLoadMore whether another page exists.
     */
    public int pageSize = 10;

    /**
     * One-based page number sent as curPage; reset to 1 on refresh, login and logout, raised by
     * load-more and lowered again if that page fails.
     */
    public int curPage = 1;

    /**
     * Total row count reported by the latest result, used only for the last-page check.
     */
    public int total = 0;

    /**
     * 加载状态：
     * 1正在初次加载
     * 2刷新
     * 3加载更多
     */
    public int loadMode = 1;


    public boolean loggedIn;//是否登录

    /**
     * Placeholder set on the adapter when a refresh returns no rows; inflated once in
     * initRecyclerView and reused.
     */
    public View emptyView;

    /**
     * 判断任务样式：
     * 0表示待开发
     * 1表示进行中
     * 其他表示已完成，为2时显示测评满意度
     */
    public int tabType = 0;

    public TeachPlanAdapter adapter;

    /**
     * Placeholder with a login button, shown in place of the list while signed out.
     */
    public View noLoginView;

    public TaskFragment() {
        super();
    }

    /**
     * tabType is also kept in the arguments, so the system's no-arg copy shows the same tab. An
     * instance built with the no-arg constructor and no arguments shows tab 0.
     */
    public TaskFragment(int type) {
        this.tabType = type;
        Bundle args = new Bundle();
        args.putInt("tabType", type);
        setArguments(args);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_task, taskViewModel);
    }

    @Override
    public void initView() {
        taskViewModel = getFragmentViewModel(TeachPlanViewModel.class);
    }

    public final void loadTeachPlans() {
        // Reads the cached user stored under "UserInfo"; a missing entry or an empty role list
        // leaves isTeacher false, so nothing is requested.
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        boolean isTeacher = false;
        if (userData != null) {
            List<String> roleNames = userData.getRoleNames();
            if (roleNames != null && roleNames.size() > 0) {
                for (String roleName : roleNames) {
                    // A role counts only when the entry equals this whole fixed string exactly;
                    // partial matches do not count.
                    if ("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName)) {
                        isTeacher = true;
                        break;
                    }
                }
            }
        }
        // Non-teachers return before any request, so no result arrives and the list keeps whatever
        // it showed before.
        if (!isTeacher) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("curPage", curPage);
        httpParams.put("pageSize", pageSize);
        // Each tab sends its own status code: tab 0 sends 2, tab 1 sends 3, and any other tab
        // sends 5.
        if (tabType == 0) {
            httpParams.put("status", 2);
        } else if (tabType == 1) {
            httpParams.put("status", 3);
        } else {
            httpParams.put("status", 5);
        }
        // The result or error comes back through the callbacks registered in observeData.
        taskViewModel.loadTeachPlans(httpParams);
    }

    public final void observeData() {

        // The evaluation error callback does nothing, so a failed request leaves the satisfaction
        // text unchanged.
        taskViewModel.teacherEvaluations.observe(this, new Function1<TeacherEvalutionBean, Unit>() {
            @Override
            public Unit invoke(TeacherEvalutionBean teacherEvalutionBeans) {
                if (teacherEvalutionBeans != null) {
                    // The average is appended to the localized label; a null bean keeps the
                    // previous text.
                    binding24.satisfactionText.setText(getString(R.string.average_satisfaction) + teacherEvalutionBeans.getAverage());
                }
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });
        taskViewModel.teachPlans.observe(this, new Function1<TeachPlanData, Unit>() {
            @Override
            public Unit invoke(TeachPlanData teachPlanData) {
                if (loadMode == 1 || loadMode == 2) {//刷新
                    teachPlans.clear();
                    // The field now points at the result's own list, which is then handed to the
                    // adapter.
                    teachPlans = teachPlanData.getList();
                    total = teachPlanData.getTotal();
                    if (teachPlans.size() > 0) {
                        adapter.setNewData(teachPlans);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Empty page: the adapter is refreshed and the no-data placeholder set, so
                        // the user sees it instead of a blank list.
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(emptyView);
                    }
                } else {//加载更多
                    // This local list shadows the field, so appended rows reach only the adapter
                    // and the field keeps just the last refreshed page.
                    List<TeachPlanBean> teachPlans = teachPlanData.getList();
                    adapter.addData(teachPlans);
                    adapter.notifyDataSetChanged();
                    total = teachPlanData.getTotal();
                }

                // On tab 2 every successful page, including load-more, also requests evaluations
                // for the stored user id, and that result fills the satisfaction text.
                if (tabType == 2) {//加载测评数据
                    String teacherId = PreferenceUtil.getString("user_id", "");
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("userId", teacherId);
                    taskViewModel.loadTeacherEvaluations(httpParams);
                }
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // A page that did not arrive is asked for again on the next pull.
                if (loadMode == 3 && curPage > 1) {
                    curPage--;
                }
                // Failures in every load mode are shown as a short toast with the received
                // message.
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                return null;
            }
        });
    }

    public final void initRecyclerView() {
        emptyView = View.inflate(getActivity(), R.layout.item_nodata_view2, null);
        binding24.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the tabType already read from the arguments, so its rows match this
        // tab.
        adapter = new TeachPlanAdapter(tabType);
        binding24.recyclerView.setAdapter(adapter);
    }

    public final void initRefreshLayout() {
        binding24.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // Last-page check with integer division: with total 25 and pageSize 10, 25/10+1 =
                // 3, so pulls load pages 2 and 3 and the next pull sends nothing.
                if (curPage != total / pageSize + 1) {//判断是否已经到最后一页
                    curPage++;
                    loadTeachPlans();
                }
                // The footer is finished at once, not when the page arrives, so it stops whether
                // or not a request was sent.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                curPage = 1;
                loadTeachPlans();
                // Also posts the "view_pager_refresh" key with an empty value, so other
                // subscribers to that key can reload together with this list.
                EventBus.getDefault().post(new EventBusData("view_pager_refresh", ""));
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding24 = (RefreshListBinding3) getBinding();
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
        }
        // The isRegistered check prevents a second registration if this runs again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Tabs 0 and 1 hide the satisfaction text permanently; other tabs show the completed
        // label, and only tab 2 switches the satisfaction text with login state.
        if (tabType == 0) {
            binding24.statusText.setText(getActivity().getString(R.string.tobe_develop));
            binding24.satisfactionText.setVisibility(View.GONE);
        } else if (tabType == 1) {
            binding24.statusText.setText(getActivity().getString(R.string.ongoing));
            binding24.satisfactionText.setVisibility(View.GONE);
        } else {
            binding24.statusText.setText(getActivity().getString(R.string.Completed));
        }
        // The observers, list and refresh layout are all set up before loadTeachPlans runs below,
        // because the result handler writes into the adapter.
        observeData();
        initRecyclerView();
        initRefreshLayout();
        // Login state comes from the stored "is_login" preference and defaults to signed out.
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        noLoginView = View.inflate(getActivity(), R.layout.item_nologin_view, null);
        TextView tv_login = noLoginView.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.start(getContext());
            }
        });
        // Signed in: paging is enabled and page one loads in mode 1. Signed out: paging is
        // disabled and the login prompt takes the list's place.
        if (loggedIn) {
            if (tabType == 2) {//显示测评满意度
                binding24.satisfactionText.setVisibility(View.VISIBLE);
            }
            binding24.refreshLayout.setEnableLoadMore(true);
            binding24.refreshLayout.setEnableRefresh(true);
            loadTeachPlans();
        } else {
            if (tabType == 2) {//隐藏测评满意度
                binding24.satisfactionText.setVisibility(View.GONE);
            }
            binding24.refreshLayout.setEnableLoadMore(false);
            binding24.refreshLayout.setEnableRefresh(false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(noLoginView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so the bus stops delivering events to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 事件处理（@Subscribe 注解）
     * mode = ThreadMode.MAIN 表示在主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusData eventBusData) {
        // Because the subscriber is sticky, a login or logout event posted before registration is
        // still delivered right after register.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            loggedIn = true;
            binding24.refreshLayout.setEnableLoadMore(true);
            binding24.refreshLayout.setEnableRefresh(true);
            // Login restarts at page one in mode 1, so the result replaces whatever was shown.
            curPage = 1;
            loadMode = 1;
            if (tabType == 2) {//显示测评满意度
                binding24.satisfactionText.setVisibility(View.VISIBLE);
            }
            loadTeachPlans();
        }
        if (eventBusData.getKey().equals("LogoutSuccess")) {
            loggedIn = false;
            binding24.refreshLayout.setEnableLoadMore(false);
            binding24.refreshLayout.setEnableRefresh(false);
            curPage = 1;
            loadMode = 1;
            // The signed-out user's plans are cleared, so the login prompt shows.
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(noLoginView);
            }
            if (tabType == 2) {//隐藏测评满意度
                binding24.satisfactionText.setVisibility(View.GONE);
            }
        }
    }
}
