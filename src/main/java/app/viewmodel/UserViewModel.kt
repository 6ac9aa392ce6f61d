/*
 * Forwards the user-profile requests to the shared UserProfileApi instance: loading details,
 * changing the password, updating the user and uploading a file. Each request has its own result
 * holder, so one request's reply never lands in another's observers.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.UserProfileApi
import hw.code.learningcloud.pojo.sso.UpdateBean
import hw.code.learningcloud.pojo.sso.UserDetailData
import java.io.File

class UserViewModel : ViewModel() {

    @JvmField val userDetail: ResultLiveData<UserDetailData> = ResultLiveData()
    @JvmField val updateResult: ResultLiveData<String> = ResultLiveData()
    @JvmField val jsonResult : ResultLiveData<String> = ResultLiveData()
    @JvmField val fileResult : ResultLiveData<String> = ResultLiveData()

    fun loadUserDetail(userId: String, activity: Activity) {
        UserProfileApi.getInstance().loadUserDetail(activity, userId, userDetail)
    }

    fun submitJson(json : String, activity: Activity){
        // The JSON string goes to changePassword, and its reply arrives in jsonResult rather than
        // updateResult.
        UserProfileApi.getInstance().changePassword(activity, json, jsonResult)
    }

    fun updateUser(userId: String, updateBean: UpdateBean, activity: Activity) {
        UserProfileApi.getInstance().updateUser(activity, userId, updateBean, updateResult);
    }

    fun uploadFile(file: File, activity: Activity) {
        // The upload reply arrives in fileResult as a String.
        UserProfileApi.getInstance().uploadFile(activity, file, fileResult);
    }
}
