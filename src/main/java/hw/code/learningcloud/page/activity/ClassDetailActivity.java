/*
 * Shows one training class, taken from the launching intent, with a video player area and a set of
 * tiles that open related screens. onCreate must fetch the binding and the class item before
 * initPlayer, initView and initData run, because all three read them. The player's assist handler
 * and the lifecycle callbacks share the suspended and isLandscape flags. Assist events set
 * suspended; onConfigurationChanged sets isLandscape and resizes the player through setFullScreen;
 * onResume reads both flags to decide whether to resume. The play button builds a data source from
 * videoUrl and hands off to startPlayback.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.utils.NetworkUtils;

import app.api.cache.ExtraKeys;
import app.databinding2.ClassDetailBinding;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.page.callback.ClassDetailPermissionUtils;
import app.player.cover.PlayerCoverManager;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PUtil;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

import java.util.HashMap;

/**
 * 班级详情
 */
public class ClassDetailActivity extends BaseActivity implements OnPlayerEventListener {
    /**
     * Assigned in onCreate from getBinding; every other method dereferences it, so none of them
     * may run before onCreate.
     */
    public ClassDetailBinding binding;

    /**
     * Built in initPlayer and cleared and nulled in onDestroy; onConfigurationChanged writes
     * isLandscape into its group value so the covers can read it.
     */
    public ReceiverGroup receiverGroup;

    /**
     * The play button refuses to play while this is empty and shows the no-video toast instead.
     */
    public String videoUrl = "";

    public EmptyViewModel presenter;

    /**
     * Read from the intent in onCreate; if that extra is absent this stays null, and initData then
     * throws on its first access.
     */
    public ClassItemBean classItem;

    /**
     * Toggled only by two assist event codes; while true, onResume leaves an already playing video
     * paused.
     */
    public boolean suspended;

    /**
     * Mirrors the last orientation passed to onConfigurationChanged; the back key and the assist
     * back event use it to choose between rotating to portrait and leaving.
     */
    public boolean isLandscape;

    /**
     * Each case first runs the library's base handling, then applies this screen's reaction.
     */
    public OnVideoViewEventHandler eventHandler = new OnVideoViewEventHandler() {
        @Override
        public void requestResume(BaseVideoView baseVideoView, Bundle extra) {
            // Resume requests are ignored unless this activity is on top, so the video does not
            // restart behind another screen.
            if(PUtil.isTopActivity(ClassDetailActivity.this)){
                super.requestResume(baseVideoView, extra);
            }
        }

        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
            super.onAssistHandle(baseVideoView, eventCode, bundle);
            switch (eventCode){
                // These two codes only set or clear suspended, which onResume reads later.
                case -66003:
                    suspended = false;
                    break;
                case -66001:
                    suspended = true;
                    break;
                case -100:{
                    //全屏时按返回键变成竖直
                    if (isLandscape){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }else{
                        finish();
                    }
                }
                break;
                case -111: {
                    binding.videoView.stop();
                    break;
                }
                case -120:{
                    //倍速变化
                    Float speed=(Float) bundle.get("float_data");
                    binding.videoView.setSpeed(speed);
                    break;
                }
                case -104:{
                    //切换视频方向
                    setRequestedOrientation(isLandscape? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                }
            }
        }
    };

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_class_detail, presenter);
    }

    @Override
    public void initViewModel() {
        presenter = getViewModel(EmptyViewModel.class);
    }

    public void showCameraPermissionHint() {
        showShortToast(getString(R.string.camera_permission));
    }

    public final void initPlayer() {
        PUtil.dip2px(this, 2);
        // The top controller flag is written into the group value before the group is attached to
        // the view, so covers see it from the start.
        receiverGroup = PlayerCoverManager.getInstance().init(this);
        receiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        binding.videoView.setReceiverGroup(receiverGroup);
        binding.videoView.setEventHandler(eventHandler);
        binding.videoView.setOnPlayerEventListener(this);
        // Starts in the portrait layout, so the player is sized to the screen width at 16:9 before
        // any rotation.
        setFullScreen(false);

    }

    public final void initData() {
        // Class name and code are each shown twice, in two pairs of text views, with spaces
        // padding the first pair.
        binding.brightnessText.setText(classItem.getClassInfoVO().getClassName() + " ");
        binding.volumeText.setText(" " + classItem.getClassInfoVO().getClassCode());
        binding.speedText.setText(classItem.getClassInfoVO().getClassName());
        binding.timeText.setText(classItem.getClassInfoVO().getClassCode());
        // When both times are present, only the part before the first space is kept, so a
        // "yyyy-MM-dd HH:mm" value shows as "yyyy-MM-dd". Otherwise the raw values are joined, and
        // a null one prints as "null".
        if (!TextUtils.isEmpty(classItem.getClassInfoVO().getTrainStartTime()) && !TextUtils.isEmpty(classItem.getClassInfoVO().getTrainEndTime())) {
            binding.qualityText.setText(classItem.getClassInfoVO().getTrainStartTime().split(" ")[0] + " - " + classItem.getClassInfoVO().getTrainEndTime().split(" ")[0]);
        } else {
            binding.qualityText.setText(classItem.getClassInfoVO().getTrainStartTime() + " - " + classItem.getClassInfoVO().getTrainEndTime());
        }
    }

    public final void setFullScreen(boolean fullScreen) {
        // The cast assumes the video view sits in a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.videoView.getLayoutParams();
        // The cover manager is paused first, then resumed in the full-screen branch or released in
        // the portrait branch.
        PlayerCoverManager.getInstance().onPause();
        if (fullScreen) {
            binding.topBar.setVisibility(View.GONE);
            StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.black), 1);
            StatusBarUtil.darkMode(this, false);
            PlayerCoverManager.getInstance().onResume();
            //全屏宽高直接占满
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.setMargins(0, 0, 0, 0);
        } else {
            //宽度直接使用整个屏幕宽度
            //高度按宽度的16:9比例算出
            StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.white), 1);
            StatusBarUtil.darkMode(this, true);
            //非全屏状态下，显示顶部栏
            binding.topBar.setVisibility(View.VISIBLE);
            PlayerCoverManager.getInstance().release();
            int sW = PUtil.getScreenW(this);
            params.width = sW;
            // Integer arithmetic truncates: a 1080 px screen gives 1080*9/16 = 607.
            params.height = sW *9/16;
            params.setMargins(0, 0, 0, 0);
        }
        // One params object is applied to both the video view and its container, so the
        // placeholder container always matches the player's size.
        binding.videoView.setLayoutParams(params);
        binding.videoContainer.setLayoutParams(params);
    }

    public final void initView() {

        // Each tile opens its own screen and passes an id taken from classItem; this tile sends
        // trainPlanConfigId under the course id key.
        binding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassDetailActivity.this, VideoPlayActivity.class);
                intent.putExtra(ExtraKeys.INSTANCE.getCourseId(),classItem.getTrainPlanConfigId());
                startActivity(intent);
            }
        });
        binding.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassDetailActivity.this, ParkActivity.class);
                intent.putExtra(ExtraKeys.INSTANCE.getTrainLocationId(),classItem.getClassInfoVO().getTrainLocationId());
                startActivity(intent);
            }
        });
        binding.reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back through onRequestPermissionsResult, which forwards it to
                // the same helper.
                ClassDetailPermissionUtils.requestCameraPermission(ClassDetailActivity.this);
            }
        });
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassDetailActivity.this, TripActivity.class);
                // The trip screen gets both the whole item and the plan id.
                intent.putExtra(ExtraKeys.INSTANCE.getClassItemBean(),classItem);
                intent.putExtra(ExtraKeys.INSTANCE.getTrainClassPlanId(),classItem.getClassInfoVO().getTrainClassPlanId());
                startActivity(intent);
            }
        });
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassDetailActivity.this, MakeAppointmentActivity.class);
                intent.putExtra(ExtraKeys.INSTANCE.getClassId(),classItem.getClassInfoVO().getClassId());
                startActivity(intent);
            }
        });
        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassDetailActivity.this, WenJuanInvestigationActivity.class);
                startActivity(intent);
            }
        });

        binding.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(videoUrl)) {
                    showShortToast(getString(R.string.no_video_now));
                    return;
                }
                // Hiding the container uncovers the video view before playback starts.
                binding.videoContainer.setVisibility(View.GONE);
                DataSource source = new DataSource(videoUrl);
                HashMap<String, String> header = new HashMap<>();
                // The Referer header travels as the data source's extra, so it is sent with the
                // media request.
                header.put("Referer", "https://media.example/");
                source.setExtra(header);
                binding.videoView.setDataSource(source);
                startPlayback();
            }
        });

    }

    public final void startPlayback() {
        // Unless the check is skipped, playback starts only when the network state is at most zero
        // or exactly 1; any other state just logs and leaves the video unstarted.
        if (!BaseApplication.skipNetworkCheck) {
            int networkType = NetworkUtils.getNetworkState(ClassDetailActivity.this);
            if (networkType > 0 && networkType != 1) {
                Log.e("hhs1111", "1111");
            } else {
                Log.e("hhs1111", "2222");
                binding.videoView.start();
            }
        } else {
            Log.e("hhs1111", "3333");
            binding.videoView.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and class item must be set before the init calls below, which all read them.
        binding = (ClassDetailBinding) getBinding();
        classItem = (ClassItemBean) getIntent().getSerializableExtra(ExtraKeys.INSTANCE.getClassDetailInfo());
        initPlayer();
        initView();
        initData();
    }

    public void openScanActivity(){
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getClassItemBean(),classItem);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key rotates to portrait instead of leaving; the next back press
        // then finishes.
        if (isLandscape){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 横屏时全屏播放，竖屏时恢复普通布局
     * @param newConfig newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation change resizes the player and re-syncs the flag the covers read.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            setFullScreen(true);
        } else {
            isLandscape = false;
            setFullScreen(false);
        }
        receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the receivers are cleared, then the group reference is
        // dropped.
        binding.videoView.stopPlayback();
        if (receiverGroup != null) {
            receiverGroup.clearReceivers();
        }
        receiverGroup = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the view reports state 6, pausing is skipped; onResume applies the same check.
        if(binding.videoView.getState()== 6){
            return;
        }
        // A video in playback state is paused so onResume can continue it; otherwise it is
        // stopped.
        if(binding.videoView.isInPlaybackState()){
            binding.videoView.pause();
        }else{
            binding.videoView.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the helper that issued the camera request in initView.
        ClassDetailPermissionUtils.onRequestPermissionsResult(this,requestCode,grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(binding.videoView.getState()== 6){
            return;
        }
        // A paused video resumes unless an assist event marked it suspended; otherwise playback
        // restarts from position 0.
        if(binding.videoView.isInPlaybackState()){
            if(!suspended){
                binding.videoView.resume();
            }
        }else{
            binding.videoView.rePlay(0);
        }
    }

    /**
     * Left empty; player events are handled only through eventHandler.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {

    }
}
