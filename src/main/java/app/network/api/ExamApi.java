/*
 * Drives an exam through the eams gateway, each request one OkGo call whose envelope
 * JsonResponseCallback unwraps into the given bean. startExam opens a session,
 * postBehaviourRecords sends answers under a session id supplied by the caller, viewAnswer reads
 * the graded sheet and searchProduct pages through plans. Nothing is kept between calls, so the
 * caller carries the session id from one step to the next. An envelope with a status other than 1,
 * or a transport failure, reaches onError and is forwarded as an error message.
 */
package app.network.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.PageInfo;
import hw.code.learningcloud.pojo.exam.ExamInfoBeanNew;
import hw.code.learningcloud.pojo.exam.ExamResult;
import hw.code.learningcloud.pojo.exam.TotalAnswerBean;

import java.util.HashMap;

/**
 * Exam requests: opening an exam session, sending answers, reading the graded answer sheet and
 * listing exam plans. Each result reaches the caller only through the ResultLiveData passed in; a
 * reply without data posts nothing.
 */
public class ExamApi {

    /**
     * Created eagerly and shared; the class has no other fields.
     */
    public static final ExamApi INSTANCE = new ExamApi();

    public static ExamApi getInstance() {
        return INSTANCE;
    }

    // Starts an exam: opens an exam session for the user.
    public void startExam(String userId, String examSceneId, ResultLiveData<ExamInfoBeanNew> liveData) {
        // The body is built as a map and serialised with Gson, e.g.
        // {"userId":"u1","examSceneId":"e1"}; a new Gson is made on every call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("examSceneId", examSceneId);
        OkGo.<ExamInfoBeanNew>post("https://api.service.example/api_gateway/eams_msa/v0.1/exam_sessions")
                .upJson(new Gson().toJson(params))
                .execute(new JsonResponseCallback<ExamInfoBeanNew>(ExamInfoBeanNew.class) {
                    @Override
                    public void onSuccess(Response<ExamInfoBeanNew> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<ExamInfoBeanNew> result) {
                        super.onError(result);
                        // The base onError runs first; a non-1 status arrives here with the
                        // envelope's msg as the message.
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // Saves (behaviourTypeId 3) or submits (0) the answers; jsonBody is sent as given.
    public void postBehaviourRecords(String sessionId, String jsonBody, ResultLiveData<ExamResult> liveData) {
        // The id is joined into the path as given, e.g. s42 gives
        // .../exam_sessions/s42/behaviour_records; the answers themselves travel in jsonBody.
        OkGo.<ExamResult>post("https://api.service.example/api_gateway/eams_msa/v0.1/exam_sessions/" + sessionId + "/behaviour_records")
                .upJson(jsonBody)
                .execute(new JsonResponseCallback<ExamResult>(ExamResult.class) {
                    @Override
                    public void onSuccess(Response<ExamResult> result) {
                        if (result != null && result.body() != null) {
                            // A save and a submit both land here; telling them apart is up to the
                            // caller, who chose behaviourTypeId.
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<ExamResult> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // The graded answer sheet of a session.
    public void viewAnswer(HttpParams httpParams, ResultLiveData<TotalAnswerBean> liveData) {
        // A GET whose query is the caller's HttpParams; the session is identified only through
        // those params.
        OkGo.<TotalAnswerBean>get("https://api.service.example/api_gateway/eams_msa/v0.1/exam_answers")
                .params(httpParams)
                .execute(new JsonResponseCallback<TotalAnswerBean>(TotalAnswerBean.class) {
                    @Override
                    public void onSuccess(Response<TotalAnswerBean> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<TotalAnswerBean> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // One page of exam plans matching the filters.
    public void searchProduct(HttpParams httpParams, ResultLiveData<PageInfo> liveData) {
        // Returns one PageInfo page; the filters and the paging all come from httpParams.
        OkGo.<PageInfo>get("https://api.service.example/api_gateway/eams_msa/v0.1/exam_plans")
                .params(httpParams)
                .execute(new JsonResponseCallback<PageInfo>(PageInfo.class) {
                    @Override
                    public void onSuccess(Response<PageInfo> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<PageInfo> result) {
                        super.onError(result);
                        // The same forwarding as the other three methods, so observers can tell
                        // which request failed only by which liveData they watch.
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }
}
