package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.adapter2.NewMessageAdapter;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TitleListBinding;
import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageListBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overview of messages with one row per classification. Each row shows the first message of that
 * classification and its unread count. The list reloads on every resume.
 */
public class MyMessageNewActivity extends BaseActivity {

    public TitleListBinding binding;
    public NewMessageAdapter adapter;
    public WaitDialog loadingDialog2;
    public boolean hasSystemMessage;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_my_message_new, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleListBinding) getBinding();
        // Paired with unregister in onDestroy so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);

        TitleData titleData = new TitleData(getString(R.string.MyMessage), v -> finish());
        binding.setTitleData(titleData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, including the first one after onCreate.
        loadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusData eventbusData) {
        Log.e("hhstestNew", "jinlaile111");
        String key = eventbusData.getKey();
        // getKey() must not be null here, or equals throws.
        if (key.equals("turnToClass")) {
            finish();
        }
    }

    public final void loadMessages() {
        loadingDialog2 = new WaitDialog(this, "加载中", true, null);
        if (!isDestroyed() && loadingDialog2 != null && !loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
        // Reset before each load because only onSuccess sets it to true.
        hasSystemMessage = false;
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", 1);
        // Page 1 with size 10000, so the grouping below sees all notices in one response.
        httpParams.put("pageSize", 10000);
        // Falls back to "" when no id is stored, and the URL then ends at "users/".
        String userId = PreferenceUtil.getString("user_id", "");
        GetRequest getRequest = OkGo.get("https://api.campus.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + userId).params(httpParams);
        getRequest.execute(new JsonResponseCallback<MessageListBean>(MessageListBean.class) {
            @Override
            public void onError(Response<MessageListBean> response) {
                super.onError(response);
                showShortToast(response.getException().getMessage());
                if (!isDestroyed() && loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<MessageListBean> response) {
                Log.e("hhstestNew", "noteList");
                if (response != null && response.body() != null) {
                    MessageListBean result = response.body();
                    if (result.getResult() != null && result.getResult().size() > 0) {
                        // Collects the distinct classifications. HashSet iteration order is
                        // unspecified.
                        HashSet classificationSet = new HashSet();

                        List<MessageBean> initList = result.getResult();
                        for (MessageBean messageBean : initList) {
                            classificationSet.add(messageBean.getClassification());
                        }
                        List<Integer> messageTypeList = new ArrayList<>(classificationSet);
                        Iterator<Integer> it = messageTypeList.iterator();
                        // Moving 1 to the end matters only among rows that compare equal. The
                        // later sort is stable, so it keeps that order, and the reverse then puts
                        // 1 first among them.
                        while (it.hasNext()) {
                            Integer type = it.next();
                            if (type == 1) {
                                hasSystemMessage = true;
                                it.remove();
                            }
                        }

                        if (hasSystemMessage){
                            messageTypeList.add(1);
                        }

                        List<MessageBean> messageBeanList = new ArrayList<>();

                        for (int i = 0; i < messageTypeList.size(); i++) {
                            int messageType = messageTypeList.get(i);
                            int unreadCount = 0;
                            for (MessageBean messageBean : initList) {
                                // isreaded == 1 counts as unread. The read-all screen sets it to
                                // 2.
                                if (messageBean != null && messageBean.getClassification() == messageType && messageBean.getIsreaded() == 1) {
                                    unreadCount++;
                                }
                            }

                            // The first bean of each classification stands for its group and is
                            // modified in place. For classifications [2,2,1] with isreaded
                            // [1,2,1], this gives two rows: the first 2-bean with count 1 and the
                            // 1-bean with count 1.
                            for (MessageBean messageBean : initList) {
                                if (messageType == messageBean.getClassification()) {
                                    messageBean.setUnreadCount(unreadCount);
                                    messageBeanList.add(messageBean);
                                    break;
                                }
                            }
                        }

                        // Sorts by MessageBean's natural order and then reverses, giving
                        // descending order.
                        Collections.sort(messageBeanList);
                        Collections.reverse(messageBeanList);

                        View emptyView = View.inflate(MyMessageNewActivity.this, R.layout.item_nodata_view, null);
                        // The layout manager and adapter are rebuilt on each successful load, so
                        // every resume replaces the whole list.
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(MyMessageNewActivity.this));
                        adapter = new NewMessageAdapter();
                        binding.recyclerView.setAdapter(adapter);

                        // A null or empty result skips this block, so the recycler view keeps its
                        // earlier adapter and only the dialog is dismissed.
                        if (messageBeanList.size() > 0) {
                            adapter.setList(messageBeanList);
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Sits inside the body check, so dismissal happens only when a body was
                    // received.
                    if (!isDestroyed() && loadingDialog2 != null && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void initView3() {

    }
}
