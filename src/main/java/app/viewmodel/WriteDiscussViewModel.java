/*
 * Holds a ResultLiveData for a written discussion and fills it through DiscussApi.postDiscuss with
 * a single id.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;
import app.network.api.DiscussApi;
import hw.code.learningcloud.pojo.discuss.WriteDiscuss;

public class WriteDiscussViewModel extends ViewModel {

    public ResultLiveData<WriteDiscuss> writeDiscuss;

    public WriteDiscussViewModel() {
        writeDiscuss = new ResultLiveData<>();
        new ResultLiveData<>();
    }

    public void loadWriteDiscuss(String id) {
        // Every call targets the same writeDiscuss instance, so one observer sees repeated posts.
        DiscussApi.getInstance().postDiscuss(id,writeDiscuss);
    }
}
