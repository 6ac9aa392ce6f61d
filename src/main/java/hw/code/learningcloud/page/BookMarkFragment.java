/*
 * Shows the signed-in user's bookmarks for the course of the host VideoPlayActivity as a paged
 * list with pull-to-refresh and load-more. Requests go through BookMarkViewModel, and a single
 * observer applies each response according to loadMode, which the refresh listener and the login
 * handlers set just before they request. The same loadMode, pageNum and total fields are shared by
 * the listener, the observer and both EventBus handlers. The fragment casts its host to
 * VideoPlayActivity throughout, so it can only run inside that activity.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.BookmarkAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RefreshListBindingBase;
import app.viewmodel.BookMarkViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BookMarkFragment extends BaseFragment {

    public  View emptyView;
    public RefreshListBindingBase binding3;
    public RefreshLayout refreshLayout;
    public String courseId;
    public BookmarkAdapter adapter;
    public int pageSize = 8;
    /**
     * The page index starts at 1. Refresh and the bookmark login event reset it to 1, load-more
     * advances it, and a failed load-more steps it back.
     */
    public int pageNum = 1;
    /**
     * Holds the item count reported by the last response, not the number of rows shown. onLoadMore
     * uses it to decide whether another page exists.
     */
    public int total = 0;
    // 1 = first load, 2 = refresh, 3 = load more
    public int loadMode = 1;
    /**
     * Read from the is_login preference when the view is built and set to true by the LoginSuccess
     * event. While it is false, loadBookMarks sends nothing.
     */
    public boolean isLogin;
    public List<BookMarkBean> bookMarks = new ArrayList<>();
    /**
     * Makes onResume open the login screen at most once per fragment instance.
     */
    public boolean needLoginPrompt = true;
    public BookMarkViewModel viewModel;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_bookmarket,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean busBean) {
        Log.e("hhstestNew","jinlaile111");
        if (busBean.tag.equals(ExtraKeys.INSTANCE.getBookmarkBean())) {
            switch (busBean.type) {

                case LOGIN_SUCCESS:
                    loadMode = 2;
                    pageNum = 1;
                    loadBookMarks();

                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;

            }
        }
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(BookMarkViewModel.class);
    }

    public void hideContent() {
        binding3.refreshLayout.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        binding3.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends courseId, pageNum and pageSize to the view model. It returns without a request when
     * the fragment is not attached or the user is not logged in, so the list is left as it is in
     * those cases.
     */
    public final void loadBookMarks() {
        if(!isAdded()){
            return;
        }
        if (!isLogin) {
            Log.e("进来了note","进来了note");

        } else {
            HttpParams params = new HttpParams();
            params.put("courseId", courseId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            viewModel.loadBookMarks(courseId,params);
        }
    }

    /**
     * Applies each result according to loadMode as it stands when the response arrives: modes 1
     * and 2 replace the list, and any other mode appends. It must run after initRecyclerView,
     * because both callbacks use adapter.
     */
    public final void observeBookMarks(){
        viewModel.bookMarks.observe(getViewLifecycleOwner(), bookMarkListBean -> {
            Log.e("items","进来了");
            switch (loadMode) {
                case 1:
                case 2:
                    bookMarks.clear();
                    // After the clear, bookMarks refers to the response's own list object instead
                    // of the cleared one.
                    bookMarks = bookMarkListBean.getList();
                    total = bookMarkListBean.getTotal();
                    if (bookMarks.size() > 0) {
                        adapter.setNewData(bookMarks);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        // An empty first page or refresh shows the inflated no-data view instead
                        // of rows.
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case 3:
                default:
                    List<BookMarkBean> morennotes = bookMarkListBean.getList();
                    adapter.addData(morennotes);
                    adapter.notifyDataSetChanged();
                    total = bookMarkListBean.getTotal();
                    break;
            }
            return null;
        }, throwable -> {
            // Stepping back after a failed load-more means the same page is requested next time.
            // Failures in other modes leave pageNum alone.
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }

    public final void initRecyclerView(){
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding3.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookmarkAdapter(courseId);
        // Item events from the adapter go to the host activity's cateFragment.
        adapter.setListener(((VideoPlayActivity)getActivity()).cateFragment);
        binding3.recyclerView.setAdapter(adapter);
    }

    public final void initRefreshListener(){
        binding3.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // Example: with total 20 and pageSize 8, the limit is 20 / 8 + 1 = 3, so pages 2
                // and 3 are fetched and later calls stop at 3. The footer is closed in both
                // branches, before any response arrives.
                if (pageNum != total / pageSize + 1) {
                    pageNum++;
                    loadBookMarks();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                pageNum = 1;
                loadBookMarks();
                // The spinner closes at once rather than when the response comes back.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // courseId must be read before initRecyclerView passes it to the adapter and before
        // loadBookMarks sends it. The isRegistered check keeps a second call from registering the
        // same subscriber twice.
        binding3 = (RefreshListBindingBase) getBinding();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        courseId = ((VideoPlayActivity) getActivity()).getCourseId();
        isLogin = PreferenceUtil.getBoolean("is_login",false);
        initRecyclerView();
        loadBookMarks();
        initRefreshListener();;
        observeBookMarks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onActivityCreated so that events stop reaching this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Unlike the EventBusBean handler, this one sets isLogin before loading. It keeps the
        // current pageNum and loadMode.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            isLogin = true;
            loadBookMarks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoPlayActivity) getActivity()).markNoteFragmentReady();
        ((VideoPlayActivity) getActivity()).markDiscussFragmentReady();
        // Checks the stored flag directly, not isLogin, and opens the login screen only on the
        // first resume while logged out.
        if (!PreferenceUtil.getBoolean("is_login",false) && needLoginPrompt) {
            LoginActivity.start(getActivity());
            needLoginPrompt = false;
        }
    }
}
