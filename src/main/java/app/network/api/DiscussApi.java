/*
 * Sends four discussion requests to the lms gateway, each one OkGo call whose reply envelope
 * JsonResponseCallback unwraps into a bean that is set on the caller's ResultLiveData. The
 * parameters chain them: getCommunication yields the space, getCourseScope needs its
 * communicationId, and getDiscussList needs both communicationId and articleScopeId, while
 * postDiscuss takes a ready JSON body. The class holds no state between calls, so only the callers
 * keep that order. An envelope whose status isn't 1 arrives in onError with the server's msg as
 * the exception message.
 */
package app.network.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.discuss.DiscussListBean;
import hw.code.learningcloud.pojo.discuss.WriteDiscuss;
import hw.code.learningcloud.pojo.videoplay.CommunicationBean;
import hw.code.learningcloud.pojo.videoplay.CourseScopeBean;

/**
 * Course discussions: the discussion space (communication), a course's scope within it (the
 * article scope), the articles of a scope and posting a new one. Replies and deletion go to
 * articles/{id} from DiscussDialogFragment. A reply without data posts nothing.
 */
public class DiscussApi {

    /**
     * Created eagerly and shared; the class has no other fields.
     */
    public static final DiscussApi INSTANCE = new DiscussApi();

    public static DiscussApi getInstance() {
        return INSTANCE;
    }

    // The discussion space.
    public void getCommunication(ResultLiveData<CommunicationBean> liveData) {
        // Takes no parameters, so the space returned doesn't depend on the caller's input.
        OkGo.<CommunicationBean>get("https://api.service.example/api_gateway/lms_msa/v0.1/communications")
                .execute(new JsonResponseCallback<CommunicationBean>(CommunicationBean.class) {
                    @Override
                    public void onSuccess(Response<CommunicationBean> result) {
                        if (result != null && result.body() != null) {
                            // OkGo delivers this callback on the main thread, where setData is
                            // called directly.
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<CommunicationBean> result) {
                        // The base callback's handling runs first, then the message is forwarded.
                        super.onError(result);
                        // For a status other than 1 this is the envelope's msg; for a transport
                        // failure it is that exception's message.
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // The course's scope in the space (params communicationId, trainingPlanId).
    public void getCourseScope(HttpParams httpParams, ResultLiveData<CourseScopeBean> liveData) {
        // The HttpParams are sent unchanged as query parameters of the GET.
        OkGo.<CourseScopeBean>get("https://api.service.example/api_gateway/lms_msa/v0.1/article_scopes")
                .params(httpParams)
                .execute(new JsonResponseCallback<CourseScopeBean>(CourseScopeBean.class) {
                    @Override
                    public void onSuccess(Response<CourseScopeBean> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<CourseScopeBean> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // One page of articles (params communicationId, articleScopeId, pageNum, pageSize).
    public void getDiscussList(HttpParams httpParams, ResultLiveData<DiscussListBean> liveData) {
        // Paging lives in the caller's pageNum and pageSize; each call returns one page and
        // nothing is accumulated here.
        OkGo.<DiscussListBean>get("https://api.service.example/api_gateway/lms_msa/v0.1/articles")
                .params(httpParams)
                .execute(new JsonResponseCallback<DiscussListBean>(DiscussListBean.class) {
                    @Override
                    public void onSuccess(Response<DiscussListBean> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<DiscussListBean> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }

    // Posts a new article; jsonBody is sent as given.
    public void postDiscuss(String jsonBody, ResultLiveData<WriteDiscuss> liveData) {
        // This is the same endpoint as getDiscussList, but a POST with the body instead of a GET
        // with query parameters; the reply's data is parsed into WriteDiscuss.
        OkGo.<WriteDiscuss>post("https://api.service.example/api_gateway/lms_msa/v0.1/articles")
                .upJson(jsonBody)
                .execute(new JsonResponseCallback<WriteDiscuss>(WriteDiscuss.class) {
                    @Override
                    public void onSuccess(Response<WriteDiscuss> result) {
                        if (result != null && result.body() != null) {
                            liveData.setData(result.body());
                        }
                    }

                    @Override
                    public void onError(Response<WriteDiscuss> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }
                });
    }
}
