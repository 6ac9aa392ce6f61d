/*
 * Shows the signed-in user's video notes in a paged list with pull-to-refresh and load-more. Each
 * request goes through loadNotes into NoteViewModel, and the observer set in observeNotes puts the
 * result into the adapter. loadMode, pageNum and total are the state shared between the request
 * side and that observer. onActivityCreated runs initRecyclerView before attaching the observer,
 * which uses the adapter and empty view created there. A login event carrying this screen's tag
 * reloads from the first page.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.VideoNoteAdapter2;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RecyclerRefreshBinding2;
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

/**
 * 学习笔记
 */
public class LearnNoteBookFragment extends BaseFragment {
    private RecyclerRefreshBinding2 binding15;
    private NoteViewModel viewModel;
    private VideoNoteAdapter2 adapter;
    private View emptyView;
    private RefreshLayout refreshLayout;
    private  List<VideoNoteBean> notesAll = new ArrayList<>();//封装总集合
    private int pageSize = 8;//每页条数
    private int pageNum = 1;//当前页
    private int total = 0;//总条数
    //1第一次初始化加载 2登陆成功加载  加载状态 1代表 第一次初始化  2代表 用户登陆 3代表上拉加载
    private int loadMode = 1;


    @Override public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_learn_notebook, null);
    }

    @Override public void initView() {
        viewModel = getFragmentViewModel(NoteViewModel.class);
    }

    /**
     * eventBus接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void getEventMessage(EventBusBean data) {
        Log.e("eventbuslearn", "jinlaile111");
        //判断是否是发送
        if (data.tag.equals(ExtraKeys.accessor.MyNotebookBean())){
            switch (data.type) {
                case LOGIN_SUCCESS:
                    // Mode 2 with page 1 makes the response replace the notes shown rather than
                    // append to them.
                    loadMode = 2;
                    pageNum = 1;
                    loadNotes();//登陆成功重新加载一遍笔记
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //获取笔记列表
    public void loadNotes(){

        HttpParams params = new HttpParams();
        // The user id comes from preferences, and an empty string is sent if none is stored;
        // queryType is always 0 here.
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("queryType", 0);
        params.put("pageNum",pageNum);
        params.put("pageSize", pageSize);
        viewModel.loadVideoNotes(params);
    }

    public void observeNotes(){
        // The observer is tied to the view lifecycle; the first lambda handles a returned page,
        // the second a failure.
        viewModel.videoNotes.observe(getViewLifecycleOwner(), stDataResponse -> {

            //区分是第一次初始化 还是下拉刷新 //本地adapter
            if (loadMode == 1 || loadMode == 2) {
                notesAll.clear();
                // The field now refers to the response's list, which is the same list handed to
                // the adapter below.
                notesAll = stDataResponse.getList();
                //总条数
                total = stDataResponse.getTotal();
                //数据相关
                if (notesAll.size() > 0) {
                    adapter.setNewData(notesAll);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no notes, the adapter is refreshed and the no-data layout is shown in
                    // place of rows.
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);//设置无数据默认布局
                }
            } else {
                // Load-more: this page's items are appended after those already shown.
                List<VideoNoteBean> notesCurrent = stDataResponse.getList();
                adapter.addData(notesCurrent);//添加集合
                adapter.notifyDataSetChanged();
                //总条数
                total = stDataResponse.getTotal();
            }
            return null;
        }, s -> {
            // A failed load-more steps pageNum back, so the next pull asks for the same page
            // again; for example, if the move from 2 to 3 fails, pageNum returns to 2.
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding15 = (RecyclerRefreshBinding2) getBinding();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //recyclerView相关
        initRecyclerView();
        //请求数据
        loadNotes();
        //刷新监听
        setRefreshListener();
        //观察
        observeNotes();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        //close eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化列表
     **/
    private void initRecyclerView(){
        //初始化emptyview
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);

        binding15.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoNoteAdapter2(getActivity(),1);
        binding15.recyclerView.setAdapter(adapter);
    }

    /***
     * 控制刷新
     * **/
    private void setRefreshListener(){
        binding15.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 3;
                // The last page is total/pageSize + 1 with integer division: total 20 and pageSize
                // 8 give 20/8+1 = 3, so at page 3 no request is sent.
                if (pageNum ==(total/pageSize) +1){//最后一页

                }else{
                    pageNum ++;
                    //加载数据
                    loadNotes();
                }
                // The indicator closes straight away, whether or not a request was sent, without
                // waiting for the response.
                refreshLayout.finishLoadMore();
            }
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 in replace mode.
                loadMode = 2;//下拉刷新
                pageNum = 1;
                loadNotes();//重新加载
                refreshLayout.finishRefresh();
            }
        });
    }


}
