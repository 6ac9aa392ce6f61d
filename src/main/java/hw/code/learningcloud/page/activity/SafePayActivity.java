/*
 * Shows an order's goods, total and payment channels, then pays for it through PayTask. onCreate
 * reads the order id from the intent, wires the click handlers, and calls loadOrderDetail.
 * loadOrderDetail fetches the order, fills the summary and goods list, then fetches the payment
 * channels and preselects the first one. Tapping textView4 sets the chosen channel on the order
 * and, if the order status is 1, requests payment info; payRunnable passes that info to PayTask on
 * a worker thread, and handler turns the result into a PayResultActivity launch on the main
 * thread. The callbacks share orderId, channelId, orderNo and payInfo, which are set in that
 * order.
 */
package hw.code.learningcloud.page.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.adapter2.OrderGoodsAdapter;
import app.adapter2.PayChannelAdapter;
import app.databinding2.TaskDetailBinding;
import app.viewmodel.ReservedViewModel11;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import com.google.gson.Gson;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.ActiveCodeDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.OrderGoods;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.PayChannelBean;
import hw.code.learningcloud.pojo.PayChannelData;
import hw.code.learningcloud.pojo.PayMentResultBean;
import hw.code.learningcloud.pojo.PayResult;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SafePayActivity extends BaseActivity {
    /**
     * Cast from getBinding() in onCreate; every listener and network callback below reads views
     * through it.
     */
    public TaskDetailBinding binding63;

    /**
     * Assigned in initView3; getDataBindingConfig passes whatever it holds at the moment it is
     * called.
     */
    public ReservedViewModel11 viewModel;

    /**
     * Taken from the "order_id" extra; it builds the order, channel-update and payment request
     * paths and fills the body, title and id of the payment JSON.
     */
    public String orderId;

    /**
     * Starts collapsed (layout3 shown, layout2 hidden) and flips on each accepted layout1 click.
     */
    public boolean expanded = false;

    /**
     * Value of the "isfromvideoplay" extra, defaulting to 0; a successful payment posts an
     * EventBus event only when it is 1.
     */
    public int fromVideoPlay;

    public OrderGoodsAdapter adapter;

    /**
     * Set from the payment response body just before the pay thread starts, so payRunnable always
     * reads the value from the latest request.
     */
    public String payInfo;

    /**
     * Set to the first channel's id when the channels load and replaced on each list tap; it is
     * sent as the channelId query parameter.
     */
    public String channelId;

    /**
     * Filled from the channel-update response and forwarded to PayResultActivity as "order_no".
     */
    public String orderNo;


    /**
     * Starts empty and is replaced by the loaded list; item taps index into it by position, so it
     * must be the same list the channel adapter shows.
     */
    public List<PayChannelBean> payChannels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding63 = (TaskDetailBinding) getBinding();
        orderId = getIntent().getStringExtra("order_id");
        fromVideoPlay = getIntent().getIntExtra("isfromvideoplay",0);
        TitleData titleData = new TitleData(getString(R.string.safe_pay), view -> finish());

        binding63.setTitleData(titleData);
        binding63.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports true the tap is dropped, so a quick double tap cannot
                // toggle the list twice.
                if (PubilcUitls.isFastClick())
                    return;
                // Toggle example: when expanded is true, a tap shows layout3, hides layout2, sets
                // the "view all" label and the down arrow, and leaves expanded false; the else
                // branch does the reverse.
                if (expanded) {
                    expanded = false;
                    binding63.layout3.setVisibility(View.VISIBLE);
                    binding63.layout2.setVisibility(View.GONE);
                    binding63.textView5.setText(getString(R.string.view_all_courses));
                    binding63.arrowImage2.setImageResource(R.mipmap.icon_xiala_state);
                } else {
                    expanded = true;
                    binding63.layout3.setVisibility(View.GONE);
                    binding63.layout2.setVisibility(View.VISIBLE);
                    binding63.textView5.setText(getString(R.string.fold_up));
                    binding63.arrowImage2.setImageResource(R.mipmap.icon_shangla_state);
                }
            }
        });

        binding63.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick())
                    return;
                // A new dialog instance is created on every accepted tap and shown under a fixed
                // fragment tag.
                ActiveCodeDialogFragment activeCodeDialogFragment = new ActiveCodeDialogFragment(SafePayActivity.this);
                activeCodeDialogFragment.show(getSupportFragmentManager(), "activeCodeDialogFragment");
            }
        });

        binding63.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick())
                    return;
                // PUT records the selected channel on the order. The returned order supplies
                // orderNo and status, and only status 1 goes on to the payment request; any other
                // status shows the order-state error toast.
                OkGo.<OrderGoodsBean>put("https://api.courses.example/api_gateway/mscms_msa/v0.1/orders/" + orderId + "/" + "paymentchannel?channelId=" + channelId).
                execute(new JsonResponseCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                    @Override
                    public void onError(Response<OrderGoodsBean> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<OrderGoodsBean> response) {
                        if (response != null && response.body() != null) {
                            OrderGoodsBean orderGoodsBean = response.body();
                            // orderNo is stored before the status check, so it is set even when
                            // payment is refused.
                            orderNo = orderGoodsBean.getOrderNo();
                            if(orderGoodsBean.getStatus() == 1){
                                // Payment body: orderId is used as body, title and id. orderMoney
                                // is payPrice turned into a string by concatenation, so a payPrice
                                // of 99.0 is sent as "99.0". The body's channel value 12 matches
                                // the query parameter.
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("orderBody",orderId);
                                params.put("failureReturnUrl","https://portal.courses.example/#/tenant/personal?activeRoute=MyOrder");
                                params.put("orderMoney",""+orderGoodsBean.getPayPrice());
                                params.put("orderId",orderId);
                                params.put("channel",12);
                                params.put("successReturnUrl","https://portal.courses.example/#/tenant/personal?activeRoute=MyOrder");
                                params.put("orderTitle",orderId);
                                params.put("userFromUrl","https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/payment/feedback");
                                Gson gson = new Gson();
                                // Gson serializes the map, and upJson sends the JSON as the POST
                                // body.
                                String json = gson.toJson(params);
                                OkGo.<PayMentResultBean>post("https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/payment?channel=12")
                                        .upJson(json)
                                        .execute(new JsonResponseCallback<PayMentResultBean>(PayMentResultBean.class) {
                                            @Override
                                            public void onError(Response<PayMentResultBean> response) {
                                                super.onError(response);
                                                showShortToast(response.getException().getMessage());
                                            }

                                            @Override
                                            public void onSuccess(Response<PayMentResultBean> response) {
                                                if (response != null && response.body() != null) {
                                                    PayMentResultBean payMentResultBean = response.body();
                                                    payInfo = payMentResultBean.getBody();
                                                    // payV2 blocks until the payment flow returns, so it
                                                    // runs on a new thread, one per successful payment
                                                    // response, and never on the callback thread.
                                                    Thread payThread = new Thread(payRunnable);
                                                    payThread.start();
                                                }
                                            }
                                        });
                            }else{
                                showShortToast(getString(R.string.order_state_error));
                            }
                        }

                    }
                });
            }
        });


        // Started last, after all click listeners are installed; channels are only fetched once
        // this order request succeeds.
        loadOrderDetail();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds activity_safe_pay with the current viewModel value.
        return new DataBindingConfig(R.layout.activity_safe_pay, viewModel);
    }


    @Override
    public void initView3() {
        viewModel = getViewModel(ReservedViewModel11.class);
    }

    /**
     * Loads the order with GET. On success it fills the order number, total, a masked validity
     * line and a goods summary, picks a cover for the first item, sets the goods adapter, and then
     * chains the payment-channel request. On failure it only shows a toast, so no channels are
     * loaded and channelId stays unset.
     */
    public final void loadOrderDetail() {
        OkGo.<OrderGoodsBean>get("https://api.courses.example/api_gateway/mscms_msa/v0.1/orders/" + orderId).
                execute(new JsonResponseCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                    @Override
                    public void onError(Response<OrderGoodsBean> response) {
                        super.onError(response);
                        Log.e("devtest", "noteList1");
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<OrderGoodsBean> response) {
                        if (response != null && response.body() != null) {
                            OrderGoodsBean orderGoodsBean = response.body();
                            binding63.textView3.setText(getString(R.string.order_no) + orderGoodsBean.getOrderNo());
                            binding63.textView8.setText(getString(R.string.total_pay) + orderGoodsBean.getPayPrice());
                            // The validity date is a fixed mask and is not read from the order.
                            binding63.textView7.setText(getString(R.string.youxiaoqi) + "****-**-**");
                            StringBuilder sb = new StringBuilder();
                            // Each goods name is wrapped in 《》 and concatenated: names A and B
                            // give "《A》《B》"; an empty list leaves only the label.
                            for (int i = 0; i < orderGoodsBean.getOrderGoodsVos().size(); i++) {
                                sb.append("《");
                                sb.append(orderGoodsBean.getOrderGoodsVos().get(i).getGoodsName());
                                sb.append("》");
                            }
                            binding63.textView6.setText(getString(R.string.pay_info1) + sb.toString());
                            // An empty goods list skips the cover, name, price and adapter. With
                            // exactly one item the layout1 expand toggle is hidden, because the
                            // collapsed row already shows that item.
                            if (orderGoodsBean.getOrderGoodsVos().size() > 0) {
                                if (orderGoodsBean.getOrderGoodsVos().size() == 1) {
                                    binding63.layout1.setVisibility(View.GONE);
                                } else {
                                    binding63.layout1.setVisibility(View.VISIBLE);
                                }
                                // Cover for the first item: an empty URL uses the default image; a
                                // URL starting with "http" loads directly with 20 px rounded
                                // corners; anything else is split on '|' and only its first
                                // segment is used.
                                if (TextUtils.isEmpty(orderGoodsBean.getOrderGoodsVos().get(0).getGoodsUrl())) {
                                    loadDefaultCover(binding63.arrowImage1);
                                } else {
                                    if (orderGoodsBean.getOrderGoodsVos().get(0).getGoodsUrl().startsWith("http")) {
                                        // Glide.with fails for a destroyed activity, and this
                                        // callback can arrive after the screen is closed, so the
                                        // load is skipped then.
                                        if (!isDestroyed()) {
                                            Glide.with(SafePayActivity.this).load(orderGoodsBean.getOrderGoodsVos().get(0).getGoodsUrl())
                                                    .placeholder(R.mipmap.icon_default_course_pic).
                                                    apply(new RequestOptions()
                                                            .transform(new CenterCrop(),  new RoundedCorners(20))).into(binding63.arrowImage1);
                                        }
                                    } else {
                                        // "[|]" is a regex character class matching a literal
                                        // pipe; a bare "|" would be an empty alternation. For
                                        // example, "abc|def" gives ["abc", "def"].
                                        String[] headImgSplit = orderGoodsBean.getOrderGoodsVos().get(0).getGoodsUrl().split("[|]");
                                        if (headImgSplit != null && headImgSplit.length > 0) {
                                            // A segment starting with "picture" is appended to the
                                            // media host base; any other segment is a file-service
                                            // id whose link is fetched first.
                                            if (headImgSplit[0].startsWith("picture")) {
                                                loadCover(binding63.arrowImage1, "https://media.courses.example/" + headImgSplit[0]);
                                            } else {
                                                OkGo.<String>get("https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + headImgSplit[0] + "/command/getLink")
                                                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(orderGoodsBean.getOrderGoodsVos().get(0).getGoodsUrl() + "V001").cacheTime(600000)
                                                        .execute(new JsonResponseCallback<String>(String.class) {
                                                            @Override
                                                            public void onCacheSuccess(Response<String> response) {
                                                                if (!isDestroyed()) {
                                                                    Glide.with(SafePayActivity.this).load(response.body()).placeholder(R.mipmap.icon_default_course_pic).
                                                                            apply(new RequestOptions()
                                                                                    .transform(new CenterCrop(),  new RoundedCorners(20))).into(binding63.arrowImage1);
                                                                }
                                                            }

                                                            @Override
                                                            public void onSuccess(Response<String> response) {
                                                                if (!isDestroyed()) {
                                                                    Glide.with(SafePayActivity.this).load(response.body()).placeholder(R.mipmap.icon_default_course_pic).
                                                                            apply(new RequestOptions()
                                                                                    .transform(new CenterCrop(),  new RoundedCorners(20))).into(binding63.arrowImage1);
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }
                                // The collapsed row shows only the first item's name and its
                                // showPrice.
                                binding63.textView1.setText(orderGoodsBean.getOrderGoodsVos().get(0).getGoodsName());
                                binding63.textView2.setText("" + orderGoodsBean.getOrderGoodsVos().get(0).getShowPrice());


                                // topList gets the complete goods list; this field is the goods
                                // adapter, separate from the channel adapter below.
                                adapter = new OrderGoodsAdapter(SafePayActivity.this, orderGoodsBean.getOrderGoodsVos());
                                binding63.topList.setAdapter(adapter);
                            }

                            // Only the first page is requested, with at most 10 channels, filtered
                            // by delFlag 0 and type 1.
                            HttpParams params = new HttpParams();
                            params.put("curPage", 1);
                            params.put("pageSize", 10);
                            params.put("delFlag", 0);
                            params.put("type", 1);
                            OkGo.<PayChannelData>get("https://api.courses.example/api_gateway/mscms_msa/v0.1/paymentchannels").
                                    params(params).execute(new JsonResponseCallback<PayChannelData>(PayChannelData.class) {
                                @Override
                                public void onError(Response<PayChannelData> response) {
                                    super.onError(response);
                                    showShortToast(response.getException().getMessage());
                                }

                                @Override
                                public void onSuccess(Response<PayChannelData> response) {
                                    if (response != null && response.body() != null) {
                                        PayChannelData payChannelData = response.body();
                                        if (payChannelData.getList() != null && payChannelData.getList().size() > 0) {
                                            // Preselecting the first channel sets channelId before
                                            // any tap, so textView4 sends a valid channel even if
                                            // the user never picks one.
                                            payChannelData.getList().get(0).setSelect(true);
                                            channelId = payChannelData.getList().get(0).getId();
                                            payChannels = payChannelData.getList();

                                            // This local adapter shadows the goods adapter field;
                                            // it is the one the item listener refreshes.
                                            PayChannelAdapter adapter = new PayChannelAdapter(SafePayActivity.this, payChannels);
                                            binding63.bottomList.setDivider(null);
                                            binding63.bottomList.setAdapter(adapter);
                                            binding63.bottomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    // A tap on position i stores that channel's id and
                                                    // marks every item whose id equals it as selected
                                                    // and all others as not. For example, tapping index
                                                    // 2 leaves only item 2 flagged when the ids are
                                                    // distinct.
                                                    PayChannelBean payChannel = payChannels.get(i);
                                                    channelId = payChannel.getId();
                                                    for (PayChannelBean item : payChannels) {
                                                        if (item.getId().equals(payChannel.getId())) {
                                                            item.setSelect(true);
                                                        } else {
                                                            item.setSelect(false);
                                                        }
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    }

                });
    }

    public final void loadDefaultCover(ImageView imageView) {
        if (!isDestroyed()) {
            // Default cover uses a 10 px corner radius, unlike the 20 px used for loaded covers.
            Glide.with(this).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic).
                    apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
        }
    }

    public final void loadCover(ImageView imageView, String cover) {
        if (!isDestroyed()) {
            // Center crop only, with no rounded corners, for media-host covers.
            Glide.with(this).load(cover).placeholder(R.mipmap.icon_default_course_pic).
                    apply(new RequestOptions()
                            .transform(new CenterCrop())).into(imageView);
        }
    }


    /**
     * Message what-code that payRunnable sets and handler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, wrapped in PayResult to read its
                    // status, result and memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success branch opens PayResultActivity with paystate 1, the order
                        // number and the memo, and then finishes this screen. The else branch
                        // shows a toast with payResult's text, opens the same screen with paystate
                        // 2, and leaves this activity open so textView4 can start another payment.
                        Intent intent = new Intent(SafePayActivity.this, PayResultActivity.class);
                        intent.putExtra("paystate",1);
                        intent.putExtra("order_no",orderNo);
                        intent.putExtra("pay_reason",payResult.getMemo());
                        startActivity(intent);
                        if(fromVideoPlay == 1){
                            // The event has key "isfromvideoplay" and an empty value.
                            EventBus.getDefault().post(new EventBusData("isfromvideoplay", ""));
                        }
                        finish();
                    } else {
                        showShortToast(getString(R.string.pay_failed) + payResult);
                        Intent intent = new Intent(SafePayActivity.this, PayResultActivity.class);
                        intent.putExtra("paystate",2);
                        intent.putExtra("order_no",orderNo);
                        intent.putExtra("pay_reason",payResult.getMemo());
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // The SDK task is bound to this activity; the true flag asks payV2 to show its own
            // loading indicator while the result is awaited.
            PayTask alipay = new PayTask(SafePayActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            // Logs the raw result map under the tag "msp".
            Log.i("msp", result.toString());

            // The result is posted back rather than handled here because this runs on the worker
            // thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };
}
