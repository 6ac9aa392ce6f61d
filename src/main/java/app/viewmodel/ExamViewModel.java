/*
 * Holds ResultLiveData fields for exam info, exam result, screen times and total answers. Three
 * load methods each pass one of these fields to the ExamApi singleton along with their arguments.
 * Callers observe the matching field to receive each outcome.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.ExamApi;
import hw.code.learningcloud.pojo.exam.ExamInfoBeanNew;
import hw.code.learningcloud.pojo.exam.ExamResult;
import hw.code.learningcloud.pojo.exam.ExamScreenTimes;
import hw.code.learningcloud.pojo.exam.TotalAnswerBean;

public class ExamViewModel extends ViewModel {

    public ResultLiveData<ExamInfoBeanNew> examInfo;
    public ResultLiveData<ExamResult> examResult;
    public ResultLiveData<ExamScreenTimes> examScreenTimes;
    public ResultLiveData<TotalAnswerBean> totalAnswers;

    public ExamViewModel() {
        new ResultLiveData<>();
        new ResultLiveData<>();
        examInfo = new ResultLiveData<>();
        examResult = new ResultLiveData<>();
        examScreenTimes = new ResultLiveData<>();
        totalAnswers = new ResultLiveData<>();
    }

    public  void loadExamResult(String id,String courseId) {
        // examResult is filled by postBehaviourRecords, called with the exam id and course id in
        // that order.
        ExamApi.getInstance().postBehaviourRecords(id,courseId,examResult);
    }

    public void loadExamInfo(String courseId,String paperId) {
        // examInfo is filled by startExam; the arguments go as courseId then paperId, so swapping
        // them changes the request.
        ExamApi.getInstance().startExam(courseId,paperId,examInfo);
    }

    public void loadTotalAnswers(HttpParams params) {
        // totalAnswers is filled by viewAnswer with the given HttpParams.
        ExamApi.getInstance().viewAnswer(params,totalAnswers);
    }
}
