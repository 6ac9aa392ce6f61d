package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.cache.ExtraKeys;
import app.databinding2.LiveBaseBinding;
import app.viewmodel.HomeViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.videoplay.LiveBean;
import hw.code.learningcloud.test.R;

/**
 * Live class player. It is opened with a live URL under the "live_url" extra, or through start()
 * with a live course, whose live configuration is loaded: before the end time the live stream is
 * played, afterwards the recording. The page loads when the play button on the cover is tapped.
 */
public class LiveVideoPlayerActivity extends BaseActivity {
    public LiveBaseBinding binding;
    public HomeViewModel viewModel;
    public ClassAndTrainBean course;
    public String liveUrl;

    public static void start(Context context, ClassAndTrainBean course) {
        Intent intent = new Intent(context, LiveVideoPlayerActivity.class);
        intent.putExtra(ExtraKeys.Extras.getCourseData(), course);
        context.startActivity(intent);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live_videoplay, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(HomeViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LiveBaseBinding) getBinding();
        liveUrl = getIntent().getStringExtra(ExtraKeys.Extras.getLiveUrl());
        course = (ClassAndTrainBean) getIntent().getSerializableExtra(ExtraKeys.Extras.getCourseData());

        binding.backButton.setOnClickListener(v -> finish());
        binding.consultText.setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)));
        binding.playButton.setOnClickListener(v -> play());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        viewModel.liveList.observe(this, list -> {
            if (list.getLiveCcConfigList() == null || list.getLiveCcConfigList().size() == 0) {
                return null;
            }
            LiveBean live = list.getLiveCcConfigList().get(0);
            String url = firstNonEmpty(live.getFlowUrl(), live.getFlvUrl(), live.getHlsUrl(), live.getRimpUrl(), live.getRecordUrl());
            String recordUrl = TextUtils.isEmpty(live.getRecordUrl()) ? url : live.getRecordUrl();
            boolean ended = !TextUtils.isEmpty(list.getEndTime()) && System.currentTimeMillis() >= TimeUtils.getTime2(list.getEndTime());
            liveUrl = ended ? recordUrl : url;
            return null;
        }, message -> {
            showShortToast(message);
            return null;
        });
        if (course != null && course.getTrainingPlanConfig() != null) {
            viewModel.loadLiveList(course.getTrainingPlanConfig().getId());
        }
    }

    public static String firstNonEmpty(String... urls) {
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return "";
    }

    public final void play() {
        if (TextUtils.isEmpty(liveUrl)) {
            showShortToast(getString(R.string.no_video_now));
            return;
        }
        binding.flCover.setVisibility(View.GONE);
        binding.webView.loadUrl(liveUrl);
    }

    @Override
    public void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
