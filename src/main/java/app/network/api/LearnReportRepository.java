/*
 * Fetches learning reports with a GET using the caller's query params and delivers them to a
 * ResultLiveData. The callback sets the result or a failure, and then always calls complete() when
 * the request ends.
 */
package app.network.api;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.pojo.LearnReportDataList;

import java.util.Objects;

public class LearnReportRepository {
    public static final LearnReportRepository INSTANCE = new LearnReportRepository();

    public static LearnReportRepository getInstance() {
        return INSTANCE;
    }

    /**
     * A null result is skipped, and a null message is replaced before it reaches fail. complete() in
     * onFinish follows both the success path and the error path.
     */
    public void loadLearnReports(ResultLiveData<LearnReportDataList> data, HttpParams params) {
        // The params are added to the query of the fixed learn_reports endpoint, and no cache key
        // or mode is set.
        GetRequest<LearnReportDataList> request = OkGo.<LearnReportDataList>get("https://api.service.example/api_gateway/lms_msa/v0.1/learn_reports").params(params);
        request.execute(new JsonResponseCallback<LearnReportDataList>(LearnReportDataList.class) {
            @Override
            public void onSuccess(Response<LearnReportDataList> response) {
                if (response != null && response.body() != null) {
                    data.setResult(response.body());
                }
            }


            @Override
            public void onError(Response<LearnReportDataList> response) {
                // The exception is read once and used for both the message and the fallback. With
                // a null message, fail receives the exception's toString(), which then holds at
                // least its class name.
                Throwable exception = response.getException();
                data.fail(Objects.toString(exception.getMessage(), exception.toString()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                data.complete();
            }
        });
    }
}
