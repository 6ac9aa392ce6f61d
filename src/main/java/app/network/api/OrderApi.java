/*
 * Requests the myorder list from the mscms order service with caller-supplied query parameters,
 * through one shared OrderApi instance. It reports the parsed OrderData, an error message and then
 * completion to the caller's ResultLiveData.
 */
package app.network.api;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.OrderData;

import java.util.Objects;

public class OrderApi {
    public static final OrderApi INSTANCE = new OrderApi();

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    //获取全部订单   /orders/myorder

    public void loadMyOrders(HttpParams httpParams,ResultLiveData<OrderData> liveData) {
        OkGo.<OrderData>get("https://api.service.example/api_gateway/mscms_msa/v0.1/orders/myorder")
                .params(httpParams)
                .execute(new JsonResponseCallback<OrderData>(OrderData.class) {
                    @Override
                    public void onSuccess(Response<OrderData> result) {
                        // result.body() is posted without a null check.
                        liveData.setData(result.body());
                    }

                    @Override
                    public void onError(Response<OrderData> result) {
                        // The exception's message is used when non-null and its toString()
                        // otherwise, so a message-less exception still yields text.
                        liveData.setError(Objects.toString(result.getException().getMessage(), result.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after the success or error post, so completion is always the last
                        // signal observers see.
                        liveData.complete();
                    }


                });
    }

}
