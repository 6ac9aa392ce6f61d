/*
 * Decides from the recharge-record response whether the user has already bought the course shown
 * in VideoPlayActivity. A non-empty list counts as bought: it flags the activity, hides the
 * purchase layout and loads the user's course status. An empty or missing list shows the purchase
 * layout and chains a cart query. Its CartsGoodsCallback reads this object's activity and
 * actionType. With actionType 2, learn controls are shown on both paths.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;

public class RechargeRecordCallback extends JsonResponseCallback<RechargeRecordData> {

    public final VideoPlayActivity activity;
    /**
     * Value 2 makes both this callback and CartsGoodsCallback show learn controls; any other value
     * skips that step.
     */
    public final int actionType;
    public final String userId;

    public RechargeRecordCallback(VideoPlayActivity activity, Class<RechargeRecordData> aclass, int type, String userId) {
        super(aclass);
        this.activity = activity;
        this.actionType = type;
        this.userId = userId;
    }

    @Override
    public void onError(Response<RechargeRecordData> response) {
        super.onError(response);
        activity.showShortToast(response.getException().getMessage());
    }

    @Override
    public void onSuccess(Response<RechargeRecordData> response) {
        if (response != null && response.body() != null) {
            RechargeRecordData data = response.body();
            // A null or empty list is treated as not bought and falls to the else branch.
            if (data.getList() != null && data.getList().size() > 0) {
                //判断充值情况
                Log.e("pay", "已购买");
                VideoPlayActivity.setFromVideoPlay(activity, true);
                //如果已经购买过，则直接隐藏立即购买布局
                VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                if (actionType == 2) {
                    VideoPlayActivity.runShowLearnControls(activity);
                }
                //加载用户课程状态
                VideoPlayActivity.runLoadUserCourseStatus(activity);
            } else {
                Log.e("pay", "未购买");
                //没有购买
                VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.VISIBLE);
                HttpParams params = new HttpParams();
                // Requests only page 1 with up to 500 entries, so the cart membership check sees
                // at most those 500 items.
                params.put("pageNum", 1);
                params.put("pageSize", 500);
                params.put("userId", userId);

                OkGo.<CartsGoodsBeanData>get("https://api.courses.example/api_gateway/mscms_msa/v0.1/shoppingcarts")
                        .params(params)
                        .execute(new CartsGoodsCallback(this, CartsGoodsBeanData.class));

            }
        }
    }
}
