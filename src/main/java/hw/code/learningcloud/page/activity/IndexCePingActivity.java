/*
 * Shows an exam plan's introduction and lets the user start a self-assessment or skip it. onCreate
 * reads examPlanId from the intent and fetches the plan detail; on success the title and two text
 * fields are filled from ext3 and ext4 with HTML markup stripped. When ext9 is set, a content file
 * is then fetched from a storage bucket, split around image tags, and appended piece by piece to
 * richText as text or images. The start button opens WebActivity only once examPlan has been
 * loaded; skip just closes the screen.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TestStartBindingBase;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class IndexCePingActivity extends BaseActivity {
    public String examPlanId;
    public TestStartBindingBase binding38;
    /**
     * Replaced with the split content once the ext9 file has been loaded.
     */
    public List<String> contentLines = new ArrayList<>();
    public ExamPlan4BaseVOBean examPlan;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_index_ceping, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding38 = (TestStartBindingBase) getBinding();
        Intent intent = getIntent();
        examPlanId = intent.getStringExtra("examPlanId");
        OkGo.<ExamPlan4BaseVOBean>get(
                "https://api.training.example/api_gateway/eams_msa/v0.1/exam_plans/" + examPlanId + "/commands/detail")
                .execute(new JsonResponseCallback<ExamPlan4BaseVOBean>(ExamPlan4BaseVOBean.class) {
                    @Override
                    public void onError(Response<ExamPlan4BaseVOBean> response) {
                        // The error is shown to the user as the exception's message.
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<ExamPlan4BaseVOBean> response) {
                        if (response != null && response.body() != null) {
                            examPlan = response.body();
                            binding38.titleView.setText(examPlan.getName());
                            if (TextUtils.isEmpty(examPlan.getExt3())) {
                                binding38.textView.setText("");
                            } else
                                //字段包含html标签需要去掉
                                binding38.textView.setText(Html.fromHtml(examPlan.getExt3()).toString());
                            if (TextUtils.isEmpty(examPlan.getExt4())) {
                                binding38.textView1.setText("");
                            } else
                                //字段包含html标签需要去掉
                                binding38.textView1.setText(Html.fromHtml(examPlan.getExt4()).toString());
                            if (!TextUtils.isEmpty(examPlan.getExt9())) {
                                ObsHttp.getInstance().url("https://content-bucket.example/" + examPlan.getExt9()).method("GET").connect(new ObsHttp.CallBack<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // The content request can finish after the screen has
                                        // closed, so views are touched only while the activity is
                                        // not destroyed.
                                        if (!isDestroyed()) {
                                            // Removes the two-character sequence backslash-n found
                                            // in the text, not real newline characters, before
                                            // splitting on image tags.
                                            contentLines = StrContentUtil.cutStringByImgTag2(result.replace("\\n", ""));
                                            for (String line : contentLines
                                            ) {
                                                // A piece counts as an image only when it has both
                                                // "<img" and "src="; every other piece is added as
                                                // text.
                                                if (line.contains("<img") && line.contains("src=")) {
                                                    // 如果是img的html标签，则替换掉没用的字符串，只留下src=后面的结果
                                                    String imagePath = StrContentUtil.getImgBase64Data(line);
                                                    // Sources starting with "http" are loaded as URLs;
                                                    // anything else is treated as inline base64 image
                                                    // data.
                                                    if (imagePath.startsWith("http")) {
                                                        // Inserting at getLastIndex appends each piece after
                                                        // the previous one, so the original order of text
                                                        // and images is kept.
                                                        binding38.richText.addImageViewAtIndexUrl(binding38.richText.getLastIndex(), imagePath, IndexCePingActivity.this);
                                                    } else {
                                                        binding38.richText.addImageViewAtIndexBase64(binding38.richText.getLastIndex(), imagePath, IndexCePingActivity.this);
                                                    }
                                                } else {
                                                    binding38.richText.addTextViewAtIndex2(binding38.richText.getLastIndex(), line);
                                                }
                                            }


                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                    }
                                });

                            }
                        }
                    }
                });


        binding38.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexCePingActivity.this.finish();
            }
        });
        binding38.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // examPlan stays null until the detail request succeeds, so taps before that do
                // nothing.
                if (examPlan == null) {
                    return;
                }
                WebData webData = new WebData();
                webData.setUrl("https://portal.training.example/#/tenant/companySelfAssessment?examPlanId=" + examPlanId + "&type=0&from=app");
                webData.setTitle(getString(R.string.ziwopinggu));
                Intent intent = new Intent(IndexCePingActivity.this, WebActivity.class);
                // Passes a ce-ping flag of 1, the plan's scene and the page data to the web
                // screen.
                intent.putExtra(ExtraKeys.accessor.getCePingFlag(), 1);
                intent.putExtra(ExtraKeys.accessor.getScene(), examPlan.getScene());
                intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                startActivity(intent);
                // This screen closes after the web page opens, so going back skips the
                // introduction.
                finish();
            }
        });
    }

    @Override
    public void initView3() {

    }
}
