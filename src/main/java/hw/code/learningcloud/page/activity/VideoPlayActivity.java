/*
 * Runs a course player for one training plan. onCreate loads the plan and its catalog through
 * HomeViewModel; its observers then build the five-page pager from the menu entries and load the
 * user's sign-up or purchase state. Sections chosen from the pages come in through playCatagory or
 * playCatagoryAtMark. playSection turns the chosen resource into a link, then either starts the
 * video player at a given second or downloads the pdf on a new thread and opens it in the pdf
 * pane. Pause and completion events from the player post learning records built from
 * learnCategory, learnPosition and learnMaxPosition, and the static helpers at the end give
 * callbacks and listeners access to the activity's fields.
 */
package hw.code.learningcloud.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.adapter2.TitledFragmentPagerAdapter;
import app.api.cache.ExtraKeys;
import app.databinding2.VideoPdfBinding;
import app.network.callback.JsonResponseCallback;
import app.page.callback.VideoPageChangeListener;
import app.player.cover.PlayerCoverManager;
import app.ui.widget.WaitDialog;
import app.viewmodel.HomeViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ImageUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.dialog.MemberDialog;
import hw.code.learningcloud.page.BookMarkFragment;
import hw.code.learningcloud.page.DiscussFragment;
import hw.code.learningcloud.page.NoteBookFragment;
import hw.code.learningcloud.page.VideoCateFragment;
import hw.code.learningcloud.page.VideoDetailFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.Goods;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.pojo.home.SaleStrategy;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Course player for one training plan, opened with the plan id under the "courseId" extra. It
 * loads the plan and its catalog, shows the detail, catalog, note, discussion and bookmark pages,
 * plays a video section in the player or shows a pdf section in the pdf pane, and keeps the
 * sign-up and purchase state that gates the bottom panels.
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult: the full-screen pdf viewer returns the page it
     * stopped at under 1, and a successful course activation under 2 reloads the purchase state.
     */
    public static final int REQUEST_PDF_PAGE = 1;
    public static final int REQUEST_ACTIVE_COURSE = 2;
    public static final int REQUEST_ACTIVE_MEMBER = 3;

    public VideoPdfBinding binding;
    public HomeViewModel viewModel;

    public String courseId;
    public TrainingPlanConfig planConfig;
    /**
     * Replaced as a whole by parseCatalog when the plan arrives; parseCatalog never returns null.
     */
    public ArrayList<CatagoryBean> catalogList = new ArrayList<>();
    /**
     * The section shown now; null until a section is played.
     */
    public CatagoryBean currentCategory;

    /**
     * Set true when the sign-up list has at least one entry or a sign-up succeeds, and false for
     * an empty or missing list.
     */
    public boolean signedUp;
    /**
     * True once the recharge records show that the plan's goods were bought.
     */
    public boolean fromVideoPlay;
    /**
     * Index of the page shown in the pager.
     */
    public int courseType;

    /**
     * Created in initPager once the menu arrives, so all five stay null until then; for that
     * reason writeDiscuss checks discussFragment before using it.
     */
    public VideoDetailFragment detailFragment;
    public VideoCateFragment cateFragment;
    public NoteBookFragment noteFragment;
    public DiscussFragment discussFragment;
    public BookMarkFragment bookMarkFragment;
    public VideoPageChangeListener pageChangeListener;

    /**
     * Set through markNoteFragmentReady, markDiscussFragmentReady and markBookMarkFragmentReady;
     * nothing in this class resets them.
     */
    public boolean noteFragmentReady;
    public boolean discussFragmentReady;
    public boolean bookMarkFragmentReady;

    /**
     * Link of the section being played or downloaded.
     */
    public String videoUrl;
    /**
     * Stored and read only through the static setProgressDialog and getProgressDialog helpers.
     */
    public WaitDialog progressDialog;
    /**
     * The last pdf opened in the pane; the full-screen button does nothing while it is null.
     */
    public File pdfFile;
    /**
     * Zero-based page shown in the pdf pane, and the page count of that pdf.
     */
    public int pdfCurrentPage;
    public int pdfTotalPages;
    /**
     * Fling mode of the pdf view; it starts true and ivFlingMode flips it.
     */
    public boolean pdfPageFling = true;

    /**
     * The video section in the player for its learning record, the second it was last recorded
     * at (or started from) and the furthest second known.
     */
    public CatagoryBean learnCategory;
    public int learnPosition;
    public int learnMaxPosition;
    /**
     * The furthest second of the section asked for next, taken over once its link loads.
     */
    private int pendingMaxPosition;

    /**
     * Carries out what the covers ask for: pause, resume, seek and retry through the base handler,
     * then back (-100), stop on an error (-111), speed (-120, a Float under "float_data") and the
     * full-screen toggle (-104).
     */
    public OnVideoViewEventHandler eventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
            // The base handler runs first, so pause, resume, seek and retry are already handled
            // before the switch adds the screen-level actions.
            super.onAssistHandle(baseVideoView, eventCode, bundle);
            switch (eventCode) {
                case -100:
                    // In landscape, back only returns to portrait, so the first back leaves full
                    // screen and a second back closes the screen.
                    if (isLandscape()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                case -111:
                    binding.baseVideoView.stop();
                    break;
                case -120:
                    binding.baseVideoView.setSpeed((Float) bundle.get("float_data"));
                    break;
                case -104:
                    // Reads the orientation from the current configuration, so the toggle always
                    // follows the orientation shown now.
                    setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    break;
            }
        }
    };

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_videoplay, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(HomeViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VideoPdfBinding) getBinding();
        // Registered here and unregistered in onDestroy; onEventMainThread receives the close and
        // payment messages.
        EventBus.getDefault().register(this);
        courseId = getIntent().getStringExtra(ExtraKeys.Extras.getCourseId());

        // The covers attached here send their requests to eventHandler, which is set on the next
        // line.
        binding.baseVideoView.setReceiverGroup(PlayerCoverManager.getInstance().init(this));
        binding.baseVideoView.setEventHandler(eventHandler);
        // A pause posts a record with flag 1 and completion posts one with flag 3; other player
        // events are ignored.
        binding.baseVideoView.setOnPlayerEventListener((eventCode, bundle) -> {
            if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE) {
                postLearnRecord(1);
            } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
                postLearnRecord(3);
            }
        });
        initButtons();
        initData();
        // The load starts last, so the observers attached in initData are already in place when
        // its result arrives.
        viewModel.loadClassAndTrain(courseId, this);
    }

    public final void initData() {
        viewModel.classAndTrainList.observe(this, classAndTrain -> {
            // A reply without a plan config leaves the screen as it is.
            if (classAndTrain == null || classAndTrain.getTrainingPlanConfig() == null) {
                return null;
            }
            planConfig = classAndTrain.getTrainingPlanConfig();
            catalogList = parseCatalog(planConfig.getCatalogConfig());
            // The menu observer is attached before loadHotCourseMenu, so the pager is built when
            // the menus arrive.
            viewModel.getHotMenus().observe(this, this::initPager);
            viewModel.loadHotCourseMenu(this);
            // Runs after planConfig is set, because the purchase check and the recharge query both
            // read it.
            loadCourseState();
            return null;
        }, message -> {
            showShortToast(message);
            return null;
        });

        viewModel.signUpList.observe(this, signUpList -> {
            // Any entry in the sign-up list counts as signed up; a null reply or a null list means
            // not signed up.
            signedUp = signUpList != null && signUpList.getList() != null && signUpList.getList().size() > 0;
            showLearnControls();
            return null;
        }, message -> null);

        viewModel.courseSignUps.observe(this, signUp -> {
            // A successful sign-up request marks the user as signed up without loading the list
            // again.
            signedUp = true;
            showLearnControls();
            return null;
        }, message -> {
            showShortToast(message);
            return null;
        });
    }

    /**
     * The catalog is kept in the plan as a JSON array of sections; text that does not parse gives
     * an empty catalog.
     */
    public static ArrayList<CatagoryBean> parseCatalog(String catalogConfig) {
        // Null or empty text gives an empty catalog without calling Gson.
        if (TextUtils.isEmpty(catalogConfig)) {
            return new ArrayList<>();
        }
        try {
            ArrayList<CatagoryBean> list = new Gson().fromJson(catalogConfig, new TypeToken<ArrayList<CatagoryBean>>() {
            }.getType());
            // Gson may give null, which becomes an empty list, so callers never get null.
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * One page per menu entry, in the order detail, catalog, notes, discussion, bookmarks.
     */
    public final void initPager(List<HotCourseMenuBean> menus) {
        // Titles are collected in the menu's order and passed to the adapter together with the
        // fixed list of fragments.
        List<String> titles = new ArrayList<>();
        for (HotCourseMenuBean menu : menus) {
            titles.add(menu.getName());
        }
        detailFragment = new VideoDetailFragment();
        cateFragment = new VideoCateFragment();
        noteFragment = new NoteBookFragment();
        discussFragment = new DiscussFragment();
        bookMarkFragment = new BookMarkFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(detailFragment);
        fragments.add(cateFragment);
        fragments.add(noteFragment);
        fragments.add(discussFragment);
        fragments.add(bookMarkFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other pages stay started.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        // An offscreen limit equal to the page count keeps all five pages alive, so switching
        // pages does not recreate them.
        binding.videoPalyerVp.setOffscreenPageLimit(fragments.size());
        binding.videoPalyerVp.setAdapter(adapter);
        // The listener is created only here, so showLearnControls does nothing before the pager
        // exists.
        pageChangeListener = new VideoPageChangeListener(this);
        binding.videoPalyerVp.addOnPageChangeListener(pageChangeListener);
        binding.videoPlayTab.setupWithViewPager(binding.videoPalyerVp);
        // Applies the panels for the first page once, since no page change has fired yet.
        showLearnControls();
    }

    /**
     * A logged-in user's sign-up is loaded; a plan that must be bought first has its recharge
     * records checked, which then loads the sign-up.
     */
    public final void loadCourseState() {
        // A logged-out user gets the panels for the current page and no network calls are made.
        if (!PreferenceUtil.getBoolean("is_login", false)) {
            showLearnControls();
            return;
        }
        if (isNeedsPurchase(this)) {
            // Action type 2 goes to RechargeRecordCallback together with the user id; the payment
            // event in onEventMainThread uses the same value.
            loadRechargeRecords(2);
        } else {
            loadUserCourseStatus();
        }
    }

    /**
     * Asks for a single record (page 1, size 1) for this user and the plan's goods id; planConfig
     * must already be loaded, because its goods id is read here.
     */
    public final void loadRechargeRecords(int actionType) {
        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("content", planConfig.getGoodsId());
        params.put("curPage", 1);
        params.put("pageSize", 1);
        OkGo.<RechargeRecordData>get("https://api.service.example/api_gateway/mscms_msa/v0.1/rechargerecords")
                .params(params)
                .execute(new RechargeRecordCallback(this, RechargeRecordData.class, actionType, userId));
    }

    public final void loadUserCourseStatus() {
        HttpParams params = new HttpParams();
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("planId", courseId);
        params.put("curPage", 1);
        // Asks for up to 100 sign-ups of this user for this plan, filtered by disableFlag 0; the
        // result arrives through the signUpList observer in initData.
        params.put("pageSize", 100);
        params.put("disableFlag", 0);
        viewModel.loadSignUpList(params);
    }

    /**
     * Sets the bottom panels for the page shown now.
     */
    public final void showLearnControls() {
        // Null until initPager has run, so calls made before that are ignored.
        if (pageChangeListener != null) {
            // Replays the page-selected handling for the current item, so a change of state
            // updates the panels without the user swiping to another page.
            pageChangeListener.onPageSelected(binding.videoPalyerVp.getCurrentItem());
        }
    }

    public final void initButtons() {
        binding.ivCoverBack.setOnClickListener(v -> finish());
        // The sections are chosen in the catalog, which is the second page.
        binding.ivCoverPlay.setOnClickListener(v -> binding.videoPalyerVp.setCurrentItem(1));
        binding.defaultLayout.setOnClickListener(v -> signUp());
        binding.tvZixunForm.setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)));
        binding.addToCartButton.setOnClickListener(v -> addToCart());
        findViewById(R.id.tv_buy_now).setOnClickListener(v -> buyNow());
        binding.tvActiveCourse.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActiveCourseActivity.class);
            // Starts ActiveCourseActivity with an empty search and the from-videoplay flag 1; a
            // RESULT_OK coming back reloads the purchase state.
            intent.putExtra(ExtraKeys.Extras.getSearchContent(), "");
            intent.putExtra(ExtraKeys.Extras.getActiveCourseFromVideoplay(), 1);
            startActivityForResult(intent, REQUEST_ACTIVE_COURSE);
        });
        binding.tab2Layout.setOnClickListener(v -> writeNote());
        binding.tab3Layout.setOnClickListener(v -> writeDiscuss());
        binding.tab4Layout.setOnClickListener(v -> writeBookMark());

        // Pages are zero-based; these buttons move one page away from the page last reported by
        // onPageChange.
        binding.ivPdfUpPage.setOnClickListener(v -> binding.pdfView.jumpTo(pdfCurrentPage - 1));
        binding.ivPdfDownPage.setOnClickListener(v -> binding.pdfView.jumpTo(pdfCurrentPage + 1));
        binding.ivPdfTurnBack.setOnClickListener(v -> binding.flPdf.setVisibility(View.GONE));
        binding.ivFlingMode.setOnClickListener(v -> {
            pdfPageFling = !pdfPageFling;
            binding.pdfView.setPageFling(pdfPageFling);
        });
        binding.ivFullScreen.setOnClickListener(v -> {
            // Nothing to show until a pdf has been downloaded and opened.
            if (pdfFile == null) {
                return;
            }
            Intent intent = new Intent(this, PDFPlayActivity.class);
            intent.putExtra("pdfUrl", pdfFile.getAbsolutePath());
            // The viewer gets the file's path and the current page, and returns the page it
            // stopped at under "pdfPage".
            intent.putExtra("currentPage", pdfCurrentPage);
            startActivityForResult(intent, REQUEST_PDF_PAGE);
        });
    }

    public final void signUp() {
        // Signing up needs a login; without one, the login screen opens and nothing is sent.
        if (!PreferenceUtil.getBoolean("is_login", false)) {
            LoginActivity.start(this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("planId", courseId);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        // The body is the JSON {planId, userId}; a success arrives through the courseSignUps
        // observer.
        viewModel.loadCourseSignUp(new Gson().toJson(params));
    }

    /**
     * Puts the plan's goods into the shopping cart; a reply with status 1 marks the button as done.
     */
    public final void addToCart() {
        if (!PreferenceUtil.getBoolean("is_login", false)) {
            LoginActivity.start(this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // planConfig must already be loaded, because its goods id is read here.
        params.put("goodsId", planConfig.getGoodsId());
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        OkGo.<String>post("https://api.service.example/api_gateway/mscms_msa/v0.1/shoppingcarts")
                .upJson(new Gson().toJson(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Any other status shows the server's msg, and a body that is not JSON
                            // is only logged.
                            if (jsonObject.optInt("status") == 1) {
                                binding.addToCartButton.setText(R.string.has_in_shappingcar);
                                binding.addToCartButton.setEnabled(false);
                            } else {
                                showShortToast(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Orders the plan's goods as the shopping cart orders its selection (one of it, at its shown
     * price) and pays the order; the payment screen reports a payment back here (isfromvideoplay).
     */
    public final void buyNow() {
        Goods goodsInfo = new Goods();
        goodsInfo.setGoodsId(planConfig.getGoodsId());
        goodsInfo.setGoodsNum(1);
        Map<String, Object> params = new HashMap<>();
        params.put("goodsInfor", Collections.singletonList(goodsInfo));
        // The shown price is parsed and sent as the pay price; for example, "99.00" becomes 99.0.
        params.put("payPrice", Double.parseDouble(planConfig.getShowPrice()));
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        OkGo.<OrderGoodsBean>post("https://api.learning.example/api_gateway/mscms_msa/v0.1/orders")
                .upJson(new Gson().toJson(params))
                .execute(new JsonResponseCallback<OrderGoodsBean>(OrderGoodsBean.class) {
                    @Override
                    public void onSuccess(Response<OrderGoodsBean> response) {
                        // An empty reply opens no payment screen.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        Intent intent = new Intent(VideoPlayActivity.this, SafePayActivity.class);
                        intent.putExtra("order_id", response.body().getId());
                        intent.putExtra("isfromvideoplay", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<OrderGoodsBean> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                    }
                });
    }

    public final void writeNote() {
        // A section must be chosen first; until then the note button does nothing.
        if (currentCategory == null) {
            return;
        }
        Intent intent = new Intent(this, WriteNoteActivity.class);
        intent.putExtra(ExtraKeys.Extras.getCurrentCourse(), currentCategory.getTitle());
        intent.putExtra(ExtraKeys.Extras.getCourseId(), courseId);
        intent.putExtra(ExtraKeys.Extras.getCourseIndexPath(), currentCategory.getCourseIndexPath());
        intent.putExtra(ExtraKeys.Extras.getCourseWareId(), currentCategory.getResourceId());
        // The note screen gets the path of a picture of the current player frame, or an empty
        // string when the frame cannot be captured.
        intent.putExtra(ExtraKeys.Extras.getCutPicPath(), captureCurrentFrame());
        startActivity(intent);
    }

    public final void writeDiscuss() {
        // Nothing opens until the pager exists and the discussion page has a communication id.
        if (discussFragment == null || TextUtils.isEmpty(discussFragment.getCommunicationId())) {
            return;
        }
        Intent intent = new Intent(this, WriteDiscussActivity.class);
        intent.putExtra(ExtraKeys.Extras.getCommunicationId(), discussFragment.getCommunicationId());
        intent.putExtra(ExtraKeys.Extras.getCourseScopeId(), discussFragment.getCourseScopeId());
        startActivity(intent);
    }

    /**
     * A pdf section is marked by page as "current/total", a video section by its position in
     * seconds.
     */
    public final void writeBookMark() {
        if (currentCategory == null) {
            return;
        }
        JSONObject bookmark = new JSONObject();
        try {
            if (isPdf(currentCategory)) {
                bookmark.put("markType", "page");
                // pdfCurrentPage is zero-based, so the mark is one-based: page index 4 of 20 gives
                // "5/20".
                bookmark.put("markPosition", (pdfCurrentPage + 1) + "/" + pdfTotalPages);
            } else {
                bookmark.put("markType", "time");
                // getCurrentPosition gives milliseconds, so 95500 ms gives "95".
                bookmark.put("markPosition", String.valueOf(binding.baseVideoView.getCurrentPosition() / 1000));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, WriteBookMarkActivity.class);
        intent.putExtra(ExtraKeys.Extras.getCourseId(), courseId);
        intent.putExtra(ExtraKeys.Extras.getCourseIndexPath(), currentCategory.getCourseIndexPath());
        intent.putExtra(ExtraKeys.Extras.getCourseWareId(), currentCategory.getResourceId());
        intent.putExtra(ExtraKeys.Extras.getBookmarkContent(), bookmark.toString());
        intent.putExtra(ExtraKeys.Extras.getCurrentCourse(), currentCategory.getTitle());
        startActivity(intent);
    }

    public static boolean isPdf(CatagoryBean category) {
        // Only the exact lower-case type "pdf" counts; any other type, or null, is played as
        // video.
        return "pdf".equals(category.getResourceType());
    }

    /**
     * Plays a section from learnPosition seconds; a pdf section opens in the pdf pane instead.
     */
    public void playCatagory(CatagoryBean category, Double learnPosition, Double maxPosition) {
        // Null positions count as 0, and intValue drops the fraction, so 125.7 gives 125.
        pendingMaxPosition = maxPosition == null ? 0 : maxPosition.intValue();
        playSection(category, 0, null, learnPosition == null ? 0 : learnPosition.intValue());
    }

    /**
     * Plays a section at a bookmark: contentIndex is the bookmark's {markType, markPosition}.
     */
    public void playCatagoryAtMark(CatagoryBean category, String contentIndex) {
        // A pdf mark keeps position 0, because its page travels in contentIndex instead.
        int position = 0;
        if (!isPdf(category)) {
            try {
                // markPosition is stored as text. A missing key gives "0", and text that is not a
                // whole number, or JSON that does not parse, is logged and leaves the position at
                // 0.
                position = Integer.parseInt(new JSONObject(contentIndex).optString("markPosition", "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A bookmark starts with no known furthest point.
        pendingMaxPosition = 0;
        // For a pdf, markMode 1 and the mark JSON are passed on to DownloadTask; for a video, only
        // the parsed second is used.
        playSection(category, 1, contentIndex, position);
    }

    /**
     * The section's resource id is turned into a link first. A pdf is then downloaded into HWPDF
     * and shown, a video starts at the given second.
     */
    public final void playSection(CatagoryBean category, int markMode, String markJson, int seconds) {
        // Set before the link request, so the note and bookmark buttons act on this section even
        // while its link is still loading.
        currentCategory = category;
        // Copied now, because choosing another section before this reply arrives would overwrite
        // pendingMaxPosition.
        final int maxSeconds = pendingMaxPosition;
        OkGo.<String>get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + category.getResourceId() + "/command/getLink")
                .execute(new JsonResponseCallback<String>(String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Also drops the reply when the activity was destroyed in the meantime,
                        // because the views it touches belong to that activity.
                        if (response == null || TextUtils.isEmpty(response.body()) || isDestroyed()) {
                            return;
                        }
                        videoUrl = response.body();
                        binding.flCover.setVisibility(View.GONE);
                        if (isPdf(category)) {
                            // Pausing a playing video fires the pause event, which posts that
                            // video's learning record.
                            binding.baseVideoView.pause();
                            // Reset so that openPdf starts a new pdf at page 0.
                            pdfCurrentPage = 0;
                            File dir = new File(Environment.getExternalStorageDirectory() + "/HWPDF/");
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // Each resource gets one file named after its id, so opening the same
                            // section again writes to the same path.
                            File file = new File(dir, category.getResourceId() + ".pdf");
                            // The download runs on a new thread; runOpenPdf at the end of this
                            // class moves the opening of the pdf back to the UI thread.
                            new Thread(new DownloadTask(VideoPlayActivity.this, file, markMode, markJson)).start();
                        } else {
                            binding.flPdf.setVisibility(View.GONE);
                            // The learning-record fields are taken over only here, for video
                            // sections.
                            learnCategory = category;
                            learnPosition = seconds;
                            learnMaxPosition = maxSeconds;
                            binding.baseVideoView.setDataSource(new DataSource(videoUrl));
                            // start takes milliseconds, so second 95 starts at 95000.
                            binding.baseVideoView.start(seconds * 1000);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Posts the learning record of the video section in the player, as ActiveCourseActivity posts
     * its own: where it stands, where it was last recorded and the furthest point, in seconds, and
     * completeFlag (3 when the section played to its end).
     */
    public final void postLearnRecord(int completeFlag) {
        // Nothing has been played yet, so there is no section to record.
        if (learnCategory == null) {
            return;
        }
        int position = binding.baseVideoView.getCurrentPosition() / 1000;
        // The furthest point only grows: with a max of 120 and a position of 90, it stays 120.
        learnMaxPosition = Math.max(learnMaxPosition, position);
        BehaveBean bb = new BehaveBean();
        BehaveActivity ba = new BehaveActivity();
        ba.setId(courseId);
        ba.setObjectType("course");
        BehaveContext bc = new BehaveContext();
        bc.setContextActivities(ba);
        bb.setContext(bc);
        BehaveObj bo = new BehaveObj();
        bo.setId(learnCategory.getId());
        bo.setObjectType("section");
        bb.setObject(bo);
        BehaveVerb bv = new BehaveVerb();
        bv.setDisplay("学习行为");
        bv.setId("RE_LEARN_SECTION");
        bb.setVerb(bv);
        BehaveResult br = new BehaveResult();
        BehaveExtension be = new BehaveExtension();
        be.setCurrentPosition(position);
        be.setPreviousPosition(learnPosition);
        be.setMaxPosition(learnMaxPosition);
        be.setSectionCompleteFlag(completeFlag);
        br.setExtensions(be);
        bb.setResult(br);
        // The position just sent becomes the previous position of the next record; after a start
        // at 0, records at 30 and then 75 send previous positions 0 and then 30.
        learnPosition = position;
        OkGo.<String>post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors")
                .upJson(new Gson().toJson(bb))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A status other than 1 is only logged, and the record is not sent
                            // again.
                            if (new JSONObject(response.body()).optInt("status") != 1) {
                                Log.e("behavior", "failed");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void openPdf(File file) {
        // The download may finish after the screen is gone.
        if (isDestroyed()) {
            return;
        }
        pdfFile = file;
        binding.flPdf.setVisibility(View.VISIBLE);
        binding.pdfView.fromFile(file)
                .defaultPage(pdfCurrentPage)
                .onPageChange((page, pageCount) -> {
                    // Kept current for the page buttons, the bookmark and the full-screen viewer;
                    // the labels show one-based numbers.
                    pdfCurrentPage = page;
                    pdfTotalPages = pageCount;
                    binding.tvPageIndex.setText(String.valueOf(page + 1));
                    binding.tvTotleIndex.setText(String.valueOf(pageCount));
                })
                .load();
    }

    /**
     * The frame shown by the player, saved as a picture; the saved file's path is returned.
     */
    public String captureCurrentFrame() {
        Bitmap frame = ImageUtils.view2Bitmap(binding.baseVideoView);
        // A failed capture gives an empty path instead of a file.
        if (frame == null) {
            return "";
        }
        return BitmapUtil.saveBitmap(frame);
    }

    public void markSelectedNode(List<?> treeNodes, CatagoryBean category) {
        currentCategory = category;
    }

    /**
     * Asks for a membership code and hands it to MembersActivity, which returns here afterwards.
     */
    public void showActivateMemberDialog() {
        MemberDialog dialog = new MemberDialog();
        // The dialog is dismissed before MembersActivity opens with the code and the
        // from-videoplay flag 1.
        dialog.listener = code -> {
            dialog.dismiss();
            Intent intent = new Intent(this, MembersActivity.class);
            intent.putExtra(ExtraKeys.Extras.getSearchContent(), code);
            intent.putExtra(ExtraKeys.Extras.getActiveMemberFromVideoplay(), 1);
            startActivityForResult(intent, REQUEST_ACTIVE_MEMBER);
        };
        dialog.show(getSupportFragmentManager(), "memberDialog");
    }

    public ArrayList<CatagoryBean> getCatalogList() {
        return catalogList;
    }

    public TrainingPlanConfig getTrainingPlanConfig2() {
        return planConfig;
    }

    public TrainingPlanConfig getCurrentPlanConfig() {
        return planConfig;
    }

    public String getCourseId() {
        return courseId;
    }

    public void markNoteFragmentReady() {
        noteFragmentReady = true;
    }

    public void markDiscussFragmentReady() {
        discussFragmentReady = true;
    }

    public void markBookMarkFragmentReady() {
        bookMarkFragmentReady = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // "close_videoplay_activity" closes this screen. "isfromvideoplay" rechecks the purchase,
        // but only once planConfig is loaded, because the query reads its goods id.
        if ("close_videoplay_activity".equals(eventBusData.getKey())) {
            finish();
        } else if ("isfromvideoplay".equals(eventBusData.getKey()) && planConfig != null) {
            // Paid from this page: the recharge records now hold the plan's goods.
            loadRechargeRecords(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PDF_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // When no "pdfPage" extra comes back, the current page is kept.
            pdfCurrentPage = data.getIntExtra("pdfPage", pdfCurrentPage);
            binding.pdfView.jumpTo(pdfCurrentPage);
        } else if (requestCode == REQUEST_ACTIVE_COURSE && resultCode == Activity.RESULT_OK) {
            // The activated plan counts as bought: its purchase state is loaded again.
            loadCourseState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing a playing video posts its learning record, so leaving the page records where it
        // stands.
        if (binding.baseVideoView.isInPlaybackState()) {
            binding.baseVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here, so no EventBus message reaches the screen after it is finished.
        EventBus.getDefault().unregister(this);
        // The player is stopped as the screen goes away.
        binding.baseVideoView.stopPlayback();
        super.onDestroy();
    }

    // Entry points for the callbacks and listeners that act on this screen.

    public static VideoPdfBinding getBinding(VideoPlayActivity activity) {
        return activity.binding;
    }

    public static TrainingPlanConfig getPlanConfig(VideoPlayActivity activity) {
        return activity.planConfig;
    }

    public static void setFromVideoPlay(VideoPlayActivity activity, boolean fromVideoPlay) {
        activity.fromVideoPlay = fromVideoPlay;
    }

    public static boolean isFromVideoPlay(VideoPlayActivity activity) {
        return activity.fromVideoPlay;
    }

    /**
     * A plan is bought first when its first sale strategy is type 1 with a price above zero.
     */
    public static boolean isNeedsPurchase(VideoPlayActivity activity) {
        TrainingPlanConfig plan = activity.planConfig;
        // No plan, or no sale strategy, means nothing has to be bought.
        if (plan == null || plan.getSaleStrategyList() == null || plan.getSaleStrategyList().size() == 0) {
            return false;
        }
        SaleStrategy sales = plan.getSaleStrategyList().get(0);
        // Only the first strategy is checked, and only type 1 can require a purchase.
        if (sales.getStrategyType() != 1) {
            return false;
        }
        try {
            // A price that does not parse, or that is null, counts as free; "0" and "0.00" are
            // free, and "99" is not.
            return Double.parseDouble(plan.getShowPrice()) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setCourseType(VideoPlayActivity activity, int courseType) {
        activity.courseType = courseType;
    }

    public static void runShowLearnControls(VideoPlayActivity activity) {
        activity.showLearnControls();
    }

    public static void runShowLearnControlsWithHeader(VideoPlayActivity activity) {
        // Also shows the llFrg layout before updating the panels.
        activity.binding.llFrg.setVisibility(View.VISIBLE);
        activity.showLearnControls();
    }

    public static void runLoadUserCourseStatus(VideoPlayActivity activity) {
        activity.loadUserCourseStatus();
    }

    public static String getVideoUrl(VideoPlayActivity activity) {
        return activity.videoUrl;
    }

    public static void setProgressDialog(VideoPlayActivity activity, WaitDialog progressDialog) {
        activity.progressDialog = progressDialog;
    }

    public static WaitDialog getProgressDialog(VideoPlayActivity activity) {
        return activity.progressDialog;
    }

    public static void runOpenPdf(VideoPlayActivity activity, File file) {
        // Lets a background thread open the pdf by posting the call to the UI thread.
        activity.runOnUiThread(() -> activity.openPdf(file));
    }
}
