/*
 * Holds a ResultLiveData of order data and fills it through OrderApi.loadMyOrders with the given
 * request parameters.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.OrderApi;
import hw.code.learningcloud.pojo.OrderData;

public class OrderViewModel extends ViewModel {

    public ResultLiveData<OrderData> orders;

    public OrderViewModel() {
        orders = new ResultLiveData<>();
    }

    public void loadOrders(HttpParams params) {
        // The same orders instance is reused on each call.
        OrderApi.getInstance().loadMyOrders(params,orders);
    }
}
