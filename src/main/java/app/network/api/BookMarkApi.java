package app.network.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.videoplay.BookMarkBean;
import hw.code.learningcloud.pojo.videoplay.BookMarkListBean;

/**
 * Bookmarks of a course (positions in its videos and documents). The course id is a path segment;
 * BookmarkAdapter deletes one under the same path. A reply without data posts nothing.
 */
public class BookMarkApi {

    public static final BookMarkApi INSTANCE = new BookMarkApi();

    public static BookMarkApi getInstance() {
        return INSTANCE;
    }

    // One page of the course's bookmarks.
    public void getBookMarks(String courseId, HttpParams httpParams, ResultLiveData<BookMarkListBean> liveData) {
        OkGo.<BookMarkListBean>get("https://api.service.example/api_gateway/lms_msa/v0.1/courses/" + courseId + "/bookmarks")
                .params(httpParams)
                .execute(new JsonResponseCallback<BookMarkListBean>(BookMarkListBean.class) {
                    @Override
                    public void onSuccess(Response<BookMarkListBean> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<BookMarkListBean> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // Adds a bookmark; jsonBody is sent as given and the reply is the stored bookmark.
    public void addBookMark(String courseId, String jsonBody, ResultLiveData<BookMarkBean> liveData) {
        OkGo.<BookMarkBean>post("https://api.service.example/api_gateway/lms_msa/v0.1/courses/" + courseId + "/bookmarks")
                .upJson(jsonBody)
                .execute(new JsonResponseCallback<BookMarkBean>(BookMarkBean.class) {
                    @Override
                    public void onSuccess(Response<BookMarkBean> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<BookMarkBean> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }
}
