/*
 * Shows the body of one message, passed in as a serialized MessageBean extra, in a rich-text view
 * built from text and image blocks. renderContent decides whether the content field is the body
 * itself or a key for a stored file. For a key, it asks the file service for a download address
 * and then fetches the file through ObsHttp before parsing. Either way, the body is split around
 * img tags and each piece is appended to richTextView in order, as an image from a URL, an image
 * from inline data, or a text block.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TitleRichTextBinding;
import app.viewmodel.EmptyViewModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.UuidUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {
    public EmptyViewModel viewModel;
    public TitleRichTextBinding binding;
    public MessageBean message;
    /**
     * Pieces of the body in document order. Each parse replaces the list with the output of
     * StrContentUtil.cutStringByImgTag2.
     */
    public List<String> contentParts = new ArrayList<>();

    @Override
    public void initView3() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_message_detail, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleRichTextBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.message_detail), view -> finish());
        binding.setTitleData(titleData);
        // renderContent reads this immediately afterwards, so the activity relies on the extra
        // being present.
        message = (MessageBean) getIntent().getSerializableExtra(ExtraKeys.INSTANCE.getMessageBean());
        renderContent();
    }

    public final void renderContent() {
        // The content is treated as a storage key rather than the body when it starts with
        // "notice" or "letter", the classification is 10, it is a valid UUID, or the
        // classification is 1 with sourceId "mscms". Any other value is parsed directly as the
        // body.
        String contentUrl = message.getContent();

        // 通知、站内信等内容存放在文件服务中，需先取下载地址再下载
        if (contentUrl.startsWith("notice") || contentUrl.startsWith("letter") ||
                message.getClassification() == 10 ||
                UuidUtil.isValidUUID(message.getContent()) || ((message.getClassification() == 1 && "mscms".equals(message.getSourceId())))) {
                    // The content key is appended to the query unchanged. The reply arrives
                    // asynchronously, so the view is filled only from the callbacks.
                    OkGo.<String>get("https://api.elearning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-tms-bjprod&objectKey="+contentUrl).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if(response.body() != null){
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    //状态
                                    int status = jsonObject.optInt("status");
                                    //文件下载地址
                                    String data = jsonObject.optString("data");
                                    String msg = jsonObject.optString("msg");
                                    // Only status 1 goes on, and then data holds the file's
                                    // download address. Any other status, or a body that is not
                                    // valid JSON, leaves the view empty.
                                    if(status == 1 ){
                                        //下载obs协议文件
                                        ObsHttp.getInstance().url(data).method("GET").connect(new ObsHttp.CallBack<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                //解析文章
                                                contentParts = StrContentUtil.cutStringByImgTag2(result.replace("\\n", ""));
                                                // Every piece is appended at getLastIndex, so the
                                                // pieces appear in the same order as in the body.
                                                for (String contentPart : contentParts) {
                                                    // A piece counts as an image only when it contains
                                                    // both "<img" and "src=". A source starting with
                                                    // "http" is loaded as a URL; anything else is loaded
                                                    // as inline base64 data.
                                                    if (contentPart.contains("<img") && contentPart.contains("src=")) {
                                                        String imageUrl = StrContentUtil.getImgBase64Data(contentPart);
                                                        if (imageUrl.startsWith("http")) {
                                                            binding.richTextView.addImageViewAtIndexUrl(binding.richTextView.getLastIndex(), imageUrl, MessageDetailActivity.this);
                                                        } else {
                                                            binding.richTextView.addImageViewAtIndexBase64(binding.richTextView.getLastIndex(), imageUrl, MessageDetailActivity.this);
                                                        }
                                                    } else {
                                                        binding.richTextView.addTextViewAtIndex(binding.richTextView.getLastIndex(), contentPart);

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(int code) {

                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // Empty content renders nothing.
            if (!TextUtils.isEmpty(contentUrl)) {
                // replace("\\n", "") removes the two-character sequence backslash plus n, not real
                // line breaks. For example, text holding a, backslash, n, b becomes "ab".
                contentParts = StrContentUtil.cutStringByImgTag2(contentUrl.replace("\\n", ""));
                for (String contentPart : contentParts) {
                    if (contentPart.contains("<img") && contentPart.contains("src=")) {
                        String url = StrContentUtil.getImgBase64Data(contentPart);
                        if (url.startsWith("http")) {
                            binding.richTextView.addImageViewAtIndexUrl(binding.richTextView.getLastIndex(), url, this);
                        } else {
                            binding.richTextView.addImageViewAtIndexBase64(binding.richTextView.getLastIndex(), url, this);
                        }
                    } else {
                        binding.richTextView.addTextViewAtIndex(binding.richTextView.getLastIndex(), contentPart);
                    }
                }
            }
        }
    }
}
