/*
 * Questionnaire list page: it sets a titled header, a vertical RecyclerView with
 * QuestionnaireAdapter, and pull-to-refresh with load-more. The refresh listener updates the
 * paging fields pageNum and requestType and then calls loadData. totalCount and pageSize together
 * decide when load-more stops.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.QuestionnaireAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseQuestionnaireBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

/**
 * 调查问卷页
 */

public class WenJuanInvestigationActivity extends BaseActivity {
    public BaseQuestionnaireBinding binding;
    public EmptyViewModel viewModel;
    public QuestionnaireAdapter adapter;
    /**
     * Set to 2 on refresh and 3 on load-more; stays 0 for the first load from onCreate.
     */
    public int requestType;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_wenjuandiaocha_list, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    /**
     * Used with totalCount to work out the last page number.
     */
    public int pageSize = 8;
    public int pageNum = 1;

    /**
     * With 0, the last page works out to 1, so load-more never advances from the first page.
     */
    public int totalCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BaseQuestionnaireBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.question_invest), view -> finish());
        binding.setTitleData(titleData);
        initRecyclerView();
        loadData();
        initRefreshListener();
    }

    public final void initRecyclerView() {
        View.inflate(this, R.layout.item_nodata_view, null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionnaireAdapter(this);
        binding.mRecyclerView.setAdapter(adapter);
    }

    public void loadData() {

    }


    public final void initRefreshListener() {
        //滑动事件
        binding.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestType = 2;
                // Refresh restarts from the first page.
                pageNum = 1;

                loadData();
                // The refresh indicator is closed right after loadData is called, without waiting
                // for any response.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                requestType = 3;
                // Last page is totalCount / pageSize + 1 with integer division. For example, 20
                // items at 8 per page gives 2 + 1 = 3, so pageNum stops at 3. Exactly 16 items
                // also gives 3, one page past the two full pages.
                int count = totalCount / pageSize + 1;
                if (pageNum != count) {
                    pageNum++;
                    loadData();
                }
                // Called on every path, so the footer stops spinning even when no further page is
                // requested.
                refreshLayout.finishLoadMore();
            }

        });

    }


}
