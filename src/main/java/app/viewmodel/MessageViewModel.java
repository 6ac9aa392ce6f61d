/*
 * Holds a ResultLiveData of messages and loads it through MessageRepository.loadNotices, using a
 * user id plus request parameters.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.MessageRepository;
import hw.code.learningcloud.pojo.MessageListBean;

public class MessageViewModel extends ViewModel {

    public ResultLiveData<MessageListBean> messages;

    public MessageViewModel() {
        messages = new ResultLiveData<>();
    }

    public void loadMessages(String userId,HttpParams params) {
        // Arguments go in order user id, params, target; messages is reused on every call.
        MessageRepository.getInstance().loadNotices(userId,params,messages);
    }
}
