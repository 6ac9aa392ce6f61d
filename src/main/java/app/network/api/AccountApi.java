/*
 * Sends account, sign-in and verification requests through OkGo and reports each outcome into a
 * ResultLiveData that the caller passes in. Each public method builds one GET, POST or PUT
 * request, starts it asynchronously, and gives it an anonymous callback whose onSuccess and
 * onError turn the reply into postData or postError. Most string replies are parsed with Gson into
 * a BaseBean wrapper, and its status and msg fields pick between data and error. Some callbacks
 * also drive showLoading, hideLoading or complete on the same liveData, so observers can follow
 * the request's lifetime. No state is kept apart from the shared singleton.
 */
package app.network.api;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.Request;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import app.network.callback.ProgressDialogCallback;

import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.sso.LoginData;
import hw.code.learningcloud.pojo.sso.StrategiesData;
import hw.code.learningcloud.pojo.sso.UniportalBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.pojo.sso.VerPicData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results never come back as return values; every method returns at once and later reports only
 * through its liveData argument, on OkGo's callback.
 */
public class AccountApi {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    public static final AccountApi INSTANCE = new AccountApi();

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    /**
     * 请求登录相关配置
     */
    public void loadStrategies(final ResultLiveData<StrategiesData> liveData) {
        ((GetRequest) OkGo
                .get("https://api.learning.example/api_gateway/uams_msa/v0.1/tenants/commands/loadingbykey")
                .params("tenantKey", "testTenant"))
                .execute(new JsonResponseCallback<StrategiesData>(StrategiesData.class) {

                    // super.onFinish runs first so JsonResponseCallback finishes its own handling
                    // before liveData.complete marks the end of this request; OkGo calls onFinish
                    // after either success or error.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }

                    @Override
                    public void onSuccess(Response<StrategiesData> response) {
                        // A null response or body posts nothing, so in that case observers see
                        // only the complete call from onFinish.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }
                });
    }

    /**
     * 获取验证码图片
     */
    public void loadVerificationImage(final ResultLiveData<VerPicData> liveData) {
        // A failed request posts its exception message to liveData as an error.
        OkGo
                .<String>get("https://api.learning.example/api_gateway/uams_msa/v0.1/verifications/commands/loadingimagecode")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson needs the TypeToken subclass to keep the generic type
                        // BaseBean<VerPicData> at runtime; a plain class literal would lose the
                        // VerPicData argument and leave data as a map.
                        BaseBean<VerPicData> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<VerPicData>>() {
                        }.getType());
                        // Only the inner data is posted; status and msg are not checked here, so a
                        // failure reply posts whatever data it carries, which may be null.
                        liveData.postData(finalBean.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    /**
     * 登录
     */
    public void login(String params, final ResultLiveData<LoginData> liveData, Activity activity) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/login")
                .upJson(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // onStart runs before the request is sent and onFinish after either
                        // outcome, so each showLoading here is matched by the hideLoading below.
                        liveData.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        liveData.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the body cannot be parsed, the exception is logged and posted as an
                        // error, and onFinish still hides loading.
                        try {
                            BaseBean<LoginData> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<LoginData>>() {
                            }.getType());
                            // Worked cases: status 0 with no data posts msg as an error; status 0
                            // with data posts the data; status 1 posts data even when it is null.
                            // The empty-string prefix turns a null msg into the text null.
                            if (finalBean.getStatus() != 1 && finalBean.getData() == null) {
                                liveData.postError("" + finalBean.getMsg());
                            } else {
                                liveData.postData(finalBean.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveData.postError(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // If the exception carries no message, the text "null" is posted.
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    //忘记密码
    public void resetPassword(final ResultLiveData<String> liveData, HashMap<String, Object> params, Activity activity) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/resetpassword")
                .upJson(new Gson().toJson(params)))
                .execute(new ProgressDialogCallback(activity) {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // onStart and onFinish are overridden without calling super, so whatever
                        // ProgressDialogCallback does in those two methods is skipped and the
                        // liveData loading calls stand in for it.
                        liveData.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        liveData.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<String> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        // Only status 1 counts as success, and then an empty string is posted as
                        // the signal; the data string in the reply is not passed on. Any other
                        // status posts msg, which may be null.
                        if (finalBean.getStatus() == 1) {
                            liveData.postData("");
                        } else {
                            liveData.postError(finalBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Sends params as a JSON body and reports whether the account check passed. Unlike
     * resetPassword, onStart and onFinish are left to ProgressDialogCallback, so liveData gets no
     * showLoading or hideLoading.
     */
    public void checkAccount(final ResultLiveData<Boolean> liveData, HashMap<String, String> params, Activity activity) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/check")
                .upJson(new Gson().toJson(params)))
                .execute(new ProgressDialogCallback(activity) {


                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<Boolean> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<Boolean>>() {
                        }.getType());
                        if (finalBean.getStatus() == 1) {
                            // The posted Boolean comes straight from the reply and is null when
                            // data is missing, so observers must not unbox it without a check.
                            liveData.postData(finalBean.getData());
                        } else {
                            liveData.postError(finalBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    /**
     * 用户信息
     */
    public void loadUser(final ResultLiveData<UserData> liveData, Activity activity) {
        OkGo
                .<String>get("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser")
                .execute(new StringCallback() {

                    @Override
                    public void onFinish() {

                        liveData.hideLoading();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The loading calls here bracket the request as in login, whatever the
                        // outcome.
                        liveData.showLoading();

                    }

                    // A body that fails to parse is logged and posted as an error. If data is
                    // absent, null is posted as data.
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            BaseBean<UserData> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<UserData>>() {
                            }.getType());
                            final UserData data = finalBean.getData();
                            liveData.postData(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveData.postError(String.valueOf(e.getMessage()));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    //校验验证码
    public void checkVerificationCode(final ResultLiveData<String> liveData, String sendKey, String verificationCode) {
        ((GetRequest) OkGo.get("https://api.learning.example/api_gateway/uams_msa/v0.1/verifications/commands/checkout")
                .params("key", sendKey).params("code", verificationCode))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<String> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        // sendKey and verificationCode travel as the query parameters key and
                        // code. Status 1 posts an empty string; any other status posts msg.
                        if (finalBean.getStatus() == 1) {
                            liveData.postData("");
                        } else {
                            liveData.postError(finalBean.getMsg());
                        }

                    }
                });
    }


    //请求邮箱验证码
    public void sendEmailCode(final ResultLiveData<String> liveData, HashMap<String, String> params) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/verifications/commands/sendemail")
                .upJson(new Gson().toJson(params)))
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<String> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        // Same status rule as checkVerificationCode: 1 posts an empty string,
                        // anything else posts msg from the reply.
                        if (finalBean.getStatus() == 1) {
                            liveData.postData("");
                        } else {
                            liveData.postError(finalBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取uniportal的Token
     */
    public void requestUniportalToken(String params, final ResultLiveData<String> liveData) {
        ((PostRequest) OkGo
                .post("https://auth.sso.example/uniportal/rest/token")
                .upJson(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        liveData.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        liveData.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // This reply is parsed with org.json instead of Gson, because only the
                            // errorMessage field is read.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String message = jsonObject.optString("errorMessage");
                            // optString returns an empty string for a missing key, so isEmpty
                            // catches both an absent and a blank errorMessage; in that case the
                            // whole raw body is posted through postError, and otherwise
                            // errorMessage is.
                            if (TextUtils.isEmpty(message)) {
                                liveData.postError(response.body());
                            } else {
                                liveData.postError(message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON lands here and its parse message is posted
                            // as the error.
                            liveData.postError(String.valueOf(e.getMessage()));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }


    //注册
    public void register(final ResultLiveData<String> liveData, HashMap<String, Object> params, Activity activity) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/register")
                .upJson(new Gson().toJson(params)))
                .execute(new ProgressDialogCallback(activity) {


                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<String> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        // Status 1 posts an empty string; otherwise the empty-string prefix makes
                        // a null msg arrive as the text null.
                        if (finalBean.getStatus() == 1) {
                            liveData.postData("");
                        } else {
                            liveData.postError("" + finalBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }


    // 请求手机验证码
    public void sendSmsCode(final ResultLiveData<String> liveData, HashMap<String, String> params) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/verifications/commands/sendsmscode")
                .upJson(new Gson().toJson(params)))
                .execute(new StringCallback() {


                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<String> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (finalBean.getStatus() == 1) {
                            liveData.postData("");
                        } else {
                            // Same status rule as sendEmailCode, for the SMS request.
                            liveData.postError(finalBean.getMsg());
                        }
                    }
                });
    }

    public void appLogin(final ResultLiveData<String> liveData, String params, Activity activity) {
        ((PostRequest) OkGo
                .post("https://api.learning.example/api_gateway/uams_msa/v0.1/domains/uniportal/commands/applogin")
                .upJson(params))
                .execute(new ProgressDialogCallback(activity) {

                    @Override
                    public void onError(Response<String> response) {
                        liveData.postError(String.valueOf(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<String> finalBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());

                        // Worked cases: status 1 posts the full raw reply text through postError,
                        // so the caller receives the whole JSON; any other status posts msg, with
                        // a null msg becoming the text null.
                        if (finalBean.getStatus() == 1) {
                            liveData.postError(response.body());
                        } else {
                            liveData.postError("" + finalBean.getMsg());
                        }
                    }
                });
    }

    //获取 用户信息
    public void loadUser(final ResultLiveData<UserData> liveData) {
        // This overload takes no Activity; JsonResponseCallback parses the reply into UserData,
        // and the request's end is signalled by complete instead of the loading calls.
        OkGo
                .<UserData>get("https://api.learning.example/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser")
                .execute(new JsonResponseCallback<UserData>(UserData.class) {

                    @Override
                    public void onSuccess(Response<UserData> response) {
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }

                    }

                    // As in loadStrategies, super.onFinish runs before complete is posted.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }

                });
    }

    //更新uniportal token
    public void updateUniportalToken(String params, final ResultLiveData<UniportalBean> liveData) {
        ((PutRequest) OkGo
                .put("https://auth.sso.example/uniportal/rest/token")
                .upJson(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        liveData.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        liveData.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only response is checked, not its body; Gson returns null for a null
                        // string, so a null body is posted as null data.
                        if (response != null) {
                            UniportalBean uniportalBean = new Gson().fromJson(response.body(), UniportalBean.class);
                            liveData.postData(uniportalBean);
                        } else {
                            liveData.postError("network error");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The exception is dropped here, so every transport failure posts the same
                        // fixed text.
                        liveData.postError("network error");
                    }
                });
    }


}
