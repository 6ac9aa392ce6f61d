/*
 * Lists messages of one classification, passed as the "messageType" intent extra, in a paged list
 * with pull-to-refresh and load-more. requestMessages sends pageNum, pageSize and the
 * classification to the view model, and the observer set up in initData receives the results: it
 * replaces the list for loadMode 1 or 2 and appends for 3. The refresh listener sets loadMode and
 * pageNum before each request. A mark-all-read button flips unread entries locally and sends one
 * PUT per entry. The activity subscribes to EventBus from onCreate to onDestroy and closes itself
 * on a "turnToClass" event.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.MessageSubAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RecyclerRefreshBinding3;
import app.viewmodel.MessageViewModel;
import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageSubActivity extends BaseActivity {
    public MessageViewModel viewModel;
    public RecyclerRefreshBinding3 binding;

    public int messageType;
    public MessageSubAdapter adapter;
    public WaitDialog loadingDialog3;
    public View emptyView;
    public List<MessageBean> messages = new ArrayList<>();
    public int pageSize = 10;
    public int pageNum = 1;
    public int total = 0;
    public int loadMode = 1;//1-正常请求，2-下拉刷新，3-上拉加载
    public String userId;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_my_msg, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RecyclerRefreshBinding3) getBinding();
        // Paired with the unregister in onDestroy, so the subscriber method below only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);

        TitleData titleData = new TitleData(getString(R.string.MyMessage), v -> finish());
        binding.setTitleData(titleData);

        // Defaults to 0 when the extra is absent; the value is sent as the "classification"
        // parameter.
        messageType = getIntent().getIntExtra("messageType", 0);

        // initData attaches the result observer and initAdapter creates the adapter that observer
        // fills, so both come before requestMessages.
        initData();
        initAdapter();
        requestMessages();
        initRefreshListener();

        // Read by the mark-all-read handler, which can only run on a click after onCreate has
        // finished; requestMessages reads its own copy from preferences.
        userId = PreferenceUtil.getString("user_id", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(MessageViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusData eventbusData) {
        Log.e("hhstestNew", "jinlaile111");
        String key = eventbusData.getKey();
        // Any other key is ignored.
        if (key.equals("turnToClass")) {
            finish();
        }
    }

    public final void requestMessages() {
        // A new dialog is built on every request and replaces the field; the observer later
        // dismisses whichever dialog the field holds.
        loadingDialog3 = new WaitDialog(this, "加载中", true, null);
        // The isDestroyed check keeps show() off a finished activity.
        if (!isDestroyed() && loadingDialog3 != null && !loadingDialog3.isShowing()) {
            loadingDialog3.show();
        }

        HttpParams httpParams = new HttpParams();
        // Pages start at 1: the first load and every refresh ask for page 1.
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        httpParams.put("classification", messageType);
        String userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadMessages(userId, httpParams);
    }

    public final void initAdapter() {
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageSubAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initData() {
        binding.markAllReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MessageBean> list = adapter.getData();
                // An empty adapter list only shows a toast; otherwise the loop walks every entry.
                if (list != null && list.size() == 0) {
                    showShortToast(getString(R.string.no_message_now));
                    return;
                }
                for (MessageBean bean : list) {
                    // Here 1 counts as unread and 2 as read. Entries are switched locally before
                    // the server call, so the list changes whatever the request returns.
                    if (bean.getIsreaded() == 1) {
                        bean.setIsreaded(2);

                        MessageReadbean readBean = new MessageReadbean();
                        readBean.setNoticeId(bean.getId());
                        readBean.setUserId(userId);
                        String message = new Gson().toJson(readBean);


                        // One PUT per unread entry, carrying the notice id and user id both in the
                        // path and in the JSON body.
                        PutRequest putRequest = OkGo.put("https://api.campus.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/" + bean.getId() + "/user/" + userId + "/commands/readed").upJson(message);
                        putRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    jsonObject.optInt("status");
                                    jsonObject.optBoolean("data");
                                } catch (JSONException e) {
                                    // A response body that is not JSON only prints the stack
                                    // trace.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                // Runs right after the requests are queued, not after they complete, so the
                // refreshed list and the toast show local state only.
                adapter.notifyDataSetChanged();
                showShortToast(getString(R.string.all_read));
            }
        });

        viewModel.messages.observe(this, resultBean -> {
            // Modes 1 and 2 replace the list and the total. For example, a refresh after pages 1
            // to 3 were appended drops those pages and shows page 1 only.
            if (loadMode == 1 || loadMode == 2) {
                messages.clear();
                // messages now refers to the result's own list, so the clear() above emptied the
                // previous list, not the new one.
                messages = resultBean.getResult();
                total = resultBean.getTotal();
                if (messages.size() > 0) {
                    adapter.setNewData(messages);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    // An empty result shows the no-data view inflated in initAdapter.
                    adapter.setEmptyView(emptyView);
                }
            } else {
                List<MessageBean> list = resultBean.getResult();
                // Mode 3 appends the next page; total is updated too, so the load-more bound
                // follows the server's count.
                adapter.addData((Collection) list);
                adapter.notifyDataSetChanged();
                total = resultBean.getTotal();
            }

            if (!isDestroyed() && loadingDialog3 != null && loadingDialog3.isShowing()) {
                loadingDialog3.dismiss();
            }
            return null;
        }, failed -> {
            // A failed load-more steps pageNum back, so the next attempt asks for the same page
            // again.
            if (loadMode == 3) {
                pageNum--;
            }
            if (!isDestroyed() && loadingDialog3 != null && loadingDialog3.isShowing()) {
                loadingDialog3.dismiss();
            }
            return null;
        });

    }


    public final void initRefreshListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Mode 3 is set even when no request follows, so it stays in force until a refresh
                // sets mode 2.
                loadMode = 3;
                // Rounded-up integer division gives the last page. For total 25 and size 10,
                // (25 + 9) / 10 = 3, so load more stops once page 3 is reached. For total 0 it stays on page 1.
                if (pageNum >= (total + pageSize - 1) / pageSize) {

                } else {
                    pageNum++;
                    requestMessages();
                }

                // Called at once, not when data arrives, so the load-more indicator stops early
                // and the wait dialog covers the fetch.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                // Back to page 1 in mode 2, so the observer replaces the list instead of
                // appending.
                pageNum = 1;
                requestMessages();
                refreshLayout.finishRefresh();
            }
        });
    }
}
