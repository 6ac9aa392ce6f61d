/*
 * Course note list shown inside VideoPlayActivity, paged with pull-to-refresh and load-more.
 * Requests go from loadNotes to NoteViewModel with the host's course id. The videoNotes observer
 * set in observeNotes replaces or appends rows according to loadMode, pageNum and total. Loading
 * needs the fragment to be attached and loggedIn to be true; loggedIn starts from the "is_login"
 * preference and is set by a LoginSuccess event. On resume the fragment tells the host it is ready
 * and, the first time it finds the user logged out, opens the login screen.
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

import app.adapter2.VideoNoteAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RecyclerRefreshBinding;
import app.viewmodel.NoteViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的笔记
 */
public class NoteBookFragment extends BaseFragment {
    private RecyclerRefreshBinding binding19;
    private NoteViewModel viewModel;
    private VideoNoteAdapter adapter;
    private View emptyView;
    private RefreshLayout refreshLayout;
    private  List<VideoNoteBean> notes = new ArrayList<>();//封装总集合
    private int pageSize = 8;//每页条数
    private int pageNum = 1;//当前页
    private int total = 0;//总条数
    //1第一次初始化加载 2登陆成功加载  加载状态 1代表 第一次初始化  2代表 用户登陆 3代表上拉加载
    private int loadMode = 1;
    private boolean loggedIn;

    /**
     * Limits the login prompt in onResume to at most once per fragment instance.
     */
    private boolean shouldPromptLogin = true;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_notebook, null);
    }

    /**
     * 返回该fragment
     */
    @Override public void onResume(){
        super.onResume();
        ((VideoPlayActivity) getActivity()).markDiscussFragmentReady();
        ((VideoPlayActivity) getActivity()).markBookMarkFragmentReady();


        // When logged out and not yet prompted, this opens login and clears the flag, so later
        // resumes do not open it again.
        if (!PreferenceUtil.getBoolean("is_login", false) && shouldPromptLogin) {

            LoginActivity.start(getActivity());
            shouldPromptLogin =  false;

        }
    }

    /**
     *
     * eventBus接收消息
     **/
    @Subscribe(threadMode = ThreadMode.MAIN) public void getEventMessage(EventBusBean data) {
        Log.e("hhstestNew", "jinlaile111");
        //判断是否是发送
        if (data.tag.equals(ExtraKeys.accessor.NotebookBean())){
            switch (data.type) {
                case LOGIN_SUCCESS:
                    // Resets to page 1 in replace mode; loadNotes still drops the request unless
                    // loggedIn is already true.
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
    @Override public void initView() {
        viewModel = getFragmentViewModel(NoteViewModel.class);
    }

    public void hideContent (){
        binding19.refreshLayout.setVisibility(View.INVISIBLE);
    }

    public void showContent (){
        binding19.refreshLayout.setVisibility(View.VISIBLE);
    }


    //获取笔记列表
    public void loadNotes(){
        //未添加到activity时不加载
        if (!isAdded()){
            return ;
        }
        if (!loggedIn) {
            Log.e("进来了note","进来了note");
            return;
        }

        HttpParams params = new HttpParams();
        // Notes are selected by the host's course id; no user id is sent.
        params.put("courseId", ((VideoPlayActivity) getActivity()).getCourseId());
        params.put("pageNum",pageNum);
        params.put("pageSize", pageSize);
        viewModel.loadVideoNotes(params);
    }

    public void observeNotes() {
        // Both handlers for collected notes do nothing here.
        viewModel.collectNotes.observe(getViewLifecycleOwner(), stDataResponse -> {
            return null;
        }, s -> {
            return null;
        });

        viewModel.videoNotes.observe(getViewLifecycleOwner(), stDataResponse -> {
            //区分是第一次初始化 还是下拉刷新 //本地adapter
            if (loadMode == 1 || loadMode == 2) {
                notes.clear();
                // The field now refers to the response's list, which the adapter also receives.
                notes = stDataResponse.getList();

                total = stDataResponse.getTotal();
                //数据相关
                if (notes.size() > 0) {
                    adapter.setNewData(notes);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);//设置无数据默认布局
                }
            } else {
                List<VideoNoteBean> notesCurrent = stDataResponse.getList();
                // Load-more appends the new page after the existing rows.
                adapter.addData(notesCurrent);//添加集合
                adapter.notifyDataSetChanged();

                total = stDataResponse.getTotal();

            }

            return null;
        }, s -> {
            // A failed load-more steps pageNum back so that the next pull repeats the same page;
            // if the move from 2 to 3 fails, pageNum returns to 2.
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding19 = (RecyclerRefreshBinding) getBinding();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //判断是否登陆
        loggedIn = PreferenceUtil.getBoolean("is_login", false);

        //recyclerView相关
        initRecyclerView();
        //请求数据
        loadNotes();
        //刷新监听
        setRefreshListener();
        //观察
        observeNotes();
    }

    /**
     * 初始化列表
     **/
    private void initRecyclerView(){
        //初始化emptyview
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);

        binding19.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoNoteAdapter();
        binding19.listView.setAdapter(adapter);
    }
    @Override public void onDestroy() {
        super.onDestroy();
        //close eventbus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(EventBusData data) {
        // Sets loggedIn and loads with the current loadMode and pageNum, neither of which is reset
        // here.
        if (data.getKey().equals("LoginSuccess")) {
            loggedIn = true;
            loadNotes();
        }
    }

    /***
     * 控制刷新
     * **/
    private void setRefreshListener(){
        binding19.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 3;

                //最后一页
                if (pageNum ==(total/pageSize) +1){

                }else{
                    pageNum ++;
                    //加载数据
                    loadNotes();
                }
                // Closed at once, before any response arrives.
                refreshLayout.finishLoadMore();
            }
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 in replace mode.
                loadMode = 2;//下拉刷新
                pageNum = 1;
                loadNotes();
                refreshLayout.finishRefresh();
            }
        });
    }
}
