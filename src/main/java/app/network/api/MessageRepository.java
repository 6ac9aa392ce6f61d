package app.network.api;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import app.databinding.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.pojo.MessageListBean;

public class MessageRepository {
    public static final MessageRepository INSTANCE = new MessageRepository();

    public static MessageRepository getInstance() {
        return INSTANCE;
    }

    /**
     * userid becomes a path segment. A null result sets nothing. The error message goes to fail
     * unchecked, so it may be null, and complete() is never called.
     */
    public void loadNotices(String userid,HttpParams params, ResultLiveData<MessageListBean> data) {
        GetRequest<MessageListBean> param = d.r.a.a_2.<MessageListBean>b("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + userid).params(params);
        param.execute(new JsonResponseCallback<MessageListBean>(MessageListBean.class) {
            @Override
            public void onSuccess(d.r.a.h.a_2<MessageListBean> response) {
                Log.e("hhstestNew","noteList");
                if (response != null && response.a() != null) {
                    data.setResult(response.a());
                }
            }

            @Override
            public void onError(d.r.a.h.a_2<MessageListBean> response) {
                super.onError(response);
                Log.e("hhstest","noteList1");

                data.fail(response.c().getMessage());

            }
        });
    }
}
