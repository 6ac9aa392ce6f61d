package app.page.callback;

import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.pojo.YuYueResourceBean;

public class ParkResourceCallback extends JsonResponseCallback<YuYueResourceBean> {

    public final ParkActivity activity;

    public ParkResourceCallback(ParkActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    /**
     * content is appended as a path under the file host. The fetched HTML is loaded only while the
     * activity exists and is not destroyed.
     */
    @Override
    public void onSuccess(Response<YuYueResourceBean> response) {
        String content = response.body().getContent();
        response.body().getUrl();
        ObsHttp
                .getInstance()
                .url("https://files.example/" + content)
                .method("GET")
                .connect(
                        new ObsHttp.CallBack<String>() {
                            @Override
                            public void onSuccess(String html) {
                                if (null != activity && !activity.isDestroyed()) {
                                    ParkActivity.loadHtmlFor(activity, html);
                                }
                            }

                            // Fetch errors are dropped without any feedback.
                            @Override
                            public void onError(int code) {
                            }
                        }
                );

    }

    /**
     * A failed resource lookup is ignored as well, so no fetch starts.
     */
    @Override
    public void onError(Response<YuYueResourceBean> response) {
    }
}
