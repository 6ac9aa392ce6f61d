/*
 * Shows the user agreement and privacy terms in a dialog that loads a web page into a WebView from
 * a data-bound layout. newInstance puts the page address in the arguments, and onCreate reads it
 * back into content. onViewCreated then configures the WebView and loads that address.
 * onCreateView and onStart shape the window as a dimmed box with a transparent background, 80% of
 * the screen wide, that a touch outside does not close. The agree button is enabled once the page
 * is scrolled to its bottom, and either button reports through PrivacyCallback before dismissing.
 */
package hw.code.learningcloud.dialog;

import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding2.BasePrivacyBinding;

import hw.code.learningcloud.test.R;

/**
 * <p>类作用描述 用户协议与隐私政条款对话框弹出</p>
 */
public class PrivacyDialog extends DialogFragment {
    /**
     * Set in onCreateView; initWebView and the scroll listener reach the WebView and agree button
     * through it, so they must run after inflation.
     */
    public BasePrivacyBinding binding;
    /**
     * May stay null; PrivacyClickHandler checks it before each call, so the dialog still closes
     * when no listener was set.
     */
    public PrivacyCallback listener;
    /**
     * Page address passed to loadUrl; it stays null if the dialog was built without newInstance
     * arguments.
     */
    public String content;

    public PrivacyDialog() {

    }

    /**
     * 进行传值
     *
     * @param content 网页地址
     * @return 对象实例
     */
    public static PrivacyDialog newInstance(String content) {
        // The address goes into the arguments rather than a field, so onCreate can read it again
        // when the system rebuilds the fragment with the empty constructor.
        PrivacyDialog fragment = new PrivacyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            content = arguments.getString("content");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout variable privacyDialog is bound to a PrivacyClickHandler, so the layout's
        // buttons call its onAgree and onRefuse.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_privacy, container, false);
        binding.setPrivacyDialog(new PrivacyClickHandler());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        // dimAmount 0.5 together with FLAG_DIM_BEHIND darkens the screen behind the dialog by
        // half.
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 这里设置了dialog的宽为屏幕宽度的百分比
        getDialog().getWindow().setLayout((int) (0.8*width), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches are ignored, so the user has to press agree or refuse.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settings and client are applied before loadUrl, so the first load already uses them.
        initWebView();
        binding.mTermsWebView.loadUrl(content);
    }

    @SuppressLint({"WrongConstant", "JavascriptInterface", "SetJavaScriptEnabled"})
    public final void initWebView() {

        WebSettings webSettings = binding.mTermsWebView.getSettings();

        // 加快Html网页加载完成速度
        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);

        // 扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);

        // 自适应屏幕
        webSettings.setUseWideViewPort(true);

        //如果访问的页面中需要与Javascript交互，则webview必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        //禁止WebView使用File协议
        webSettings.setAllowFileAccess(false);

        //设置内置的缩放控件。若为false，则该WebView不可缩放，默认值是false。
        webSettings.setBuiltInZoomControls(false);

        // 设置支持数据库
        webSettings.setDatabaseEnabled(true);

        //设置默认文本编码名称, 默认为utf-8
        webSettings.setDefaultTextEncodingName("utf-8");

        // 开启DOM storage API 功能(本地存储)，默认关闭
        webSettings.setDomStorageEnabled(true);

        //不加载网络图片
        webSettings.setBlockNetworkImage(true);

        // 允许Https页面加载Http混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Links tapped inside the page are handed to an ACTION_VIEW intent, and returning true
        // keeps the WebView on the terms page.
        binding.mTermsWebView.setWebViewClient(new WebViewClient() {
            //证书校验出错时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load on any certificate error instead of going
                // on with it.
                handler.cancel();
            }

            //拦截url，交给系统浏览器打开   步骤1
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //步骤2，uri即为url
                Uri uri = Uri.parse(url);
                //步骤3，将uri封装到Intent里
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                //步骤4，启动intent对应的activity。即系统的浏览器
                startActivity(intent);
                //步骤5，接管url的处理权，直接返回true，相当于拦截了自动跳转。
                return true;
            }
        });

        // canScrollVertically(1) is false once there is no more content below, so reaching the
        // bottom enables agree; nothing disables it again.
        binding.mTermsWebView.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滚动到底部后启用按钮
            if (!binding.mTermsWebView.canScrollVertically(1)) {
                binding.mAgreeButton.setEnabled(true);
            }
        });
    }

    /**
     * Implemented by the caller; one method runs for the button pressed, just before the dialog
     * closes.
     */
    public interface PrivacyCallback {
        void onAgree();

        void onRefuse();
    }

    public void setListener(PrivacyCallback listener) {
        this.listener = listener;
    }

    public class PrivacyClickHandler {
        /**
         * The listener is called first and dismiss follows, and dismiss runs even when no listener
         * is set.
         */
        public void onAgree() {
            if (listener != null) {
                listener.onAgree();
            }
            dismiss();
        }

        public void onRefuse() {
            if (listener != null) {
                listener.onRefuse();
            }
            dismiss();
        }
    }
}
