/*
 * Backs discussion screens with three ResultLiveData fields: discussions, communications and
 * course scopes. Each load method calls DiscussApi with that field as the target. Course scopes
 * and discussions take HttpParams, whereas communications take no arguments.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.DiscussApi;
import hw.code.learningcloud.pojo.discuss.DiscussListBean;
import hw.code.learningcloud.pojo.videoplay.CommunicationBean;
import hw.code.learningcloud.pojo.videoplay.CourseScopeBean;

public class DiscussViewModel extends ViewModel {

    public ResultLiveData<DiscussListBean> discussions;
    public ResultLiveData<CommunicationBean> communications;
    public ResultLiveData<CourseScopeBean> courseScopes;

    public DiscussViewModel() {
        discussions = new ResultLiveData<>();
        communications = new ResultLiveData<>();
        courseScopes = new ResultLiveData<>();
    }

    public void loadCourseScopes(HttpParams params) {
        // getCourseScope writes into courseScopes only; the other two fields are untouched.
        DiscussApi.getInstance().getCourseScope(params,courseScopes);
    }

    public void loadDiscussions(HttpParams params) {
        DiscussApi.getInstance().getDiscussList(params,discussions);
    }

    public void loadCommunications() {
        // Takes no parameters; getCommunication receives only the communications field.
        DiscussApi.getInstance().getCommunication(communications);
    }
}
