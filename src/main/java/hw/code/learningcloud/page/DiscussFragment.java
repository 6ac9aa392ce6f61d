/*
 * Shows a paged, pull-to-refresh list of discussion items inside the video-play screen, and loads
 * it only once the user is logged in. A load starts in requestDiscussList, which asks the view
 * model for communications. The observers in observeViewModel then fetch course scopes using the
 * communication id and the host's course id. Last, they fetch a page of discussions using both ids
 * plus pageNum and pageSize. loadMode, pageNum and total are shared by the refresh listener, the
 * event handlers and the discussions observer, which uses loadMode to decide whether a page
 * replaces the list or extends it.
 */
package hw.code.learningcloud.page;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter2.DiscussListAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.api.cache.ExtraKeys;
import app.databinding2.ListRefreshBinding2;
import app.viewmodel.DiscussViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DiscussFragment extends BaseFragment {

    public ListRefreshBinding2 binding10;

    public DiscussViewModel viewModel;
    public int pageSize = 8;
    public int pageNum = 1;
    /**
     * Item count from the last discussions response; onLoadMore uses it to find the last page.
     */
    public int total = 0;
    // 1: first load, 2: pull-down refresh, 3: load more
    public int loadMode = 1;

    /**
     * Items on screen; on a first load or refresh this becomes the response's own list object.
     */
    public List<DiscussItemBean> discussItems = new ArrayList<>();

    public DiscussListAdapter adapter;
    public String communicationId;
    public String courseScopeId;

    public RefreshLayout refreshLayout;
    public View noDataView;

    /**
     * Gate for requestDiscussList; set from preferences in onActivityCreated and by the
     * LoginSuccess event.
     */
    public boolean hasLogin = false;
    /**
     * Lets onResume open the login screen at most once per fragment instance while logged out.
     */
    public boolean hasLoginPrompted = true;

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_discuss, null);
    }

    /**
     * Reloads from page 1 in refresh mode when a LOGIN_SUCCESS event carries this list's tag;
     * other tags and types are ignored. requestDiscussList still checks hasLogin, so nothing is
     * sent if that flag is false. finishRefresh is called as soon as requestDiscussList returns,
     * not when the data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean eventBusBean) {
        Log.e("eventbusdiscuss","jinlaile111");
        if (eventBusBean.tag.equals(ExtraKeys.DISCUSS_TAG.getValue())) {
            switch (eventBusBean.type) {
                case LOGIN_SUCCESS:
                    loadMode = 2;
                    pageNum = 1;
                    requestDiscussList();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();//刷新完毕
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(DiscussViewModel.class);
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public String getCourseScopeId() {
        return courseScopeId;
    }

    /**
     * Each response starts the next request, so every page load fetches communications and course
     * scopes again. An error at any step is shown as a toast, and the chain stops.
     */
    public void observeViewModel() {
        // First step of the chain. The id is kept in a field because the course-scope step reads
        // it again. The cast requires the host activity to be a VideoPlayActivity.
        viewModel.communications.observe(getViewLifecycleOwner(), communicationsBean -> {
            communicationId = communicationsBean.getId();
            Log.e("communicationId", communicationId);
            HttpParams discussParams = new HttpParams();
            discussParams.put("communicationId", communicationId, new boolean[0]);
            discussParams.put("trainingPlanId", ((VideoPlayActivity) getActivity()).getCourseId(), new boolean[0]);
            viewModel.loadCourseScopes(discussParams);
            return null;
        }, throwable -> {
            onRequestFailed(throwable);
            return null;
        });

        // Second step. pageNum and pageSize are read at this point, so the page requested is
        // whatever the refresh or load-more listener set before the chain began.
        viewModel.courseScopes.observe(getViewLifecycleOwner(), courseScopesBean -> {
            courseScopeId = courseScopesBean.getId();
            Log.e("courseScopeId", courseScopeId);
            HttpParams discussParams = new HttpParams();
            discussParams.put("communicationId", communicationId, new boolean[0]);
            Log.e("hhsdata11", communicationId);
            discussParams.put("articleScopeId", courseScopeId, new boolean[0]);
            Log.e("hhsdata11", courseScopeId);
            discussParams.put("pageNum", pageNum, new boolean[0]);
            discussParams.put("pageSize", pageSize, new boolean[0]);
            viewModel.loadDiscussions(discussParams);

            return null;
        }, throwable -> {
            onRequestFailed(throwable);
            return null;
        });

        viewModel.discussions.observe(getViewLifecycleOwner(), discussListBean -> {
            List<DiscussItemBean> discussItemBeans = discussListBean.getList();
            Log.e("items", "进来了");

            // Modes 1 and 2 replace the list and reset total; mode 3 appends the page. An empty
            // first or refreshed page shows noDataView instead of rows.
            if (loadMode == 1 || loadMode == 2) {
                discussItems.clear();
                discussItems = discussListBean.getList();
                total = discussListBean.getTotal();
                if (discussItems.size() > 0) {
                    adapter.setNewData(discussItems);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(noDataView);
                }

            } else {
                List<DiscussItemBean> items = discussListBean.getList();
                adapter.addData(items);
                adapter.notifyDataSetChanged();
                total = discussListBean.getTotal();
            }
            return null;
        }, throwable -> {
            onRequestFailed(throwable);
            return null;
        });
    }

    /** A failed load-more gives its page back, and the error is shown. */
    private void onRequestFailed(String message) {
        // The pageNum > 1 bound keeps the counter from dropping below the first page.
        if (loadMode == 3 && pageNum > 1) {
            pageNum--;
        }
        Log.e("DiscussFragment", "request failed: " + message);
        if (isAdded()) {
            android.widget.Toast.makeText(getActivity(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run before any discussions arrive, because that observer uses adapter and noDataView.
     */
    public final void initRecyclerView() {
        noDataView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding10.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscussListAdapter(this);
        binding10.recyclerView.setAdapter(adapter);
    }

    public void requestDiscussList() {
        // Every load path passes through this check, so nothing is requested while detached or
        // logged out.
        if (isAdded() && hasLogin) {
            Log.e("discussBean", "进来了");
            viewModel.loadCommunications();
        }
    }

    public final void initRefreshLayout() {
        binding10.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadMode = 2;
                pageNum = 1;
                requestDiscussList();
                refreshLayout.finishRefresh();//刷新完毕

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // Integer division gives the last page. Example: total 20 and pageSize 8 give 20/8
                // = 2, so page 3 is the last; at pageNum 3 no request is sent. finishLoadMore runs
                // in both branches.
                if (pageNum != (total / pageSize) + 1) {
                    pageNum++;
                    requestDiscussList();
                }
                refreshLayout.finishLoadMore();//刷新完毕
            }
        });
    }

    /**
     * 展示主页面数据
     */
    public void showContent() {
        binding10.container.setVisibility(View.VISIBLE);
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding must be set before initRecyclerView and initRefreshLayout use it. EventBus
        // rejects registering the same subscriber twice, hence the isRegistered check.
        binding10 = (ListRefreshBinding2) getBinding();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hasLogin = PreferenceUtil.getBoolean("is_login", false);
        Log.e("isLoginDiscuss",""+hasLogin);
        initRecyclerView();
        requestDiscussList();
        initRefreshLayout();
        observeViewModel();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // Second login path. It needs no tag, also reveals the container, and requests with the
        // current loadMode and pageNum instead of resetting them.
        if (event.getKey().equals("LoginSuccess")) {
            Log.e("这也能进来","这也能进来");
            Log.e("jinlailehhs","ddd");
            hasLogin = true;
            showContent();
            requestDiscussList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tells the host activity that the note and bookmark fragments are ready.
        Log.e("jinlailehhs","aaa");
        ((VideoPlayActivity)getActivity()).markNoteFragmentReady();
        ((VideoPlayActivity)getActivity()).markBookMarkFragmentReady();
        // While logged out, the login screen opens only on the first resume; later resumes fall
        // through to the sign-up check.
        if (!PreferenceUtil.getBoolean("is_login", false) && hasLoginPrompted) {
            LoginActivity.start(getActivity());
            hasLoginPrompted = false;
            return;
        }
        // Not signed up: a toast appears on every resume, and the container is hidden only if the
        // user is also not logged in. Signed-up users get the container shown.
        if(!((VideoPlayActivity)getActivity()).signedUp) {
            Log.e("jinlailehhs","bbb");
            android.widget.Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, android.widget.Toast.LENGTH_SHORT).show();
            if(!hasLogin){
                binding10.container.setVisibility(View.GONE);
            }
        } else {
            Log.e("jinlailehhs","ccc");
            showContent();
        }
    }
}
