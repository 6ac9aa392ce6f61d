/*
 * Shows a training plan's details inside the video player screen. Once the activity exists it
 * reads the current plan from the hosting VideoPlayActivity. Two fixed plan codes fill a native
 * layout with built-in course text. Any other plan switches to a WebView: a description path is
 * read from the plan's objective JSON, fetched through ObsHttp and wrapped into an HTML page with
 * the plan name and enrollment count. onResume signals the host activity about its note, discuss
 * and bookmark fragments, and onDestroy tears down the WebView; both casts require the host to be
 * a VideoPlayActivity.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.VideoDetailBindingBase;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.test.R;

import org.json.JSONObject;

public class VideoDetailFragment extends BaseFragment {
    public TrainingPlanConfig trainingPlan;
    public VideoDetailBindingBase binding;

    /**
     * Static bridge that lets the anonymous HTTP callback hand the fetched body to this fragment's
     * loadDetailHtml.
     */
    public static void showDescription(VideoDetailFragment videoDetailFragment, String result) {
        videoDetailFragment.loadDetailHtml(result);
    }

    /**
     * Needs trainingPlan and binding set, so it only works after onActivityCreated. The plan name
     * and enrollment count are HTML-escaped, while result is inserted unchanged. With an
     * enrollment of 120, for example, the page shows the bold plan name, then the eye icon
     * followed by "120", then the fetched HTML.
     */
    public final void loadDetailHtml(String result) {
        String title = "<p style=\"font-size: 20px;\"><span style=\"font-weight: bold;\">" + TextUtils.htmlEncode(String.valueOf(trainingPlan.getPlanName())) + "</span></p>";
        String size = TextUtils.htmlEncode("" + trainingPlan.getEnrollment());
        result = "<p style=\"font-size: 15px;\"><img width=\"13px\" height=\"13px\" src=\"file:///android_asset/html/icon_see_count.png\"/>&nbsp;&nbsp;" + size + "</p>" + result;
        // The onload script sets each image to the window width minus 15 px. Its loop starts at
        // index 1, so the first img, which is the 13 px view-count icon prepended above, keeps its
        // size.
        binding.webView.loadDataWithBaseURL("https://learning.example/", "<!DOCTYPE html><html><head>\n<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />\n<title></title>\n<script type=\"text/javascript\">            \n window.onload = function(){var width = window.innerWidth - 15;\n var imgs = document.getElementsByTagName(\"img\");\n for(i = 1 ; i <imgs.length; i++){\n imgs[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n }\n }\n </script></head>\n<style>figure {margin-inline-start:0px;} </style>\n<body width=\"100%\">" + title + result + "</body></html>\n", "text/html", "UTF-8", null);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // No view model is bound for this layout.
        return new DataBindingConfig(R.layout.fragment_video_detail, null);
    }

    @Override
    public void initView() {

    }

    /**
     * Allows pinch zoom without on-screen buttons and shrinks text to 85%. JavaScript must be on
     * for the image-resizing onload script in loadDetailHtml to run.
     */
    public final void initWebSettings() {
        WebSettings settings = binding.webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(85);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null plan leaves every view untouched and loads nothing.
        trainingPlan = ((VideoPlayActivity) getActivity()).getCurrentPlanConfig();
        binding = (VideoDetailBindingBase) getBinding();
        if (trainingPlan != null) {
            // The first fixed code fills only five objectives, so the sixth objective row and its
            // icon are hidden.
            if (trainingPlan.getPlanCode() != null && (trainingPlan.getPlanCode()).equals("202007120002")) {
                binding.tvTitle.setText("人人学-5G基础篇");
                binding.tvIntroduction.setText("通过本课程的学习，将快速了解5G起源、产业进展、网络挑战、网络变革以及应用场景，夯实5G基础知识");
                binding.tvAudience.setText("运营商管理者及所有员工，ICT从业人员");
                binding.tvChapter1.setText("• 第一章：5G的起源");
                binding.tvChapter2.setText("• 第二章：5G产业进展");
                binding.tvChapter3.setText("• 第三章：5G网络挑战");
                binding.tvChapter4.setText("• 第四章：5G网络变革");
                binding.tvChapter5.setText("• 第五章：5G行业应用");
                binding.tvChapter1Desc.setText("介绍了5G发展前景与展望");
                binding.tvChapter2Desc.setText("介绍了5G标准化进展与商业部署进展");
                binding.tvChapter3Desc.setText("从高带宽、低时延、大连接及网络运维四个维度分析了当前网络面临的挑战");
                binding.tvChapter4Desc.setText("介绍了5G新频谱、新技术、新架构和新运维");
                binding.tvChapter5Desc.setText("从无人机、Cloud VR、车联网三大业务场景展望5G行业应用");
                binding.tvObjective1.setText("描述5G无线网络的基本原理及网络能力");
                binding.tvObjective2.setText("描述5G基站的基本功能及基础操作");
                binding.tvObjective3.setText("掌握5G的基础特性");
                binding.tvObjective4.setText("掌握5G频段规划的关键点");
                binding.tvObjective5.setText("掌握站点解决方案");
                binding.tvObjective6.setVisibility(View.GONE);
                binding.objective6Icon.setVisibility(View.GONE);
            } else if (trainingPlan.getPlanCode() != null && (trainingPlan.getPlanCode()).equals("200714000002")) {
                binding.tvTitle.setText("人人学-5G技术进阶");
                binding.tvIntroduction.setText("通过本课程学习，你将熟悉并掌握5G变革时代下的新频谱、新技术、新架构、新运维以及具体的产品解决方案");
                binding.tvAudience.setText("运营商网络技术人员");
                binding.tvChapter1.setText("• 第一章：5G频谱方案");
                binding.tvChapter2.setText("• 第二章：5G关键技术");
                binding.tvChapter3.setText("• 第三章：5G网络架构");
                binding.tvChapter4.setText("• 第四章：5G产品解决方案");
                binding.tvChapter5.setText("• 第五章：5G数字化运维");
                binding.tvChapter1Desc.setText("介绍5G频谱方案和部署策略");
                binding.tvChapter2Desc.setText("解析5G关键技术，包含无线网、核心网、承载网等技术");
                binding.tvChapter3Desc.setText("讲解5G网络架构，主要介绍NFV和SDN关键技术等知识");
                binding.tvChapter4Desc.setText("解析5G产品解决方案，包含承载网、核心网、智能终端等解决方案");
                binding.tvChapter5Desc.setText("介绍5G运维变化与挑战，数字化运维解决方案和5G人才能力转型");
                binding.tvObjective1.setText("了解5G新的频谱方案");
                binding.tvObjective2.setText("了解5G关键技术原理");
                binding.tvObjective3.setText("了解5G网络架构");
                binding.tvObjective4.setText("了解5G产品解决方案");
                binding.tvObjective5.setText("了解5G运维变化与挑战");
                binding.tvObjective6.setText("了解5G数字化运维解决方案和人才能力转型");
                binding.tvObjective6.setVisibility(View.VISIBLE);
                binding.objective6Icon.setVisibility(View.VISIBLE);
            } else {
                // For any other plan the native course layout is replaced by the WebView. Settings
                // are applied before any content is loaded.
                binding.webView.setVisibility(View.VISIBLE);
                binding.courseInfoLayout.setVisibility(View.GONE);
                initWebSettings();
                JSONObject jsonObject = null;
                try {
                    // A missing or malformed objective string throws here and ends in the catch
                    // below, which shows only the title and count.
                    jsonObject = new JSONObject(trainingPlan.getTrainObjective());
                    if (jsonObject.has("desc")) {
                        String reqUrl = jsonObject.getString("desc");
                        // An empty path skips the network call and renders just the header part of
                        // the page.
                        if (TextUtils.isEmpty(reqUrl)) {
                            loadDetailHtml("");
                            return;
                        }
                        // The path is appended to a fixed storage base and fetched with GET. The
                        // body arrives later in onSuccess, while onError leaves the WebView blank.
                        ObsHttp.getInstance()
                                .url("https://storage.example/" + reqUrl)
                                .method("GET").connect(new ObsHttp.CallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // The response can arrive after the user has left the screen.
                                // Writing to the WebView of a finished activity is skipped.
                                if (getActivity() == null || getActivity().isDestroyed()) {
                                    return;
                                }
                                showDescription(VideoDetailFragment.this, result);
                            }

                            @Override
                            public void onError(int code) {

                            }
                        });

                        return;
                    } else {
                        Log.e("hhsResult", "" + 1);

                        // A JSON object without a desc key still gets the title and enrollment
                        // header.
                        loadDetailHtml("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadDetailHtml("");
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears cache and history and detaches the WebView from its container before destroy(),
        // so no parent still holds it when it is torn down.
        binding.webView.freeMemory();
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webViewContainer.removeView(binding.webView);
        binding.webView.removeAllViews();
        WebView webView = binding.webView;
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        // Each resume tells the host activity that the note, discuss and bookmark fragments are
        // ready.
        super.onResume();
        ((VideoPlayActivity) getActivity()).markNoteFragmentReady();
        ((VideoPlayActivity) getActivity()).markDiscussFragmentReady();
        ((VideoPlayActivity) getActivity()).markBookMarkFragmentReady();
    }
}
