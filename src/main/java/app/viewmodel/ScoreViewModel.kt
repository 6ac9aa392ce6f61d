/*
 * loadScore passes the params and id to UserProfileApi's loadIntegralRecords, which fills
 * scoreData; nothing in this class writes integralTotal.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.UserProfileApi
import com.lzy.okgo.model.HttpParams
import hw.code.learningcloud.pojo.score.ScoreData

class ScoreViewModel : ViewModel() {
    val integralTotal: MutableLiveData<String> = MutableLiveData()
    var scoreData: ResultLiveData<ScoreData> = ResultLiveData()


    fun loadScore(httpParams: HttpParams, id: String) {
        UserProfileApi.getInstance().loadIntegralRecords(httpParams, scoreData, id)
    }
}
