/*
 * Holds the learning home page's result holders and fills them on request. Each load method passes
 * one holder and its input to the shared LearningApi instance, and observers of that holder get
 * whatever the API delivers. The hot-menu list is instead built locally from string resources into
 * a lazily created MutableLiveData.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.LearningApi
import com.lzy.okgo.model.HttpParams
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean
import hw.code.learningcloud.pojo.ImplementPlanDetail
import hw.code.learningcloud.pojo.home.ClassInfoVO
import hw.code.learningcloud.pojo.home.ClassItemListBean
import hw.code.learningcloud.pojo.home.HotCourseMenuBean
import hw.code.learningcloud.test.R

class LearningHomeViewModel : ViewModel() {

    private var hotCourseMenus: MutableLiveData<List<HotCourseMenuBean>>? = null

    @JvmField val classItemList: ResultLiveData<ClassItemListBean> = ResultLiveData<ClassItemListBean>()
    val myClassItemList: ResultLiveData<ClassItemListBean> = ResultLiveData()
    @JvmField val implementPlanDetail: ResultLiveData<ImplementPlanDetail> = ResultLiveData()
    @JvmField val examPlan : ResultLiveData<ExamPlan4BaseVOBean> = ResultLiveData()

    val evaluationList: ResultLiveData<hw.code.learningcloud.pojo.home.ClassItemListBean> = ResultLiveData()
    val evaluation: ResultLiveData<hw.code.learningcloud.pojo.ExamPlan4BaseVOBean> = ResultLiveData()

    @JvmField val classInfo: ResultLiveData<ClassInfoVO> = ResultLiveData()

    /**
     * Creates the holder on first call and returns that same instance afterwards; loadHotMenus
     * depends on this having run.
     */
    fun getHotCourseMenus(): MutableLiveData<List<HotCourseMenuBean>>? {
        if (hotCourseMenus == null) {
            hotCourseMenus = MutableLiveData()
        }
        return hotCourseMenus
    }

    fun loadClassItems(httpParams: HttpParams) {
        // loadMyClasses delivers into classItemList, not myClassItemList.
        LearningApi.getInstance().loadMyClasses(classItemList, httpParams);
    }

    fun loadExamPlan(examPlanId: String) {
        LearningApi.getInstance().loadExamPlanDetail(examPlan, examPlanId)
    }

    fun loadClassInfo(classId: String) {
        LearningApi.getInstance().loadClassInfo(classInfo, classId)
    }

    fun loadImplementPlan(implmentsId: String) {
        LearningApi.getInstance().loadImplementPlan(implementPlanDetail, implmentsId)
    }

    fun loadHotMenus(mContext: Context) {
        val hotMenuData: MutableList<HotCourseMenuBean> = ArrayList()
        val quchenghotel = mContext.getString(R.string.quchenghotel)
        // Three entries, in order quchenghotel, course_learn and returnevaluation, each with "0"
        // as the second argument.
        val hotCourse1 = HotCourseMenuBean(quchenghotel, "0")
        val course_learn = mContext.getString(R.string.course_learn)
        val hotCourse2 = HotCourseMenuBean(course_learn, "0")
        val returnevaluation = mContext.getString(R.string.returnevaluation)
        val hotCourse3 = HotCourseMenuBean(returnevaluation, "0")
        hotMenuData.add(hotCourse1)
        hotMenuData.add(hotCourse2)
        hotMenuData.add(hotCourse3)
        // The !! throws NullPointerException if getHotCourseMenus has not run yet. Each call
        // replaces the whole list, and MutableLiveData.setValue must be called on the main thread.
        hotCourseMenus!!.value = hotMenuData
    }

}
