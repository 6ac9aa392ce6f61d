/*
 * Holds member-related result holders and fills some of them through the shared MemberRepository
 * instance. The five loadMember methods make the same fetchVipStatus call with the stored user id.
 * They differ only in which holder receives the result, so each observer sees only its own
 * request's answer. loadActiveCourses sends an update rather than a fetch.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.MemberRepository
import hw.code.learningcloud.base.utils.PreferenceUtil
import hw.code.learningcloud.pojo.HasActiveCourseBeanList
import hw.code.learningcloud.pojo.MemberData

class MemberViewModel : ViewModel() {
    val memberExperience: ResultLiveData<MemberData> = ResultLiveData()
    @JvmField val myActiveCourses: ResultLiveData<HasActiveCourseBeanList> = ResultLiveData()
    @JvmField val collectActiveCourses: ResultLiveData<HasActiveCourseBeanList> = ResultLiveData()
    val practiceActiveCourses: ResultLiveData<HasActiveCourseBeanList> = ResultLiveData()
    val testActiveCourses: ResultLiveData<HasActiveCourseBeanList> = ResultLiveData()
    val activeCourses: ResultLiveData<HasActiveCourseBeanList> = ResultLiveData()

    val examActiveCourses: ResultLiveData<HasActiveCourseBeanList> = ResultLiveData()
    @JvmField val memberData: ResultLiveData<MemberData> = ResultLiveData()
    @JvmField val memberStudy: ResultLiveData<MemberData> = ResultLiveData()
    @JvmField val memberExam: ResultLiveData<MemberData> = ResultLiveData()
    val memberLearning: ResultLiveData<MemberData> = ResultLiveData()
    val memberCollect: ResultLiveData<MemberData> = ResultLiveData()
    val memberNotes: ResultLiveData<MemberData> = ResultLiveData()

    /**
     * Going by its body, this passes the string to updateVipUser and reports into memberData, not
     * into any ActiveCourses holder.
     */
    fun loadActiveCourses(activity: Activity, httpParams: String) {
        MemberRepository.getInstance().updateVipUser(activity, httpParams, memberData )

    }

    fun loadMemberStudy() {
        // The id is read from PreferenceUtil at each call, falling back to an empty string when no
        // user_id is stored; the result goes to memberStudy.
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberStudy)
    }

    fun loadMemberExam() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberExam)

    }

    fun loadMemberLearning() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberLearning)

    }

    fun loadMemberCollect() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberCollect)

    }

    fun loadMemberNotes() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberNotes)

    }
}
