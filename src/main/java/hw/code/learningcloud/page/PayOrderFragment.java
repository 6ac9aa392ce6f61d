package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.OrderGoodsAdapter2;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseRecyclerBinding;
import app.viewmodel.OrderViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderFragment extends BaseFragment {

    public BaseRecyclerBinding binding;

    public String userId;
    public OrderViewModel viewModel;
    public OrderGoodsAdapter2 orderAdapter;
    public View emptyView;
    public List<OrderGoodsBean> orderList = new ArrayList<>();

    public int pageSize = 10;
    public int curPage = 1;

    public int tabType = 0;

    /** The system makes a page again with this; its tab comes back from the arguments. */
    public PayOrderFragment() {
    }

    public PayOrderFragment(int type) {
        tabType = type;
        Bundle args = new Bundle();
        args.putInt("tabType", type);
        setArguments(args);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_payorder_child, viewModel);
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(OrderViewModel.class);
    }

    public final void loadOrders() {
        // The list is cleared on every load, so each response replaces it rather than appending.
        // curPage is not advanced here, so each load asks for the same page of pageSize (10)
        // orders.
        orderList.clear();
        HttpParams params = new HttpParams();
        params.put("curPage", curPage);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        viewModel.loadOrders(params);
    }

    public final void observeOrders() {
        // Keeps orders by the tab given to the constructor. Tab 0 keeps every order, tab 1 keeps
        // status 1, tab 2 keeps status 2, and any other tab keeps status 3 or 4. A null or empty
        // response adds nothing and ends in the empty view. Each response replaces the list, also
        // the last one that a page made again by the system is given at once.
        viewModel.orders.observeState(this, response -> {
            orderList.clear();
            if (response != null && response.getList() != null
                    && response.getList().size() > 0) {
                // 根据订单类型来显示
                if (tabType == 0) {
                    for (OrderGoodsBean bean : response.getList()) {
                        orderList.add(bean);
                    }
                } else if (tabType == 1) {
                    for (OrderGoodsBean bean : response.getList()) {
                        if (bean.getStatus() == 1) {
                            orderList.add(bean);
                        }
                    }
                } else if (tabType == 2) {
                    for (OrderGoodsBean bean : response.getList()) {
                        if (bean.getStatus() == 2) {
                            orderList.add(bean);
                        }
                    }
                } else {
                    for (OrderGoodsBean bean : response.getList()) {
                        if (bean.getStatus() == 3 || bean.getStatus() == 4) {
                            orderList.add(bean);
                        }
                    }
                }
            }
            // orderAdapter and emptyView are used here, so initRecyclerView must have run before
            // any response reaches this observer.
            if (orderList.size() > 0) {
                orderAdapter.setNewData(orderList);
                orderAdapter.notifyDataSetChanged();
            } else {
                orderAdapter.notifyDataSetChanged();
                orderAdapter.setEmptyView(emptyView);
            }

            return null;
        }, error -> {
            return null;
        });
    }

    public final void initRecyclerView() {
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderGoodsAdapter2();
        binding.mRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收eventbus信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData mData) {
        switch (mData.getKey()) {
            case "dealWithPayOrder" :
                loadOrders();
            break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabType = requireArguments().getInt("tabType");
        binding = (BaseRecyclerBinding) getBinding();
        // When no id is stored, this falls back to "", and that value is still sent as the userId
        // parameter.
        userId = PreferenceUtil.getString("user_id", "");
        // The fragment is registered here and unregistered in onDestroy. A "dealWithPayOrder"
        // event reloads the list. A view made again while the fragment lives is already
        // registered, so it is not registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        observeOrders();
        // This must come before loadOrders, so the adapter and empty view exist when the observer
        // first fires.
        initRecyclerView();
        loadOrders();
    }
}
