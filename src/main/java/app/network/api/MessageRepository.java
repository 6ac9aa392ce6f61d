/*
 * Loads the notice list for one user with a GET and delivers it to a caller-supplied
 * ResultLiveData. The callback sets the body as the result when present, and on error it logs and
 * forwards the exception message.
 */
package app.network.api;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.pojo.MessageListBean;

public class MessageRepository {
    public static final MessageRepository INSTANCE = new MessageRepository();

    public static MessageRepository getInstance() {
        return INSTANCE;
    }

    public void loadNotices(String userid,HttpParams params, ResultLiveData<MessageListBean> data) {
        // The userid becomes the last path segment and params become the query, so userid "7"
        // requests .../notices/users/7.
        GetRequest<MessageListBean> param = OkGo.<MessageListBean>get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + userid).params(params);
        param.execute(new JsonResponseCallback<MessageListBean>(MessageListBean.class) {
            @Override
            public void onSuccess(Response<MessageListBean> response) {
                Log.e("hhstestNew","noteList");
                if (response != null && response.body() != null) {
                    data.setResult(response.body());
                }
            }

            @Override
            public void onError(Response<MessageListBean> response) {
                super.onError(response);
                Log.e("hhstest","noteList1");

                // super.onError runs before fail, and the message is forwarded without a fallback,
                // so it may be null.
                data.fail(response.getException().getMessage());

            }
        });
    }
}
