/*
 * Shows the user's score records as a paged list with pull-to-refresh and load-more. pageNum holds
 * the page being requested and isLastPage holds the end flag from the last response. Both
 * listeners adjust pageNum and then call loadScores. The single scoreData observer uses pageNum to
 * decide whether a result replaces the list or extends it.
 */
package hw.code.learningcloud.page.score;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.ScoreAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.EmptyRefreshBinding;
import app.viewmodel.ScoreViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

public class ScoreDetailFragment extends BaseFragment {
    public ScoreViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_score_detail, viewModel);
    }

    @Override
    public void initView() {
        viewModel = getActivityViewModel(ScoreViewModel.class);
    }

    public EmptyRefreshBinding binding;
    public boolean isLastPage;
    /**
     * Paging starts at 1. A value of 1 means a fresh load that replaces the list; anything higher
     * means the result is appended.
     */
    public int pageNum = 1;

    public final void loadScores() {
        // The user id is the "user_id" preference stored by the login screen. When it is absent,
        // the request still goes out with an empty string.
        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("pageSize", 10);
        httpParams.put("pageNum", pageNum);
        viewModel.loadScore(httpParams,userId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (EmptyRefreshBinding) getBinding();

        if (binding == null) {
            return;
        }

        binding.refreshLayout.setOnRefreshListener(rl -> {
            pageNum = 1;
            loadScores();
        });
        // Once a response has reported the last page, no further request is sent and the footer
        // only shows the no-more-data state.
        binding.refreshLayout.setOnLoadMoreListener(rl -> {
            if (isLastPage) {
                rl.finishLoadMoreWithNoMoreData();
                return;
            }
            // pageNum is advanced before the request, so the observer sees the page it is
            // handling. For example, the second load-more after a refresh sends pageNum 3, and its
            // items are appended.
            pageNum++;
            loadScores();
        });

        ScoreAdapter scoreAdapter = new ScoreAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(scoreAdapter);

        viewModel.getScoreData().observe(getViewLifecycleOwner(), d -> {
            if (d != null) {
                isLastPage = d.getIsLastPage();

                // On page 1, a null or empty list shows the empty state. On later pages, no items
                // end load-more instead.
                if (pageNum == 1) {
                    if (d.getList() != null &&  d.getList().size() > 0) {
                        scoreAdapter.setNewData(d.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }

                    binding.refreshLayout.finishRefresh();
                } else {
                    if (d.getList() != null && d.getList().size() > 0) {
                        scoreAdapter.addData(d.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            return null;
        }, s -> {
            // On error, the same pageNum split chooses which indicator to stop, and a failed later
            // page is treated as having no more data.
            if (pageNum == 1) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            showShortToast(getString(R.string.no_data));
            return null;
        });

        // The first page is requested only after the listeners and the observer are in place.
        loadScores();
    }
}
