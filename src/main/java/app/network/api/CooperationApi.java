/*
 * Posts the cooperation form JSON and reports the outcome through the given ResultLiveData:
 * loading is shown when the request starts, data or an error is posted on the reply, and loading
 * is hidden at the end. It reads the reply as a raw string and checks the status field itself
 * instead of going through JsonResponseCallback.
 */
package app.network.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.network.ResultLiveData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the cooperation / training-consultation application form.
 */
public class CooperationApi {

    /**
     * Created eagerly; the class keeps no per-call state, so one instance serves all callers.
     */
    public static final CooperationApi INSTANCE = new CooperationApi();

    public static CooperationApi getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the form as JSON. Status 1 delivers "" to liveData; any other status, or a failed
     * request, delivers the error message.
     */
    public void postCooperation(String json, final ResultLiveData<String> liveData) {
        ((PostRequest) OkGo.<String>post("https://api.service.example/api_gateway/mscms_msa/v0.1/cooperations")
                .upJson(json))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        liveData.showLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that isn't a JSON object throws JSONException, which is
                            // caught below and posted as an error.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt gives 0 for a missing or non-numeric status, so such replies
                            // take the error branch.
                            if (jsonObject.optInt("status") == 1) {
                                liveData.postData("");
                            } else {
                                liveData.postError(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            liveData.postError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Throwable exception = response.getException();
                        // A failure without an exception posts an empty message.
                        liveData.postError(exception == null ? "" : exception.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls this after onSuccess or onError, so loading is hidden on
                        // either path.
                        liveData.hideLoading();
                    }
                });
    }
}
