/*
 * Shows one page-by-page list of messages for a single category and lets the user mark every
 * loaded message as read. requestMessages builds the paging query and hands it to
 * MessageViewModel, and initListeners observes the result through its messages LiveData. loadMode,
 * set by the refresh callbacks, decides whether a result replaces the list or is appended to it.
 * pageNum, total and loadMode are shared between those callbacks and the observer, so each
 * callback sets loadMode before it requests. onViewCreated wires the listeners, builds the
 * adapter, sends the first request and then reads the user id used by mark-all-read.
 */
package hw.code.learningcloud.page.msg;

import com.lzy.okgo.OkGo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lzy.okgo.callback.StringCallback;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PutRequest;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter2.MessageSubAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RecyclerRefreshBinding3;
import app.viewmodel.MessageViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageFragment extends BaseFragment {

    private List<MessageBean> messages = new ArrayList<>();
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Total row count reported by the server, used by onLoadMore to find the last page.
     */
    private int total = 0;
    private MessageSubAdapter adapter;
    private MessageViewModel messagePresenter=null;
    private int type;
    private View emptyView;

    // 1: initial load, 2: pull-down refresh, 3: load more
    private int loadMode = 1;
    private String userId;
    private RecyclerRefreshBinding3 binding;

    /**
     * index picks the message category sent with each request: 1, 2 and 3 map to classification
     * values, and any other index sends no classification.
     */
    public MyMessageFragment(int index){
        type = index;
    }


    @Override
    public void initView() {
        messagePresenter = getFragmentViewModel(MessageViewModel.class);
    }

    /**
     * Sends one page request; the result comes back through the messages observer rather than as a
     * return value, and uid is read from preferences on every call.
     */
    public void requestMessages(){
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Example: type 2 sends classification 3 together with pageNum and pageSize.
        if(type==1){
            params.put("classification", 4);
        }else if(type == 2){
            params.put("classification", 3);
        }else if(type == 3){
            params.put("classification", 1);
        }
        String uid = PreferenceUtil.getString("user_id","");
        messagePresenter.loadMessages(uid, params);
    }


    private void initListeners() {
        binding.markAllReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on the rows the adapter currently holds, so messages on pages not yet
                // loaded stay unread.
                List<MessageBean> datas = adapter.getData();//需要更新已读状态的信息集合
                if(datas!=null && datas.size()==0){
                    showShortToast(getString(R.string.no_message_now));
                    return;
                }

                for(MessageBean m : datas){
                    // Only rows whose flag is 1 are changed to 2 locally and sent to the server,
                    // one PUT each. For example, 10 rows with 3 flagged 1 produce 3 requests.
                    if(m.getIsreaded()==1){
                        //更改本地状态
                        m.setIsreaded(2);
                        MessageReadbean obj = new MessageReadbean();
                        obj.setNoticeId(m.getId());
                        obj.setUserId(userId);
                        String jsonStr = new Gson().toJson(obj);
                        //上传到服务器
                        String baseUrl = "https://api.platform.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/"+m.getId()
                                +"/user/"+userId +"/commands/readed";
                        // Each request carries the notice id in the path and in the JSON body,
                        // together with the userId read in onViewCreated.
                        PutRequest req = (PutRequest) OkGo.put(baseUrl)
                                .upJson(jsonStr);
                        req.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject resJson = null;
                                try {
                                    resJson = new JSONObject(response.body());
                                    int state = resJson.optInt("status");
                                    boolean newState = resJson.optBoolean("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                // The list is redrawn and the toast shown as soon as the requests are queued,
                // without waiting for any reply.
                adapter.notifyDataSetChanged();
                showShortToast(getString(R.string.all_read));

            }
        });


        //显示返回的列表数据
        messagePresenter.messages.observe(getViewLifecycleOwner(), messageListBean -> {
            // Modes 1 and 2 replace the list with the returned page; an empty page shows the empty
            // view instead.
            if(loadMode==1 || loadMode==2){
                messages.clear();
                messages = messageListBean.getResult();
                total = messageListBean.getTotal();
                if(messages.size()>0){
                    adapter.setNewData(messages);
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            }else {
                // Mode 3 appends the returned page to the rows already shown.
                List<MessageBean> newData = messageListBean.getResult();
                adapter.addData((Collection) newData);
                adapter.notifyDataSetChanged();
                total = messageListBean.getTotal();
            }
            return null;
        }, errorData -> null);

    }

    private void initRecyclerView() {
        // The empty view is inflated once and reused for every empty result.
        emptyView = View.inflate(getContext(),R.layout.item_nodata_view,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageSubAdapter();
        binding.recyclerView.setAdapter(adapter);

    }

    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the next result as an append before any request goes out.
                loadMode = 3;
                // Example: total 25 and pageSize 10 give 25/10+1 = 3, so once page 3 is loaded no
                // further request is sent.
                if(pageNum ==total/pageSize+1){//不再刷新，直接取消
                }else{
                    pageNum++;
                    requestMessages();
                }
                // The footer is closed at once, not when the page arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                // A refresh goes back to page 1, and its result replaces the list.
                pageNum=1;
                requestMessages();
                refreshLayout.finishRefresh();

            }
        });
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_my_msg, messagePresenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding=(RecyclerRefreshBinding3) getBinding();
        initListeners();
        initRecyclerView();
        // The first request runs with loadMode 1, so its result replaces the list.
        requestMessages();
        initRefreshLayout();
        // userId is read only by the mark-all-read click handler, so setting it last still comes
        // before any click.
        userId = PreferenceUtil.getString("user_id","");
    }
}
