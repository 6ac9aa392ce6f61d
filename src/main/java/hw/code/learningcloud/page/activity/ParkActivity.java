/*
 * Shows a park's description as HTML in a WebView. onCreate reads the park id from the intent,
 * configures the WebView, and observes the view model's park data before asking it to load. When a
 * park arrives, its static content id is used to fetch the content with OkGo; the id may first be
 * chosen by language from a JSON pair. ParkResourceCallback passes the HTML back through
 * loadHtmlFor, and loadHtml wraps it into a full page. onDestroy clears and destroys the WebView.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import app.databinding2.WebPageBinding;
import app.viewmodel.ParkViewModel;
import app.page.callback.ParkResourceCallback;
import com.lzy.okgo.OkGo;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.LangBean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.YuYueResourceBean;
import hw.code.learningcloud.test.R;

public class ParkActivity extends BaseActivity {
    public ParkViewModel viewModel;
    public WebPageBinding binding;
    public String parkId;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_park, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ParkViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (WebPageBinding) getBinding();

        TitleData titleData = new TitleData(getString(R.string.park), v -> finish());
        binding.setTitleData(titleData);//设置头

        // The park id is carried under the training-location key.
        parkId = getIntent().getStringExtra(ExtraKeys.Extras.getTrainLocationId());

        setupWebSettings();
        initData();

        // Starts the request whose result the observer set up in initData handles.
        viewModel.loadPark(parkId);
    }

    public final void setupWebSettings() {
        WebSettings ws = binding.webView.getSettings();
        ws.setBuiltInZoomControls(true);//启用缩放
        ws.setSupportZoom(true);//可以缩放
        ws.setDisplayZoomControls(false);//隐藏缩放按钮
        ws.setJavaScriptEnabled(true);// 支持JS交互

        // Renders text at 85% of normal size.
        ws.setTextZoom(85);
    }

    public final void initData() {
        // The observer returns null as the callback's required result. The second lambda ignores
        // errors, so a failed load leaves the page blank.
        viewModel.parks.observe(this, (ParkBean parkBean) -> {
            if (parkBean != null) {
                String staticContentId = parkBean.getStaticContentId();
                // Only a value containing both locale keys is parsed as JSON; any other value is
                // used as the id unchanged. For example {"zh_CN":"12","en_US":"34"} yields 12 when
                // the app language is zh and 34 otherwise.
                if (!TextUtils.isEmpty(staticContentId) && staticContentId.contains("zh_CN") && staticContentId.contains("en_US")) {
                    LangBean langBean = new Gson().fromJson(staticContentId, LangBean.class);
                    // Any language other than zh takes the en_US id, not only English.
                    if (PubilcUitls.getLang().equals("zh")) {
                        staticContentId = langBean.getZh_CN();
                    } else {
                        staticContentId = langBean.getEn_US();
                    }
                }

                // Fetches the content for the chosen id. this is the activity here, and the
                // callback is given it so it can call loadHtmlFor.
                OkGo.<YuYueResourceBean>get("https://api.site.example/api_gateway/mscms_msa/v0.1/staticcontents/" + staticContentId)
                        .execute(new ParkResourceCallback(this, YuYueResourceBean.class));
            }
            return null;
        }, message -> null);
    }

    /**
     * Static entry point for ParkResourceCallback; forwards the fetched HTML to the activity.
     */
    public static void loadHtmlFor(ParkActivity activity, String html) {
        activity.loadHtml(html);
    }

    /**
     * Wraps an HTML fragment in a page that fixes the viewport and, on load, sets every img and
     * figure to the window width less 15px, so a 360px window gives 345px images. Every &nbsp; in
     * the fragment is removed first.
     */
    public final void loadHtml(String param) {
        String content = param.replace("&nbsp;", "");
        // The header turns off user zoom through the viewport meta tag. It ends with an empty bold
        // title paragraph and a spacer paragraph, and the fragment is appended after them.
        String start = "<!DOCTYPE html><html><head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />\n" +
                "<title></title>\n" +
                "<script type=\"text/javascript\">            \n" +
                " window.onload = function(){var width = window.innerWidth - 15;\n"
                + " var imgs = document.getElementsByTagName(\"img\");\n"
                + " for(i = 0 ; i <imgs.length; i++){\n"
                + " imgs[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n"
                + " }\n"
                + " var figures = document.getElementsByTagName(\"figure\");\n"
                + " for(i = 0 ; i <figures.length; i++){\n"
                + " figures[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n"
                + " }\n"
                + " }\n"
                + " </script></head>\n"
                + "<style>figure {margin-inline-start:0px;} </style>\n"
                + "<body width=\"100%\"><p style=\"font-size: 20px;\"><span style=\"font-weight: bold;\"></span></p><p style=\"font-size: 15px;\">&nbsp;&nbsp;</p>";

        String end = "</body></html>\n";

        String text = start + content + end;

        // The fixed base URL gives relative src and href values in the fragment an origin to
        // resolve against; the final null sets no history URL.
        binding.webView.loadDataWithBaseURL("https://cn.site.example/", text, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding.webView.freeMemory();
        // true also removes cached files on disk, not only the in-memory cache.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        if (binding.webView != null) {
            binding.webView.destroy();
        }
    }
}
