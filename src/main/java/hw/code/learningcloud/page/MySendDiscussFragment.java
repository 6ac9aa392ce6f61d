/*
 * Post list filled with fixed local sample items rather than server data. onActivityCreated takes
 * the binding, builds the list and adapter, calls loadDiscussData with type 1 and then attaches
 * the refresh listener. loadDiscussData chooses by type: 1 builds ten items from two sample
 * contents and replaces the list, 2 builds ten numbered items and replaces it, and 3 builds ten
 * and appends them. The refresh listener only closes its indicators, so the rows shown come from
 * type 1.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.DiscussAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RefreshRecyclerBindingBase;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发帖
 */
public class MySendDiscussFragment extends BaseFragment {
    private RefreshRecyclerBindingBase binding18;
    private DiscussAdapter adapter;
    private View emptyView;
    /**
     * A new list is assigned on every loadDiscussData call; in types 1 and 2 the adapter receives
     * that same list.
     */
    private List<DiscussItemBean> discussList;


    @Override public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_my_send_discuss, null);
    }

    @Override public void initView() {

    }

    @Override public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding18 = (RefreshRecyclerBindingBase) getBinding();
        //recyclerView相关
        initRecyclerView();
        // Must come after initRecyclerView, because loadDiscussData uses the adapter and empty
        // view created there.
        loadDiscussData(1);//加载本地数据
        setRefreshListener();
    }

    /**
     * 加载本地数据
     * 1初始化加载  2下拉刷新 3加载更多
     * **/
    private void loadDiscussData(int type){
        // Two fixed HTML paragraphs used as sample content; they differ only in the digit after
        // each title.
        String contentA = "<p>这是帖子的标题1这是帖子的标题1这是帖子的标题1这是帖子的标题1这是帖子的标题1这是帖子的标题1</p>";
        String contentB = "<p>这是帖子的标题2这是帖子的标题2这是帖子的标题2这是帖子的标题2这是帖子的标题2这是帖子的标题2</p>";

        switch (type){
            case 1:
                Log.e("hhs", "触发1");
                //数据初始化
                discussList = new ArrayList<>();

                DiscussItemBean itemBean1 = new DiscussItemBean();
                itemBean1.setContent(contentA);

                DiscussItemBean itemBean2 = new DiscussItemBean();
                itemBean2.setContent(contentB);

                DiscussItemBean itemBean3 = new DiscussItemBean();
                itemBean3.setContent(contentB);

                DiscussItemBean itemBean4 = new DiscussItemBean();
                itemBean4.setContent(contentB);

                DiscussItemBean itemBean5 = new DiscussItemBean();
                itemBean5.setContent(contentA);

                DiscussItemBean itemBean6 = new DiscussItemBean();
                itemBean6.setContent(contentA);

                DiscussItemBean itemBean7 = new DiscussItemBean();
                itemBean7.setContent(contentA);

                DiscussItemBean itemBean8 = new DiscussItemBean();
                itemBean8.setContent(contentB);

                DiscussItemBean itemBean9 = new DiscussItemBean();
                itemBean9.setContent(contentA);

                DiscussItemBean itemBean10 = new DiscussItemBean();
                itemBean10.setContent(contentB);

                // Insertion order is display order: A, B, B, B, A, A, A, B, A, B.
                discussList.add(itemBean1);
                discussList.add(itemBean2);
                discussList.add(itemBean3);
                discussList.add(itemBean4);
                discussList.add(itemBean5);
                discussList.add(itemBean6);
                discussList.add(itemBean7);
                discussList.add(itemBean8);
                discussList.add(itemBean9);
                discussList.add(itemBean10);

                if (discussList.size() > 0) {
                    adapter.setNewData(discussList);
                    adapter.notifyDataSetChanged();
                } else {
                    // The no-data layout is set only when the list is empty.
                    adapter.setEmptyView(emptyView);//设置无数据默认布局
                }
                break;
            case 2:
                Log.e("hhs", "触发2");
                //数据初始化
                discussList = new ArrayList<>();
                // Ten items numbered 0 to 9; each content holds its index plus a fixed HTML
                // fragment.
                for(int i = 0; i <10; i++){
                    DiscussItemBean itemBean = new DiscussItemBean();
                    itemBean.setContent("我有一个小狗"+i+"下拉"+ "<p><i><strong><u>iiiiiidddd</u></strong></i></p>");
                    discussList.add(itemBean);
                }


                if (discussList.size() > 0) {
                    adapter.setNewData(discussList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setEmptyView(emptyView);//设置无数据默认布局
                }

                break;
            case 3:
                Log.e("hhs", "触发3");
                //数据初始化
                discussList = new ArrayList<>();

                for(int i = 0; i <10; i++){
                    DiscussItemBean itemBean = new DiscussItemBean();
                    itemBean.setContent("我有一个小狗"+i+"上拉"+ "<p><i><strong><u>iiiiiidddd</u></strong></i></p>");
                    discussList.add(itemBean);
                }

                // Unlike types 1 and 2, this appends the new ten after the rows already shown, so
                // a call after type 1 would give twenty rows.
                adapter.addData(discussList);//添加集合
                adapter.notifyDataSetChanged();
                break;
            // Any other type does nothing.
            default:
                break;

        }



    }

    /**
     * 初始化列表
     **/
    private void initRecyclerView(){
        //初始化emptyview
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);

        binding18.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscussAdapter(getActivity());
        binding18.recyclerView.setAdapter(adapter);
    }


    /***
     * 控制刷新
     * **/
    private void setRefreshListener(){
        // Neither callback loads data; each one just closes its indicator at once.
        binding18.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉
                refreshLayout.finishLoadMore();
            }
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉
                refreshLayout.finishRefresh();
            }
        });
    }
}
