/*
 * Composes a new discussion post made of a one-line title and a rich-text body that can mix text
 * with images. Images come from the system picker. The storage permission is checked or requested
 * first (request code 7), then the picker is launched (request code 3). The result is decoded into
 * a bitmap and inserted into the editor as a base64 PNG data URI. On submit, the title is turned
 * into HTML and the body is flattened by getEditorContent; both go through
 * StrContentUtil.convertToChinese and are posted as Gson JSON via loadWriteDiscuss. The observer
 * set up in initData reacts to the result by showing a toast, posting an EventBus event and
 * finishing.
 */
package hw.code.learningcloud.page.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import app.databinding2.RichTextEditBinding;
import app.viewmodel.WriteDiscussViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WriteDiscussActivity extends BaseActivity implements RichTextEditor.OnRtImageClickListener {

    public RichTextEditBinding binding;
    public WriteDiscussViewModel viewModel;
    /**
     * Both ids come from intent extras in onCreate and are sent unchanged in the submit payload.
     */
    public String communicationId;
    public String articleScopeId;
    private ArrayList<String> imgUrls = new ArrayList<>();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_write_discuss, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WriteDiscussViewModel.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (RichTextEditBinding) getBinding();
        binding.richTextEditor.setOnRtImageClickListener(this);
        communicationId = getIntent().getStringExtra(ExtraKeys.Extras.getCommunicationId());
        articleScopeId = getIntent().getStringExtra(ExtraKeys.Extras.getCourseScopeId());

        final TitleData titleData = new TitleData(getString(R.string.write_discuss), v -> finish());
        binding.setTitleData(titleData);
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String titleStr = binding.input.getText().toString();
                if (TextUtils.isEmpty(titleStr.trim())) {
                    Toast.makeText(WriteDiscussActivity.this, R.string.explain_your_problem_in_one_sentence, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Html.toHtml wraps the plain title in HTML markup, so the title is stored as HTML
                // like the body.
                SpannableString spanTitle = new SpannableString(titleStr);
                String html = Html.toHtml(spanTitle);
                html = html.replace("", "")
                        .replace("", "")
                        .replace("", "");
                String title = StrContentUtil.convertToChinese(html);
                // A body containing only images still passes the emptiness check below, because
                // the figure markup is non-blank text.
                String content = getEditorContent();
                if (TextUtils.isEmpty(content.replace("", "")
                        .replace("", "")
                        .replace("", "").trim())) {
                    Toast.makeText(WriteDiscussActivity.this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                content = content.replace("", "");
                content = StrContentUtil.convertToChinese(content.replace("&#160;", "").replace("", "<strong>")
                        .replace("", "</strong>"));
                HashMap<String, Object> params = new HashMap<>();
                params.put("articleScopeId", articleScopeId);
                // Fixed values: every post from this screen is sent with category 0 and status 1.
                params.put("category", 0);
                params.put("communicationId", communicationId);
                params.put("content", content);
                params.put("status", 1);
                params.put("title", title);
                String writeParams = new Gson().toJson(params);
                // The request is asynchronous; the observer in initData handles the response.
                viewModel.loadWriteDiscuss(writeParams);
            }
        });

        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                checkStoragePermission();
            }
        });
        initData();
    }

    public final void checkStoragePermission() {
        // The picker is opened straight away only when access is already granted. Otherwise the
        // result arrives later in onRequestPermissionsResult, which must use the same code 7.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        } else {
            pickImage();
        }
    }

    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");// 相片类型
        // Request code 3 must match the check in onActivityResult, which inserts the chosen image.
        startActivityForResult(intent, 3);
    }

    public final void initData() {
        viewModel.writeDiscuss.observe(this, writeDiscussBeanLiveData -> {
            Toast.makeText(WriteDiscussActivity.this, R.string.send_discuss_success, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.Extras.getDiscussBean(), ""));
            finish();
            return null;
        }, message -> null);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] performResults) {
        super.onRequestPermissionsResult(requestCode, permissions, performResults);
        if (requestCode == 7) {
            // A cancelled permission dialog yields an empty results array; the length check treats
            // that as a denial and shows permission_deny.
            if (performResults.length > 0 && performResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                Toast.makeText(this, R.string.permission_deny, Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, performResults);
    }

    @Override
    public void onRtImageClick(final View view, final String imagePath) {

    }

    /**
     * Joins the editor blocks in order. Text is appended as it is; an image block becomes a figure
     * tag whose src is the stored image source. A block with both set counts as text. For example,
     * the blocks ["Hi", image "data:…"] give Hi<figure class="image"><img src="data:…"></figure>.
     * If building fails, whatever was appended before the exception is returned.
     */
    public final String getEditorContent() {
        StringBuilder result = new StringBuilder();
        try {
            final List<RichTextEditor.EditData> editList = binding.richTextEditor.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.text != null) {
                    result.append(itemData.text);
                } else if (itemData.imageSrc != null) {
                    result.append("<figure class=\"image\"><img src=\""
                            + itemData.imageSrc
                            + "\"></figure>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = data.getData();
                    // Resolves the picked content URI to a file path and loads a bitmap with
                    // BitmapUtil.getimage. Any failure in resolving, decoding or encoding is
                    // caught below and reported with the process_crash toast, not a crash.
                    Bitmap bm = BitmapUtil.getimage(FileUtils.getPath(getApplicationContext(), uri));
                    // The image is embedded inline as a data URI, so the submitted content carries
                    // the picture itself rather than a link.
                    binding.richTextEditor.insertImageBase64("data:image/png;base64," + BitmapUtil.bitmapToBase64
                            (bm));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("tag", e.getMessage());
                    Toast.makeText(WriteDiscussActivity.this, R.string.process_crash, Toast.LENGTH_SHORT).show();
                }
            } else {
                // A cancelled pick only writes a log entry; the editor is left unchanged.
                Log.i("picker", "");
            }
        }
    }
}
