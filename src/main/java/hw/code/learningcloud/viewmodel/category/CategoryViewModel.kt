/*
 * Holds the category tabs and the class plan data in ResultLiveData fields that the UI observes.
 * loadCategories builds a fixed list locally and sets it directly. loadClassData gives the
 * parameters and classData to HomeRepository.loadClassPlan, so its results arrive through that
 * LiveData rather than as a return value.
 */
package hw.code.learningcloud.viewmodel.category

import androidx.lifecycle.ViewModel

import com.lzy.okgo.model.HttpParams

import app.network.ResultLiveData
import app.network.api.HomeRepository

import hw.code.learningcloud.pojo.CateList
import hw.code.learningcloud.pojo.home.ClassDataBean

import java.util.ArrayList

class CategoryViewModel : ViewModel() {
    init {
        ResultLiveData<Any>()
    }
    @JvmField val categoryList = ResultLiveData<List<CateList>>()
    @JvmField val classData = ResultLiveData<ClassDataBean>()
    init {
        ResultLiveData<Any>()
    }

    fun loadClassData(httpParams: HttpParams) {
        HomeRepository.getInstance().loadClassPlan(httpParams, classData)
    }

    fun loadCategories() {
        // Each entry carries a JSON string of zh_CN and en_US labels plus a second string, which
        // is empty for the first entry and a comma-separated "1,2" for one entry.
        val list = ArrayList<CateList>()
        list.add(CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", ""))
        list.add(CateList("{\"zh_CN\":\"慕课\",\"en_US\":\"MOOC\"}", "3"))
        list.add(CateList("{\"zh_CN\":\"直播\",\"en_US\":\"Live\"}", "4"))
        list.add(CateList("{\"zh_CN\":\"面授\",\"en_US\":\"ILT\"}", "1,2"))
        list.add(CateList("{\"zh_CN\":\"考试\",\"en_US\":\"Exam\"}", "5"))
        list.add(CateList("{\"zh_CN\":\"实验\",\"en_US\":\"Experiment\"}", "7"))
        // Each call builds a new list that replaces any earlier value.
        categoryList.setValue(list)
    }

}
