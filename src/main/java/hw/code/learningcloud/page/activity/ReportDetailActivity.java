/*
 * Lists report detail items in a RecyclerView with pull-to-refresh and load-more paging. The
 * paging state lives in pageNumber, pageSize and totalCount. Refresh resets to page 1, and
 * load-more advances only while pages remain; both set loadMode before calling requestData.
 * onCreate builds the list before the first request and attaches the refresh listener after it.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.ReportDetailAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseReportBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;

public class ReportDetailActivity extends BaseActivity {
    public EmptyViewModel viewModel;
    public BaseReportBinding binding;
    public ReportDetailAdapter adapter;

    /**
     * Items per page; together with totalCount it gives the last page number.
     */
    public int pageSize = 10;
    /**
     * One-based page index; refresh sets it back to 1.
     */
    public int pageNumber = 1;
    /**
     * Total item count. While it stays 0, load-more never advances.
     */
    public int totalCount = 0;

    /**
     * Records which gesture started the latest request: 2 for refresh, 3 for load-more.
     */
    public int loadMode;

    public ReportDetailActivity() {
        new ArrayList<>();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_report_detail, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (BaseReportBinding) getBinding();

        TitleData titleData = new TitleData(getString(R.string.MyMessage), v -> finish());
        binding.setTitleData(titleData);//设置头

        setupRecyclerView();
        requestData();
        setupRefreshLayout();
        initData();
    }

    public final void setupRecyclerView() {
        View emptyView = View.inflate(this, R.layout.item_nodata_view,null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportDetailAdapter();
        binding.mRecyclerView.setAdapter(adapter);
    }

    public final void setupRefreshLayout() {
        binding.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The last page is taken as totalCount / pageSize rounded up: 25 items at 10 per page
                // gives 3, 20 gives 2, and a totalCount of 0 gives 0, so load-more fetches nothing.
                loadMode = 3;
                // 未到最后一页时加载下一页
                if (pageNumber < (totalCount + pageSize - 1) / pageSize) {
                    pageNumber ++;
                    requestData();
                }
                // Load-more is finished even when no request was made, so the footer does not stay
                // on screen at the last page.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMode = 2;
                pageNumber = 1;
                requestData();
                // Finished right after the request returns, not when data arrives.
                refreshlayout.finishRefresh();
            }
        });
    }

    public final void requestData() {

    }

    public final void initData() {

    }
}
