/*
 * Shows the user's video notes selected by queryType 1 as a paged list of 8 per page, with
 * pull-to-refresh and load-more. NoteViewModel fetches each page, and one observer either replaces
 * or appends rows according to loadMode, which the refresh listener and the login event set just
 * before requesting. A bus event tagged for this notebook triggers a reload from page 1 after
 * login. Unlike the bookmark list, no login check is made before requesting.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.VideoNoteAdapter2;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseRefreshRecyclerBinding;
import app.viewmodel.NoteViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CollectNoteBookFragment extends BaseFragment {
    public BaseRefreshRecyclerBinding binding6;
    public View emptyView;
    public VideoNoteAdapter2 adapter;
    public List<VideoNoteBean> notes = new ArrayList<>();
    public NoteViewModel viewModel;
    public int pageSize = 8;
    /**
     * The page index starts at 1. Refresh and the login event reset it, load-more advances it, and
     * a failed load-more steps it back.
     */
    public int pageNum = 1;
    // 1 = first load, 2 = refresh, 3 = load more
    public int loadMode = 1;
    /**
     * The total count from the last response. The load-more limit is computed from it.
     */
    public int total = 0;
    public RefreshLayout refreshLayout;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_collect_notebook,null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean busBean) {
        Log.e("eventbuscollect","jinlaile111");
        if (busBean.tag.equals(ExtraKeys.INSTANCE.getFromMyCollectNotebookBean())) {
            switch (busBean.type) {

                case LOGIN_SUCCESS:
                    loadMode = 2;
                    pageNum = 1;
                    loadNotes();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;

            }
        }
    }
    @Override
    public void initView() {
        viewModel = getFragmentViewModel(NoteViewModel.class);
    }


    /**
     * Sends the stored user_id (an empty string when none is stored) with queryType 1 and the
     * current page. It makes a request on every call, whatever the login state.
     */
    public void loadNotes(){
        HttpParams params = new HttpParams();
        params.put("userId",PreferenceUtil.getString("user_id",""));
        params.put("queryType",1);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        viewModel.loadVideoNotes(params);
    }



    public void observeNotes(){
        // The result is applied according to loadMode when it arrives: modes 1 and 2 replace the
        // rows, and any other mode appends them. adapter must already exist, so this runs after
        // initRecyclerView.
        viewModel.videoNotes.observe(getViewLifecycleOwner(), videoNoteBeanList -> {
            switch (loadMode) {
                case 1:
                case 2:
                    notes.clear();
                    // notes now refers to the response's own list object instead of the cleared
                    // one.
                    notes = videoNoteBeanList.getList();
                    total = videoNoteBeanList.getTotal();
                    if (notes.size() > 0) {
                        adapter.setNewData(notes);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        // An empty first page or refresh shows the no-data view instead of rows.
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case 3:
                default:
                    List<VideoNoteBean> res = videoNoteBeanList.getList();
                    adapter.addData(res);
                    adapter.notifyDataSetChanged();
                    total = videoNoteBeanList.getTotal();
                    break;
            }
            return null;
        }, throwable -> {
            // After a failed load-more, the same page is requested on the next load-more. Failures
            // in other modes leave pageNum as it is.
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }



    public final void initRecyclerView(){
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding6.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoNoteAdapter2(getActivity(), 0);
        binding6.mRecyclerView.setAdapter(adapter);
    }

    public final void initRefreshListener(){
        binding6.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // Example: with total 12 and pageSize 8, the limit is 12 / 8 + 1 = 2, so only page
                // 2 is fetched and later calls stop. The footer is closed right away in both
                // branches.
                if (pageNum != total / pageSize + 1) {
                    pageNum++;
                    loadNotes();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                pageNum = 1;
                loadNotes();
                // The spinner closes at once, not when the new page arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is sent before the observer is attached. The isRegistered check keeps
        // a repeated call from registering twice.
        binding6 = (BaseRefreshRecyclerBinding) getBinding();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        loadNotes();
        initRefreshListener();
        observeNotes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated so that events stop reaching this
        // instance.
        EventBus.getDefault().unregister(this);
    }


}
