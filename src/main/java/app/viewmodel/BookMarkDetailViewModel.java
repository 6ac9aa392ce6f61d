/*
 * Holds one ResultLiveData for a bookmark and fills it by calling BookMarkApi.addBookMark with the
 * given points and text.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;
import app.network.api.BookMarkApi;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;

public class BookMarkDetailViewModel extends ViewModel {

    public ResultLiveData<BookMarkBean> bookMarkDetail;

    public BookMarkDetailViewModel() {
        bookMarkDetail = new ResultLiveData<>();
    }

    public void loadBookMarkDetail(String points,String text) {
        // The same bookMarkDetail instance is passed on every call, so observers attached once
        // stay attached across repeated loads.
        BookMarkApi.getInstance().addBookMark(points,text,bookMarkDetail);
    }
}
