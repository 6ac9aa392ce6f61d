/*
 * Fetches the user's electronic cards with a GET and reports the outcome through a ResultLiveData
 * the caller passes in. The singleton holds no state, so each call builds its own request and
 * callback, and that callback writes a result or a failure and then complete().
 */
package app.network.api;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.pojo.my.MyCardData;

import java.util.Objects;

public class CardRepository {
    public static final CardRepository INSTANCE = new CardRepository();

    public static CardRepository getInstance() {
        return INSTANCE;
    }

    /**
     * onSuccess sets response.body() without a null check, so null can reach setResult. complete() in
     * onFinish follows both the success path and the error path.
     */
    public void loadElectronicCards(ResultLiveData<MyCardData> data, HttpParams params) {
        // The caller's params are added as query parameters to the fixed endpoint, and no cache
        // key or cache mode is set on this request.
        GetRequest<MyCardData> request = OkGo.<MyCardData>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/electroniccards").params(params);
        request.execute(new JsonResponseCallback<MyCardData>(MyCardData.class) {
            @Override
            public void onSuccess(Response<MyCardData> response) {
                data.setResult(response.body());
            }

            @Override
            public void onError(Response<MyCardData> response) {
                // When the exception has no message, its toString() is sent instead, so fail gets
                // at least the exception class name rather than null.
                data.fail(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                data.complete();
            }
        });
    }
}
