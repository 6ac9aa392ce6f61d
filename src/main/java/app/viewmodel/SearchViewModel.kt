/*
 * Sends the given string to CooperationApi's postCooperation and receives the string reply in
 * searchResult.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.network.ResultLiveData
import app.network.api.CooperationApi

class SearchViewModel : ViewModel() {

    @JvmField val searchResult: ResultLiveData<String> = ResultLiveData()

    fun search(param: String) {
        CooperationApi.getInstance().postCooperation(param, searchResult);
    }

}
