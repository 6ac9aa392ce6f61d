/*
 * Holds a ResultLiveData of learning reports and fills it through LearnReportRepository, passing
 * the field first and the request parameters second.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.LearnReportRepository;
import hw.code.learningcloud.pojo.LearnReportDataList;

public class LearnReportViewModel extends ViewModel {

    public ResultLiveData<LearnReportDataList> learnReports;

    public  LearnReportViewModel() {
        learnReports = new ResultLiveData<>();
    }

    public  void loadLearnReports(HttpParams params) {
        // The repository takes the target field before the params, the reverse of most other
        // loaders here.
        LearnReportRepository.getInstance().loadLearnReports(learnReports,params);
    }
}
