/*
 * Wraps the learning-cloud REST calls for classes, exams, learning and assessment reports, trips,
 * timetables, certificates, plans, training locations, file downloads and trainee records behind
 * one shared LearningApi object. Each method builds an OkGo request and hands it a callback built
 * with a target class, so the reply arrives already parsed into that type. The request is a GET in
 * every method except postTrip, which sends a JSON POST. Downloads use a FileCallback; every other
 * method uses a JsonResponseCallback. The callback feeds the caller's ResultLiveData: a body goes
 * to setData, and a failure goes to setError as text from messageOf. In most methods, onFinish
 * then calls complete, which OkGo runs after either outcome. Every call is asynchronous, so the
 * method returns before anything is posted.
 */
package app.network.api;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.FileCallback;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.CePingReportData;
import hw.code.learningcloud.pojo.CerData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.ImplementPlanDetail;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.TrainnerData;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemListBean;
import hw.code.learningcloud.pojo.my.MyExamData;
import hw.code.learningcloud.pojo.my.MylearningData;

import java.io.File;
import java.util.Objects;

/**
 * Holds no fields besides INSTANCE, so separate calls share no state here; each request reports
 * only to the liveData passed into it.
 */
public class LearningApi {

    /**
     * Created eagerly when the class loads; getInstance and direct access to this field return the
     * same object.
     */
    public static final LearningApi INSTANCE = new LearningApi();

    public static LearningApi getInstance() {
        return INSTANCE;
    }

    /**
     * Turns a failure into the text posted by setError. Objects.toString returns the message when
     * it is non-null and otherwise the fallback, String.valueOf(e), which is e.toString(). For an
     * IOException built without a message, that fallback is just "java.io.IOException". The
     * argument e must be non-null, since getMessage is called on it first.
     */
    private static String messageOf(Throwable e) {
        return Objects.toString(e.getMessage(), String.valueOf(e));
    }

    //获取我的班级
    public void loadMyClasses(ResultLiveData<ClassItemListBean> liveData, HttpParams httpParams) {
        // Whatever result.body() yields, null included, is passed to setData unchecked. Methods with
        // a null check post nothing in that case instead.
        OkGo.<ClassItemListBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself")
                .params(httpParams)
                .execute(new JsonResponseCallback<ClassItemListBean>(ClassItemListBean.class) {
                    // The filter for this GET comes entirely from httpParams, which OkGo appends
                    // as query parameters; no id is placed in the path.
                    @Override
                    public void onSuccess(Response<ClassItemListBean> result) {
                        liveData.setData(result.body());
                    }

                    @Override
                    public void onError(Response<ClassItemListBean> result) {
                        // When the error carries no message, the exception's description is
                        // posted instead.
                        liveData.setError(messageOf(result.getException()));
                    }

                    // super.onFinish runs first so the base JsonResponseCallback finishes its own
                    // handling before observers are told the request is over.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Reached after onSuccess or onError, so observers get data or an error
                        // first and the completion signal last.
                        liveData.complete();
                    }
                });
    }


    //获取我的考试

    public void loadExamBehaviourRecords(ResultLiveData<MyExamData> liveData, HttpParams httpParams) {
        // The user_id preference is read when the request is built and appended as the last path
        // segment. The records therefore belong to whichever user is stored at call time, and
        // httpParams add query parameters on top.
        OkGo.<MyExamData>get("https://api.service.example/api_gateway/eams_msa/v0.1/exam_plans/exam_behaviour_records/" + PreferenceUtil.getString("user_id", ""))
                .params(httpParams)
                .execute(new JsonResponseCallback<MyExamData>(MyExamData.class) {
                    @Override
                    public void onSuccess(Response<MyExamData> result) {
                        // Only non-null data reaches setData. A null result or a null result.body()
                        // leaves liveData unchanged, and onFinish still completes it.
                        if (result != null) {
                            if (result.body() != null) {

                                liveData.setData(result.body());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<MyExamData> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        // Same ordering as the other loaders: base finish handling, then complete.
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }

    //获取学习报告

    public void loadLearnReports(ResultLiveData<MylearningData> liveData, HttpParams httpParams) {
        // Query parameters come from the caller; the reply is parsed as MylearningData.
        OkGo.<MylearningData>get("https://api.service.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(httpParams)
                .execute(new JsonResponseCallback<MylearningData>(MylearningData.class) {
                    @Override
                    public void onSuccess(Response<MylearningData> result) {
                        // result is checked before result.body() is read, so a null Response never
                        // reaches the body() call.
                        if (result != null) {
                            if (result.body() != null) {

                                liveData.setData(result.body());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<MylearningData> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }

    //获取测评报告
    public void loadCePingReport(ResultLiveData<CePingReportData> liveData, HttpParams httpParams) {
        // A success with a null payload posts no data, so observers hear of an error or of
        // non-null data, and then of completion.
        OkGo.<CePingReportData>get("https://api.service.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(httpParams)
                .execute(new JsonResponseCallback<CePingReportData>(CePingReportData.class) {
                    // Requests the same learn_reports path as loadLearnReports; the two differ
                    // only in the class handed to JsonResponseCallback, which here parses the
                    // reply as CePingReportData.
                    @Override
                    public void onSuccess(Response<CePingReportData> result) {
                        if (result != null) {
                            if (result.body() != null) {
                                liveData.setData(result.body());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<CePingReportData> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }


    //我的获取已预约数据
    public void loadTrips(ResultLiveData<TripData> liveData, HttpParams httpParams) {
        // As in loadMyClasses, result.body() goes to setData without a null check.
        OkGo.<TripData>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(httpParams)
                .execute(new JsonResponseCallback<TripData>(TripData.class) {
                    // Filtering of the trip list depends wholly on the httpParams the caller
                    // built.
                    @Override
                    public void onSuccess(Response<TripData> result) {
                        liveData.setData(result.body());
                    }
                    @Override
                    public void onError(Response<TripData> result) {
                        // Failure text comes from messageOf, so it is never null when an exception
                        // is present.
                        liveData.setError(messageOf(result.getException()));
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }


    //预约接送: posts one trip (jsonBody) of the signed-in user; the reply is the stored trip
    public void postTrip(ResultLiveData<TripBean> liveData, String jsonBody) {
        // jsonBody is sent unchanged as the request body with a JSON content type. No query
        // parameters are attached, so everything the server needs must be inside that string.
        OkGo.<TripBean>post("https://api.service.example/api_gateway/tms/tms_msa/v0.1/trips")
                .upJson(jsonBody)
                .execute(new JsonResponseCallback<TripBean>(TripBean.class) {
                    @Override
                    public void onSuccess(Response<TripBean> result) {
                        // Whatever body was parsed is posted, so a null body reaches observers as
                        // data rather than being dropped.
                        liveData.setData(result.body());
                    }
                    @Override
                    public void onError(Response<TripBean> result) {
                        liveData.setError(messageOf(result.getException()));
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }


    //获取课表
    public void loadTimetables(ResultLiveData<TmsTimetableEntityData> liveData, HttpParams httpParams) {
        // Uses the v0.2 timetables path, while the other tms calls in this class use v0.1.
        OkGo.<TmsTimetableEntityData>get("https://api.service.example/api_gateway/tms/tms_msa/v0.2/timetables")
                .params(httpParams)
                .execute(new JsonResponseCallback<TmsTimetableEntityData>(TmsTimetableEntityData.class) {
                    @Override
                    public void onSuccess(Response<TmsTimetableEntityData> result) {
                        if (result != null) {
                            if (result.body() != null) {
                                liveData.setData(result.body());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TmsTimetableEntityData> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }


    //我的获取证书
    public void loadCertificates(ResultLiveData<CerData> liveData, HttpParams httpParams) {
        OkGo.<CerData>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/electroniccertificate/mycertificate")
                .params(httpParams)
                .execute(new JsonResponseCallback<CerData>(CerData.class) {
                    // Only a non-null CerData is posted; otherwise observers see just completion.
                    @Override
                    public void onSuccess(Response<CerData> result) {
                        if (result != null) {
                            if (result.body() != null) {
                                liveData.setData(result.body());

                            }
                        }
                    }

                    @Override
                    public void onError(Response<CerData> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }


    //获取班级信息
    public void loadClassInfo(ResultLiveData<ClassInfoVO> liveData, String classId) {
        // classId is joined straight into the path, so a class id "c42" requests .../classes/c42.
        // No query parameters are sent.
        OkGo.<ClassInfoVO>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classes/" + classId)

                .execute(new JsonResponseCallback<ClassInfoVO>(ClassInfoVO.class) {
                    @Override
                    public void onSuccess(Response<ClassInfoVO> result) {
                        liveData.setData(result.body());
                    }

                    @Override
                    public void onError(Response<ClassInfoVO> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }

    //获取培训计划
    public void loadImplementPlan(ResultLiveData<ImplementPlanDetail> liveData, String implementPlanId) {
        // Built the same way as loadClassInfo but on the eams_msa v0.2 implements_plans path; only
        // a non-null body is posted.
        OkGo.<ImplementPlanDetail>get("https://api.service.example/api_gateway/eams_msa/v0.2/implements_plans/" + implementPlanId)

                .execute(new JsonResponseCallback<ImplementPlanDetail>(ImplementPlanDetail.class) {
                    @Override
                    public void onSuccess(Response<ImplementPlanDetail> result) {

                        if (result != null) {
                            if (result.body() != null) {

                                liveData.setData(result.body());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ImplementPlanDetail> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }

    //获取培训地点
    public void loadTrainLocation(ResultLiveData<ParkBean> liveData, String trainLocationId) {
        // trainLocationId becomes the last path segment under TrainLocations. The body is posted
        // without a null check.
        OkGo.<ParkBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + trainLocationId)

                .execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {
                    @Override
                    public void onSuccess(Response<ParkBean> result) {
                        liveData.setData(result.body());
                    }

                    @Override
                    public void onError(Response<ParkBean> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }

    //下载文件
    public void downloadFile(ResultLiveData<File> liveData, String fileId, Activity activity) {
        // The reply is written to a file named fileId + ".jpg", so id "f1" is saved as f1.jpg
        // whatever the server's content type is. FileCallback picks the destination folder.
        OkGo.<File>get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/" + fileId)
                .execute(new FileCallback(fileId+".jpg") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        // showLoading and hideLoading bracket this request in place of complete:
                        // loading starts in onStart before the request goes out and ends in
                        // onFinish after success or error.
                        liveData.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        liveData.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // body() is the File that FileCallback has just saved, handed over without
                        // a check.
                        liveData.setData(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        liveData.setError(messageOf(response.getException()));
                    }
                });
    }

    //获取考试计划详情
    public void loadExamPlanDetail(ResultLiveData<ExamPlan4BaseVOBean> liveData, String examPlanId) {
        // examPlanId is the middle path segment before /commands/detail, so id "p7" requests
        // .../exam_plans/p7/commands/detail.
        OkGo.<ExamPlan4BaseVOBean>get("https://api.service.example/api_gateway/eams_msa/v0.1/exam_plans/" + examPlanId + "/commands/detail")
                .execute(new JsonResponseCallback<ExamPlan4BaseVOBean>(ExamPlan4BaseVOBean.class) {
                    @Override
                    public void onSuccess(Response<ExamPlan4BaseVOBean> result) {
                        if (result != null) {
                            if (result.body() != null) {
                                liveData.setData(result.body());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ExamPlan4BaseVOBean> result) {
                        liveData.setError(messageOf(result.getException()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        liveData.complete();
                    }
                });
    }

    /**
     * Both ids go into the query string by concatenation instead of through HttpParams: userId
     * "u1" and classId "c2" give ...traineerecords?userId=u1&classId=c2. This callback overrides
     * only onSuccess and onError.
     */
    public void loadTraineeRecords(ResultLiveData<TrainnerData> liveData, String classId, String userId) {
        OkGo.<TrainnerData>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/traineerecords?userId=" + userId + "&classId=" + classId)
                .execute(new JsonResponseCallback<TrainnerData>(TrainnerData.class) {
                    @Override
                    public void onSuccess(Response<TrainnerData> result) {
                        if (result != null) {
                            if (result.body() != null) {
                                liveData.setData(result.body());
                            }
                        }
                    }
                    @Override
                    public void onError(Response<TrainnerData> result) {
                        liveData.setError(messageOf(result.getException()));
                    }
                });
    }

}
