/*
 * Exposes banner, class plan and config results for the home screen as ResultLiveData. Each load
 * method passes its arguments and the matching LiveData to the HomeRepository singleton, so
 * callers observe bannerList, classData or config instead of using return values.
 */
package hw.code.learningcloud.viewmodel.home

import androidx.lifecycle.ViewModel

import com.lzy.okgo.model.HttpParams

import app.network.ResultLiveData
import app.network.api.HomeRepository

import hw.code.learningcloud.pojo.ConfigData
import hw.code.learningcloud.pojo.home.BannerBean
import hw.code.learningcloud.pojo.home.ClassDataBean

class HomeDataViewModel : ViewModel() {

    init {
        ResultLiveData<Any>()
    }
    @JvmField val bannerList = ResultLiveData<List<BannerBean>>()
    init {
        ResultLiveData<Any>()
    }
    @JvmField val classData = ResultLiveData<ClassDataBean>()
    init {
        ResultLiveData<Any>()
        ResultLiveData<Any>()
    }
    @JvmField val config = ResultLiveData<ConfigData>()

    /**
     * cacheKey goes to the repository together with the parameters, and bannerList is the target.
     */
    fun loadBanners(httpParams: HttpParams,cacheKey: String) {
        HomeRepository.getInstance()
            .loadBanners(bannerList, httpParams, cacheKey)
    }
    fun loadConfig() {
        HomeRepository.getInstance().loadConfig(config)
    }

    /**
     * Every page number writes into the same classData, so a single observer sees all pages.
     */
    fun loadClassPage(httpParams: HttpParams,page: Int) {
        HomeRepository.getInstance().loadCachedClassPlan(httpParams, classData, page)
    }
}
