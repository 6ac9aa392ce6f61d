/*
 * Builds the live home screen: a banner of live content, and two two-column grids of type-4
 * trainings split on their end date. Tapping a grid item loads that training's live list, and the
 * liveList observer then chooses a stream URL and opens the matching player. The banner needs a
 * live id, read from preferences or, when that is empty, fetched once from the config and stored.
 * Login state is cached in loggedIn, read from preferences at creation and set to true by a
 * "LoginSuccess" EventBus event. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy.
 */
package hw.code.learningcloud.page.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter2.BannerImageAdapter;
import app.adapter2.LiveCourseAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BannerTitleBinding;
import app.ui.widget.GridSpacingItemDecoration;
import hw.code.learningcloud.viewmodel.home.HomeDataViewModel;
import hw.code.learningcloud.viewmodel.home.HomeViewModel;

import com.bokecc.ccsskt.example.activity.HomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.LiveVideoPlayerActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.ConfigData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.videoplay.LiveBean;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHomeActivity extends BaseActivity {


    public BannerTitleBinding binding;
    public HomeViewModel trainViewModel;
    public HomeDataViewModel liveConfigViewModel;

    /**
     * Read when a tap happens, not when it is wired up, so a login during this screen's life takes
     * effect on the next tap. Nothing here sets it back to false.
     */
    public boolean loggedIn;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live_home, trainViewModel);
    }

    @Override
    public void initView3() {
        trainViewModel = getViewModel(HomeViewModel.class);
        liveConfigViewModel = getViewModel(HomeDataViewModel.class);
    }

    /**
     * Each config entry whose url is "live" has its id stored as live_id and then triggers a
     * banner load. With several such entries the banners load several times, and the last id stays
     * stored. Empty or null data does nothing. The second callback's value is shown as a short
     * toast.
     */
    public final void fetchLiveConfig() {
        liveConfigViewModel.config.observe(this, config -> {
            if (config.getData() != null && config.getData().size() > 0) {
                for (ConfigData configData : config.getData()) {
                    if (configData.getUrl().equals("live")) {
                        PreferenceUtil.commitString("live_id", configData.getId());
                        loadLiveCourse();
                    }
                }

            }
            return null;
        }, (s) -> {
            showShortToast(s);
            return null;
        });
        liveConfigViewModel.loadConfig();
    }

    /**
     * Reads live_id back from preferences, where it may have just been written, rather than taking
     * an argument. It asks for page 1 with a page size of 1. scope is 1 when the app language is
     * "zh" and 2 for any other language. The id goes both into nameLV1 and to loadBanners.
     */
    public final void loadLiveCourse() {

        String liveId = PreferenceUtil.getString("live_id", "");
        HttpParams params = new HttpParams();
        params.put("content", "");
        params.put("pageNum", "1");
        params.put("pageSize", "1");
        params.put("contentCode", "");
        params.put("type", 1);
        params.put("nameLV1", liveId);
        params.put("nameLV2", "");
        params.put("quantity", "");
        params.put("sort", "");
        params.put("title", "");
        params.put("status", 4);
        params.put("scope", PubilcUitls.getLang().equals("zh") ? 1 : 2);
        liveConfigViewModel.loadBanners(params, liveId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = (BannerTitleBinding) getBinding();
        // The stored login flag only seeds the field here. Later logins arrive through
        // onEventMainThread.
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        if (null != binding) {

            TitleData mTitleData = new TitleData(getString(R.string.Live), view -> finish());
            binding.setTitleData(mTitleData);


            binding.banner.setLoopTime(5000);
            binding.banner.setBannerRound(20f);
            binding.banner.setBannerGalleryMZ(20);
            // Each banner emission builds a new adapter, restarts the banner and replaces the
            // click listener, so a click always uses the latest list.
            liveConfigViewModel.bannerList.observe(this, list -> {
                BannerImageAdapter mAdapter = new BannerImageAdapter(list, false);
                binding.banner.setAdapter(mAdapter).start();
                binding.banner.setOnBannerListener((data, position) -> {
                    // A guest is sent to login. A logged-in user with an empty item name gets no
                    // action. Otherwise the name is passed as the URL to LiveVideoPlayerActivity.
                    if (!loggedIn)
                        LoginActivity.start(LiveHomeActivity.this);
                    else if (!TextUtils.isEmpty(list.get(position).getName())) {
                        Intent mIntent = new Intent(LiveHomeActivity.this, LiveVideoPlayerActivity.class);
                        mIntent.putExtra(ExtraKeys.accessor.getUrlKey(), list.get(position).getName());
                        startActivity(mIntent);
                    }
                });
                return null;
            }, (s) -> null);



            // A stored live id skips the config request. The config is only fetched while no id is
            // stored, and fetchLiveConfig stores one for later launches.
            if (TextUtils.isEmpty(PreferenceUtil.getString("live_id", ""))) {
                fetchLiveConfig();
            } else {
                loadLiveCourse();
            }


            LiveCourseAdapter topAdapter = new LiveCourseAdapter();
            // itemClickListener is a field initializer, so it has already been built when onCreate
            // runs, and both grids share it.
            topAdapter.setOnItemClickListener(itemClickListener);
            binding.topRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            binding.topRecycler.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this, 10), true));
            binding.topRecycler.setAdapter(topAdapter);
            trainViewModel.courseList.observe(this, list -> {
                topAdapter.setList(list);
                return null;
            }, s -> null);
            HttpParams paramsTop = new HttpParams();
            // Only the first page is requested, with up to 100 entries per grid.
            paramsTop.put("pageSize", "100");
            paramsTop.put("curPage", "1");
            paramsTop.put("trainType", "4");
            // The top request fills trainEndTimeStart with the current date, and the bottom one
            // fills trainEndTimeEnd with the same date. The two lists differ only in which
            // end-time bound the date sets.
            paramsTop.put("trainEndTimeStart", TimeUtils.getCurrierDate());
            trainViewModel.loadCourses(paramsTop);

            LiveCourseAdapter bottomAdapter = new LiveCourseAdapter();
            bottomAdapter.setOnItemClickListener(itemClickListener);
            binding.bottomRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            binding.bottomRecycler.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this, 10), true));
            binding.bottomRecycler.setAdapter(bottomAdapter);
            trainViewModel.trainList.observe(this, list -> {
                bottomAdapter.setList(list);
                return null;
            }, s -> null);
            HttpParams paramsBottom = new HttpParams();
            paramsBottom.put("pageSize", "100");
            paramsBottom.put("curPage", "1");
            paramsBottom.put("trainType", "4");
            paramsBottom.put("trainEndTimeEnd", TimeUtils.getCurrierDate());
            trainViewModel.loadTrains(paramsBottom);

            // Only the first LiveBean of a non-empty config list is used. An empty list opens
            // nothing.
            trainViewModel.liveList.observe(this, list -> {
                if (list.getLiveCcConfigList().size() > 0) {
                    LiveBean liveBean = list.getLiveCcConfigList().get(0);
                    String flowUrl = liveBean.getFlowUrl();
                    String flvUrl = liveBean.getFlvUrl();
                    String hlsUrl = liveBean.getHlsUrl();
                    String rimpUrl = liveBean.getRimpUrl();
                    String recordUrl = liveBean.getRecordUrl();
                    String endTime = list.getEndTime();
                    String url = "";
                    // The URL is the first non-empty one in this order: flow, flv, hls, rimp,
                    // record. If all are empty, url stays "".
                    if (!TextUtils.isEmpty(flowUrl)) {
                        url = flowUrl;
                    } else {
                        if (!TextUtils.isEmpty(flvUrl)) {
                            url = flvUrl;
                        } else {
                            if (!TextUtils.isEmpty(hlsUrl)) {
                                url = hlsUrl;
                            } else {
                                if (!TextUtils.isEmpty(rimpUrl)) {
                                    url = rimpUrl;
                                } else {
                                    if (!TextUtils.isEmpty(recordUrl)) {
                                        url = recordUrl;
                                    }
                                }
                            }
                        }
                    }

                    // When there is no recording, the chosen live URL is used in its place. For
                    // example, with flow empty, flv "a" and record empty, both url and recordUrl
                    // become "a", so either later branch opens "a".
                    if (TextUtils.isEmpty(recordUrl)) {
                        recordUrl = url;
                    }


                    Intent intent = new Intent();
                    // With no end time, no activity starts at all.
                    if (!TextUtils.isEmpty(endTime)) {
                        long time = TimeUtils.getTime2(endTime);
                        long time2 = System.currentTimeMillis();
                        // URLs containing either marker go to HomeActivity under the "ccclassUrl"
                        // extra, whatever the end time.
                        if (url.contains("cloudclass") || url.contains("class.csslcloud")) {
                            intent.setClass(LiveHomeActivity.this, HomeActivity.class);
                            intent.putExtra("ccclassUrl", url);
                        } else {
                            // The parsed end time is compared with currentTimeMillis. From the end
                            // time on, the recording URL is opened, and before it the live URL.
                            if (time2 >= time) {
                                intent.setClass(LiveHomeActivity.this, LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.accessor.getUrlKey(), recordUrl);
                            } else {
                                intent.setClass(LiveHomeActivity.this, LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.accessor.getUrlKey(), url);
                            }
                        }
                        startActivity(intent);
                    }
                }
                return null;
            }, (s) -> null);

        }

    }


    /**
     * A guest tapping any item in either grid is sent to login. A logged-in tap asks
     * trainViewModel for that training's live list, and the result reaches the liveList observer
     * set up in onCreate.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            if (!loggedIn) {
                LoginActivity.start(LiveHomeActivity.this);
            } else {
                ClassAndTrainBean data = (ClassAndTrainBean) adapter.getItem(position);
                trainViewModel.loadLiveList(data.getTrainingPlanConfig().getId());
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("LoginSuccess")) {
            loggedIn = true;
        }
    }

}
