/*
 * Holds two ResultLiveData fields, class data and active courses, each filled by a different
 * repository singleton. Each load method passes the given HttpParams straight through together
 * with its own field. The two loads are independent and can run in any order.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.HomeRepository;
import app.network.api.MemberRepository;
import hw.code.learningcloud.pojo.HasActiveCourseBeanList;
import hw.code.learningcloud.pojo.home.ClassDataBean;

public class ClassViewModel extends ViewModel {

    public ResultLiveData<ClassDataBean> classData;
    public ResultLiveData<HasActiveCourseBeanList> activeCourses;

    public ClassViewModel() {
        classData = new ResultLiveData<>();
        activeCourses = new ResultLiveData<>();
    }

    public void loadActiveCourses(HttpParams params) {
        // Active courses come from MemberRepository, while class data comes from HomeRepository
        // through loadClassPlan.
        MemberRepository.getInstance().loadActiveCourses(params,activeCourses);
    }

    public void loadClassData(HttpParams params) {
        // The request parameters are forwarded unchanged; classData receives the outcome.
        HomeRepository.getInstance().loadClassPlan(params,classData);
    }
}
