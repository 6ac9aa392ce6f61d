/*
 * Shows the user's shopping cart as a list, lets items be ticked one by one or all at once, and
 * either deletes the ticked items on the server or turns them into an order and opens the payment
 * screen. onCreate loads the cart, fills the adapter and only then wires the buttons in initView.
 * Selection is kept twice: as each bean's select flag and as the ids in selectedIds. The
 * all-select, single-select and delete handlers update both records together with the all-select
 * icon and the selected-count label. The adapter is given this activity as its CartSelectListener,
 * whose onSelect toggles one item.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.adapter2.CartAdapter;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ActionListBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.Goods;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class ShoppingCartActivity extends BaseActivity implements CartAdapter.CartSelectListener {
    private EmptyViewModel viewModel;
    private ActionListBinding binding;
    private String userId;
    private CartAdapter cartAdapter;
    /**
     * 0 is normal mode, where the submit button shows; 1 is edit mode, where the delete button
     * replaces it. Only the edit button's handler changes it.
     */
    private int editMode = 0;
    /**
     * Replaced once the cart loads and trimmed after a successful delete.
     */
    private List<CartsGoodsBean> cartGoods = new ArrayList<>();

    /**
     * Mirrors the all-select icon; it becomes true either through the all-select button or when
     * onSelect brings the selected count up to the cart size.
     */
    private boolean allSelected;

    /**
     * Ids of ticked items in the order they were ticked. They must match the beans' select flags,
     * because submit reads these ids while delete reads the flags.
     */
    private ArrayList<String> selectedIds = new ArrayList();
    /**
     * Handed to the adapter as its empty view when the cart loads with no items.
     */
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActionListBinding) getBinding();
        // Falls back to an empty string when no user id is stored, and the request is still sent
        // with it.
        userId= PreferenceUtil.getString("user_id","");
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ShoppingCartActivity.this));
        cartAdapter = new CartAdapter();
        cartAdapter.setListener(this);
        binding.recyclerView.setAdapter(cartAdapter);

        HttpParams params = new HttpParams();
        // Only page 1 with a page size of 500 is requested; no further pages are fetched.
        params.put("pageNum", 1);
        params.put("pageSize", 500);
        params.put("userId", userId);

        ((GetRequest) OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/shoppingcarts").params(params)).execute(new JsonResponseCallback<CartsGoodsBeanData>(CartsGoodsBeanData.class) {
            @Override
            public void onSuccess(Response<CartsGoodsBeanData> response) {
                if (response != null && response.body() != null) {
                    // This replaces the list wholesale, keeping a missing list as an empty one; the
                    // buttons are wired in initView only after a successful response.
                    cartGoods = response.body().getList();
                    if (cartGoods == null) {
                        cartGoods = new ArrayList<>();
                    }
                    // Only a non-empty list goes to the adapter; an empty one leaves the adapter's
                    // data as it was and sets the no-data view instead.
                    if (cartGoods != null && cartGoods.size() > 0) {
                        cartAdapter.setNewData(cartGoods);
                        cartAdapter.notifyDataSetChanged();
                    } else {
                        cartAdapter.notifyDataSetChanged();
                        cartAdapter.setEmptyView(emptyView);
                    }
                    initView();
                }
            }

            @Override
            public void onError(Response<CartsGoodsBeanData> response) {
                super.onError(response);
                showShortToast(response.getException().getMessage());
            }
        });
    }

    private void initView() {

        //全选点击
        binding.ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allSelected) {//如果全选，则取消全选
                    allSelected = false;
                    binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
                    // Clearing every flag and the id list together keeps the two selection records
                    // in step.
                    for (CartsGoodsBean cartsGoodsBean : cartGoods) {
                        cartsGoodsBean.setSelect(false);//清除单选的状态
                    }
                    selectedIds.clear();
                    binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                } else {//如果没有全选，做全选的操作
                    allSelected = true;
                    binding.ivSelectAll.setImageResource(R.mipmap.icon_car_select);
                    for (CartsGoodsBean cartsGoodsBean : cartGoods) {
                        cartsGoodsBean.setSelect(true);
                    }
                    // The list is cleared before refilling so ids ticked one by one are not added
                    // twice; e.g. with 3 items, one already ticked, it ends with 3 ids, not 4.
                    selectedIds.clear();
                    for (CartsGoodsBean cartsGoodsBean : cartGoods) {
                        selectedIds.add(cartsGoodsBean.getId());
                    }
                    binding.tvSelectedCount.setText(getString(R.string.has_select_count_course, selectedIds.size() + ""));
                    binding.tvSelectedCount.setVisibility(View.VISIBLE);
                }
                cartAdapter.notifyDataSetChanged();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回
                finish();
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {//编辑与完成点击
            @Override
            public void onClick(View v) {
                // Switching modes never clears the selection, so ticked items stay ticked across
                // edit and submit.
                if (editMode == 0) {//正常模式
                    editMode = 1;
                    binding.tvEdit.setText(R.string.complete);
                    binding.tvEdit.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                    binding.btnSubmit.setVisibility(View.GONE);
                    binding.btnDelete.setVisibility(View.VISIBLE);
                } else {//编辑模式
                    editMode = 0;
                    binding.tvEdit.setText(getString(R.string.Edit));
                    binding.tvEdit.setTextColor(Color.parseColor("#666666"));
                    // On leaving edit mode the count label comes back only if something is still
                    // selected.
                    if (selectedIds.size() > 0) {
                        binding.tvSelectedCount.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                    }
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                    binding.btnDelete.setVisibility(View.GONE);
                }
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() == 0) {
                    showLongToast(getString(R.string.select_the_order_to_delete));
                } else {
                    deleteSelectedGoods();
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//提交订单
                if (selectedIds.size() == 0) {
                    showLongToast(getString(R.string.select_the_order_to_submit));
                } else {//提交订单，需跳转到支付界面
                    ArrayList orderGoods = new ArrayList();

                    // Walks selectedIds in tick order and collects every cart bean with a matching
                    // id, so the order lists items in the order they were ticked.
                    for (String id : selectedIds) {
                        for (CartsGoodsBean cartsGoodsBean : cartGoods) {
                            if (id.equals(cartsGoodsBean.getId())) {
                                orderGoods.add(cartsGoodsBean);
                            }
                        }
                    }

                    String userId = PreferenceUtil.getString("user_id", "");
                    ArrayList param = new ArrayList();
                    double payPrice = 0.00;
                    for (Object g : orderGoods) {
                        Goods goodsInfo = new Goods();
                        goodsInfo.setGoodsId(((CartsGoodsBean) g).getGoodsId());
                        // Each item is ordered as a single unit.
                        goodsInfo.setGoodsNum(1);
                        param.add(goodsInfo);
                        // payPrice is the sum of the show prices; e.g. items at 10.5 and 20 give
                        // 30.5, sent as a double.
                        payPrice += ((CartsGoodsBean) g).getCartGoodsVO().getShowPrice();//支付金额
                    }

                    // The request body is JSON built with Gson from this map, with the keys
                    // goodsInfor, payPrice and userId.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("goodsInfor", param);
                    map.put("payPrice", payPrice);
                    map.put("userId", userId);

                    ((PostRequest) OkGo.post("https://api.learning.example/api_gateway/mscms_msa/v0.1/orders").upJson(new Gson().toJson(map))).execute(new JsonResponseCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                        @Override
                        public void onSuccess(Response<OrderGoodsBean> response) {
                            if (response != null && response.body() != null) {
                                // The created order's id goes to SafePayActivity under order_id;
                                // the cart list itself is left unchanged here.
                                String orderId = response.body().getId();
                                Intent intent = new Intent(ShoppingCartActivity.this, SafePayActivity.class);
                                intent.putExtra("order_id", orderId);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Response<OrderGoodsBean> response) {
                            super.onError(response);
                            Log.e("devtest", "noteList1");
                        }
                    });
                }
            }
        });

    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Supplies the layout the base class binds; onCreate casts the resulting binding to
        // ActionListBinding, so the layout must produce that binding type.
        return new DataBindingConfig(R.layout.activity_shopping_cart, viewModel);
    }

    private void deleteSelectedGoods() {//删除数据
        // Ids are taken from the beans' select flags rather than from selectedIds; the two hold
        // the same ids while they stay in step.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cartGoods.size(); i++) {
            if (cartGoods.get(i).isSelect()) {
                jsonArray.put(cartGoods.get(i).getId());
            }
        }

        // The id array is sent as the JSON body of a DELETE request with delFlag=1 in the query.
        DeleteRequest request = (DeleteRequest) OkGo.delete("https://api.learning.example/api_gateway/mscms_msa/v0.1/shoppingcarts/delete?delFlag=1").upJson(jsonArray.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                showShortToast(getString(R.string.order_delete_success));
                // Local removal happens only after the server reports success, and the iterator
                // allows removing items while walking the list.
                Iterator<CartsGoodsBean> iterator = cartGoods.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isSelect()) {
                        iterator.remove();
                    }
                }
                cartAdapter.notifyDataSetChanged();
                // After a delete nothing remains ticked, so the id list, the count label and the
                // all-select state are all reset.
                selectedIds.clear();
                binding.tvSelectedCount.setVisibility(View.INVISIBLE);
                allSelected = false;
                binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showShortToast(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onSelect(CartsGoodsBean itemGoods) {
        // A tick toggles both the bean's flag and its id in selectedIds; remove takes out the
        // first matching id.
        if (itemGoods.isSelect()) { //勾选
            itemGoods.setSelect(false);
            selectedIds.remove(itemGoods.getId());
        } else {
            itemGoods.setSelect(true);
            selectedIds.add(itemGoods.getId());
        }
        cartAdapter.notifyDataSetChanged();
        if (selectedIds.size() > 0) {//展示已选数量
            binding.tvSelectedCount.setText(getString(R.string.has_select_count_course, selectedIds.size() + ""));
            binding.tvSelectedCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelectedCount.setVisibility(View.INVISIBLE);
        }

        // The all-select icon follows the counts; e.g. in a 3-item cart, ticking the third item
        // makes 3 equal 3 and sets it, while unticking any one item clears it.
        if (selectedIds.size() == cartGoods.size()) {//全选
            allSelected = true;
            binding.ivSelectAll.setImageResource(R.mipmap.icon_car_select);
        } else {
            allSelected = false;
            binding.ivSelectAll.setImageResource(R.mipmap.icon_car_unselect);
        }
    }

    @Override
    public void initView3() {

    }

}
