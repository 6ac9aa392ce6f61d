/*
 * Holds the live list and asks CourseRepository's loadTrainingPlan to fill it for the given id,
 * passing the calling Activity along.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.CourseRepository
import hw.code.learningcloud.pojo.videoplay.LiveBeanList

class LiveListViewModel : ViewModel() {

    var liveList: ResultLiveData<LiveBeanList> = ResultLiveData()

    fun loadLiveList(id: String, activity: Activity) {
        CourseRepository.getInstance().loadTrainingPlan(
            activity,
            id,
            liveList
        )
    }
}
