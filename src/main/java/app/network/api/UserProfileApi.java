/*
 * Changes passwords, loads and updates user details, loads integral change records and uploads
 * files, each as one OkGo request whose result is posted to a ResultLiveData from the caller. The
 * password change, user detail and user update calls hand their Activity to ProgressDialogCallback
 * or LoadingDialogCallback, while the others use StringCallback or JsonResponseCallback. Raw
 * string replies are read with org.json, where status 1 means success and msg carries the error
 * text; typed replies arrive already parsed into their bean. No state is kept besides the
 * singleton.
 */
package app.network.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import app.network.callback.LoadingDialogCallback;
import app.network.callback.ProgressDialogCallback;

import hw.code.learningcloud.pojo.score.ScoreData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import hw.code.learningcloud.pojo.sso.UserDetailData;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileApi {

    /**
     * Created eagerly and shared; getInstance always returns this object.
     */
    public static final UserProfileApi INSTANCE = new UserProfileApi();

    public static UserProfileApi getInstance() {
        return INSTANCE;
    }

    //修改密码
    public void changePassword(Activity activity, String json, final ResultLiveData<String> liveData) {
        ((PostRequest) OkGo.post("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/changepassword")
                .upJson(json))
                .execute(new ProgressDialogCallback(activity) {

                    // The dialog callback is created with only the activity, so the overrides here
                    // are the only place liveData is updated. A transport failure is posted as an error.
                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt defaults to 0, so a reply without a numeric status counts as
                            // failure and posts optString's empty msg.
                            int code = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");

                            if (code == 1) {
                                liveData.postData("");
                            } else {
                                liveData.postError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The exception message is posted as it is, which may be null for a
                            // message-less JSONException.
                            liveData.postError(e.getMessage());
                        }
                    }
                });
    }

    //根据id获取用户详情
    public void loadUserDetail(Activity activity, String id, final ResultLiveData<UserDetailData> liveData) {
        // LoadingDialogCallback receives the activity and the target class; the typed Response
        // shows the body reaches onSuccess already converted to UserDetailData.
        OkGo
                .<UserDetailData>get("https://api.learning.example/api_gateway/uams_msa/v0.1/users/" + id)
                .execute(new LoadingDialogCallback<UserDetailData>(activity, UserDetailData.class) {
                    @Override
                    public void onSuccess(Response<UserDetailData> response) {
                        // The body is posted without a null check, so an empty reply reaches
                        // observers as null data.
                        liveData.postData(response.body());
                    }

                    @Override
                    public void onError(Response<UserDetailData> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });

    }

    //根据id修改用户信息
    public void updateUser(Activity activity, String id, UpdateBean updateBean, final ResultLiveData<String> liveData) {
        ((PutRequest) OkGo
                .put("https://api.learning.example/api_gateway/uams_msa/v0.1/users/" + id)
                .upJson(new Gson().toJson(updateBean)))
                .execute(new ProgressDialogCallback(activity) {

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    // Success requires status 1 in the JSON reply. A body that is not JSON is
                    // logged and posted as an error.
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");

                            if (code == 1) {
                                liveData.postData("");
                            } else {
                                liveData.postError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            liveData.postError(e.getMessage());
                        }

                    }
                });
    }


    //根据id加载积分记录
    public void loadIntegralRecords(HttpParams httpParams, final ResultLiveData<ScoreData> liveData, String userId) {
        ((GetRequest) OkGo
                .get("https://api.learning.example/api_gateway/mscms_msa/v0.1/integrals/" + userId + "/changerecords")
                .params(httpParams))
                .execute(new JsonResponseCallback<ScoreData>(ScoreData.class) {
                    @Override
                    public void onSuccess(Response<ScoreData> response) {
                        // No null check here either: a null body is posted as null data.
                        liveData.postData(response.body());

                    }

                    @Override
                    public void onError(Response<ScoreData> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));

                    }
                });
    }

    // 上传文件
    public void uploadFile(Activity activity, File file, final ResultLiveData<String> liveData) {
        ((PostRequest) OkGo.post("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/upload")
                .params("file", file))
                .execute(new StringCallback() {
                    // The file is sent under the form field "file". Failed uploads are posted as
                    // errors from onError.
                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body posts nothing, so the caller then sees no result.
                        if (response.body() != null) {
                            try {
                                String attachmentId = "";
                                JSONObject rootObject = new JSONObject(response.body());
                                // When status is not 1 no branch below posts anything, so
                                // observers get neither data nor error for that upload.
                                int status = rootObject.optInt("status");
                                // optString turns an array value into its JSON text, which
                                // JSONArray then parses back; a missing data field gives an empty
                                // string.
                                String data = rootObject.optString("data");

                                // data is never null here, because optString returns "". An empty
                                // or non-array data throws JSONException, which is logged and posted as an error.
                                if (status == 1 && data != null) {
                                    JSONArray jsonArray = new JSONArray(data);
                                    // An empty array is reported as "null!". A first element
                                    // without attachmentid is reported as an error. Only the first
                                    // element is read.
                                    if (jsonArray.length() > 0) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                                        if (jsonObject.has("attachmentid")) {
                                            // getString converts a number to text, so an
                                            // attachmentid of 42 is posted as the string 42.
                                            attachmentId = jsonObject.getString("attachmentid");
                                            liveData.postData(attachmentId);
                                        } else {
                                            liveData.postError("no attachmentid");
                                        }
                                    } else {
                                        liveData.postError("null!");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                liveData.postError(e.getMessage());
                            }
                        }

                    }
                });
    }


}
