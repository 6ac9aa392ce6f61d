/*
 * Holds a ResultLiveData of PageInfo and fills it through ExamApi.searchProduct with the given
 * request parameters.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.ExamApi;
import hw.code.learningcloud.pojo.PageInfo;

public class PageInfoViewModel extends ViewModel {

    public ResultLiveData<PageInfo> pageInfo;

    public PageInfoViewModel() {
        pageInfo = new ResultLiveData<>();
    }

    public void loadPageInfo(HttpParams params) {
        // Arguments are params then the pageInfo target.
        ExamApi.getInstance().searchProduct(params,pageInfo);
    }
}
