/*
 * Fetches teaching plans, plan details and teacher evaluations, and approves teaching tasks,
 * posting each outcome to a ResultLiveData supplied by the caller. Three methods let
 * JsonResponseCallback parse the reply into a bean, while the approval call reads status and msg
 * from the raw JSON with org.json. Error text is the exception message, or the exception's
 * toString when the message is null. No state is kept besides the singleton.
 */
package app.network.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.TeachPlanData;
import hw.code.learningcloud.pojo.TeachPlanDetailBean;
import hw.code.learningcloud.pojo.TeacherEvalutionBean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TeachPlanApi {
    /**
     * Created when the class loads and returned by getInstance to every caller.
     */
    public static final TeachPlanApi INSTANCE = new TeachPlanApi();

    public static TeachPlanApi getInstance() {
        return INSTANCE;
    }

    //请求待授课列表
    public void loadWorkPlans(HttpParams httpParams, ResultLiveData<TeachPlanData> liveData) {
        ((GetRequest) OkGo
                .get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans")
                .params(httpParams))
                .execute(new JsonResponseCallback<TeachPlanData>(TeachPlanData.class) {
                    @Override
                    public void onSuccess(Response<TeachPlanData> response) {
                        // A null response or body posts nothing, so observers then receive neither
                        // data nor error.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<TeachPlanData> response) {
                        // Objects.toString uses the second argument when the message is null, so
                        // an exception without a message still posts its class name.
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });

    }

    /**
     * 批准授课任务
     */

    public void approveTeachingTask(String json, final ResultLiveData<String> liveData) {
        ((PostRequest) OkGo.post("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/commands/approveTeachingTask")
                .upJson(json))
                .execute(new StringCallback() {

                    // Transport failures are posted to liveData as errors by onError.
                    @Override
                    public void onError(Response<String> response) {
                        Throwable e = response.getException();
                        // A null exception posts an empty string; otherwise the message is used,
                        // falling back to toString.
                        liveData.postError(e != null ? Objects.toString(e.getMessage(), e.toString()) : "");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body posts nothing, so the caller then gets no result at all.
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // optInt yields 0 when status is missing or not a number, so such
                                // replies take the error branch with optString's empty msg.
                                int code = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");

                                if (code == 1) {
                                    liveData.postData("");
                                } else {
                                    liveData.postError(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                liveData.postError(Objects.toString(e.getMessage(), e.toString()));
                            }
                        }
                    }
                });
    }


    //请求待授课详情
    public void loadWorkPlanDetail(String id, final ResultLiveData<TeachPlanDetailBean> liveData) {
        // The id is joined into the path by string concatenation, so a null id becomes the segment
        // null.
        OkGo
                .<TeachPlanDetailBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/" + id)
                .execute(new JsonResponseCallback<TeachPlanDetailBean>(TeachPlanDetailBean.class) {
                    @Override
                    public void onSuccess(Response<TeachPlanDetailBean> response) {
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<TeachPlanDetailBean> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });

    }

    //查询教师评价
    public void searchTeacherEvaluation(HttpParams httpParams, ResultLiveData<TeacherEvalutionBean> liveData) {
        ((GetRequest) OkGo
                .get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classification/commands/search/teacherEvalution")
                .params(httpParams))
                .execute(new JsonResponseCallback<TeacherEvalutionBean>(TeacherEvalutionBean.class) {
                    @Override
                    public void onSuccess(Response<TeacherEvalutionBean> response) {
                        // Same null guard as loadWorkPlans: an empty reply posts nothing.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<TeacherEvalutionBean> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });

    }

}
