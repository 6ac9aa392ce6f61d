/*
 * Shows one discussion post in a bottom-anchored dialog, with the post drawn as the list header
 * and its replies loaded page by page below it, and lets the user send replies or delete a post
 * they created. The post, scope id and communication id travel through the fragment arguments, and
 * onCreate reads them back before any view exists. onViewCreated must build the list and header
 * first, because the header holds the delete controls and the reply counter that the loader and
 * the owner check touch. The paging fields pageNum, refreshMode and totalCount are shared by the
 * refresh handlers, the send handler and the loader. replyUser is set by header clicks and adapter
 * callbacks, then sent with each new reply.
 */
package hw.code.learningcloud.dialog;

import com.lzy.okgo.OkGo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lzy.okgo.callback.StringCallback;
import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter2.ReplyListAdapter;
import app.api.cache.ExtraKeys;

import app.ui.widget.AlertDialog2;
import app.ui.widget.OnButton1ClickListener;
import app.ui.widget.OnButton2ClickListener;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.pojo.discuss.ReplyBean;
import hw.code.learningcloud.pojo.discuss.ReplyItemBean;
import hw.code.learningcloud.pojo.discuss.ReplyListBean;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讨论详情及回复弹框
 */

public class DiscussDialogFragment extends DialogFragment implements ReplyListAdapter.ReplyListener {

    private ImageView closeButton; // 关闭按钮
    private ReplyListAdapter replyAdapter; // 回复列表适配器
    private RecyclerView replyRecyclerView; // 回复列表列表
    private SmartRefreshLayout smartRefreshLayout;
    private RefreshLayout refreshLayout; // 回复信息刷新加载
    private LinearLayout discussLayout; // 讨论主贴区域
    private List<ReplyItemBean> replyList = new ArrayList<>(); //回复列表
    private EditText replyInput; // 回复内容
    private TextView sendButton; // 发送按钮
    private ImageView deleteDiscussIcon; // 删除按钮
    private TextView deleteDiscussText;
    private TextView titleView; // 讨论主贴标题
    private TextView contentView;
    private TextView timeView; // 讨论发起时间
    private TextView zanCountView; // 讨论回复总量

    /**
     * An empty value means no target was picked; at send time it falls back to the post author's
     * nickname.
     */
    private String replyUser = ""; // 被回复人昵称

    private DiscussItemBean discuss; // 讨论主贴
    /**
     * Pages are 1-based: a full reload always restarts at 1, and load-more steps it up one page of
     * pageSize replies at a time.
     */
    private int pageNum = 1; // 回复页
    private int pageSize = 4; // 回复页量
    /**
     * Holds the total last reported by the server; load-more compares it with pageNum * pageSize
     * to decide whether another page exists.
     */
    private int totalCount = 0; // 回复总量
    private String scopeId; // 文章范围id
    private String communicationId; // 讨论id
    /**
     * The mode is read when a response arrives, not when the request is made: modes 1 and 2
     * replace the list, mode 3 appends, and only a failed mode 3 load rolls pageNum back.
     */
    private int refreshMode = 1; //刷新模式 ： 1：首次加载 2：下拉刷新 3：上拉加载
    private TextView replyTextView; // 回复按钮

    /**
     * The values go into the fields and also into the arguments bundle, so onCreate restores the
     * same values both here and when the system recreates the fragment through the no-argument
     * constructor.
     */
    public DiscussDialogFragment(DiscussItemBean discuss, String scopeId, String communicationId) {
        this.discuss = discuss;
        this.scopeId = scopeId;
        this.communicationId = communicationId;
        Bundle args = new Bundle();
        args.putSerializable("discuss", discuss);
        args.putString("scopeId", scopeId);
        args.putString("communicationId", communicationId);
        setArguments(args);
    }

    /** The system makes the dialog again with this; the post comes back from the arguments. */
    public DiscussDialogFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless, title-less theme leaves sizing to onStart, which sets the real width,
        // height and gravity of the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
        // requireArguments throws IllegalStateException if no bundle was set, so the fragment only
        // works when it was built through the three-argument constructor or restored with its
        // saved arguments.
        discuss = (DiscussItemBean) requireArguments().getSerializable("discuss");
        scopeId = requireArguments().getString("scopeId");
        communicationId = requireArguments().getString("communicationId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_discuss_fragment, container);
        closeButton = (ImageView) view.findViewById(R.id.iv_discuss_frg_close);
        sendButton = (TextView) view.findViewById(R.id.tv_send_content);
        replyRecyclerView = (RecyclerView) view.findViewById(R.id.rv_discuss_huifu);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_discuss_huifu);
        replyInput = (EditText) view.findViewById(R.id.et_discuss);
        replyTextView = (TextView) view.findViewById(R.id.tv_huifu);
        //自动弹出软键盘
        replyInput.requestFocus();
        // With ADJUST_RESIZE the dialog window shrinks when the keyboard opens, which keeps the
        // input row visible above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Puts the reply label back to the plain reply text when the dialog closes.
        replyTextView.setText(getString(R.string.reply));
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog的宽高
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        // temp is the height of a 16:9 strip as wide as the screen: width 1080 gives 1080 / 16 * 9
        // = 607.5, truncated to 607.
        int temp = (int) ((double) width * 1.0 / 16 * 9);
        int barHeight = ScreenUtils.getStatusHeight(getActivity());
        Log.e("hhsbarheight", barHeight + "");
        // If the status bar height is reported as 0, a fixed 20 pixels is used in its place.
        if (barHeight == 0) {
            barHeight = 20;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The dialog takes the full width and the screen height minus the 16:9 strip and the
        // status bar, for example 2340 - 607 - 63 = 1670, so the area above it stays uncovered.
        getDialog().getWindow().setLayout(width, height - temp - barHeight);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Taps outside the dialog do not close it; the close button does.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView has to run before loadReplies and the owner check, since it creates
        // replyAdapter, zanCountView and the delete views that both of them use.
        initRecyclerView(); // 初始化
        loadReplies(); // 加载回复
        initRefreshLayout(); // 初始化刷新
        // The delete controls appear only when the stored user_id, which defaults to "", equals
        // the post's creator id; for anyone else they keep the visibility set in the layout.
        if (PreferenceUtil.getString("user_id", "").equals(discuss.getCreatedBy())) {
            deleteDiscussIcon.setVisibility(View.VISIBLE);
            deleteDiscussText.setVisibility(View.VISIBLE);
            deleteDiscussIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                }
            });
            deleteDiscussText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                }
            });
        }
        /**
         * 发送回复按钮点击事件
         */
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = replyInput.getText().toString();
                // Input that is empty or only whitespace is rejected with a toast, and nothing is
                // sent.
                if (TextUtils.isEmpty(content.trim())) {
                    Toast.makeText(getActivity(), R.string.please_input_reply_content, Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> requestMaps = new HashMap<>();
                    requestMaps.put("articleId", discuss.getId());
                    // 获取缓存中的用户信息
                    ACache aCache = ACache.get(getContext());
                    if (aCache != null) {
                        UserData userData = (UserData) aCache.getAsObject("UserInfo");
                        if (userData != null) {
                            requestMaps.put("author",userData.getNickname());
                        }
                    }
                    Spanned spanned = new SpannableString(content);
                    // Html.toHtml wraps the text in a <p dir="ltr"> paragraph and escapes
                    // characters into entities. The wrapper tags and &nbsp; are stripped before
                    // the text is sent.
                    String html_text = Html.toHtml(spanned);
                    // The stripped HTML is passed through StrContentUtil.convertToChinese before
                    // it is stored as the reply content.
                    requestMaps.put("content", StrContentUtil.convertToChinese(html_text.replace("<p dir=\"ltr\">", "").replace("</p>", "").replace("&nbsp;", "")));
                    requestMaps.put("parentId", discuss.getId());
                    requestMaps.put("parentType", 0);
                    // When no reply target was chosen, the reply is addressed to the post author,
                    // and replyUser keeps that value until a successful send clears it.
                    if (TextUtils.isEmpty(replyUser)) {
                        replyUser = discuss.getAuthorNickname();
                    }
                    requestMaps.put("replyUser", replyUser);
                    String strParams = new Gson().toJson(requestMaps);
                    // The map is serialised to JSON with Gson and posted as the request body to
                    // the replys path of this post's id.
                    PostRequest request = (PostRequest) OkGo.post("https://api.elearning.example/api_gateway/lms_msa/v0.1/articles/" + discuss.getId() + "/replys").upJson(strParams);
                    request.execute(new JsonResponseCallback<ReplyBean>(ReplyBean.class) {
                        @Override
                        public void onError(Response<ReplyBean> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onSuccess(Response<ReplyBean> responses) {
                            // A response with no body shows nothing and leaves the input, the
                            // target and the list as they were.
                            if (responses != null && responses.body() != null) {
                                Toast.makeText(getContext(), R.string.send_reply_success, Toast.LENGTH_SHORT).show();
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(replyInput.getWindowToken(), 0); // 隐藏键盘
                                // Clearing the target and the label makes the next reply go to the
                                // post author again unless another reply is tapped.
                                replyUser = "";
                                replyTextView.setText(R.string.reply);
                                replyInput.setText("");
                                // 刷新整个回复列表
                                refreshMode = 2;
                                pageNum = 1;
                                loadReplies();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            }
                        }
                    });

                }

            }
        });
        // 关闭按钮点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 主回复按钮点击事件
        discussLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyUser = discuss.getAuthorNickname();
                replyTextView.setText(getString(R.string.reply));
            }
        });
    }

    /**
     * Asks for confirmation, then sends a DELETE for the post with the scope id and communication
     * id as query parameters; cancelling only closes the confirmation dialog.
     */
    private void showDeleteDialog() {
        AlertDialog2.Builder builder = new AlertDialog2.Builder(getContext());
        builder.setTitle(getString(R.string.Tips));
        builder.setMessage(getString(R.string.to_delete_discuss));
        builder.setButton1(getString(R.string.OK), new OnButton1ClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                // The confirmation dialog is closed before the request starts, so the result is
                // reported only through a toast or by this dialog closing.
                OkGo.<String>delete("https://api.elearning.example/api_gateway/lms_msa/v0.1/articles/" + discuss.getId() + "?articleScopeId=" + scopeId + "&communicationId=" + communicationId).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // optInt returns 0 when status is missing or not a number, so only
                                // an explicit status of 1 counts as a successful delete; any other
                                // value shows nothing and keeps this dialog open.
                                if (jsonObject.optInt("status") == 1) {
                                    Toast.makeText(getContext(), R.string.delete_discuss_success, Toast.LENGTH_SHORT).show();
                                    // Posts an EventBusBean tagged with DISCUSS_TAG to the default
                                    // EventBus before this dialog closes.
                                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.DISCUSS_TAG.getValue(), ""));
                                    DiscussDialogFragment.this.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        builder.setButton2(getString(R.string.Cancel), new OnButton2ClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Requests one page of replies for this post, using the current pageNum and pageSize as query
     * parameters.
     */
    private void loadReplies() {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        GetRequest request = (GetRequest) OkGo.get("https://api.elearning.example/api_gateway/lms_msa/v0.1/articles/" + discuss.getId() + "/replys").params(params);
        request.execute(new JsonResponseCallback<ReplyListBean>(ReplyListBean.class) {
            @Override
            public void onError(Response<ReplyListBean> response) {
                super.onError(response);
                // Only a failed load-more rolls the page back, so the next pull-up asks for the
                // same page again; for example, a failed page 3 returns pageNum to 2.
                if (refreshMode == 3 && pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(Response<ReplyListBean> responses) {
                if (responses != null && responses.body() != null) {
                    // First loads and pull-to-refresh replace the adapter data with the server's
                    // page and reset the counter from its total.
                    if (refreshMode == 1 || refreshMode == 2) {
                        // 清除列表
                        replyList.clear();
                        replyList = responses.body().getList();
                        totalCount = responses.body().getTotal();
                        //刷新主贴和回复列表
                        zanCountView.setText("" + totalCount);
                        // setNewData is called only when the page has items; with an empty page
                        // the adapter is only told to redraw.
                        if (replyList.size() > 0) {
                            replyAdapter.setNewData(replyList);
                            replyAdapter.notifyDataSetChanged();
                        } else {
                            replyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Load-more appends the new page after the replies already shown and
                        // refreshes the counter, since the server total may have changed.
                        List<ReplyItemBean> tempList = responses.body().getList();
                        replyAdapter.addData((Collection<ReplyItemBean>) tempList);
                        replyAdapter.notifyDataSetChanged();
                        totalCount = responses.body().getTotal();
                        zanCountView.setText("" + totalCount);
                    }
                }
            }
        });
    }

    /**
     * Builds the adapter and the header. The adapter gets the reply label view and the post id,
     * and it reports the tapped reply author to onReply through setListener(this).
     */
    private void initRecyclerView() {
        View empty_view = View.inflate(getContext(), R.layout.item_nodata_view, null);
        // 线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        replyRecyclerView.setLayoutManager(layoutManager);
        replyAdapter = new ReplyListAdapter(getActivity(), replyTextView, discuss.getId());
        replyAdapter.setListener(this);
        replyRecyclerView.setAdapter(replyAdapter);
        // 添加主贴
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_discuss_detail_head, null);
        discussLayout = headerView.findViewById(R.id.ll_discuss);
        titleView = headerView.findViewById(R.id.tv_discuss_title);
        contentView = headerView.findViewById(R.id.tv_content);
        deleteDiscussIcon = headerView.findViewById(R.id.iv_delete_discuss);
        deleteDiscussText = headerView.findViewById(R.id.tv_delete_discuss);
        timeView = headerView.findViewById(R.id.tv_time_before);
        zanCountView = headerView.findViewById(R.id.tv_zan_count);
        // The post title and content are stored as HTML, so they go through Html.fromHtml before
        // display.
        titleView.setText(Html.fromHtml(discuss.getTitle()));
        contentView.setText(Html.fromHtml(discuss.getContent()));
        timeView.setText(TimeUtils.getTimeFormatText(discuss.getCreationDate()));
        // The post view is added as an adapter header, so it scrolls together with the replies
        // rather than staying fixed.
        replyAdapter.addHeaderView(headerView);
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 上拉加载
                refreshMode = 3;
                // The replies covered by the pages loaded so far are compared with totalCount, the
                // total last reported by the server. When they cover it, no further page is requested.
                if (pageNum * pageSize < totalCount) {
                    // For example, with pageNum 2, pageSize 4 and a total of 10, 8 < 10, so page 3
                    // is requested; once pageNum is 3, 12 < 10 fails and no request is made.
                    pageNum++;
                    loadReplies();
                }
                // The loading indicator is stopped at once, without waiting for the page to
                // arrive.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                refreshMode = 2;
                // Pull-to-refresh always restarts from page 1 and replaces whatever pages were
                // loaded before.
                pageNum = 1;
                loadReplies();
                refreshLayout.finishRefresh();
            }

        });
    }

    /**
     * Called by the adapter when a reply is tapped, so the next reply sent is addressed to that
     * nickname until a send succeeds or the header is tapped.
     */
    @Override
    public void onReply(String authorNickname) {
        replyUser = authorNickname;
    }
}
