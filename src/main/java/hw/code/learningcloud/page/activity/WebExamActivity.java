/*
 * Shows a web page under a back icon and a questionnaire title. onCreate binds the layout,
 * configures the WebView, and then loads the URL passed in the intent under ExtraKeys urlKey.
 * configureWebView turns on JavaScript, DOM storage and caching, and holds back network images
 * until the page finishes. Its WebViewClient keeps every navigation inside this view and cancels
 * loads that hit an SSL error.
 */
package hw.code.learningcloud.page.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.WebViewBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.test.R;

public class WebExamActivity extends BaseActivity {
    public WebViewBinding binding;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_web, viewModel);
    }

    /**
     * Created in initViewModel and passed to DataBindingConfig as the layout's view model.
     */
    public EmptyViewModel viewModel;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebViewBinding) getBinding();
        binding.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleText.setText(getString(R.string.questionnaire));
        // Settings and the client must be in place before loadUrl so they apply to the first page.
        configureWebView();
        url = getIntent().getStringExtra(ExtraKeys.INSTANCE.getUrlKey());
        binding.webView.loadUrl(url);
    }

    public String url;

    public final void configureWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 放大至窗口大小
        settings.setLoadWithOverviewMode(true);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 设置开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // Pages cannot read local files through file URLs.
        settings.setAllowFileAccess(false);
        // 设置不出现缩放工具
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // 页面加载完成前先不加载网络图片
        settings.setBlockNetworkImage(true);
        // 支持 https 页面中 http 图文资源的加载，不加载 http 脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http images and other passive content, while http scripts
            // stay blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each link in this same WebView and returns true, so navigation never
                // leaves for an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebSettings webSettings = view.getSettings();
                // Pairs with setBlockNetworkImage(true) above: images start loading only once the
                // page itself has finished.
                webSettings.setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such pages are never
                // shown.
                handler.cancel();

            }
        });
    }

}
