/*
 * Renders each OrderGoodsBean as an order card: order number, a status label whose text, color and
 * action buttons depend on the status code, the total paid, and one inflated row per goods item in
 * ll_container. Goods images are resolved three ways: full http URLs go straight to Glide, paths
 * whose first pipe-separated segment starts with "picture" are prefixed with the file host, and
 * other identifiers are exchanged for a link through the file service with the response cached.
 * The pay, cancel and delete buttons get fresh listeners on each bind. Cancel and delete call the
 * order API and, when it returns status 1, post a "dealWithPayOrder" EventBus event so subscribers
 * can refresh.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.network.callback.JsonResponseCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import hw.code.learningcloud.page.activity.SafePayActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses item layout item_order_type. The adapter's context must be an Activity, because every image
 * path and click handler casts or starts from it.
 */
public class OrderGoodsAdapter2 extends BaseQuickAdapter<OrderGoodsBean, BaseDataBindingHolder> {
    public OrderGoodsAdapter2() {
        super(R.layout.item_order_type);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder,
                           final OrderGoodsBean goodsBean) {
        baseDataBindingHolder.setText(R.id.tv_order_number,
                getContext().getString(R.string.order_no)+goodsBean.getOrderNo());
        // Status 1 means awaiting payment: ll_buying is shown and delete is hidden. Status 2 is a
        // completed trade. Any other value, e.g. 0 or 3, falls through to closed. Both of those
        // hide ll_buying and show delete, and each of the three states sets its own label color.
        if (goodsBean.getStatus() == 1) {
            baseDataBindingHolder.setText(R.id.tv_buy_state,
                    getContext().getString(R.string.To_be_paid));
            baseDataBindingHolder.setTextColor(R.id.tv_buy_state,
                    Color.parseColor("#ff4c4c"));
            baseDataBindingHolder.setVisible(R.id.ll_buying,true);
            baseDataBindingHolder.setGone(R.id.tv_delete_order,true);
        }else if (goodsBean.getStatus() == 2){
            baseDataBindingHolder.setText(R.id.tv_buy_state,
                    getContext().getString(R.string.trade_success));
            baseDataBindingHolder.setTextColor(R.id.tv_buy_state,
                    Color.parseColor("#72c13e"));
            baseDataBindingHolder.setGone(R.id.ll_buying,true);
            baseDataBindingHolder.setVisible(R.id.tv_delete_order,true);
        }else {
            baseDataBindingHolder.setText(R.id.tv_buy_state,
                    getContext().getString(R.string.trade_close));
            baseDataBindingHolder.setTextColor(R.id.tv_buy_state,
                    Color.parseColor("#999999"));
            baseDataBindingHolder.setGone(R.id.ll_buying,true);
            baseDataBindingHolder.setVisible(R.id.tv_delete_order,true);
        }
        // getPayPrice is appended as it is after the localized prefix, so it shows in whatever
        // form its string conversion gives.
        baseDataBindingHolder.setText(R.id.tv_total_pay,
                getContext().getString(R.string.total_pay)+goodsBean.getPayPrice());
        LinearLayout linearLayout = (LinearLayout)baseDataBindingHolder
                .getView(R.id.ll_container);
        // Holders are reused across orders, so the goods rows inflated for a previous order must
        // be cleared first; otherwise rows would pile up on every bind.
        linearLayout.removeAllViews();
        if (goodsBean!=null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A null or empty goods list leaves the container empty. Otherwise each goods item
            // gets one inflated item_payorder_item_item row, added in list order.
            if (goodsBean.getOrderGoodsVos()!=null&&goodsBean.getOrderGoodsVos().size()>0){
                for (int i = 0; i < goodsBean.getOrderGoodsVos().size(); i++) {
                    View itemView = inflater.inflate(R.layout.item_payorder_item_item,
                            null, false);
                    ImageView orderPic = itemView.findViewById(R.id.iv_order_pic);
                    TextView orderName = itemView.findViewById(R.id.tv_order_name);
                    TextView orderPrice = itemView.findViewById(R.id.tv_order_price);
                    orderName.setText(goodsBean.getOrderGoodsVos()
                            .get(i).getGoodsName());
                    orderPrice.setText(""+goodsBean.getOrderGoodsVos()
                            .get(i).getShowPrice());
                    String urlString = goodsBean.getOrderGoodsVos().get(i).getGoodsUrl();
                    // A null or empty goods URL shows the default course picture through
                    // loadPlaceholderImage.
                    if (TextUtils.isEmpty(urlString)){
                        loadPlaceholderImage(orderPic);
                    }else {
                        // Any URL starting with "http" is treated as complete and loaded with
                        // rounded corners of 20.
                        if (goodsBean.getOrderGoodsVos().get(i)
                                .getGoodsUrl().startsWith("http")) {
                            if(!((Activity)getContext()).isDestroyed()) {
                                Glide.with(getContext()).load(goodsBean.getOrderGoodsVos().get(i).getGoodsUrl()).placeholder(R.mipmap.icon_default_course_pic)
                                        .apply(new RequestOptions().transform(
                                                new CenterCrop(), new RoundedCorners(20)))
                                        .into(orderPic);
                            }
                        } else {
                            // 取第一段文件标识：picture 开头的直接拼公共地址，否则向文件服务获取链接
                            String[] urls = goodsBean.getOrderGoodsVos().get(i).getGoodsUrl().split("[|]");
                            // "[|]" is a regex character class matching a literal pipe, so
                            // "abc|def" yields ["abc","def"] and only "abc" is used. A string
                            // without a pipe yields itself as the single element.
                            if (urls != null && urls.length > 0) {
                                if (urls[0].startsWith("picture")) {
                                    // loadImage applies only a center crop, so pictures on this
                                    // path get no rounded corners, unlike those on the http and
                                    // file-service paths.
                                    loadImage(orderPic, "https://files.example/" + urls[0]);
                                } else {
                                    // With IF_NONE_CACHE_REQUEST, OkGo answers from the cache when
                                    // an entry exists and goes to the network only otherwise. The
                                    // key is the full goods URL plus a fixed suffix, so identical
                                    // stored URLs share one cached link, and cacheTime 600000
                                    // limits how long that link is reused.
                                    OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + urls[0] + "/command/getLink")
                                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                                            .cacheKey(goodsBean.getOrderGoodsVos().get(i).getGoodsUrl() + "V001")
                                            .cacheTime(600000)
                                            .execute(new JsonResponseCallback<String>(String.class) {
                                                // A cached link arrives here, and its body is used
                                                // directly as the image URL.
                                                @Override
                                                public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                                                    if (!((Activity)getContext()).isDestroyed()) {
                                                        Glide.with(getContext()).load(response.body()).placeholder(R.mipmap.icon_default_course_pic)
                                                                .apply(new RequestOptions().transform(
                                                                        new CenterCrop(), new RoundedCorners(20)))
                                                                .into(orderPic);
                                                    }
                                                }

                                                // A fresh link from the file service is loaded the
                                                // same way as a cached one. The Activity check is
                                                // repeated because the response may arrive after the
                                                // screen has closed.
                                                @Override
                                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                                    if (!((Activity)getContext()).isDestroyed()) {
                                                        Glide.with(getContext()).load(response.body()).placeholder(R.mipmap.icon_default_course_pic)
                                                                .apply(new RequestOptions().transform(
                                                                        new CenterCrop(), new RoundedCorners(20)))
                                                                .into(orderPic);
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }
                    // The row is attached right away, so a file-service image appears in it
                    // whenever its request finishes.
                    linearLayout.addView(itemView);
                }
            }
        }
        /**
         * 跳转支付
         */
        baseDataBindingHolder.findView(R.id.tv_pay_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SafePayActivity with the order id under "order_id". It starts from the
                // adapter's context, which is an Activity, so no new-task flag is needed.
                Intent intent = new Intent(getContext(), SafePayActivity.class);
                intent.putExtra("order_id",goodsBean.getId());
                getContext().startActivity(intent);
            }
        });

        /**
         * 取消订单
         */
        baseDataBindingHolder.findView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a PUT to the order's cancel command, with the id both in the path and as a
                // query parameter, plus disableFlag=1.
                OkGo.<String>put("https://api.example/api_gateway/mscms_msa/v0.1/orders/"+
                        goodsBean.getId() +"/commands/cancel?id=" + goodsBean.getId() + "&disableFlag=1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                // Only a body whose "status" is 1 counts as success. optInt yields
                                // 0 when the key is missing, so e.g. {"msg":"x"} does nothing
                                // visible, and unparsable JSON is only printed.
                                if (response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int returnCode = jsonObject.optInt("status");
                                        if (returnCode == 1) {
                                            Toast.makeText(getContext(),R.string.cancel_order_success,Toast.LENGTH_SHORT).show();
                                            // The "dealWithPayOrder" event carries an empty
                                            // payload and leaves it to subscribers, not this
                                            // adapter, to reload the order list.
                                            EventBusData eventBusData = new EventBusData("dealWithPayOrder","");
                                            EventBus.getDefault().post(eventBusData);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        });

        /**
         * 删除订单
         */
        baseDataBindingHolder.findView(R.id.tv_delete_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a DELETE on the order resource, again with the id in both path and query,
                // plus delFlag=1. The response is handled the same way as for cancel.
                OkGo.<String>delete("https://api.example/api_gateway/mscms_msa/v0.1/orders/"+
                        goodsBean.getId() + "?id=" + goodsBean.getId() + "&delFlag=1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                if (response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int returnCode = jsonObject.optInt("status");
                                        if (returnCode == 1) {
                                            Toast.makeText(getContext(),getContext().getString(R.string.delete_order_success),Toast.LENGTH_SHORT).show();
                                            EventBusData eventBusData = new EventBusData("dealWithPayOrder","");
                                            EventBus.getDefault().post(eventBusData);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Loads the default course picture as the image itself, rounded by 10, so an item without a
     * URL still shows a picture of the same size and shape.
     */
    public final void loadPlaceholderImage(ImageView imageView){
        if(!((Activity)getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }

    /**
     * Center-crops the given URL, with the default course picture as placeholder, and is skipped
     * once the Activity is destroyed.
     */
    public final void loadImage(ImageView imageView,String imgUrl){
        if(!((Activity)getContext()).isDestroyed()) {
            Glide.with(getContext()).load(imgUrl).placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(
                            new CenterCrop()))
                    .into(imageView);
        }
    }
}
