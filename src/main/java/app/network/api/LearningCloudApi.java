/*
 * Wraps remote HTTP endpoints as methods that issue OkGo GET or POST requests and deliver each
 * parsed JSON body to a caller-supplied ResultLiveData. Each request is parsed by a
 * JsonResponseCallback given the expected bean class; on success a non-null body goes to
 * setValue(), and on error the exception message goes to fail(). Methods return at once and
 * results arrive later through the LiveData. One shared instance is exposed through sInstance and
 * getInstance(); the class holds no other state.
 */
package app.network.api;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.pojo.exam.ExamDetailAllBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBeanData;
import hw.code.learningcloud.pojo.signup.CourseSignUpBean;
import hw.code.learningcloud.pojo.signup.SignUpList;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;
import hw.code.learningcloud.test.R;

/**
 * 学习云api集合
 */
public class LearningCloudApi {
    /**
     * Created eagerly at class load; with no per-instance state, one object serves every caller.
     */
    public static final LearningCloudApi sInstance = new LearningCloudApi();

    public static LearningCloudApi getInstance() {
        return sInstance;
    }

    /**
     * planId is concatenated straight into the path, so a null id becomes the text null in the
     * request URL.
     */
    public void loadTrainingPlan(String planId, final ResultLiveData<LiveBeanList> liveData) {
        OkGo
                .<LiveBeanList>get("https://api.portal.example/api_gateway/tms/tms_msa/v0.1/trainingplan/" + planId)
                .execute(new JsonResponseCallback<LiveBeanList>(LiveBeanList.class) {
                    @Override
                    public void onSuccess(Response<LiveBeanList> response) {
                        // A null response or body calls neither setValue() nor fail(), so
                        // observers hear nothing in that case.
                        if (response != null && null != response.body()) {
                            liveData.setValue(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<LiveBeanList> response) {
                        super.onError(response);
                        // Failures reach liveData's error channel as the message text from
                        // response.getException(), not as a LiveBeanList.
                        liveData.fail(response.getException().getMessage());
                    }
                });
    }

    /**
     * jsonString is sent unchanged as the request body through upJson(), so the caller must supply
     * already-serialized JSON.
     */
    public void postSignUp(String jsonString, final ResultLiveData<CourseSignUpBean> liveData) {
        OkGo.<CourseSignUpBean>post("https://api.portal.example/api_gateway/tms/tms_msa/v0.1/sign_records")
                .upJson(jsonString)
                .execute(new JsonResponseCallback<CourseSignUpBean>(CourseSignUpBean.class) {
                    @Override
                    public void onSuccess(Response<CourseSignUpBean> response) {
                        Log.e("hhstest","报名成功");
                        if (response != null && null != response.body()) {
                            liveData.setValue(response.body());
                        }
                        System.out.println("response.body()" + response.body());
                    }

                    @Override
                    public void onError(Response<CourseSignUpBean> response) {
                        super.onError(response);
                        liveData.fail(response.getException().getMessage());
                    }

                    // OkGo calls onFinish() after onSuccess() or onError(), so this logs the end
                    // of either outcome before delegating.
                    @Override
                    public void onFinish() {
                        Log.e("hhstest","报名结束");
                        super.onFinish();
                    }
                });
    }

    /**
     * examID is appended to the path as is; the parsed ExamDetailAllBean reaches liveData only
     * when both response and body are non-null.
     */
    public void loadExamDetail(String examID, final ResultLiveData<ExamDetailAllBean> liveData) {
        OkGo
                .<ExamDetailAllBean>get("https://api.portal.example/api_gateway/eams_msa/v0.1/exam_plans/" + examID)
                .execute(new JsonResponseCallback<ExamDetailAllBean>(ExamDetailAllBean.class) {
                    @Override
                    public void onSuccess(Response<ExamDetailAllBean> response) {
                        if (response != null && null != response.body()) {
                            liveData.setValue(response.body());
                        }
                        Log.e("hhstest","成功了1");
                        System.out.println("response.body()" + response.body());
                    }

                    @Override
                    public void onError(Response<ExamDetailAllBean> response) {
                        super.onError(response);
                        liveData.fail(response.getException().getMessage());
                    }
                });
    }


    /**
     * The HttpParams are attached to the GET request as query parameters, so the caller decides
     * every filter sent.
     */
    public void loadSignUpList(HttpParams sinuoList, final ResultLiveData<SignUpList> liveData) {
        OkGo
                .<SignUpList>get("https://api.portal.example/api_gateway/tms/tms_msa/v0.1/sign_records")
                .params(sinuoList)
                .execute(new JsonResponseCallback<SignUpList>(SignUpList.class) {
                    @Override
                    public void onSuccess(Response<SignUpList> response) {
                        if (response != null && null != response.body()) {
                            liveData.setValue(response.body());
                        }
                        System.out.println("response.body()" + response.body());
                    }

                    @Override
                    public void onError(Response<SignUpList> response) {
                        super.onError(response);
                        Log.e("hhstest","进来了2");
                        liveData.fail(response.getException().getMessage());
                    }
                });
    }

    /**
     * Unlike the earlier loaders, a missing response or body is reported through fail() with the
     * no_data string, so on the success path the observer gets either a value or a failure.
     */
    public void loadClassTrainingPlan(String signId, final ResultLiveData<ClassAndTrainBean> liveData, Context context) {
        OkGo
                .<ClassAndTrainBean>get("https://api.portal.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan/" + signId)
                .execute(new JsonResponseCallback<ClassAndTrainBean>(ClassAndTrainBean.class) {
                    @Override
                    public void onSuccess(Response<ClassAndTrainBean> response) {
                        if (response != null && null != response.body()) {
                            liveData.setValue(response.body());
                        } else {
                            // The string is resolved through the captured context when the
                            // response arrives, not when the request is made.
                            liveData.fail(context.getString(R.string.no_data));
                        }
                    }

                    @Override
                    public void onError(Response<ClassAndTrainBean> response) {
                        super.onError(response);
                        liveData.fail(response.getException().getMessage());
                    }
                });

    }

    /**
     * Same shape as loadClassTrainingPlan(), but queries the collection path with caller-supplied
     * HttpParams and parses a ClassAndTrainBeanData.
     */
    public void loadClassTrainingList(HttpParams params, final ResultLiveData<ClassAndTrainBeanData> liveData, Context context) {
        OkGo
                .<ClassAndTrainBeanData>get("https://api.portal.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan")
                .params(params)
                .execute(new JsonResponseCallback<ClassAndTrainBeanData>(ClassAndTrainBeanData.class) {
                    @Override
                    public void onSuccess(Response<ClassAndTrainBeanData> response) {
                        if (response != null && null != response.body()) {
                            liveData.setValue(response.body());
                        } else {
                            liveData.fail(context.getString(R.string.no_data));
                        }
                    }

                    @Override
                    public void onError(Response<ClassAndTrainBeanData> response) {
                        super.onError(response);
                        liveData.fail(response.getException().getMessage());
                    }
                });
    }
}
