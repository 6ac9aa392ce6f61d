/*
 * Drives a home screen that combines fixed content sections with a personal card for the signed-in
 * user's current class or pending to-do. Banner, trainings, assessments, solutions and user voices
 * come from JSON files fetched when the view is created and are capped before reaching their
 * adapters. The personal card follows a chain: refreshPlanData loads class items, the
 * classItemList observer drops expired classes and calls checkTodoList, which chooses
 * showClassList or an implement plan, and later observers and requests fill in trips, invitation
 * tasks and notices. EventBus events and onResume restart that chain and update fields the click
 * handlers read.
 */
package hw.code.learningcloud.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.indicator.CircleIndicator;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.adapter2.OnlineEvaluationAdapter;
import app.adapter2.HighSolutionAdapter;
import app.adapter2.HotCourseAdapter;
import app.adapter2.BannerImageAdapter;
import app.adapter2.UserVoiceAdapter;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.api.cache.ExtraKeys;
import app.databinding2.HomeClassBinding;
import app.viewmodel.LearningHomeViewModel;
import app.viewmodel.MemberViewModel;
import app.viewmodel.TripViewModel;
import hw.code.learningcloud.viewmodel.home.HomeViewModel;
import hw.code.learningcloud.viewmodel.home.HomeDataViewModel;
import app.page.HomeExamPlanClickListener;
import app.ui.widget.GridSpacingItemDecoration;

import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.page.activity.IndexCePingActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.live.LiveHomeActivity;
import hw.code.learningcloud.page.mylearning.FaceTeachFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.ConfigData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.HighSolutionBean;
import hw.code.learningcloud.pojo.ImplementPlanDetail;
import hw.code.learningcloud.pojo.IndexOnlineEvalutionBean;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageListBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TaskPlanBean;
import hw.code.learningcloud.pojo.TaskPlanData;
import hw.code.learningcloud.pojo.ToDoBean;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.UserVoiceBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanBean;
import hw.code.learningcloud.pojo.WenJuanDataBean;
import hw.code.learningcloud.pojo.home.BannerBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.StaticBanner;
import hw.code.learningcloud.pojo.home.StaticBannerRoot;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view comes from the layout named in getDataBindingConfig, and initView2 casts getBinding()
 * to HomeClassBinding, so that layout must generate that binding class. Most fields are public
 * mutable state written by network callbacks and observers and read by click handlers, so their
 * values depend on which response arrived last.
 */
public class HomeFragment extends BaseFragment {
    public List<ToDoBean> todoList = new ArrayList<ToDoBean>();
    /**
     * Set in initView2 and used by every UI update. It is null before onViewCreated, so callbacks
     * that touch it rely on running after the view exists.
     */
    public HomeClassBinding binding14;
    /**
     * Start time of the class item that sorts last among non-expired items. checkTodoList rewrites
     * '/' to '-' in it and compares it as text with a to-do's last update date.
     */
    public String trainStartTime = "";
    /**
     * Invitation id from the latest class info. Notices are tied to the invitation by comparing
     * their sourceId with this value. Reset to empty by refreshPlanData.
     */
    public String invitationSourceId = "";
    /**
     * Starts with a single BannerBean of empty strings, so the banner has one item before
     * initBanner replaces the list with the remote one.
     */
    public BannerImageAdapter bannerAdapter;
    /**
     * Obtained through getActivityViewModel, while the other view models come from
     * getFragmentViewModel. loadClassRecords feeds it and the trips observer reads it.
     */
    public TripViewModel tripViewModel;
    public HomeDataViewModel configViewModel;
    public LearningHomeViewModel planViewModel;
    public MemberViewModel trainingViewModel;
    /**
     * Seeded from the is_login preference in initView2, then kept in step by the LoginSuccess and
     * LogoutSuccess events. It gates the refresh in onResume and the login prompt in some click
     * handlers.
     */
    public boolean loggedIn;
    /**
     * Trip summary read by openAppointment: 0 with neither flag, 1 with only hasPickupTrip, 2 with
     * only hasDropOffTrip, 3 with both. Reset to 0 by refreshPlanData.
     */
    public int tripState = 0;
    /**
     * Both trip flags are set to true by the trips observer and, within this class, cleared only
     * in refreshPlanData. Repeated trip emissions can therefore only add flags until the next
     * refresh.
     */
    public boolean hasPickupTrip;
    public boolean hasDropOffTrip;
    /**
     * Set on login so onResume skips its own refresh while the login refresh is pending. The
     * classItemList observer clears it on its next emission.
     */
    public boolean needsRefresh;
    /**
     * Set on login and consumed once. Whichever of the classInfo observer or checkTodoList reads
     * it first clears it and starts a teacher task check, so only one check runs per login.
     */
    public boolean pendingTaskCheck;
    /**
     * Last taskDefinitionKey read from the invitation to-do tasks. It picks the hint text in
     * updateTaskHint and the action of the class card's left area.
     */
    public String taskStatus = "";
    /**
     * Class item shown on the class card, set by showClassList to the last item of the sorted
     * list. refreshPlanData clears it, while currentClassInfo keeps its previous value until
     * showClassList runs again.
     */
    public ClassItemBean currentClassItem;
    public ClassInfoVO currentClassInfo;
    /**
     * Newest notice of the requested classification after sorting; its title is shown as the card
     * hint.
     */
    public MessageBean latestNotice;
    /**
     * Static, so every instance shares it. loadQuestionnaire fills it asynchronously, and the
     * evaluation_course click builds a URL from it, which carries an empty id if the search has
     * not answered yet.
     */
    public static String questionnaireId = "";

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the fragment_home layout, passing null as the second argument.
        return new DataBindingConfig(R.layout.fragment_home, null);
    }

    @Override
    public void initView() {
        // Fragment-level view models for config, member learning and plan data; the trip view
        // model is the one taken from the activity-level getter.
        configViewModel = getFragmentViewModel(HomeDataViewModel.class);
        HomeViewModel featureViewModel = getFragmentViewModel(HomeViewModel.class);
        trainingViewModel = getFragmentViewModel(MemberViewModel.class);
        planViewModel = getFragmentViewModel(LearningHomeViewModel.class);
        tripViewModel = getActivityViewModel(TripViewModel.class);
    }


    @Override
    public void onDestroyView() {
        // Unregisters from EventBus to pair with the register call in initView2, which runs on
        // every onViewCreated. EventBus rejects registering a subscriber that is already
        // registered, so a recreated view needs this.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly. Each key is checked
     * separately with equals on getKey, which must not be null. LoginSuccess sets pendingTaskCheck
     * and needsRefresh before reloading, so the resulting callbacks see them. LogoutSuccess clears
     * to-dos and hides both cards without any request. refreshMianShou reloads without changing
     * any flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventbBusData) {
        if (eventbBusData.getKey().equals("LoginSuccess")) {
            pendingTaskCheck = true;
            needsRefresh = true;
            loggedIn = true;
            Log.e("进来了1","11");
            refreshPlanData();
        }
        if (eventbBusData.getKey().equals("LogoutSuccess")) {
            loggedIn = false;
            todoList.clear();
            binding14.infoCard.setVisibility(View.GONE);
            binding14.cardCover.setVisibility(View.GONE);
        }
        if (eventbBusData.getKey().equals("refreshMianShou")) {
            Log.e("进来了1","33");
            refreshPlanData();
        }
    }

    @Override
    public void onResume() {
        // While logged in, every resume reloads class items. The exception is just after a login
        // has started a load: needsRefresh stays true until the classItemList observer emits,
        // which avoids a duplicate request.
        super.onResume();
        if (loggedIn && !needsRefresh) {
            Log.e("进来了1","22");
            refreshPlanData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView2();
    }

    public final void initView2() {
        // The stored login state is read before registering for events, so any later LoginSuccess
        // or LogoutSuccess overrides it.
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        // The binding must be assigned before any loader below runs, since every observer and
        // callback writes through binding14.
        binding14 = (HomeClassBinding) getBinding();
        // HomeActions supplies the click methods that the layout binds through its handler
        // variable.
        binding14.setHandler(new HomeActions());
        binding14.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick debounces rapid repeat taps, so a double tap opens only one screen.
                // Most click handlers in this class start with the same guard.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Only posts an event; whichever subscriber listens for turnHuiYuan handles the
                // navigation.
                EventBus.getDefault().post(new EventBusData("turnHuiYuan", ""));
            }
        });
        binding14.coverLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Opens the management page in WebActivity with a localized title and page type 1.
                WebData webData = new WebData();
                webData.setUrl("https://web.learning.example/#/sampleTenant/portalManageSchool?from=app");
                webData.setTitle(HomeFragment.this.getString(R.string.guanli_collage));
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                intent.putExtra(ExtraKeys.accessor.getPageType(), 1);
                startActivity(intent);
            }
        });
        binding14.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                WebData webData = new WebData();
                webData.setUrl("");
                webData.setTitle(HomeFragment.this.getString(R.string.jishu_collage));//技术
                // LiveWebActivity receives the page address under the live URL key.
                Intent intent = new Intent(getActivity(), LiveWebActivity.class);
                intent.putExtra(ExtraKeys.accessor.getLiveUrl(), "https://web.learning.example/#/sampleTenant/technologySchool?from=app");
                startActivity(intent);
            }
        });
        binding14.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
            }
        });

        List<BannerBean> bannerBeans = new ArrayList<>();
        // One placeholder item with empty fields, so the banner adapter never starts empty.
        bannerBeans.add(new BannerBean("","",""));
        bannerAdapter = new BannerImageAdapter(bannerBeans, true);
        BannerImageAdapter secondAdapter = new BannerImageAdapter(bannerBeans, false);
            // Each loader below writes through binding14, so they run only when the binding cast
            // produced a value. They fire their requests without waiting on one another, and the
            // callbacks can arrive in any order.
            if (binding14 != null) {
                loadHomeConfig();
                initRecommendedTrainings();
                initOnlineAssessments();
                initHighQualitySolutions();
                initUserVoice();
                observeViewModels();

                // Member learning data is requested only for a signed-in user.
                if (loggedIn) {
                    trainingViewModel.loadMemberLearning();
                }
            }
    }

    public final void loadHomeConfig() {
        // Registered before loadConfig, so the first result is observed. Every non-empty emission
        // saves the live id and calls initBanner, which sets up the banner and fetches its data
        // again. An empty or null config leaves the banner unset, and an error only shows a toast.
        configViewModel.config.observe(getViewLifecycleOwner(), data -> {
            if (data != null && data.getData() != null && data.getData().size() > 0) {
                for (ConfigData config : data.getData()) {
                    if (config.getUrl().equals("index")) {
                        config.getId();
                    }
                    if (config.getUrl().equals("live")) {
                        config.getId();
                        // Stores the id of the config entry whose url is live under the live_id
                        // preference; if there are several such entries, the last one wins.
                        PreferenceUtil.commitString("live_id", config.getId());
                    }
                }
                initBanner();
            }
            return null;
        }, err -> {
            showShortToast(err);
            return null;
        });
        configViewModel.loadConfig();
    }

    public final void observeViewModels() {
        // Observers tied to the view lifecycle are removed when the view is destroyed.
        planViewModel.classInfo.observe(getViewLifecycleOwner(),info-> {
            // Runs after showClassList calls loadClassInfo. With an invitation, its id is kept for
            // notice matching and the invitation's to-do tasks are queried for the hint; without
            // one, the hint is cleared. A pending login check is consumed here with
            // currentClassItem, which showClassList assigned before requesting the class info.
            if(info != null) {
                if(info.getInvitationInfor() != null) {
                    invitationSourceId = info.getInvitationInfor().getInvitationId();
                    checkInvitationTasks(info.getClassId());
                }else{
                    binding14.dateText.setText("");
                }
                if (pendingTaskCheck) {
                    pendingTaskCheck = false;
                    Log.e("jinlai","1");
                    checkTeachingClass(currentClassItem);
                }
            }
            return null;
        },err->null);

        // Fires after the implementPlanDetail observer asks for the exam plan. It shows the to-do
        // card with a fixed title, a cover image and a click listener bound to this plan.
        planViewModel.examPlan.observe(getViewLifecycleOwner(),plan-> {
            if(plan != null) {
                binding14.cardCover.setVisibility(View.VISIBLE);
                binding14.nameText.setText(R.string.you_have_one_task);
                if(!TextUtils.isEmpty(plan.getPicture())){
                    // split takes a regular expression, so the bar is wrapped in a character
                    // class; a bare '|' would match the empty string and split between every
                    // character. Only the first segment is used: 'a.png|b.png' loads 'a.png' under
                    // the file host.
                    String[] array = plan.getPicture().split("[|]");
                    if(array.length>0) {
                        loadImage(binding14.coverImage, "https://files.learning.example/" + array[0]);
                    }
                }
                binding14.cardCover.setOnClickListener(new HomeExamPlanClickListener(HomeFragment.this,plan));
            }
            return null;
        },err->null);

        planViewModel.implementPlanDetail.observe(getViewLifecycleOwner(),detail-> {
            if(detail != null) {
                Log.e("dev","implemntDetail");
                // Chains the next request: the exam plan id from this detail drives the examPlan
                // observer.
                planViewModel.loadExamPlan(detail.getExamPlanId());
                binding14.tagText.setText(detail.getName());
                // Shows the start and end values joined by a hyphen, without reformatting either.
                binding14.titleText.setText(detail.getStartTime()+"-"+detail.getEndTime());
            }
            return null;
        },err->null);

        planViewModel.classItemList.observe(getViewLifecycleOwner(), info -> {
            // Any emission, including a null one, ends the post-login wait that blocks refreshes
            // in onResume.
            if(needsRefresh){
                needsRefresh=false;
            }
            if(info != null) {
                if (info.getList() != null && info.getList().size()>0) {
                    // One reference time for the whole pass, so every item is judged against the
                    // same moment.
                    long timestamp= System.currentTimeMillis();
                    List<ClassItemBean> list = info.getList();
                    // Removal goes through the iterator, because removing from the list inside a
                    // for-each loop would throw ConcurrentModificationException.
                    Iterator<ClassItemBean> iterable = list.iterator();
                    while(iterable.hasNext()){
                        ClassItemBean data = iterable.next();
                        String  endTime = data.getClassInfoVO().getTrainEndTime();
                        if(!TextUtils.isEmpty(endTime)) {
                            // Keeps a class until two days after its end date. The date part
                            // before the first space is parsed at midnight, and 172,800,000 ms (2
                            // × 24 × 3600 × 1000, well within int range) is added. A class ending
                            // on day D at any hour is dropped once the clock passes midnight
                            // starting day D+2. Items with an empty end time are always kept.
                            long endDate = TimeUtils.getTime22(endTime.split(" ")[0] + " 00:00:00") + 2 * 24 * 3600 * 1000; //培训结束后两天
                            if(endDate<timestamp) {
                                iterable.remove();
                            }
                        }
                    }
                    if(list.size()>0) {
                        // After the natural-order sort, the last element is treated as current,
                        // both for trainStartTime here and for the card in showClassList.
                        Collections.sort(list);
                        if(list.get(list.size()-1).getClassInfoVO() != null) {
                            trainStartTime  = list.get(list.size()-1).getClassInfoVO().getTrainStartTime();
                        }
                        // checkTodoList decides between the class card and a to-do; passing null
                        // means there is no class to fall back on.
                        checkTodoList(list);
                    }else{
                        // Every empty or missing result path hides the class card and still checks
                        // the to-do list.
                        checkTodoList(null);
                        binding14.infoCard.setVisibility(View.GONE);
                    }
                }else{
                    checkTodoList(null);
                    binding14.infoCard.setVisibility(View.GONE);
                }
            }else{
                checkTodoList(null);
                binding14.infoCard.setVisibility(View.GONE);
            }
            return null;
        },err->null);

        tripViewModel.trips.observe(getViewLifecycleOwner(), info -> {
            Log.e("test1111", "11");
            // Only trips with a non-empty pickup name count. Type 1 sets hasPickupTrip, type 2
            // sets hasDropOffTrip, and other types are ignored.
            if (info != null && info.getList() != null && info.getList().size() > 0) {
                Log.e("test1111", "22");
                List<TripBean> beans = info.getList();
                for (TripBean bean : beans) {
                    if (bean.getTripType() == 2 && !TextUtils.isEmpty(bean.getPickupName())) {
                        hasDropOffTrip = true;
                    }
                    if (bean.getTripType() == 1 && !TextUtils.isEmpty(bean.getPickupName())) {
                        hasPickupTrip = true;
                    }
                }
                // Maps the two flags to tripState. Every branch, including an empty trip list,
                // leaves priceText enabled in black, so only tripState differs between cases.
                if(!hasPickupTrip &&!hasDropOffTrip) {
                    Log.e("test1111", "33");
                    tripState = 0;
                    binding14.priceText.setEnabled(true);
                    binding14.priceText.setTextColor(Color.parseColor("#000000"));
                    //3 选了接机和送机
                }else if(hasPickupTrip&&!hasDropOffTrip){
                    tripState = 1;
                    binding14.priceText.setEnabled(true);
                    binding14.priceText.setTextColor(Color.parseColor("#000000"));
                }else if(!hasPickupTrip&&hasDropOffTrip){
                    tripState = 2;
                    binding14.priceText.setEnabled(true);
                    binding14.priceText.setTextColor(Color.parseColor("#000000"));
                }else{
                    tripState = 3;
                    binding14.priceText.setEnabled(true);
                    binding14.priceText.setTextColor(Color.parseColor("#000000"));
                }
            }else{
                // With no trips, tripState keeps its value, which is 0 after refreshPlanData.
                binding14.priceText.setEnabled(true);
                binding14.priceText.setTextColor(Color.parseColor("#000000"));
            }
            return null;
        },err->null);
    }



    public final void initRecommendedTrainings() {
        HotCourseAdapter courseAdapter = new HotCourseAdapter();
        // Two-column grid whose 10 dp spacing is converted to pixels for the item decoration.
        binding14.chapterList.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding14.chapterList.addItemDecoration(new GridSpacingItemDecoration(2,  PubilcUitls.dip2px(getContext(),10), true));
        binding14.chapterList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
                ClassAndTrainBean bean = courseAdapter.getItem(position);
                // A recommended training without a plan config id gets a toast instead of
                // navigation. Otherwise the id goes to VideoPlayActivity as the course id.
                if (bean.getTrainingPlanConfig() == null || TextUtils.isEmpty(bean.getTrainingPlanConfig().getId())) {
                    Toast.makeText(getContext(), getString(R.string.CourseIDcannotbeempty), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra(ExtraKeys.accessor.getCourseId(), bean.getTrainingPlanConfig().getId());
                startActivity(intent);
        });

        Log.e("log","https://files.learning.example/" + "sampleTenant_recommand_training_plan.json");
        // Fetches the recommended plan JSON once. onError is empty, so a failed fetch leaves the
        // section as the layout defines it.
        ObsHttp.getInstance().url("https://files.learning.example/" + "sampleTenant_recommand_training_plan.json")
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if(t != null) {
                            try {
                                // Removes every space and the two-character sequences backslash-t
                                // and backslash-n from the raw text before parsing. The root must
                                // be a JSON array; otherwise getAsJsonArray throws and the catch
                                // below skips the update.
                                String content = t.replace(" ","").replace("\\t","").replace("\\n","");
                                JsonArray jsonArray = JsonParser.parseString(content).getAsJsonArray();
                                Gson builder = new Gson();
                                List<ClassAndTrainBean> beans = new ArrayList<>();
                                for(JsonElement element : jsonArray){
                                    beans.add(builder.fromJson(element,ClassAndTrainBean.class));
                                }
                                // The title and list become visible only when at least one item
                                // parsed. An empty array leaves them as they were, but the adapter
                                // still receives the empty list.
                                if(beans.size()>0) {
                                    binding14.midLayout.setVisibility(View.VISIBLE);
                                    binding14.chapterList.setVisibility(View.VISIBLE);
                                }
                                // At most the first four trainings are shown.
                                courseAdapter.setNewData(limitTrainings(beans));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    public final void initOnlineAssessments() {
        // Same grid setup as the trainings section, but taps require login and open a web
        // self-assessment page.
        OnlineEvaluationAdapter evaluationAdapter = new OnlineEvaluationAdapter();
        binding14.firstList.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding14.firstList.addItemDecoration(new GridSpacingItemDecoration(2,  PubilcUitls.dip2px(getContext(),10), true));
        binding14.firstList.setAdapter(evaluationAdapter);
        evaluationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            // Anonymous users are sent to login instead.
            if(!loggedIn){
                LoginActivity.start(getContext());
                return;
            }
                IndexOnlineEvalutionBean bean = evaluationAdapter.getItem(position);
                if (TextUtils.isEmpty(bean.getId())) {
                    showShortToast(getString(R.string.targetId_not_exist));
                    return;
                }
                String i_type = bean.getType();
                WebData webData = new WebData();
                // The URL carries the plan id and the item's type as query parameters plus
                // from=app. The item's scene travels separately as an intent extra.
                webData.setUrl("https://web.learning.example/#/sampleTenant/portalCompanySelfAssessment?examPlanId=" + bean.getId() + "&type=" + i_type + "&from=app");
                webData.setTitle(getContext().getString(R.string.ziwopinggu));
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                intent.putExtra(ExtraKeys.accessor.getScene(), bean.getScene());
                getContext().startActivity(intent);
        });

        Log.e("log","https://files.learning.example/" + "sampleTenant_online_assessment.json");
        ObsHttp.getInstance().url("https://files.learning.example/" + "sampleTenant_online_assessment.json")
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if(t != null) {
                            try {
                                // Same cleanup and parsing as the trainings file, yielding
                                // assessment beans capped at four.
                                String content = t.replace(" ","").replace("\\t","").replace("\\n","");
                                JsonArray jsonArray = JsonParser.parseString(content).getAsJsonArray();
                                Gson builder = new Gson();
                                List<IndexOnlineEvalutionBean> beans = new ArrayList<>();
                                for(JsonElement element : jsonArray){
                                    beans.add(builder.fromJson(element,IndexOnlineEvalutionBean.class));
                                }
                                if(beans.size()>0) {
                                    binding14.firstTitle.setVisibility(View.VISIBLE);
                                    binding14.firstList.setVisibility(View.VISIBLE);
                                }
                                evaluationAdapter.setNewData(limitAssessments(beans));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    public final void initUserVoice() {
        // Vertical list with no click handling. Unlike the other sections, every parsed item is
        // shown with no cap.
        UserVoiceAdapter userVoiceAdapter = new UserVoiceAdapter();
        binding14.thirdList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding14.thirdList.setAdapter(userVoiceAdapter);

        Log.e("log","https://files.learning.example/" + "sampleTenant_user_voice.json");
        ObsHttp.getInstance().url("https://files.learning.example/" + "sampleTenant_user_voice.json")
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if(t != null) {
                            try {
                                String content = t.replace(" ","").replace("\\t","").replace("\\n","");
                                JsonArray jsonArray = JsonParser.parseString(content).getAsJsonArray();
                                Gson builder = new Gson();
                                List<UserVoiceBean> beans = new ArrayList<>();
                                for(int i=0;i<jsonArray.size();i++){
                                    UserVoiceBean userVoiceBean = builder.fromJson(jsonArray.get(i),UserVoiceBean.class);
                                    // Each item records its position as imgType: the first gets 0,
                                    // the second 1, and so on.
                                    userVoiceBean.setImgType(i);
                                    beans.add(userVoiceBean);
                                }
                                if(beans.size()>0) {
                                    binding14.emptyText.setVisibility(View.VISIBLE);
                                    binding14.thirdList.setVisibility(View.VISIBLE);
                                }
                                userVoiceAdapter.setNewData(beans);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    public final void initHighQualitySolutions() {
        // Same two-column grid as the other sections; a tap opens a solution page in WebActivity.
        HighSolutionAdapter solutionAdapter = new HighSolutionAdapter();
        binding14.secondList.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding14.secondList.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10), true));
        binding14.secondList.setAdapter(solutionAdapter);

        solutionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
                HighSolutionBean bean = solutionAdapter.getItem(position);
                // A solution needs either an id or a target URL; with neither, a toast is shown.
                if (TextUtils.isEmpty(bean.getId()) && TextUtils.isEmpty(bean.getTargetUrl())) {
                    showShortToast(getString(R.string.targetId_not_exist));
                    return;
                }
                WebData webData = new WebData();
                // A non-empty id wins and builds the plan detail page. Otherwise from=app is
                // appended to targetUrl with '&' if it already has a query and '?' if not:
                // '/page?x=1' becomes '/page?x=1&from=app', and '/page' becomes '/page?from=app'.
                if(TextUtils.isEmpty(bean.getId())){
                    if(bean.getTargetUrl().contains("?")){
                        webData.setUrl(bean.getTargetUrl()+ "&from=app");
                    }else{
                        webData.setUrl(bean.getTargetUrl()+ "?from=app");
                    }
                }else {
                    webData.setUrl("https://web.learning.example/#/sampleTenant/hitPlanDetail?id=" + bean.getId() + "&from=app");
                }
                webData.setTitle(getString(R.string.quality_solutions2));
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                getContext().startActivity(intent);
        });

        Log.e("log","https://files.learning.example/" + "sampleTenant_high_quality_solution.json");
        ObsHttp.getInstance().url("https://files.learning.example/" + "sampleTenant_high_quality_solution.json")
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if(t != null) {
                            try {
                                // Same parsing path as the other sections; at most four solutions
                                // are shown.
                                String content = t.replace(" ","").replace("\\t","").replace("\\n","");
                                JsonArray jsonArray = JsonParser.parseString(content).getAsJsonArray();
                                Gson builder = new Gson();
                                List<HighSolutionBean> beans = new ArrayList<>();
                                for(JsonElement element : jsonArray){
                                    beans.add(builder.fromJson(element,HighSolutionBean.class));
                                }
                                if(beans.size()>0) {
                                    binding14.bottomBar.setVisibility(View.VISIBLE);
                                    binding14.secondList.setVisibility(View.VISIBLE);
                                }
                                solutionAdapter.setNewData(limitSolutions(beans));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }


    /**
     * Reads the invitation's to-do tasks for this class and user. Each task with a
     * taskDefinitionKey overwrites taskStatus, so the last such task in the array decides the
     * state. An invitation_unread task starts a notice lookup that puts the matching notice's
     * title in the hint. updateTaskHint runs once after the loop, even if the data array fails to
     * parse.
     */
    public final void checkInvitationTasks(String classId) {
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        params.put("userId", PreferenceUtil.getString("user_id",""));

        OkGo.<String>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/queryInvitationToDoTasks")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only shows the exception text; taskStatus and the hint
                        // keep their values.
                        showShortToast(response.getException().toString());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject jSONObject = new JSONObject(response.body());
                                if(jSONObject.has("data")){
                                    // data is read as text and parsed again as an array. A
                                    // non-array value lands in the inner catch, after which
                                    // updateTaskHint still runs with the current taskStatus.
                                    String dataValue = jSONObject.getString("data");
                                    try {
                                        JSONArray jsonArray = new JSONArray(dataValue);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            if(object.has("taskDefinitionKey")){
                                                taskStatus = object.getString("taskDefinitionKey");
                                                if("invitation_unread".equals(taskStatus)){
                                                    // All classification 4 notices are fetched in one
                                                    // page of up to 10000, so the matching happens on
                                                    // the device.
                                                    HttpParams params = new HttpParams();
                                                    params.put("pageNum", 1);
                                                    params.put("pageSize", 10000);
                                                    params.put("classification", 4);
                                                    OkGo.<MessageListBean>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + PreferenceUtil.getString("user_id",""))
                                                            .params(params)
                                                            .execute(new JsonResponseCallback<MessageListBean>(MessageListBean.class) {
                                                                @Override
                                                                public void onError(Response<MessageListBean> response) {
                                                                    super.onError(response);
                                                                    showShortToast(response.getException().getMessage());
                                                                }

                                                                @Override
                                                                public void onSuccess(Response<MessageListBean> httpResponse) {
                                                                    Log.e("devtestNew", "noteList");
                                                                    if (httpResponse != null) {
                                                                        try {
                                                                            if (httpResponse.body() != null
                                                                                    && httpResponse.body().getResult() != null) {
                                                                                List<MessageBean> messageBeans = httpResponse.body().getResult();
                                                                                if (messageBeans.size() > 0) {
                                                                                    MessageBean tempBean = null;
                                                                                    for (MessageBean bean : messageBeans) {
                                                                                        // There is no break, so the last notice whose
                                                                                        // sourceId equals invitationSourceId is kept;
                                                                                        // loadInvitationNotice, by contrast, stops at the
                                                                                        // first match.
                                                                                        if (!TextUtils.isEmpty(bean.getSourceId()) && bean.getSourceId().equals(invitationSourceId)) {
                                                                                            tempBean = bean;
                                                                                        }
                                                                                    }
                                                                                    if(tempBean != null) {
                                                                                        binding14.dateText.setText(tempBean.getTitle());
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                }
                                            }

                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // For invitation_unread, updateTaskHint changes nothing, which
                                    // leaves the hint to the notice request above.
                                    updateTaskHint();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Chooses the hint from taskStatus. Empty clears it, and pickup_arranged and drop_off_arranged
     * show fixed strings. class_started and evaluation_course show the newest classification 6
     * notice. invitation_unread is left to the notice lookup, and any other value shows the newest
     * classification 3 notice.
     */
    public final void updateTaskHint(){
        if(TextUtils.isEmpty(taskStatus)){
            binding14.dateText.setText("");
        }else if("pickup_arranged".equals(taskStatus)){
            binding14.dateText.setText(R.string.jie_ji_notice);
        }else if("drop_off_arranged".equals(taskStatus)){
            binding14.dateText.setText(R.string.song_ji_notice);
        }else if("class_started".equals(taskStatus) || "evaluation_course".equals(taskStatus)){
            loadNoticesByClassification(6);
        }else if(!"invitation_unread".equals(taskStatus)){
            loadNoticesByClassification(3);
        }
    }

    /**
     * Fetches all notices of one classification for the current user. It keeps the one that sorts
     * last under MessageBean's natural ordering in latestNotice and shows its title.
     */
    public final void loadNoticesByClassification(int classification){
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        params.put("classification", classification);
        OkGo.<MessageListBean>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + PreferenceUtil.getString("user_id",""))
                .params(params)
                .execute(new JsonResponseCallback<MessageListBean>(MessageListBean.class) {
                    @Override
                    public void onError(Response<MessageListBean> response) {
                        super.onError(response);
                        // Errors surface only as a toast; the previous hint stays.
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<MessageListBean> httpResponse) {
                        Log.e("devtestNew", "noteList");
                        if (httpResponse != null && httpResponse.body() != null
                                && httpResponse.body().getResult() != null
                                && httpResponse.body().getResult().size() > 0) {
                            List<MessageBean> messageBeans = httpResponse.body().getResult();
                            // Sorts the response list in place. An empty list never reaches this
                            // point because of the size check above.
                            Collections.sort(messageBeans);
                            latestNotice = messageBeans.get(messageBeans.size()-1);
                            if(latestNotice != null) {
                                binding14.dateText.setText(latestNotice.getTitle());
                            }
                        }

                    }
                });
    }

    public final void refreshPlanData() {
        tripState = 0;
        hasPickupTrip = false;
        hasDropOffTrip = false;
        currentClassItem = null;
        questionnaireId = "";
        taskStatus = "";
        invitationSourceId = "";
        latestNotice = null;
        Log.e("掉了0","12");
        HttpParams params = new HttpParams();
        params.put("pageSize", 500);
        params.put("curPage", 1);
        params.put("source",1);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        planViewModel.loadClassItems(params);
    }
    public final void loadQuestionnaire() { //根据班级编号获取评估问卷id
        // Requires currentClassItem with class info, which showClassList sets just before calling
        // this. The search keyword is classEvaluation_ followed by the class code, sent as a JSON
        // body. The first result's id becomes questionnaireId; an empty result leaves the value
        // refreshPlanData set.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyWord", "classEvaluation_" + currentClassItem.getClassInfoVO().getClassCode());
        Gson builder = new Gson();
        String jsonParam = builder.toJson(map);

        OkGo.<WenJuanDataBean>post("https://api.learning.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=1&pageSize=10")
                .upJson(jsonParam)
                .execute(new JsonResponseCallback<WenJuanDataBean>(WenJuanDataBean.class) {
                    @Override
                    public void onSuccess(Response<WenJuanDataBean> httpResponse) {
                        Log.e("devtest", "报名成功");
                        if (httpResponse != null && httpResponse.body() != null) {
                            WenJuanDataBean webJsonResponseBean = httpResponse.body();
                            if (webJsonResponseBean.getList() != null && webJsonResponseBean.getList().size() > 0) {
                                WenJuanBean bean = webJsonResponseBean.getList().get(0);
                                questionnaireId = bean.getId();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<WenJuanDataBean> httpResponse) {
                        super.onError(httpResponse);
                        showShortToast(httpResponse.getException().getMessage());
                    }
                });
    }

    /**
     * Sets up the banner, then fetches its content. The banner rotates every 5000 ms with a circle
     * indicator. The data file name ends in cn when getLang returns zh and en otherwise. Each
     * non-empty home config emission calls this again.
     */
    public final void initBanner() {
        PubilcUitls.getLang().equals("zh");
        binding14.banner.setLoopTime(5000).setIndicator(new CircleIndicator(getContext()));
        binding14.banner.setAdapter(bannerAdapter).start();
        // Only banners whose getBase64 value is non-empty react to taps; that value opens in
        // LiveWebActivity as the live URL.
        binding14.banner.setOnBannerListener((Object data, int position) -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            if(data != null) {
                BannerBean bannerBean = (BannerBean) data;
                if (TextUtils.isEmpty(bannerBean.getBase64())) {
                } else if(!TextUtils.isEmpty(bannerBean.getBase64())){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LiveWebActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getLiveUrl(),bannerBean.getBase64());
                    startActivity(intent);
                }
            }
        });
        //获取数据
        String path = "sampleTenant_portal_home_banner_" + (PubilcUitls.getLang().equals("zh")?"cn":"en") + ".json";
        ObsHttp.getInstance().url("https://files.learning.example/" + path)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if(t != null) {
                            try {
                                // Removes spaces and real tab characters before parsing into
                                // StaticBannerRoot.
                                String content = t.replace(" ","").replace("\t","");
                                Gson builder = new Gson();
                                StaticBannerRoot staticBannerRoot = builder.fromJson(content, StaticBannerRoot.class);
                                List<BannerBean> beans = new ArrayList<>();
                                if(staticBannerRoot.getData() != null && staticBannerRoot.getData().size()>0) {
                                    for (StaticBanner banner : staticBannerRoot.getData()) {
                                        // Entries of type image get the file host prepended to
                                        // their image path; other types keep imgUrl unchanged.
                                        if("image".equals(banner.getType())){
                                            String link = "https://files.learning.example/" + banner.getImgUrl();
                                            beans.add(new BannerBean(banner.getLink(), link, banner.getType()));
                                        }else {
                                            String link = banner.getImgUrl();
                                            beans.add(new BannerBean(banner.getLink(), link, banner.getType()));
                                        }
                                    }
                                }
                                // Replaces the placeholder list, then notifies the banner. When
                                // the data is null or empty, the banner ends up with no items.
                                bannerAdapter.setDatas(beans);
                                bannerAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * Fetches the user's current to-do list and decides what the personal card shows; finalList
     * holds the filtered, sorted classes or null. Any failure, missing body or missing to-do falls
     * back to the class card when there is a class. With a to-do and no class, the to-do's
     * implement plan loads. With both, the later of class start and to-do update time wins.
     */
    public final void checkTodoList(final List<ClassItemBean> finalList) {
        OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/users/" + PreferenceUtil.getString("user_id", "") + "/todolist/commands/getcurrent")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request hides the to-do card and shows the newest class, if
                        // any.
                        binding14.cardCover.setVisibility(View.GONE);
                        if(finalList != null && finalList.size() > 0){
                            showClassList(finalList);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject jSONObject = new JSONObject(response.body());
                                if(jSONObject.has("data")){
                                    String dataValue = jSONObject.getString("data");
                                    if(!TextUtils.isEmpty(dataValue)&&!"null".equals(dataValue)) {
                                        JsonArray jsonArray = JsonParser.parseString(dataValue).getAsJsonArray();
                                        Gson builder = new Gson();
                                        todoList.clear();
                                        for (JsonElement element : jsonArray) {
                                            ToDoBean bean = builder.fromJson(element, ToDoBean.class);
                                            todoList.add(bean);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(todoList.size()>0){
                                //过滤掉不是眼前待办
                                Iterator<ToDoBean> iterator = todoList.iterator();
                                // Drops every to-do whose task type is not eams_to_do_tasks_v1.0
                                // before choosing one.
                                while(iterator.hasNext()) {
                                    ToDoBean bean = iterator.next();
                                    if(!"eams_to_do_tasks_v1.0".equals(bean.getTaskType())){
                                        iterator.remove();
                                    }
                                }
                                if(todoList.size()>0){
                                    Collections.sort(todoList);
                                    ToDoBean toDO = todoList.get(todoList.size()-1);
                                    if(finalList == null || finalList.size() == 0){
                                        binding14.infoCard.setVisibility(View.GONE);
                                        // With no class to show, the class card is hidden and the
                                        // implement plan is loaded. Its observer then loads the
                                        // exam plan and fills the to-do card.
                                        planViewModel.loadImplementPlan(toDO.getBoundId());
                                        // If this is the first result after a login, the teacher
                                        // check runs here and clears the flag, so the classInfo
                                        // observer does not repeat it.
                                        if(pendingTaskCheck){
                                            pendingTaskCheck = false;
                                            checkTeachingTask(toDO);
                                        }
                                    }else {
                                        if (!TextUtils.isEmpty(toDO.getLastUpdateDate())) {
                                            if (trainStartTime != null) {
                                                // The comparison is plain text after '/' becomes
                                                // '-', and it follows time order only when both
                                                // values share the same zero-padded year-month-day
                                                // layout. If the class starts after the to-do's last
                                                // update, or the start is unknown, the class card
                                                // wins; otherwise the to-do wins.
                                                trainStartTime = trainStartTime.replace("/", "-");
                                            }
                                            if (trainStartTime == null || trainStartTime.compareTo(toDO.getLastUpdateDate()) > 0) {
                                                binding14.cardCover.setVisibility(View.GONE);
                                                showClassList(finalList);
                                            } else {
                                                binding14.infoCard.setVisibility(View.GONE);
                                                planViewModel.loadImplementPlan(toDO.getBoundId());
                                                if (pendingTaskCheck) {
                                                    pendingTaskCheck = false;
                                                    checkTeachingTask(toDO);
                                                }
                                            }
                                        } else {
                                            // A to-do without an update date cannot be compared,
                                            // so the class card is shown.
                                            binding14.cardCover.setVisibility(View.GONE);
                                            showClassList(finalList);
                                        }
                                    }
                                } else {
                                    binding14.cardCover.setVisibility(View.GONE);
                                    if(finalList != null && finalList.size() > 0){
                                        showClassList(finalList);
                                    }
                                }
                            } else {
                                binding14.cardCover.setVisibility(View.GONE);
                                if(finalList != null && finalList.size() > 0){
                                    showClassList(finalList);
                                }
                            }
                        } else {
                            binding14.cardCover.setVisibility(View.GONE);
                            if(finalList != null && finalList.size() > 0){
                                showClassList(finalList);
                            }
                        }
                    }
                });

    }

    /**
     * Shows the last item of the list as the current class and starts four loads for it: trips,
     * class info (which leads to invitation tasks), the evaluation questionnaire and the training
     * location. currentClassItem must be set before loadQuestionnaire and before the classInfo
     * observer consumes pendingTaskCheck. The list must be non-empty, and every caller checks
     * that.
     */
    public final void showClassList(final List<ClassItemBean> list) {
        binding14.infoCard.setVisibility(View.VISIBLE);
        ClassInfoVO classInfoVO = list.get(list.size() - 1).getClassInfoVO();
        currentClassInfo = classInfoVO;
        currentClassItem = list.get(list.size() - 1);
        loadClassRecords(classInfoVO.getClassId());
        planViewModel.loadClassInfo(currentClassInfo.getClassId());
        loadQuestionnaire();
        binding14.setClassInfo(classInfoVO);
        // Builds the period from the date parts before the first space of start and end. Start 'A
        // 09:00' and end 'B 17:00' give 'A-B'; a null start gives '-B', and a null end gives 'A-'.
        StringBuilder timeScope = new StringBuilder();
        if (classInfoVO.getTrainStartTime() != null) {
            timeScope.append(classInfoVO.getTrainStartTime().split(" ")[0]);
        }
        timeScope.append("-");
        if (classInfoVO.getTrainEndTime() != null) {
            timeScope.append(classInfoVO.getTrainEndTime().split(" ")[0]);
        }
        binding14.subtitleText.setText(String.format(getString(R.string.TrainingData), timeScope.toString()));

        OkGo.<ParkBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + classInfoVO.getTrainLocationId())
                .execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {
                    @Override
                    public void onError(Response<ParkBean> response) {
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<ParkBean> httpResponse) {
                        if (httpResponse != null && httpResponse.body() != null) {
                            // The location name depends on language: the Chinese name when getLang
                            // returns zh, the English name otherwise.
                            binding14.countText.setText(String.format(getString(R.string.TrainingLocation), PubilcUitls.getLang().equals("zh") ? httpResponse.body().getLocationNameCn() : httpResponse.body().getLocationNameEn()));
                        }
                    }
                });
        // Avatar source rules: empty uses the default image, and a value starting with http loads
        // directly. Otherwise the first '|' segment is used: empty means default, a picture prefix
        // means a path under the file host, and anything else is a file id resolved through
        // getLink.
        String pictureUrl = list.get(list.size() - 1).getPictureUrl();
        if (TextUtils.isEmpty(pictureUrl)) {
            loadPlaceholderImage(binding14.avatarImage);
        } else if (pictureUrl.startsWith("http")) {
            loadImage(binding14.avatarImage, pictureUrl);
        } else {
            String[] array = pictureUrl.split("[|]");
            if (TextUtils.isEmpty(array[0])) {
                loadPlaceholderImage(binding14.avatarImage);
            } else if (array[0].startsWith("picture")) {
                loadImage(binding14.avatarImage, "https://files.learning.example/" + array[0]);
            } else {
                // IF_NONE_CACHE_REQUEST returns a cached link when one exists and only otherwise
                // asks the network. The cache entry is keyed by the full picture value plus V001
                // and kept 600000 ms, which is ten minutes. Both callbacks treat the body as the
                // image URL.
                OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + array[0] + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)//指定具体的缓存策略
                        .cacheKey(pictureUrl + "V001") // 指定缓存的存储key
                        .cacheTime(600000) //指缓存的时长timeout
                        .execute(new JsonResponseCallback<String>(String.class) {
                            @Override
                            public void onCacheSuccess(Response<String> httpResponse) {
                                loadImage(binding14.avatarImage, httpResponse.body());
                            }

                            @Override
                            public void onSuccess(Response<String> httpResponse) {
                                loadImage(binding14.avatarImage, httpResponse.body());
                            }
                        });
            }
        }

        binding14.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The left area acts on the current taskStatus. An unread invitation opens it.
                // invitation_read or reserved_pickup open booking with jiejiandsongji 0, and
                // reserve_drop_off or reserved_drop_off with 1. pickup_arranged and
                // drop_off_arranged switch MainActivity to a learning page for this class.
                // class_started plays the class's training plan, evaluation_course opens the
                // questionnaire, and any other status does nothing.
                if ("invitation_unread".equals(taskStatus)) {
                    // Type 0 opens the invitation whatever its read state.
                    loadInvitationNotice(0);
                } else if ("invitation_read".equals(taskStatus) || "reserved_pickup".equals(taskStatus)) {
                    Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                    intent.putExtra("jiejiandsongji", 0);
                    intent.putExtra("isFromWebActivity", 2);
                    intent.putExtra(ExtraKeys.accessor.getClassId(), currentClassInfo.getClassId());
                    startActivity(intent);
                } else if ("pickup_arranged".equals(taskStatus)) {
                    if (currentClassInfo == null) {
                        return;
                    }
                    // Passes the class through a static field on FaceTeachFragment before
                    // switching pages; the cast assumes the host activity is MainActivity.
                    FaceTeachFragment.selectedClassId = currentClassInfo.getClassId();
                    ((MainActivity) getActivity()).showMyLearningFirstPage();
                }else if("class_started".equals(taskStatus)){
                    Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getCourseId(), currentClassItem.getTrainPlanConfigId());
                    startActivity(intent);
                }else if("reserve_drop_off".equals(taskStatus)||"reserved_drop_off".equals(taskStatus)){
                    Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                    intent.putExtra("jiejiandsongji", 1);
                    intent.putExtra("isFromWebActivity", 2);
                    intent.putExtra(ExtraKeys.accessor.getClassId(), currentClassInfo.getClassId());
                    startActivity(intent);
                }else if("drop_off_arranged".equals(taskStatus)){
                    if (currentClassInfo == null) {
                        return;
                    }
                    FaceTeachFragment.selectedClassId = currentClassInfo.getClassId();
                    ((MainActivity) getActivity()).showMyLearningFirstPage2();
                }else if("evaluation_course".equals(taskStatus)){
                    WebData webData = new WebData();
                    // Uses the shared questionnaireId, which is empty if loadQuestionnaire has not
                    // answered.
                    webData.setUrl("https://web.learning.example/#/sampleTenant/trainingFeedback?id=" + questionnaireId);
                    webData.setTitle(getString(R.string.questionnaire));
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                    startActivity(intent);
                }

            }
        });
        binding14.moreLayout.setOnClickListener(v -> {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            // Does nothing until a class card has been shown.
            if (currentClassItem != null && currentClassItem.getClassInfoVO() != null) {
                FaceTeachFragment.selectedClassId = currentClassItem.getClassInfoVO().getClassId();
                ((MainActivity) getActivity()).showMyLearningFirstPage();
            }
        });
    }

    /**
     * Finds the notice for the current invitation among all classification 4 notices, stopping at
     * the first whose sourceId equals invitationSourceId. Type 0 comes from a tap and always opens
     * the invitation page. Type 1 comes from the post-login check and opens it only when isreaded
     * is 1. Whenever isreaded is 1, the notice is also marked read and the invitation approved,
     * whether or not the page opened.
     */
    public final void loadInvitationNotice(int type){
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        params.put("classification", 4);
        OkGo.<MessageListBean>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + PreferenceUtil.getString("user_id", ""))
                .params(params)
                .execute(new JsonResponseCallback<MessageListBean>(MessageListBean.class) {
                    @Override
                    public void onError(Response<MessageListBean> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<MessageListBean> httpResponse) {
                        Log.e("devtestNew", "noteList");
                        if (httpResponse != null && httpResponse.body() != null) {

                            if (httpResponse.body().getResult() != null && httpResponse.body().getResult().size() > 0) {
                                List<MessageBean> messageBeans = httpResponse.body().getResult();
                                MessageBean tempBean = null;
                                for (MessageBean bean : messageBeans) {
                                    if (!TextUtils.isEmpty(bean.getSourceId()) && bean.getSourceId().equals(invitationSourceId)) {
                                        tempBean = bean;
                                        break;
                                    }
                                }
                                if(tempBean != null){
                                    // && binds tighter than ||, so this reads as (type 1 and
                                    // isreaded 1) or type 0. With type 1 and isreaded 0, nothing
                                    // opens and no request follows.
                                    if(type == 1 && tempBean.getIsreaded() == 1 || type == 0) {
                                        String url = "https://web.learning.example/#/sampleTenant/portalInvitation?sourceId=" + tempBean.getSourceId();
                                        WebData webData = new WebData();
                                        webData.setUrl(url);
                                        webData.setTitle(tempBean.getTitle());
                                        Intent intent = new Intent(getContext(), WebActivity.class);
                                        intent.putExtra("isfromYqh", 1);
                                        // The web page also receives the class id and isfromYqh 1.
                                        intent.putExtra(ExtraKeys.accessor.getClassId(), currentClassInfo.getClassId());
                                        intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                                        getContext().startActivity(intent);
                                    }
                                    if(tempBean.getIsreaded() == 1) {
                                        String userId = PreferenceUtil.getString("user_id", "");
                                        MessageReadbean readbean = new MessageReadbean();
                                        readbean.setNoticeId(tempBean.getId());
                                        readbean.setUserId(userId);
                                        Gson builder = new Gson();
                                        String jsonParam = builder.toJson(readbean);
                                        // Marks the notice read for this user; a toast confirms
                                        // only when status is 1 and data is true.
                                        OkGo.<String>put("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/" + tempBean.getId() + "/user/" + userId + "/commands/readed")
                                                .upJson(jsonParam)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        try {
                                                            JSONObject json = new JSONObject(response.body());
                                                            int status = json.optInt("status");
                                                            boolean b = json.optBoolean("data");
                                                            if (status == 1 && b) {
                                                                Toast.makeText(getContext(), R.string.message_has_read, Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                        // The approve call takes an array with a single entry for
                                        // this user and class, with taskStatus 2.
                                        JSONArray jsonArray = new JSONArray();
                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put("userId", PreferenceUtil.getString("user_id", ""));
                                            json.put("classId", currentClassInfo.getClassId());
                                            json.put("taskStatus", 2);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        jsonArray.put(json);
                                        // The result is only logged: status 1 logs success, and
                                        // anything else logs failure.
                                        OkGo.<String>put("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation")
                                                .upJson(jsonArray.toString())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        try {
                                                            JSONObject json = new JSONObject(response.body());
                                                            int status = json.optInt("status");
                                                            boolean b = json.optBoolean("data");
                                                            if (status == 1) {
                                                                Log.e("approve","success");
                                                            } else {
                                                                Log.e("approve","failed");
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    }
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Runs once after login with the current class item. Teachers first fetch their teaching-plan
     * to-dos. If the first one after sorting begins later than the class start, compared as text,
     * a task dialog is shown. Every other outcome, including non-teachers, errors, an empty list
     * and exceptions, falls through to loadInvitationNotice(1).
     */
    public final void checkTeachingClass(ClassItemBean currentClassItem) {
        if (hasTeacherRole()) {
            // A one-element array lets the anonymous callback replace the list, since captured
            // locals must be effectively final.
            List<TaskPlanBean>[] temp = new List[]{new ArrayList<TaskPlanBean>()};
            HttpParams params = new HttpParams();
            params.put("pageSize", 1000);
            params.put("curPage", 1);
            OkGo.<TaskPlanData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/teachingPlanToDoTasks")
                    .params(params)
                    .execute(new JsonResponseCallback<TaskPlanData>(TaskPlanData.class) {
                        @Override
                        public void onError(Response<TaskPlanData> response) {
                            super.onError(response);
                            loadInvitationNotice(1);
                        }


                        @Override
                        public void onSuccess(Response<TaskPlanData> httpResponse) {
                            if (httpResponse != null && httpResponse.body() != null) {
                                try {
                                    TaskPlanData bean = httpResponse.body();
                                    if (bean == null || bean.getList() == null) {
                                        loadInvitationNotice(1);
                                        return;
                                    }
                                    temp[0] = bean.getList();
                                    if (temp[0].size() > 0) {
                                        try {
                                            Collections.sort(temp[0]);
                                            // TaskPlanBean's natural ordering decides which task
                                            // comes first.
                                            TaskPlanBean taskDetail = temp[0].get(0);
                                            // The dialog wins only when the task's begin time
                                            // sorts after the class start time as plain text.
                                            if (taskDetail.getBeginTime().compareTo(currentClassItem.getClassInfoVO().getTrainStartTime()) > 0) {
                                                DaiBanTaskDialogFragment tester = new DaiBanTaskDialogFragment(taskDetail);
                                                tester.show(getActivity().getSupportFragmentManager(), "daiBanTaskDialogFragment");
                                            } else {
                                                loadInvitationNotice(1);
                                            }
                                        } catch (Exception e) {
                                            // A failure here falls back only while the fragment is
                                            // still attached.
                                            if (isAdded()) loadInvitationNotice(1);
                                        }
                                    } else {
                                        loadInvitationNotice(1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loadInvitationNotice(1);
                                }
                            } else {
                                loadInvitationNotice(1);
                            }
                        }
                    });
        } else {
            Log.e("jinlai","3");
            loadInvitationNotice(1);
        }
    }

    /**
     * Reads the cached UserInfo object and returns true only when a role name equals, character
     * for character, the serialized bilingual teacher role text. Every name is checked. No cached
     * user or no roles means false.
     */
    public final boolean hasTeacherRole() {
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        if (userData != null) {
            List<String> names = userData.getRoleNames();
            if (names != null && names.size()>0) {
                for(String name:names){ //教师权限字符串，不只是教师一个权限
                    if("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(name)){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Same teacher check as checkTeachingClass, used when a to-do rather than a class was chosen.
     * The first sorted task's begin time, with '/' rewritten to '-', is compared as text with the
     * to-do's last update date. A later task shows the dialog, and every other outcome, including
     * non-teachers and errors, opens the to-do's implement plan.
     */
    public final void checkTeachingTask(ToDoBean toDo) {
        if (hasTeacherRole()) {
            List<TaskPlanBean>[] temp = new List[]{new ArrayList<TaskPlanBean>()};
            HttpParams params = new HttpParams();
            params.put("pageSize", 1000);
            params.put("curPage", 1);
            OkGo.<TaskPlanData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trainers/teachingPlanToDoTasks")
                    .params(params)
                    .execute(new JsonResponseCallback<TaskPlanData>(TaskPlanData.class) {
                        @Override
                        public void onError(Response<TaskPlanData> response) {
                            super.onError(response);
                            openImplementPlan(toDo);
                        }


                        @Override
                        public void onSuccess(Response<TaskPlanData> httpResponse) {
                            if (httpResponse != null && httpResponse.body() != null) {
                                try {
                                    TaskPlanData bean = httpResponse.body();
                                    if (bean == null || bean.getList() == null) {
                                        openImplementPlan(toDo);
                                        return;
                                    }
                                    temp[0] = bean.getList();
                                    if (temp[0].size() > 0) {
                                        try {
                                            Collections.sort(temp[0]);
                                            TaskPlanBean taskDetail = temp[0].get(0);
                                            if (taskDetail.getBeginTime().replace("/","-").compareTo(toDo.getLastUpdateDate()) > 0) {
                                                DaiBanTaskDialogFragment tester = new DaiBanTaskDialogFragment(taskDetail);
                                                tester.show(getActivity().getSupportFragmentManager(), "daiBanTaskDialogFragment");
                                            } else {
                                                openImplementPlan(toDo);
                                            }
                                        } catch (Exception e) {
                                            if (isAdded()) openImplementPlan(toDo);
                                        }
                                    } else {
                                        openImplementPlan(toDo);
                                    }
                                } catch (Exception e) {
                                    openImplementPlan(toDo);
                                    e.printStackTrace();
                                }
                            } else {
                                openImplementPlan(toDo);
                            }
                        }
                    });
        } else {
            openImplementPlan(toDo);
        }
    }

    /**
     * Loads the implement plan for the to-do's bound id and opens IndexCePingActivity with its
     * exam plan id. A failure is ignored, so the user stays on the home screen.
     */
    public final void openImplementPlan(ToDoBean bean) {
        OkGo.<ImplementPlanDetail>get("https://api.learning.example/api_gateway/eams_msa/v0.2/implements_plans/" + bean.getBoundId())
                .execute(new JsonResponseCallback<ImplementPlanDetail>(ImplementPlanDetail.class) {
                    @Override
                    public void onSuccess(Response<ImplementPlanDetail> httpResponse) {
                        if (httpResponse != null && httpResponse.body() != null) {
                            ImplementPlanDetail d = httpResponse.body();
                            Intent intent = new Intent(getActivity(), IndexCePingActivity.class);
                            intent.putExtra("examPlanId", d.getExamPlanId());
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void onError(Response<ImplementPlanDetail> response) {
                    }
                });
    }

    /**
     * 获取班级的接送行程
     *
     * @param classId 班级ID
     */
    public final void loadClassRecords(String classId) {
        // Asks for up to 50 trips on page 0, while the class item request uses page 1. The results
        // reach the trips observer.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", 50);
        httpParams.put("curPage", 0);
        httpParams.put("userId", PreferenceUtil.getString("user_id", ""));
        httpParams.put("classId", classId);
        tripViewModel.loadTrips(httpParams);
    }

    public final void loadImage(ImageView imageView, String url) {
        // getContext() is cast to Activity, so the host must be an Activity. Loading is skipped
        // once the fragment is detached or the host is destroyed.
        if(getContext() != null && !((Activity) getContext()).isDestroyed()) {
            // CenterCrop runs before RoundedCorners(10), so the 10-pixel corners are cut on the
            // cropped bitmap that fills the view. The default course picture shows while loading.
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }

    /**
     * Loads the default course picture itself with the same crop and rounded corners, so items
     * without a picture match the others. The cast again assumes an Activity host.
     */
    public final void loadPlaceholderImage(ImageView imageView) {
        if(!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }
    /**
     * Left empty: loading happens in initView2 and on the refresh paths, not lazily.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Copies at most the first four items into a new list: six items give the first four, two give
     * both, and an empty list gives an empty one. The input list is not changed.
     */
    public final List<IndexOnlineEvalutionBean> limitAssessments(List<IndexOnlineEvalutionBean> beans) {
        List<IndexOnlineEvalutionBean> newList = new ArrayList<IndexOnlineEvalutionBean>();
        int limit = 4;
        for (int i = 0; i < beans.size() && i < limit; i++) {
            newList.add(beans.get(i));
        }
        return newList;
    }

    /**
     * Same four-item cap, for solutions.
     */
    public final List<HighSolutionBean> limitSolutions(List<HighSolutionBean> beans) {
        List<HighSolutionBean> newList = new ArrayList<>();
        int limit = 4;
        for (int i = 0; i < beans.size() && i < limit; i++) {
            newList.add(beans.get(i));
        }
        return newList;
    }

    /**
     * Same four-item cap, for recommended trainings.
     */
    public final List<ClassAndTrainBean> limitTrainings(List<ClassAndTrainBean> beans) {
        List<ClassAndTrainBean> newList = new ArrayList<ClassAndTrainBean>();
        int limit = 4;
        for (int i = 0; i < beans.size() && i < limit; i++) {
            newList.add(beans.get(i));
        }
        return newList;
    }

    /**
     * 首页动作处理
     */
    public class HomeActions {

        /**
         * Opens ExcCourseActivity with no extras.
         */
        public void openExcCourse() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            startActivity(new Intent(getContext(), ExcCourseActivity.class));
        }

        /**
         * Opens the enterprise page with the language from getLang2 as the lang parameter.
         */
        public void openEnterprise() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            WebData webData = new WebData();
            webData.setUrl("https://web.learning.example/#/sampleTenant/enterprise?from=app&lang=" + PubilcUitls.getLang2());
            webData.setTitle(getString(R.string.Enterprise));
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
            startActivity(intent);
        }

        public void openLiveHome() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            startActivity(new Intent(getContext(), LiveHomeActivity.class));
        }

        /**
         * The member center needs login; anonymous users go to the login screen.
         */
        public void openMemberCenter() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            if(loggedIn){
                Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                startActivity(intent);
            }else {
                LoginActivity.start(getContext());
            }
        }

        /**
         * Hands the solution list address to any app that handles ACTION_VIEW, rather than to
         * WebActivity.
         */
        public void openSolutionList() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://web.learning.example/#/sampleTenant/hitSolutionList?id=99b923bc49d24bf99ee62eb41d15a20b"));
            startActivity(intent);
        }
        /**
         * Only posts turnZXCP for whichever subscriber handles it.
         */
        public void openZxcp() {
            EventBus.getDefault().post(new EventBusData("turnZXCP", ""));
        }


        /**
         * States 0 and 2 open booking with jiejiandsongji 0, and states 1 and 3 with 1, always for
         * currentClassInfo wrapped in a new ClassItemBean. A class card must have been shown first
         * so that currentClassInfo is set.
         */
        public void openAppointment() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            //0:没有接送，1:只有接机，2:只有送机，3:接机和送机都有
            if(tripState ==0 ||tripState ==2){
                ClassItemBean classItemBean = new ClassItemBean();
                classItemBean.setClassInfoVO(currentClassInfo);
                Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                intent.putExtra("isFromWebActivity",2);
                intent.putExtra("jiejiandsongji",0);
                intent.putExtra(ExtraKeys.accessor.getClassId(), classItemBean.getClassInfoVO().getClassId());
                startActivity(intent);
            }else if(tripState ==1 ||tripState ==3){
                ClassItemBean classItemBean = new ClassItemBean();
                classItemBean.setClassInfoVO(currentClassInfo);
                Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                intent.putExtra("isFromWebActivity",2);
                intent.putExtra("jiejiandsongji",1);
                intent.putExtra(ExtraKeys.accessor.getClassId(), classItemBean.getClassInfoVO().getClassId());
                startActivity(intent);
            }

        }

        /**
         * Opens ParkActivity with the training location id of currentClassInfo, so a class card
         * must have been shown first.
         */
        public void openPark() {
            if (PubilcUitls.isFastClick()) {
                return;
            }
            ClassItemBean classItemBean = new ClassItemBean();
            classItemBean.setClassInfoVO(currentClassInfo);
            Intent intent = new Intent(getActivity(), ParkActivity.class);
            intent.putExtra(ExtraKeys.accessor.getTrainLocationId(),classItemBean.getClassInfoVO().getTrainLocationId());
            startActivity(intent);
        }
    }
}
