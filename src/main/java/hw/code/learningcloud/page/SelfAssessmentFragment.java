/*
 * Shows a paged list of exam plans that can be filtered by three text codes, fetched through
 * PageInfoViewModel and shown in a RecyclerView. Toggle views in a filter panel only change the
 * statusFilter, typeFilter and levelFilter fields and their highlight, and a confirm view or a
 * LoginSuccess event sends them to loadExamPlans. Every request leaves from loadExamPlans, and
 * every response arrives at the single pageInfo observer, which reads loadMode to decide whether
 * to replace or append the list. So pageNum and loadMode must be set before each request, because
 * the request and its later response read them.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.ExamPlanAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.SelfAssessmentBinding;
import app.viewmodel.PageInfoViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfAssessmentFragment extends BaseFragment {
    /**
     * Holds the list shown after a replace-mode response; appended pages go straight into the
     * adapter and are not added here.
     */
    public List<ExamPlan4BaseVOBean> mDatas = new ArrayList<>();
    public ExamPlanAdapter mAdapter;
    public PageInfoViewModel mPageInfoViewModel;
    /**
     * Page size is fixed at 200, and pageNum is 1-based; total is the server's item count from the
     * latest response and is used only to find the last page in onLoadMore.
     */
    public int pageSize = 200, pageNum = 1, total = 0;
    public View mEmptyView;

    /**
     * An empty string means no option is chosen in that group, and it is sent to the server as it
     * is.
     */
    public String statusFilter = "";
    public String typeFilter = "";
    public String levelFilter = "";
    public boolean filterPanelVisible = false;
    // 1: initial or filtered load, 2: pull-to-refresh, 3: load more
    public int loadMode = 1;
    public SelfAssessmentBinding mBinding;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_selfassessment, mPageInfoViewModel);
    }

    @Override
    public void initView() {
        // Must run before getDataBindingConfig and initFilterListeners read mPageInfoViewModel, or
        // they see null.
        mPageInfoViewModel = getFragmentViewModel(PageInfoViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding must exist before the setup calls below, since each of them touches
        // mBinding.
        mBinding = (SelfAssessmentBinding) getBinding();
        boolean isLogin = PreferenceUtil.getBoolean("is_login", false);
        mBinding.setHandler(new LoginNavigator());
        // Paired with unregister in onDestroy. A view made again while the fragment lives is
        // already registered, so it is not registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Filters come first because that method also attaches the response observer, which needs
        // mAdapter only once data arrives, after initRecyclerView has run.
        initFilterListeners();
        initRecyclerView();
        initRefreshLayout();
        // The first load uses the empty filters with loadMode 1 and pageNum 1 from the field
        // initialisers.
        loadExamPlans(statusFilter, typeFilter, levelFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData busData) {
        // After login, every toggle goes back to its unselected background, the panel is hidden,
        // and the first page reloads with no filters.
        if (busData.getKey().equals("LoginSuccess")) {
            statusFilter = "";
            typeFilter = "";
            levelFilter = "";
            mBinding.scoreText.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.textD.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.titleText.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.subtitleText.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.textF.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.textE.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.textB.setBackgroundResource(R.drawable.shape_ceping_bg);
            mBinding.textG.setBackgroundResource(R.drawable.shape_ceping_bg);
            filterPanelVisible = false;
            mBinding.layoutOne.setVisibility(View.GONE);
            loadMode = 1;
            pageNum = 1;
            loadExamPlans(statusFilter, typeFilter, levelFilter);
        } else if (busData.getKey().equals("LogoutSuccess")) {
        }
    }

    /**
     * An instance is set as the binding's handler in onActivityCreated.
     */
    public class LoginNavigator {
        public void navigateToLogin() {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    public final void initFilterListeners() {
        // Tapping the panel's own root view closes it.
        mBinding.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPanelVisible = false;
                mBinding.layoutOne.setVisibility(View.GONE);
            }
        });
        // Each toggle is a radio-like group member. Tapping the selected one clears the group back
        // to "", and tapping another selects it and unhighlights its siblings. Example:
        // statusFilter "0", tap textD, and it becomes "1" with scoreText reset. No toggle triggers
        // a request.
        mBinding.scoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(statusFilter)) {
                    statusFilter = "";
                    mBinding.scoreText.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    statusFilter = "0";
                    mBinding.scoreText.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                    mBinding.textD.setBackgroundResource(R.drawable.shape_ceping_bg);
                }
            }
        });
        mBinding.textD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(statusFilter)) {
                    statusFilter = "";
                    mBinding.textD.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    statusFilter = "1";
                    mBinding.textD.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                    mBinding.scoreText.setBackgroundResource(R.drawable.shape_ceping_bg);
                }
            }
        });
        // Type group of four options, codes "1" to "4", where each selection resets the other
        // three backgrounds.
        mBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(typeFilter)) {
                    typeFilter = "";
                    mBinding.titleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    typeFilter = "1";
                    mBinding.titleText.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                    mBinding.subtitleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textF.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textE.setBackgroundResource(R.drawable.shape_ceping_bg);
                }
            }
        });
        mBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("2".equals(typeFilter)) {
                    typeFilter = "";
                    mBinding.subtitleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    typeFilter = "2";
                    mBinding.titleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.subtitleText.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                    mBinding.textF.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textE.setBackgroundResource(R.drawable.shape_ceping_bg);
                }
            }
        });
        mBinding.textF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("3".equals(typeFilter)) {
                    typeFilter = "";
                    mBinding.textF.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    typeFilter = "3";
                    mBinding.titleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.subtitleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textF.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                    mBinding.textE.setBackgroundResource(R.drawable.shape_ceping_bg);
                }
            }
        });
        mBinding.textE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("4".equals(typeFilter)) {
                    typeFilter = "";
                    mBinding.textE.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    typeFilter = "4";
                    mBinding.titleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.subtitleText.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textF.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textE.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                }
            }
        });
        // Level group of two options, codes "1" and "2".
        mBinding.textB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(levelFilter)) {
                    levelFilter = "";
                    mBinding.textB.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    levelFilter = "1";
                    mBinding.textB.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                    mBinding.textG.setBackgroundResource(R.drawable.shape_ceping_bg);
                }
            }
        });
        mBinding.textG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("2".equals(levelFilter)) {
                    levelFilter = "";
                    mBinding.textG.setBackgroundResource(R.drawable.shape_ceping_bg);
                } else {
                    levelFilter = "2";
                    mBinding.textB.setBackgroundResource(R.drawable.shape_ceping_bg);
                    mBinding.textG.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                }
            }
        });
        // Closes the panel without loading, so any toggles changed stay in the fields and are used
        // by the next load.
        mBinding.textA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPanelVisible = false;
                mBinding.layoutOne.setVisibility(View.GONE);
            }
        });
        // Confirm: closes the panel and restarts from page 1 in replace mode with the current
        // filters.
        mBinding.textC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPanelVisible = false;
                mBinding.layoutOne.setVisibility(View.GONE);
                loadMode = 1;
                pageNum = 1;
                loadExamPlans(statusFilter, typeFilter, levelFilter);
            }
        });
        // Toggles the panel, with filterPanelVisible kept in step with layoutOne's visibility.
        mBinding.layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterPanelVisible) {
                    filterPanelVisible = false;
                    mBinding.layoutOne.setVisibility(View.GONE);
                } else {
                    filterPanelVisible = true;
                    mBinding.layoutOne.setVisibility(View.VISIBLE);
                }
            }
        });
        // The single handler for every response; the error callback does nothing and leaves the
        // current list as it was.
        mPageInfoViewModel.pageInfo.observe(this, pageInfo -> {
            if (loadMode == 1 || loadMode == 2) {
                // Empties the previous list object before the field is pointed at the new page's
                // list.
                mDatas.clear();
                mDatas = pageInfo.getList();
                total = pageInfo.getTotal();
                // Drops items with an empty ext0, but only on replace loads; pages appended in
                // mode 3 are added unfiltered and unsorted.
                Iterator<ExamPlan4BaseVOBean> iterator = mDatas.iterator();
                while (iterator.hasNext()) {
                    ExamPlan4BaseVOBean mData = iterator.next();
                    if (TextUtils.isEmpty(mData.getExt0())) {
                        iterator.remove();
                    }
                }
                // Ordering comes from ExamPlan4BaseVOBean's own compareTo.
                Collections.sort(mDatas);
                // If every item was removed or the page was empty, the empty-result view is
                // attached instead of new data.
                if (mDatas.size() > 0) {
                    mAdapter.setNewData(mDatas);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(mEmptyView);
                }
            } else {
                // Load-more path: the page is appended after the rows already shown, and total is
                // refreshed from this response.
                List<ExamPlan4BaseVOBean> data = pageInfo.getList();
                mAdapter.addData((Collection) data);
                mAdapter.notifyDataSetChanged();
                total = pageInfo.getTotal();
            }
            return null;
        }, error -> null);
    }

    public final void initRecyclerView() {
        // Inflated once and reused each time a replace load comes back with nothing to show.
        mEmptyView = View.inflate(getActivity(), R.layout.layout_no_result2, null);
        mBinding.resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ExamPlanAdapter();
        mBinding.resultList.setAdapter(mAdapter);
    }

    public final void initRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters and replaces the list.
                loadMode = 2;
                pageNum = 1;
                loadExamPlans(statusFilter, typeFilter, levelFilter);
                // Ends the refresh animation right away, without waiting for the response.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // The last page number is total / pageSize + 1 with integer division. Example:
                // total 450 gives 450 / 200 = 2, so the last page is 3, and pages 2 and 3 are
                // fetched before this stops. With total 0, the last page is 1, so nothing more
                // loads from page 1. loadMode is still set to 3 when no request is sent.
                if (pageNum != (total / pageSize) + 1) {
                    pageNum++;
                    loadExamPlans(statusFilter, typeFilter, levelFilter);
                }
                // Called on both branches so the load-more indicator always stops.
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Reads pageNum from the field, not from a parameter, so callers set it first; the status,
     * type and level codes become ext0, ext1 and ext2.
     */
    public final void loadExamPlans(String status, String type, String level) {
        HttpParams params = new HttpParams();
        // The empty boolean array fills the varargs slot of HttpParams.put.
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("ext0", status, new boolean[0]);
        params.put("ext1", type, new boolean[0]);
        params.put("ext2", level, new boolean[0]);
        mPageInfoViewModel.loadPageInfo(params);
    }
}
