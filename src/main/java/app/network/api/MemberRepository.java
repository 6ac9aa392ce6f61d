/*
 * Reads and updates VIP membership and lists activation records, reporting each through a
 * caller-supplied ResultLiveData. The two VIP methods parse a raw JSON envelope (status, data,
 * msg) by hand and deserialise data into MemberData with Gson, then set the vip flag themselves.
 * loadActiveCourses instead relies on JsonResponseCallback to map the body straight to
 * HasActiveCourseBeanList. The singleton keeps no state between calls.
 */
package app.network.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import app.network.callback.ProgressDialogCallback;
import hw.code.learningcloud.pojo.HasActiveCourseBeanList;
import hw.code.learningcloud.pojo.MemberData;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRepository {
    public static final MemberRepository INSTANCE = new MemberRepository();

    public static MemberRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Status 1 with non-empty data deserialises data and marks the user VIP. Status 1 with empty
     * data, or any other status, yields a new MemberData with vip false, so a non-1 status is a
     * result, not a failure. A null response.body() or malformed JSON sets nothing.
     */
    public void fetchVipStatus(String userId, final ResultLiveData<MemberData> status) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This callback overrides only onSuccess, so a network error reaches neither
                // setResult nor fail on status.
                if (response.body() != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.body());
                        int resultStatus = jsonObject.optInt("status");
                        String data = jsonObject.optString("data");
                        if (resultStatus == 1) {
                            if (TextUtils.isEmpty(data)) {
                                MemberData bean = new MemberData();
                                bean.setVip(false);
                                status.setResult(bean);
                            } else {
                                // Gson fills MemberData from the data string, and vip is then
                                // forced to true after parsing, whatever data held.
                                MemberData memberData = new Gson().fromJson(
                                        data, MemberData.class);
                                memberData.setVip(true);
                                status.setResult(memberData);
                            }
                        } else {
                            MemberData bean = new MemberData();
                            bean.setVip(false);
                            status.setResult(bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // userId is appended as a path segment, so "u1" requests .../vipusers/u1 with no query
        // params.
        OkGo.<String>get("https://api.service.example/api_gateway/mscms_msa/v0.1/vipusers/" + userId).execute(callback);
    }

    /**
     * data is sent unchanged as the JSON body of a POST, and the callback receives the activity.
     */
    public void updateVipUser(Activity activity, String data, final ResultLiveData<MemberData> info) {
        OkGo instance = null;
        PostRequest<String> url = instance.post("https://api.service.example/api_gateway/mscms_msa/v0.1/vipusers");
        url.upJson(data);
        ProgressDialogCallback callback = new ProgressDialogCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int status = jsonObject.optInt("status");
                        String data = jsonObject.optString("data");
                        String msg = jsonObject.optString("msg");
                        // On status 1 the returned member is marked VIP and carries msg. Any other
                        // status becomes a failure with msg, which optString makes "" when msg is
                        // absent.
                        if (status == 1) {
                            MemberData memberData = new Gson().fromJson(data, MemberData.class);
                            memberData.setVip(true);
                            memberData.setMsg(msg);
                            info.setResult(memberData);
                        } else {
                            info.fail(msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed, so info gets neither a result nor a
                        // failure.
                        e.printStackTrace();
                    }
                }
            }
        };
        url.execute(callback);
    }

    /**
     * The body is mapped to HasActiveCourseBeanList by JsonResponseCallback, and no onFinish
     * override exists, so no complete() is sent.
     */
    public void loadActiveCourses(HttpParams params, ResultLiveData<HasActiveCourseBeanList> data) {
        GetRequest<HasActiveCourseBeanList> param = OkGo.<HasActiveCourseBeanList>get("https://api.service.example/api_gateway/mscms_msa/v0.1/activationrecords").params(params);
        param.execute(new JsonResponseCallback<HasActiveCourseBeanList>(HasActiveCourseBeanList.class) {
            @Override
            public void onSuccess(Response<HasActiveCourseBeanList> response) {
                Log.e("hhstestNew", "noteList");
                if (response != null && response.body() != null) {
                    data.setResult(response.body());
                }
            }

            @Override
            public void onError(Response<HasActiveCourseBeanList> response) {
                super.onError(response);
                Log.e("hhstest", "noteList1");

                // The raw exception message is passed on, so fail receives null when the exception
                // has none.
                data.fail(response.getException().getMessage());

            }
        });
    }
}
