package app.network.api;

import com.lzy.okgo.model.HttpParams;

import app.core.network.callback.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.OrderData;

import java.util.Objects;

/**
 * Entry point for order requests. The class holds no fields, and results arrive only through the
 * ResultLiveData argument.
 */
public class OrderApi {
    public static final OrderApi INSTANCE = new OrderApi();

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    //获取全部订单   /orders/myorder

    public void loadMyOrders(HttpParams httpParams,ResultLiveData<OrderData> liveData) {
        d.r.a.a_2.<OrderData>b("https://api.service.example/api_gateway/mscms_msa/v0.1/orders/myorder")
                .params(httpParams)
                .execute(new JsonResponseCallback<OrderData>(OrderData.class) {
                    @Override
                    public void onSuccess(d.r.a.h.a_2<OrderData> result) {
                        // result.a() is posted without a null check.
                        liveData.setData(result.a());
                    }

                    @Override
                    public void onError(d.r.a.h.a_2<OrderData> result) {
                        liveData.setError(Objects.requireNonNull(result.c().getMessage()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // complete() runs once per request, after either success or error.
                        liveData.complete();
                    }


                });
    }

}
