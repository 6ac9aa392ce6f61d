package hw.code.learningcloud.page.activity;

import android.util.Log;
import android.view.View;

import com.lzy.okgo.model.HttpParams;

import d.r.a.h.a_2;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;

/**
 * Decides purchase state from recharge records: a non-empty list means purchased.
 */
public class RechargeRecordCallback extends JsonResponseCallback<RechargeRecordData> {

    public final VideoPlayActivity activity;
    public final int actionType;
    public final String userId;

    public RechargeRecordCallback(VideoPlayActivity activity, Class<RechargeRecordData> aclass, int type, String userId) {
        super(aclass);
        this.activity = activity;
        this.actionType = type;
        this.userId = userId;
    }

    @Override
    public void onError(a_2<RechargeRecordData> response) {
        super.onError(response);
        // Shows the message of the failure carried in the response.
        activity.showShortToast(response.c().getMessage());
    }

    @Override
    public void onSuccess(a_2<RechargeRecordData> response) {
        if (response != null && response.a() != null) {
            RechargeRecordData data = response.a();
            // A null list counts as not purchased.
            if (data.getList() != null && data.getList().size() > 0) {
                //判断充值情况
                Log.e("pay", "已购买");
                VideoPlayActivity.setFromVideoPlay(activity, true);
                //如果已经购买过，则直接隐藏立即购买布局
                VideoPlayActivity.getPlayBinding(activity).purchaseView.setVisibility(View.GONE);
                // For actionType 2 the learn controls appear now. In the not-purchased path,
                // CartsGoodsCallback shows them after the cart check.
                if (actionType == 2) {
                    VideoPlayActivity.runShowLearnControls(activity);
                }
                //加载用户课程状态
                VideoPlayActivity.runLoadUserCourseStatus(activity);
            } else {
                Log.e("pay", "未购买");
                //没有购买
                VideoPlayActivity.getPlayBinding(activity).purchaseView.setVisibility(View.VISIBLE);
                HttpParams params = new HttpParams();
                // Reads one page of at most 500 cart items, so goods beyond that are not matched.
                params.put("pageNum", 1);
                params.put("pageSize", 500);
                params.put("userId", userId);

                d.r.a.a_2.<CartsGoodsBeanData>b("https://api.courses.example/api_gateway/mscms_msa/v0.1/shoppingcarts")
                        .params(params)
                        .execute(new CartsGoodsCallback(this, CartsGoodsBeanData.class));

            }
        }
    }
}
