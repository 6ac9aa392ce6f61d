/*
 * Lists the current user's ability-evaluation reports in pages of 10, with pull-to-refresh and
 * load-more. MyRecordsViewModel performs the request, and one observer either replaces or appends
 * rows depending on loadMode, which the refresh listener and the login event set before they
 * request. The first request is made only when the stored login flag is set; otherwise the
 * LoginSuccess event triggers it.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.CePingReportAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RefreshListBinding;
import app.viewmodel.MyRecordsViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CePingReportFragment extends BaseFragment {

    public List<CePingReportBean> reports = new ArrayList<>();
    public RefreshListBinding binding4;
    public int pageSize = 10;
    /**
     * The page index starts at 1. Refresh and login reset it, load-more advances it, and a failed
     * load-more steps it back.
     */
    public int pageNum = 1;
    /**
     * The total count from the last response. onLoadMore compares it against pageNum to decide
     * whether another page remains.
     */
    public int total = 0;
    // 1 = first load, 2 = refresh, 3 = load more
    public int loadMode = 1;
    /**
     * Only gates the initial load in onActivityCreated. loadReports itself does not check it.
     */
    public boolean isLogin;
    public CePingReportAdapter adapter;
    public MyRecordsViewModel viewModel;
    public View emptyView;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_cepingreport,viewModel);
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(MyRecordsViewModel.class);
    }

    /**
     * Queries reports of type abilityEvaluation in the course context, with the stored user_id as
     * the target. If no id is stored, an empty string is sent.
     */
    public final void loadReports(){
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("contextType", "course");
        params.put("reportType", "abilityEvaluation");
        params.put("targetId", PreferenceUtil.getString("user_id",""));
        params.put("targetType", "user");
        viewModel.submitCePing(params);
    }

    public final void observeReports(){
        // Modes 1 and 2 replace the shown reports with the response's list, and any other mode
        // appends to it. The callbacks use adapter, which initRecyclerView creates later in
        // onActivityCreated.
        viewModel.cePingReport.observe(getViewLifecycleOwner(), cePingReportData -> {
            switch (loadMode) {
                case 1:
                case 2:
                    reports.clear();
                    // reports now refers to the response's own list object instead of the cleared
                    // one.
                    reports = cePingReportData.getList();
                    total = cePingReportData.getTotal();
                    if (reports.size() > 0) {
                        adapter.setNewData(reports);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        // An empty first page or refresh swaps in the no-result layout inflated in
                        // initRecyclerView.
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case 3:
                default:
                    List<CePingReportBean> results = cePingReportData.getList();
                    adapter.addData(results);
                    adapter.notifyDataSetChanged();
                    total = cePingReportData.getTotal();
                    break;
            }
            return null;
        }, throwable -> {
            // A failed further page is requested again on the next load-more.
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }

    public final void initRecyclerView(){
        // Uses a different no-data layout from the bookmark and note lists.
        emptyView = View.inflate(getActivity(), R.layout.layout_no_result2, null);
        binding4.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CePingReportAdapter();
        binding4.recyclerView.setAdapter(adapter);
    }

    public final void initRefreshListener(){
        binding4.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // Example: with total 25 and pageSize 10, the limit is 25 / 10 + 1 = 3, so pages 2
                // and 3 load and later calls stop. The footer closes right away either way.
                if (pageNum != total / pageSize + 1) {
                    pageNum++;
                    loadReports();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                pageNum = 1;
                loadReports();
                // The spinner closes before the response arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer, adapter and listener are all in place before any request. Without a stored
        // login, nothing is requested until LoginSuccess arrives.
        binding4 = (RefreshListBinding) getBinding();
        isLogin = PreferenceUtil.getBoolean("is_login",false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        observeReports();
        initRecyclerView();
        initRefreshListener();
        if (isLogin) {
            loadReports();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Resets to page 1 in first-load mode so that the response replaces whatever the list is
        // showing.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            isLogin = true;
            pageNum = 1;
            loadMode = 1;
            loadReports();
        }
    }
}
