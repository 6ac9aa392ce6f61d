/*
 * Shows a shuttle bus description page in a WebView for the location id passed in the intent. When
 * the view model delivers the park record, its descriptionUrl is parsed as JSON holding Chinese
 * and English entries. The entry for the current language is chosen, and its details path is
 * fetched from the static host through ObsHttp with a ClassCarCallback. loadDescriptionHtml wraps
 * HTML in a page that resizes images and figures to the screen width, then loads it into the
 * WebView.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.google.gson.Gson;

import app.databinding2.TitleBarBinding;
import app.page.callback.ClassCarCallback;
import app.api.cache.ExtraKeys;
import app.viewmodel.ParkViewModel;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.List;

public class ClassCarActivity extends BaseActivity {

    public TitleBarBinding binding32;

    public ParkViewModel viewModel;

    public String carId;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_classcar, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(ParkViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding32 = (TitleBarBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.shuttle_bus), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding32.setTitleData(titleData);

        carId = getIntent().getStringExtra(ExtraKeys.accessor.getTrainLocationId());
        initWebSettings();

        // The observers are attached before the load is started.
        initData();
        viewModel.loadPark(carId);
    }

    public final void initData() {
        viewModel.parks.observe(this, data -> {
            if(data != null){
                String descriptionStr = data.getDescriptionUrl();
                if(!TextUtils.isEmpty(descriptionStr)){
                    ClassCarData ccd = new Gson().fromJson(descriptionStr, ClassCarData.class);
                    if(ccd != null){
                        List<ClassCarBean> ccbList;
                        // Only the language code zh selects the Chinese list; every other language
                        // falls back to English, and only the first entry of the chosen list is
                        // used.
                        if(PubilcUitls.getLang().equals("zh")){
                            ccbList = ccd.getZh_CN();
                        }else{
                            ccbList = ccd.getEn_US();
                        }
                        if(ccbList != null && ccbList.size() > 0){
                            ClassCarBean item = ccbList.get(0);
                            if(item != null){
                                // details is treated as a path relative to the static host.
                                ObsHttp.getInstance().url("https://static.learning.example/" + item.getDetails())
                                        .method("GET")
                                        .connect(new ClassCarCallback(ClassCarActivity.this));
                            }
                        }
                    }
                }
            }
            return null;
        }, message -> {
            Toast.makeText(ClassCarActivity.this, String.valueOf(message), Toast.LENGTH_SHORT).show();
            return null;
        });
    }

    public final void initWebSettings() {
        WebSettings webSettings = binding32.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript
        // Text renders at 85 percent of its normal size.
        webSettings.setTextZoom(85);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cache and history are cleared and child views removed before destroy is called on the
        // view.
        binding32.webView.freeMemory();
        binding32.webView.clearCache(true);
        binding32.webView.clearHistory();
        binding32.webView.removeAllViews();

        if (binding32.webView != null) {
            binding32.webView.destroy();
        }
    }

    /**
     * Static entry point that forwards HTML to the given activity's loader.
     */
    public static void showDescriptionHtml(ClassCarActivity activity, String result) {

        activity.loadDescriptionHtml(result);
    }

    public final void loadDescriptionHtml(String description) {
        // Non-breaking space entities are removed from the description before it is wrapped.
        description = description.replace("&nbsp;", "");

        // On load, the script sets every img and figure to the window width minus 15 pixels, so a
        // 360-pixel window gives 345-pixel images; the viewport tag also turns off user scaling.
        String head = "<!DOCTYPE html><html><head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />\n" +
                "<title></title>\n" +
                "<script type=\"text/javascript\">            \n" +
                " window.onload = function(){" +
                "var width = window.innerWidth - 15;\n" +
                " var imgs = document.getElementsByTagName(\"img\");\n" +
                " for(i = 0 ; i <imgs.length; i++){\n" +
                " imgs[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n" +
                " }\n" +
                " var figures = document.getElementsByTagName(\"figure\");\n" +
                " for(i = 0 ; i <figures.length; i++){\n" +
                " figures[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n" +
                " }\n" +
                " }\n" +
                " </script></head>\n" +
                "<style>figure {margin-inline-start:0px;} </style>\n" +
                "<body width=\"100%\">";
        String content = head + "<p style=\"font-size: 20px;\"><span style=\"font-weight: bold;\"></span></p>" +
                "<p style=\"font-size: 15px;\">&nbsp;&nbsp;</p>" +
                description +
                "</body></html>\n";

        // The base URL lets relative links and images in the description resolve against that
        // site.
        binding32.webView.loadDataWithBaseURL("https://www.learning.example/", content, "text/html", "UTF-8", null);
    }
}
