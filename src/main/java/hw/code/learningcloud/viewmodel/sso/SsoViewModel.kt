/*
 * Account and sign-in state: each method forwards its arguments, together with one of the
 * ResultLiveData fields as the target, to the AccountApi singleton. Methods that take an Activity
 * pass it straight through. The AccountApi method called does not always share the wrapper's name,
 * so each mapping is noted on its method. captchaCode and checkResult lack @JvmField, so Java
 * callers reach them through getters, while the other fields are plain fields.
 */
package hw.code.learningcloud.viewmodel.sso

import androidx.lifecycle.ViewModel

import android.app.Activity

import app.network.ResultLiveData
import app.network.api.AccountApi

import hw.code.learningcloud.pojo.sso.LoginData
import hw.code.learningcloud.pojo.sso.StrategiesData
import hw.code.learningcloud.pojo.sso.UniportalBean
import hw.code.learningcloud.pojo.sso.UserData
import hw.code.learningcloud.pojo.sso.VerPicData

import java.util.HashMap

class SsoViewModel : ViewModel() {

    @JvmField val verPicData = ResultLiveData<VerPicData>()
    @JvmField val strategies = ResultLiveData<StrategiesData>()
    @JvmField val loginData = ResultLiveData<LoginData>()
    @JvmField val thirdPartyToken = ResultLiveData<String>()
    @JvmField val thirdPartyBindToken = ResultLiveData<String>()
    @JvmField val uniportalCode = ResultLiveData<String>()
    @JvmField val uniportalBean = ResultLiveData<UniportalBean>()
    @JvmField val userData = ResultLiveData<UserData>()
    val captchaCode = ResultLiveData<String>()
    @JvmField val sessionKey = ResultLiveData<String>()
    @JvmField val resetResult = ResultLiveData<String>()
    val checkResult = ResultLiveData<Boolean>()
    @JvmField val smsCode = ResultLiveData<String>()



    /**
     * loginData is the target of AccountApi.login.
     */
    fun login(param: String,activity: Activity){
        AccountApi.getInstance().login(param, loginData, activity)
    }

    /**
     * Targets uniportalCode through requestUniportalToken, while fetchUniportalBean targets
     * uniportalBean through updateUniportalToken.
     */
    fun fetchUniportal(param: String){
        AccountApi.getInstance().requestUniportalToken(param, uniportalCode)
    }

    /**
     * The nullable return type always holds Unit, never null.
     */
    fun loadVerPic(): Unit? {
        AccountApi.getInstance().loadVerificationImage(verPicData)
        return Unit
    }

    fun loadStrategies(){
        AccountApi.getInstance().loadStrategies(strategies)
    }

    fun loadUser(){
        AccountApi.getInstance().loadUser(userData)
    }

    /**
     * Fills the same userData as loadUser, but through the loadUser overload that takes the
     * activity.
     */
    fun refreshUser(activity: Activity){
        AccountApi.getInstance().loadUser(userData,activity)
    }

    /**
     * Calls sendSmsCode with sessionKey as the target.
     */
    fun fetchSession(httpParams: HashMap<String, String>){
        AccountApi.getInstance().sendSmsCode(sessionKey, httpParams)
    }
    fun fetchUniportalBean(param: String){
        AccountApi.getInstance().updateUniportalToken(param, uniportalBean)
    }
    /**
     * Checks key and code through checkVerificationCode, with captchaCode as the target.
     */
    fun verifyCaptcha(key:String,code: String){
        AccountApi.getInstance().checkVerificationCode(captchaCode,key,code)
    }

    /**
     * Calls register, with thirdPartyToken as the target.
     */
    fun thirdPartyLogin(httpParams: HashMap<String, Any>,activity: Activity) {
        AccountApi.getInstance().register(thirdPartyToken, httpParams,activity)
    }
    /**
     * Calls resetPassword, with thirdPartyBindToken as the target.
     */
    fun thirdPartyBind(httpParams: HashMap<String, Any>,activity: Activity) {
        AccountApi.getInstance().resetPassword(thirdPartyBindToken, httpParams,activity)
    }

    /**
     * Calls sendEmailCode, with resetResult as the target.
     */
    fun resetPassword(httpParams: HashMap<String, String>) {
        AccountApi.getInstance().sendEmailCode(resetResult, httpParams)
    }
    /**
     * Calls appLogin, with smsCode as the target.
     */
    fun sendSmsCode(param: String, activity: Activity){
        AccountApi.getInstance().appLogin(smsCode,param,activity)
    }

    /**
     * Calls checkAccount, with checkResult as the target.
     */
    fun checkAuthorization(httpParams: HashMap<String, String>,activity: Activity){
        AccountApi.getInstance().checkAccount(checkResult,httpParams,activity)
    }


}
