/*
 * Exposes a ResultLiveData for a bookmark list and loads it through BookMarkApi.getBookMarks,
 * using an id plus request parameters.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.BookMarkApi;
import hw.code.learningcloud.pojo.videoplay.BookMarkListBean;

public class BookMarkViewModel extends ViewModel {

    public ResultLiveData<BookMarkListBean> bookMarks;

    public BookMarkViewModel() {
        bookMarks = new ResultLiveData<>();
    }

    public void loadBookMarks(String id,HttpParams params) {
        // Reuses the single bookMarks field on each call, so repeated loads target the same
        // observable.
        BookMarkApi.getInstance().getBookMarks(id,params,bookMarks);
    }
}
