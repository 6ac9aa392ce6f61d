package app.network.api;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import app.databinding.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.pojo.LearnReportDataList;

import java.util.Objects;

public class LearnReportRepository {
    public static final LearnReportRepository INSTANCE = new LearnReportRepository();

    public static LearnReportRepository getInstance() {
        return INSTANCE;
    }

    /**
     * A null result is skipped, and requireNonNull keeps null messages out of fail. complete() in
     * onFinish follows both the success path and the error path.
     */
    public void loadLearnReports(ResultLiveData<LearnReportDataList> data, HttpParams params) {
        GetRequest<LearnReportDataList> request = d.r.a.a_2.<LearnReportDataList>b("https://api.service.example/api_gateway/lms_msa/v0.1/learn_reports").params(params);
        request.execute(new JsonResponseCallback<LearnReportDataList>(LearnReportDataList.class) {
            @Override
            public void onSuccess(d.r.a.h.a_2<LearnReportDataList> response) {
                if (response != null && response.a() != null) {
                    data.setResult(response.a());
                }
            }


            @Override
            public void onError(d.r.a.h.a_2<LearnReportDataList> response) {
                data.fail(Objects.requireNonNull(response.c().getMessage()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                data.complete();
            }
        });
    }
}
