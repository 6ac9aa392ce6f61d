/*
 * Shows a live or recorded class page in a WebView that loads as soon as the screen opens; the
 * title bar's back action closes the screen. A WebChromeClient moves any full-screen video view
 * into the video container and keeps that view and its callback in two fields, which
 * hideCustomView() clears. The back key first leaves full screen, then steps back through the page
 * history, and only then closes the screen. The WebView is paused and resumed with the activity
 * and destroyed with it.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.cache.ExtraKeys;
import app.databinding2.WebTitleBinding;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

/**
 * Plays a live or recorded class page, passed as a URL under the "live_url" extra. A video the
 * page puts into full screen is shown in the video container over the page.
 */
public class LiveWebActivity extends BaseActivity {
    public WebTitleBinding binding;
    public String liveUrl;
    public View customView;
    /**
     * Both are set together in onShowCustomView; a non-null customView means a full-screen video
     * is showing.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live_web, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebTitleBinding) getBinding();
        binding.setTitleData(new TitleData(getString(R.string.Live), v -> finish()));
        liveUrl = getIntent().getStringExtra(ExtraKeys.Extras.getLiveUrl());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps the links the page follows inside
                // this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                // The video container is shown over the page only while the full-screen view sits
                // in it.
                binding.flVideoContainer.addView(view);
                binding.flVideoContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        // When the extra is missing the WebView stays empty instead of being asked to load null.
        if (liveUrl != null) {
            binding.webView.loadUrl(liveUrl);
        }
    }

    public final void hideCustomView() {
        // Returns early when nothing is shown, so a second call (from onBackPressed and then
        // onHideCustomView, say) does nothing, and the callback is told at most once for each
        // shown view.
        if (customView == null) {
            return;
        }
        binding.flVideoContainer.removeView(customView);
        binding.flVideoContainer.setVisibility(View.GONE);
        customView = null;
        if (customViewCallback != null) {
            // Tells the WebView that the full-screen view is gone, so the page can go back to its
            // own video display.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity, so the page's work is held
        // back while the screen is hidden.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
