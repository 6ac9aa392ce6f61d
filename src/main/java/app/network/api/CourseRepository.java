/*
 * Loads class and training-plan data over GET and hands it to the caller's ResultLiveData.
 * loadClassAndTrainPlan unwraps the list inside the response body and calls complete() once the
 * request ends. loadTrainingPlan fetches one plan by id through a callback tied to an Activity and
 * reports only a result or a failure. The singleton keeps no state between calls.
 */
package app.network.api;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import app.network.callback.LoadingDialogCallback;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassDataBean;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;

import java.util.List;
import java.util.Objects;

public class CourseRepository {
    public static final CourseRepository INSTANCE = new CourseRepository();

    public static CourseRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Only the list inside the ClassDataBean body reaches the caller, not the wrapper, so callers
     * observe a List of ClassAndTrainBean.
     */
    public void loadClassAndTrainPlan(HttpParams params, ResultLiveData<List<ClassAndTrainBean>> data) {
        GetRequest<ClassDataBean> v001 = OkGo.<ClassDataBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan").params(params);
        v001.execute(new JsonResponseCallback<ClassDataBean>(ClassDataBean.class) {
            @Override
            public void onSuccess(Response<ClassDataBean> response) {
                if (response != null && response.body() != null) {
                    // A null body sets nothing, and the observer then sees only the complete()
                    // from onFinish.
                    data.setResult(response.body().getList());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                data.complete();
            }

            @Override
            public void onError(Response<ClassDataBean> response) {
                data.fail(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }
        });
    }

    /**
     * The id is appended as the last path segment, so id "42" requests .../trainingplan/42, and no
     * query params are added.
     */
    public void loadTrainingPlan(Activity activity, String id, ResultLiveData<LiveBeanList> data) {
        GetRequest<LiveBeanList> v001 = OkGo.get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/trainingplan/" + id);
        // LoadingDialogCallback receives the activity along with the target class, unlike the
        // JsonResponseCallback used elsewhere in this class.
        v001.execute(new LoadingDialogCallback<LiveBeanList>(activity, LiveBeanList.class) {
            @Override
            public void onSuccess(Response<LiveBeanList> response) {
                if (response != null && response.body() != null) {
                    data.setResult(response.body());
                } else {
                    // A missing body is turned into a failure with the fixed message "is null"
                    // instead of being skipped.
                    data.fail("is null");
                }
            }

            @Override
            public void onError(Response<LiveBeanList> response) {
                // A null exception message falls back to the exception's toString(), as in
                // loadClassAndTrainPlan.
                data.fail(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }
        });
    }
}
