/*
 * Shows a live class in a WebView behind a cover image. onCreate reads the live link from the
 * intent, wires the back, consult and play buttons, and sets up the WebView, but nothing loads
 * until play() runs. play() hides the cover and loads the link, or shows a toast when the link is
 * missing or empty. onDestroy releases the WebView.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.cache.ExtraKeys;
import app.databinding2.LiveBaseBinding;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.test.R;

/**
 * Live class player. It is opened with a live URL under the "live_url" extra (the live page's
 * banner). The page loads when the play button on the cover is tapped.
 */
public class LiveVideoPlayerActivity extends BaseActivity {
    public LiveBaseBinding binding;
    public String liveUrl;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live_videoplay, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LiveBaseBinding) getBinding();
        // Null when the extra is absent; play() checks for that before loading, so a missing link
        // never reaches the WebView.
        liveUrl = getIntent().getStringExtra(ExtraKeys.Extras.getLiveUrl());

        binding.backButton.setOnClickListener(v -> finish());
        binding.consultText.setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)));
        binding.playButton.setOnClickListener(v -> play());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the page start its media without another touch inside the WebView, because the user
        // has already tapped the play button outside it.
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every link the page follows
                // inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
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
