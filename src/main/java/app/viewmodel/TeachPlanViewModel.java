/*
 * Holds four ResultLiveData fields for teaching plans, plan detail, plan text and teacher
 * evaluations. Each of the four load methods passes one field to the TeachPlanApi singleton. Two
 * of them take HttpParams and two take a single id string.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.TeachPlanApi;
import hw.code.learningcloud.pojo.TeachPlanData;
import hw.code.learningcloud.pojo.TeachPlanDetailBean;
import hw.code.learningcloud.pojo.TeacherEvalutionBean;

public class TeachPlanViewModel extends ViewModel {

    public ResultLiveData<TeachPlanData> teachPlans;
    public ResultLiveData<TeachPlanDetailBean> teachPlanDetail;
    /**
     * Typed as String: the outcome of approveTeachingTask is delivered as plain text rather than a
     * bean.
     */
    public ResultLiveData<String> teachPlanText;
    public ResultLiveData<TeacherEvalutionBean> teacherEvaluations;

    public TeachPlanViewModel() {
        teachPlans = new ResultLiveData<>();
        new ResultLiveData<>();
        teachPlanDetail = new ResultLiveData<>();
        teachPlanText = new ResultLiveData<>();
        new ResultLiveData<>();
        teacherEvaluations = new ResultLiveData<>();
    }

    public void loadTeachPlans(HttpParams params) {
        // Work plans from loadWorkPlans fill teachPlans.
        TeachPlanApi.getInstance().loadWorkPlans(params,teachPlans);
    }

    public void loadTeachPlanText(String id) {
        // Calls approveTeachingTask with the id; teachPlanText receives its outcome.
        TeachPlanApi.getInstance().approveTeachingTask(id,teachPlanText);
    }

    public void loadTeachPlanDetail(String id) {
        // loadWorkPlanDetail fills teachPlanDetail for the given id.
        TeachPlanApi.getInstance().loadWorkPlanDetail(id,teachPlanDetail);
    }

    public void loadTeacherEvaluations(HttpParams params) {
        // searchTeacherEvaluation fills teacherEvaluations using the given params.
        TeachPlanApi.getInstance().searchTeacherEvaluation(params,teacherEvaluations);
    }
}
