/*
 * Handles the shopping-cart query that RechargeRecordCallback sends when the course is not yet
 * bought. On success it checks whether the goods id from the activity's plan config appears in the
 * returned cart list. If it does, it relabels the add-to-cart button and disables it. On error it
 * toasts the exception message. It reaches the activity and action type through the
 * RechargeRecordCallback that created it.
 */
package hw.code.learningcloud.page.activity;

import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import hw.code.learningcloud.pojo.videoplay.CartsGoodsBeanData;
import hw.code.learningcloud.test.R;

public class CartsGoodsCallback extends JsonResponseCallback<CartsGoodsBeanData> {

    /**
     * Creator of this request; supplies the activity to update and the actionType that decides
     * whether learn controls are shown.
     */
    public final RechargeRecordCallback rechargeCallback;

    public CartsGoodsCallback(RechargeRecordCallback rechargeCallback, Class<CartsGoodsBeanData> cartsGoodsBeanDataClass) {
        super(cartsGoodsBeanDataClass);
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onError(Response<CartsGoodsBeanData> response) {
        super.onError(response);
        rechargeCallback.activity.showShortToast(response.getException().getMessage());
    }

    @Override
    public void onSuccess(Response<CartsGoodsBeanData> response) {
        if (response != null && response.body() != null) {
            //遍历判断商品是否加入购物车
            CartsGoodsBeanData cartGoodsData = response.body();
            boolean isIn = false;
            // Compares ids with equals and stops at the first match, so duplicate cart entries do
            // not matter.
            for (CartsGoodsBean bean : cartGoodsData.getList()) {
                if (VideoPlayActivity.getPlanConfig(rechargeCallback.activity).getGoodsId().equals(bean.getGoodsId())) {
                    isIn = true;
                    break;
                }
            }

            //将购买按钮置为已加入购物车
            if (isIn) {
                VideoPlayActivity.getBinding(rechargeCallback.activity).addToCartButton.setText(R.string.has_in_shappingcar);
                VideoPlayActivity.getBinding(rechargeCallback.activity).addToCartButton.setEnabled(false);
            }
        }
        // Runs whether or not a body arrived, so with actionType 2 the learn controls appear even
        // when the cart check found nothing.
        if (rechargeCallback.actionType == 2) {
            VideoPlayActivity.runShowLearnControlsWithHeader(rechargeCallback.activity);
        }
    }
}
