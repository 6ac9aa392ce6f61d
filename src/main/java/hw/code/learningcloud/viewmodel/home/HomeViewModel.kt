/*
 * Home screen lists: courses and trains use the same CourseRepository call with different
 * parameters, and each has its own LiveData. The live list is loaded by id through
 * LearningCloudApi.loadTrainingPlan.
 */
package hw.code.learningcloud.viewmodel.home

import androidx.lifecycle.ViewModel

import com.lzy.okgo.model.HttpParams

import app.network.ResultLiveData
import app.network.api.CourseRepository
import app.network.api.LearningCloudApi

import hw.code.learningcloud.pojo.home.ClassAndTrainBean
import hw.code.learningcloud.pojo.videoplay.LiveBeanList

class HomeViewModel : ViewModel() {

    @JvmField val courseList = ResultLiveData<List<ClassAndTrainBean>>()
    @JvmField val trainList = ResultLiveData<List<ClassAndTrainBean>>()
    /**
     * Declared var, unlike its siblings; assigning a new instance would leave existing observers
     * on the old one.
     */
    @JvmField var liveList = ResultLiveData<LiveBeanList>()

    /**
     * loadTrains makes the same repository call, so only the parameters and the target LiveData
     * decide which list is filled.
     */
    fun loadCourses(httpParams: HttpParams) {
        CourseRepository.getInstance().loadClassAndTrainPlan(httpParams, courseList)
    }

    fun loadTrains(httpParams: HttpParams) {
        CourseRepository.getInstance().loadClassAndTrainPlan(httpParams, trainList)
    }

    fun loadLiveList(id: String) {
        LearningCloudApi.getInstance().loadTrainingPlan(id, liveList)
    }
}
