/*
 * Loads the page of a WebData passed in the launching intent into an embedded WebView and shows
 * its title; the class id, if any, is only forwarded to the booking screen. The WebView keeps
 * following links itself and reports loading progress to the bar above it. The invitation panel
 * and its three buttons are wired only when the int extra "isfromYqh" equals 1; otherwise the
 * panel is hidden. Back walks the WebView history first and leaves the screen only when no earlier
 * page remains.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.cache.ExtraKeys;
import app.databinding2.WebViewBinding;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the page of the WebData passed under the "web_url" extra, titled with its title. Opened
 * from an invitation ("isfromYqh" 1, with the class id) it also offers to see the class, skip, or
 * book the pick-up for that class.
 */
public class WebActivity extends BaseActivity {
    public WebViewBinding binding;
    public WebData webData;
    public String classId;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_web, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebViewBinding) getBinding();
        // Both extras may be absent: webData is then null, which skips the title and the page load
        // below, and classId stays null and is forwarded as such.
        webData = (WebData) getIntent().getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        classId = getIntent().getStringExtra(ExtraKeys.Extras.getClassId());

        // Routed through onBackPressed so the icon also steps back through the page history before
        // closing.
        binding.imageIcon.setOnClickListener(v -> onBackPressed());
        if (webData != null) {
            binding.titleText.setText(webData.getTitle());
        }

        // A missing extra reads as 0, so the panel appears only for an explicit 1.
        if (getIntent().getIntExtra("isfromYqh", 0) == 1) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            // Seeing the class closes the message screens and turns the main screen to my learning.
            binding.textFirst.setOnClickListener(v -> {
                EventBus.getDefault().post(new EventBusData("turnToClass", ""));
                EventBus.getDefault().post(new EventBusData("turn_to_my_learn", ""));
                finish();
            });
            binding.textSecond.setOnClickListener(v -> finish());
            binding.textThird.setOnClickListener(v -> {
                // Booking opens a new screen without finishing this one, and the class id goes out
                // under the same key it was read from.
                Intent intent = new Intent(this, MakeAppointmentNewActivity.class);
                intent.putExtra("jiejiandsongji", 0);
                intent.putExtra("isFromWebActivity", 1);
                intent.putExtra(ExtraKeys.Extras.getClassId(), classId);
                startActivity(intent);
            });
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
        }

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        // Loading the URL into the same view and returning true keeps link navigation inside this
        // WebView instead of handing it to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar stays visible below 100, e.g. 45 shows it,
                // and hides at 100.
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        if (webData != null && webData.getUrl() != null) {
            binding.webView.loadUrl(webData.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView's page and resources as the screen goes away; nothing uses
        // binding.webView after this call.
        binding.webView.destroy();
        super.onDestroy();
    }
}
