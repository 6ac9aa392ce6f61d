/*
 * Lets the user enter a course activation code, see the courses that code would unlock, and
 * activate them for the signed-in user. A code from the launching intent, or a matching code typed
 * into the search field, starts a query for courses already activated with that code. Its result
 * starts a second query for the classes enrolled under the code, and the already-activated plan
 * ids are filtered out before the list is shown. classList and hasActiveCourses carry that
 * filtered result to the activate button. The button posts the plan ids, records a behavior event,
 * and then either shows a confirmation dialog or finishes with RESULT_OK.
 */
package hw.code.learningcloud.page.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.ActiveCourseAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ListTitleBinding;
import app.viewmodel.ClassViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ActiveCourseDialogFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.ActiveCourseParamBean;
import hw.code.learningcloud.pojo.HasActiveCourseBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveCourseActivity extends BaseActivity {
    public ListTitleBinding binding31;
    public ActiveCourseAdapter adapter;
    public ClassViewModel viewModel;
    /**
     * Current code. It is set from the intent extra and replaced whenever the search field holds C
     * followed by five digits or capital letters.
     */
    public String activateCode;
    /**
     * Zero means a confirmation dialog is shown after activation; any other value makes the
     * activity return RESULT_OK and close instead.
     */
    public int sourceType;
    public int pendingCount;
    /**
     * Classes enrolled under the code minus those already activated; this is both what the adapter
     * shows and what the activate button submits.
     */
    public List<ClassAndTrainBean> classList = new ArrayList<>();
    public View emptyView;

    /**
     * Paging values sent with the class query. curPage is only ever set to 1 here, so the request
     * asks for the first 100 classes.
     */
    public int pageSize = 100;
    public int curPage = 1;
    /**
     * Server-reported class count, shown as the count only when there are no activation records to
     * filter against.
     */
    public int total = 0;
    /**
     * Records of courses already activated with the current code. Only the first record's planId
     * is used for filtering, and the list keeps its previous contents when a response carries no
     * list.
     */
    public List<HasActiveCourseBean> activeCourses = new ArrayList<>();
    /**
     * True when the filtered class list is non-empty; while it is false the activate button
     * refuses to submit.
     */
    public boolean hasActiveCourses = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_active_course, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(ClassViewModel.class);
    }

    /**
     * Starts the chain of two requests for the current code. A null, empty or whitespace-only code
     * skips the network and shows a count of 0; otherwise it asks for up to 300 activation records
     * on page 1 for the stored user id.
     */
    public final void queryActiveCourses() {
        if(TextUtils.isEmpty(activateCode)){
            binding31.secondText.setText(String.format(getString(R.string.you_will_active), "0"));
            return;
        }

        if(activateCode.trim().length() == 0){
            binding31.secondText.setText(String.format(getString(R.string.you_will_active), "0"));
            return;
        }

        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 300);
        params.put("activateCode", activateCode);
        params.put("userId", userId);
        viewModel.loadActiveCourses(params);
    }

    /**
     * The adapter must exist before either result path below runs. emptyView is inflated once and
     * attached whenever the filtered list comes back empty.
     */
    public final void initRecyclerView() {
        emptyView = View.inflate(this, R.layout.item_no_active_view, null);
        binding31.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActiveCourseAdapter(1);
        binding31.recyclerView.setAdapter(adapter);
    }

    public final void initData() {
        // Only a response with a non-null list moves the chain on to the class query; otherwise
        // nothing more is requested and the displayed list stays as it was.
        viewModel.activeCourses.observe(this, data -> {

            if(data!=null && data.getList()!=null){
                activeCourses = data.getList();


                HttpParams params = new HttpParams();
                params.put("curPage", curPage);
                params.put("pageSize", pageSize);
                params.put("enrollCode", activateCode);
                viewModel.loadClassData(params);
            }

            return null;
        }, message -> null);

        viewModel.classData.observe(this, data -> {


            // With activation records present, the class list must be filtered before display;
            // without them, every returned class is still unactivated.
            if(activeCourses.size() > 0){

                //移除已激活的课程
                if(null != classList){
                    classList.clear();
                }

                classList = data.getList();
                total = data.getTotal();

                try{
                    // planId arrives as an array written inside a string. Stripping brackets and
                    // quotes and then splitting on commas turns ["p1","p2"] into the ids p1 and
                    // p2. Spaces are not trimmed, so an id preceded by a space will not match.
                    String planIdsStr = activeCourses.get(0).getPlanId();
                    planIdsStr = planIdsStr.replace("[","");
                    planIdsStr = planIdsStr.replace("]","");
                    planIdsStr = planIdsStr.replace("\"","");
                    String[] split = planIdsStr.split(",");
                    ArrayList<String> planIds = new ArrayList<>();
                    for(int i = 0; i < split.length; i++){
                        planIds.add(split[i]);
                    }

                    // 遍历课程数据，如果课程已经激活，移除
                    for(Iterator<ClassAndTrainBean> iterator = classList.iterator();iterator.hasNext();){
                        // Each class is compared by its training plan id. The inner break stops at
                        // the first match because the element has already been removed.
                        String planTitleId = iterator.next().getTrainingPlanConfig().getId();
                        for(String planId : planIds){
                            if(planId.equals(planTitleId)){
                                // To avoid a ConcurrentModificationException we use the
                                // Iterator's remove method which removes the current
                                // element
                                iterator.remove();
                                break;
                            }
                        }
                    }

                    //更新UI
                    if(classList != null && classList.size() > 0){
                        hasActiveCourses = true;
                        binding31.secondText.setText(String.format(getString(R.string.you_will_active), classList.size()+""));
                        adapter.setList(classList);
                        adapter.notifyDataSetChanged();
                    }else{
                        hasActiveCourses = false;
                        binding31.secondText.setText(String.format(getString(R.string.you_will_active), "0"));
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(emptyView);
                    }

                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }else{
                // 不用判断是否已经激活，都是没激活的课程，直接展示
                if(null != classList){
                    classList.clear();
                }

                classList = data.getList();
                total = data.getTotal();

                if(classList != null && classList.size() > 0){//有未激活的课程
                    hasActiveCourses = true;
                    adapter.setList(classList);
                    adapter.notifyDataSetChanged();
                }else{
                    hasActiveCourses = false;
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
                // Here the server total is shown, which can exceed the rows listed when the server
                // holds more classes than pageSize.
                binding31.secondText.setText(String.format(getString(R.string.you_will_active), total+""));
            }

            return null;
        }, message -> null);
    }

    /**
     * Both gestures are acknowledged at once without reloading, so pull-to-refresh and load-more
     * only dismiss their indicators.
     */
    public final void setupRefresh() {
        binding31.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding31 = (ListTitleBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.active_course), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requires the intent to carry the code, since its length is read below to place the
        // cursor at the end of the field.
        activateCode = getIntent().getStringExtra(ExtraKeys.accessor.getSearchContent());
        sourceType = getIntent().getIntExtra(ExtraKeys.accessor.getActiveCourseFromVideoplay(), 0);
        binding31.searchInput.setText(activateCode);
        binding31.searchInput.setSelection(activateCode.length());

        binding31.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match is tested on trimmed, upper-cased text, so typing c1a2b3 queries code
                // C1A2B3. Text that does not match leaves the previous code and list in place.
                if(Pattern.compile("^C[0-9A-Z]{5}$").matcher(s.toString().trim().toUpperCase()).matches()){
                    //查分页课程
                    activateCode = s.toString().toUpperCase().trim();
                    pendingCount = 2;
                    curPage = 1;
                    queryActiveCourses();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding31.setTitleData(titleData);
        // The adapter is created before the first query is sent, and the observers that consume
        // its results are registered right after.
        initRecyclerView();

        queryActiveCourses();
        setupRefresh();
        initData();

        binding31.firstText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击激活
                if(!PreferenceUtil.getBoolean("is_login", false)){
                    LoginActivity.start(ActiveCourseActivity.this);
                }else{
                    // A false flag covers both a code with no enrolled classes and a code whose
                    // classes are all already activated.
                    if(!hasActiveCourses){
                        showShortToast(getString(R.string.invalid_activation_code));
                    }else{
                        if(classList == null){
                            showShortToast(getString(R.string.no_active_courses_at_present));
                            return;
                        }

                        if(classList.size() == 0){
                            showShortToast(getString(R.string.no_active_courses_at_present));
                            return;
                        }


                        String userId = PreferenceUtil.getString("user_id", "");
                        ActiveCourseParamBean params = new ActiveCourseParamBean();
                        params.setActivateCode(activateCode);
                        params.setRemark("");
                        params.setUserId(userId);
                        ArrayList<String> planIds = new ArrayList<>();
                        StringBuilder sb = new StringBuilder();
                        // Builds the plan names joined by 、 for the dialog, plus the matching plan
                        // ids in the same order; classes A and B give A、B.
                        for(int i = 0; i < classList.size(); i++){
                            if(i == classList.size() - 1){
                                sb.append(classList.get(i).getTrainingPlanConfig().getPlanName());
                            }else{
                                sb.append(classList.get(i).getTrainingPlanConfig().getPlanName()).append("、");
                            }
                            planIds.add(classList.get(i).getTrainingPlanConfig().getId());
                        }
                        params.setPlanId(planIds);

                        // The whole parameter bean, including the empty remark and every listed
                        // plan id, is sent as the JSON body.
                        String paramsStr = new Gson().toJson(params);
                        String url = "https://api.learning.example/api_gateway/mscms_msa/v0.1/activationrecords";
                        PostRequest postReq = (PostRequest) OkGo.post(url)
                                .upJson(paramsStr);
                        postReq.execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                try{
                                    JSONObject jo = new JSONObject(response.body());
                                    int status = jo.optInt("status");
                                    String msg = jo.optString("msg");

                                    // Only status 1 counts as success; any other status shows the
                                    // server's msg text.
                                    if (status == 1) {
                                        showShortToast(getString(R.string.active_success));

                                        // Records the activation as a behavior event whose object
                                        // is the code. This second request runs on its own, and
                                        // its failure is only logged, never shown to the user.
                                        BehaveBean bb = new BehaveBean();
                                        BehaveActivity ba = new BehaveActivity();
                                        ba.setId("");
                                        ba.setObjectType("");
                                        BehaveContext bc = new BehaveContext();
                                        bc.setContextActivities(ba);
                                        bb.setContext(bc);

                                        BehaveObj bo = new BehaveObj();
                                        bo.setId(activateCode);
                                        bo.setObjectType("activateCode");
                                        bb.setObject(bo);

                                        BehaveVerb bv = new BehaveVerb();
                                        bv.setDisplay("激活行为");
                                        bv.setId("CR_ACTIVATE_COURSE");
                                        bb.setVerb(bv);

                                        BehaveResult br = new BehaveResult();
                                        BehaveExtension be = new BehaveExtension();
                                        be.setMultipleValue(1);
                                        br.setExtensions(be);
                                        bb.setResult(br);

                                        String behaveStr = new Gson().toJson(bb);
                                        String behaveUrl = "https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors";
                                        PostRequest postReq2 = (PostRequest) OkGo.post(behaveUrl)
                                                .upJson(behaveStr);
                                        postReq2.execute(new StringCallback() {

                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                try{
                                                    JSONObject jo = new JSONObject(response.body());
                                                    int status = jo.optInt("status");

                                                    if (status != 1) {
                                                        Log.e("behavior", "failed");
                                                    }
                                                }catch(JSONException e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        // The dialog or finish runs right after the behavior
                                        // request is sent, without waiting for its response.
                                        if(sourceType == 0){
                                            ActiveCourseDialogFragment dialog = new ActiveCourseDialogFragment(ActiveCourseActivity.this, sb.toString());
                                            dialog.show(getSupportFragmentManager(), "activeCourseDialogFragment");
                                        }else{
                                            ActiveCourseActivity.this.setResult(Activity.RESULT_OK);
                                            ActiveCourseActivity.this.finish();
                                        }


                                    } else {
                                        showShortToast(msg);
                                    }

                                }catch(JSONException e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

}
