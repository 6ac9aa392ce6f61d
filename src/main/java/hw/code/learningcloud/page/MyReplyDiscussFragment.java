/*
 * Reply-list screen that only sets up its layout. After the activity is created, it takes the
 * binding and gives the recycler view a vertical linear layout manager. No adapter, data loading
 * or refresh listener is attached here, so the list shows no rows.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.SmartRefreshBindingBase;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

/**
 * 我的回复
 */
public class MyReplyDiscussFragment extends BaseFragment {
    private SmartRefreshBindingBase binding17;
    @Override public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_my_reply_discuss, null);
    }

    @Override public void initView() {
    }

    @Override public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding17 = (SmartRefreshBindingBase) getBinding();
        //recyclerView相关
        initRecyclerView();
    }

    /**
     * 初始化列表
     **/
    private void initRecyclerView(){
        //初始化emptyview
        View emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);

        // A vertical scrolling list; without an adapter it stays empty.
        binding17.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
