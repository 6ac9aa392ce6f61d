/*
 * Lets the user write a new rich-text note or edit an existing one, with images embedded as base64
 * data, and saves it through a chain of server calls. onCreate reads the course and note fields
 * from the launching intent. When an existing note is passed in, it looks up the note's stored
 * file, downloads its text and fills the editor. Saving turns the editor content into HTML, writes
 * it as a JSON record to a file in the app's external folder and uploads it. Each step's LiveData
 * observer in initData starts the next step, and each error callback re-enables the save button.
 * Images come from the gallery picker or, through EventBus, from the screenshot painter.
 */
package hw.code.learningcloud.page.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import app.databinding2.RichTextEditBinding2;
import app.api.cache.ExtraKeys;
import app.network.callback.LoadingDialogCallback;
import app.network.callback.ProgressDialogCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.viewmodel.MyNoteViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.FileUtils;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the editor's image-click listener. The save button doubles as a guard against
 * double submission: it is disabled on click and only re-enabled when a step fails or the note is
 * empty.
 */
public class WriteNoteActivity extends BaseActivity implements RichTextEditor.OnRtImageClickListener {

    /**
     * Set in initViewModel. Its LiveData fields drive the save chain observed in initData.
     */
    public MyNoteViewModel viewModel;
    /**
     * Non-null only when an existing note is being edited. This switches the save path, the
     * success message and the name sent to the server.
     */
    public VideoNoteBean videoNote;
    public RichTextEditBinding2 binding;
    /**
     * Read from the intent under the cut-picture key and passed on unchanged to PaintPicActivity
     * under that same key.
     */
    public String extraId;
    public String noteTitle;
    /**
     * For an edit this is the note's id, taken in onCreate. For a new note it is the id returned
     * when the resource is created. It is used both in the upload file name and as the file's
     * directory on the server.
     */
    public String directoryId;
    public String courseId;
    public String courseIndexPath;
    public String coursewareId;
    /**
     * Only the exact value "yes" makes a successful edit also post the event that closes the note
     * detail screen.
     */
    public String isModify;
    /**
     * Defaults to 0 when the intent lacks the extra. 0 selects the notebook refresh event after
     * saving, and any other value selects the my-notebook one.
     */
    public int noteType;


    /**
     * Static helpers the anonymous listeners and callbacks below use to reach this activity's
     * fields and methods by passing WriteNoteActivity.this.
     */
    public static VideoNoteBean getVideoNote(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.videoNote;
    }

    public static void refreshEditor(WriteNoteActivity writeNoteActivity) {
        writeNoteActivity.fillEditor();
    }

    public static RichTextEditBinding2 getBinding(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.binding;
    }

    public static String getContentHtml(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.buildHtmlContent();
    }

    public static String getNoteTitle(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.noteTitle;
    }

    public static MyNoteViewModel getViewModel(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.viewModel;
    }

    public static String getDirectoryId(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.directoryId;
    }

    public static void requestStoragePermissionStatic(WriteNoteActivity writeNoteActivity) {
        writeNoteActivity.checkStoragePermission();
    }

    public static String getExtraId(WriteNoteActivity writeNoteActivity) {
        return writeNoteActivity.extraId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean eventBusBean) {
        Bitmap bit;
        Bitmap bitB;
        Log.e("eventbus", "jinlaile");
        if (eventBusBean.tag.equals(ExtraKeys.accessor.getShortCut())) {
            switch (eventBusBean.type) {
                case LOGIN_SUCCESS:
                    // Saves the bitmap with BitmapUtil.saveBitmap, then reads it back through
                    // BitmapUtil.getimage, the same loader used for gallery picks.
                    bit = BitmapUtil.getimage(BitmapUtil.saveBitmap((Bitmap) eventBusBean.data));
                    bitB = bit;
                    // The image is stored as a data URI, so its bytes live inside the note's HTML
                    // once buildHtmlContent writes it into an img src.
                    binding.richTextEditor.insertImageBase64("data:image/png;base64," + BitmapUtil.bitmapToBase64(bitB));
                    break;
                default:
                    break;

            }
        }
    }
    /**
     * Wires the four steps of saving a new note. Creating a resource gives the directory id, then
     * note info is posted, then the file is uploaded, then the file is registered in the
     * directory. An edit enters at the upload step.
     */
    public void initData() {
        viewModel.myResources.observe(this, myResource -> {
            Log.e("restest", "resourceId" + myResource.getId());
            // The save button has already been disabled. From here on, directoryId names the new
            // note's directory and is used by the later steps.
            directoryId = myResource.getId();
            // 上传笔记信息
            HashMap<String, Object> loadNotesmMap = new HashMap<>();
            loadNotesmMap.put("courseId", courseId);
            loadNotesmMap.put("courseIndexPath", courseIndexPath);
            loadNotesmMap.put("coursewareId", coursewareId);
            loadNotesmMap.put("", myResource.getId());
            loadNotesmMap.put("isPublic", 1);
            loadNotesmMap.put("noteTitle", noteTitle);
            String formBodyTemp = new Gson().toJson(loadNotesmMap);
            // The note-info response is handled by the myNotes observer below.
            viewModel.loadMyNotes(formBodyTemp, this);
            return null;
        }, httpResponse -> {
            binding.tvSaveContent.setEnabled(true);
            return null;
        });
        // 笔记信息
        viewModel.myNotes.observe(this, myNote -> {
            String content;
            // The HTML is rebuilt from the editor at this point rather than at click time. It then
            // gets the same cleanup and convertToChinese pass as the edit path in the save click
            // handler.
            String s = buildHtmlContent();
            s = s.replace("", "")
                    .replace("&#160;", "")
                    .replace("", "<strong>")
                    .replace("", "</strong>");
            content = StrContentUtil.convertToChinese(s);
            JSONArray jsonArrayTemp = new JSONArray();
            JSONObject jsonObjectTemp = new JSONObject();
            try {
                // The file holds a one-element JSON array, [{"record": content}].
                jsonObjectTemp.put("record", content.toString());
                jsonArrayTemp.put(jsonObjectTemp);
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The app's own folder on the card needs no storage permission.
                    String pathTemp = getExternalFilesDir(null) + "/WriteNote/";
                    File fileDTemp = new File(pathTemp);
                    if (!fileDTemp.exists()) {
                        fileDTemp.mkdirs();
                    }
                    // The name is directoryId followed by the current millis. For example,
                    // directoryId "42" at millis 123 gives "42123-note.txt", so repeated saves do
                    // not overwrite each other.
                    File fileTemp = new File(pathTemp, directoryId + System.currentTimeMillis() + "-note.txt");
                    FileUtils.writeStringToFile(jsonArrayTemp.toString(), fileTemp.getAbsolutePath());
                    // The upload result is handled by the myNoteUploads observer.
                    viewModel.uploadNote(fileTemp, this);
                } else {
                    binding.tvSaveContent.setEnabled(true);
                    Toast.makeText(this, R.string.sdcard_not_usable, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                binding.tvSaveContent.setEnabled(true);
                e.printStackTrace();
            }
            return null;
        }, httpResponse -> {
            binding.tvSaveContent.setEnabled(true);
            return null;
        });
        // Third step, shared by new notes and edits. It needs a non-empty attachment id from the
        // upload. Without one the chain stops and the button is re-enabled.
        viewModel.myNoteUploads.observe(this, myNoteUpload -> {
            String attachmentid = myNoteUpload.getAttachmentid();
            if (!TextUtils.isEmpty(attachmentid)) {
                HashMap<String, Object> noteInfoMap = new HashMap<>();
                noteInfoMap.put("fileDirectoryId", directoryId);
                noteInfoMap.put("fileType", "6");
                // New notes use the title from the intent. Edits keep the existing note's title.
                if (videoNote == null) {
                    noteInfoMap.put("name", noteTitle);
                } else {
                    noteInfoMap.put("name", videoNote.getNoteTitle());
                }
                noteInfoMap.put("serverUrl", "/");
                // Links the uploaded file to the directory by its attachment id. The response goes
                // to the myFileDirects observer.
                noteInfoMap.put("storageKey", attachmentid);
                noteInfoMap.put("", "note");
                String formBodyTemp1 = new Gson().toJson(noteInfoMap);
                viewModel.loadMyFileDirects(formBodyTemp1, this);
            } else {
                binding.tvSaveContent.setEnabled(true);
            }
            return null;
        }, httpResponse -> {
            binding.tvSaveContent.setEnabled(true);
            return null;
        });
        // Last step. It shows the success message, tells other screens to refresh through
        // EventBus, and closes this screen.
        viewModel.myFileDirects.observe(this, myFileDirect -> {
            if (videoNote == null) {
                Toast.makeText(this, R.string.upload_note_success, Toast.LENGTH_SHORT).show();
            } else {
                // Drops the OkGo cache entry keyed by the note id, so a later read of this note
                // fetches the new content instead of the cached copy.
                CacheManager.getInstance().remove(videoNote.getId() + "");
                Toast.makeText(this, R.string.modify_note_success, Toast.LENGTH_SHORT).show();
                if ("yes".equals(isModify)) {
                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.accessor.getFinishNoteDetailAct(), ""));
                }
            }
            if (noteType == 0) {
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.accessor.getNotebookBean(), ""));
            } else {
                EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.accessor.getFromMyNotebookBean(), ""));
            }
            finish();
            return null;
        }, httpResponse -> {
            binding.tvSaveContent.setEnabled(true);
            return null;
        });
    }

    /**
     * Holds the pieces from the last fillEditor split. Each piece is either plain text or one img
     * tag.
     */
    public List<String> contentList = new ArrayList<>();

    /**
     * 回显数据的填充
     */
    public final void fillEditor() {
        // Clears the editor and rebuilds it from videoNote's content, so videoNote must be
        // non-null here. Empty content leaves the editor empty.
        binding.richTextEditor.clearAllLayout();
        if (!TextUtils.isEmpty(videoNote.getContent())) {
            contentList = StrContentUtil.cutStringByImgTag(videoNote.getContent().replace("", ""));
            for (String text : contentList) {
                if (text.contains("<img") && text.contains("src=")) {
                    String image = StrContentUtil.getImgBase64Data(text);
                    // Each image is placed between two empty text fields, so the user can type
                    // before and after it.
                    binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), "");
                    binding.richTextEditor.addImageViewWithBase64(binding.richTextEditor.getLastIndex(), image);
                    binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), "");
                } else {
                    // Each new field goes at getLastIndex, so the pieces keep their order from the
                    // split.
                    binding.richTextEditor.addEditTextAtIndex(binding.richTextEditor.getLastIndex(), text);
                }
            }
        }
    }

    /**
     * 生成带img标记的完整富文本内容
     */
    public final String buildHtmlContent() {
        // Walks the editor's items in order. Text goes in as is, and each image is wrapped in a
        // figure tag. For example, text "Hi" followed by an image with src "data:X" gives
        // Hi<figure class="image"><img src="data:X"></figure>.
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editDataList = binding.richTextEditor.buildEditData();
            for (RichTextEditor.EditData itemData : editDataList) {
                // An item with both text and an image source counts as text. An item with neither
                // adds nothing.
                if (itemData.text != null) {
                    content.append(itemData.text);
                } else if (itemData.imageSrc != null) {
                    content.append("<figure class=\"image\"><img src=\"").append(itemData.imageSrc).append("\"></figure>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    @Override
    public void onRtImageClick(View view, String url) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the one used in openImagePicker. A cancelled pick only logs.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap;
                try {
                    Uri selectedImage = data.getData();
                    // Any failure here, such as a missing intent, an unresolved path or a failed
                    // decode, is caught and shown as a crash toast. The editor is left unchanged.
                    String picturePath = FileUtils.getPath(getApplicationContext(), selectedImage);
                    bitmap = BitmapUtil.getimage(picturePath);
                    binding.richTextEditor.insertImageBase64("data:image/png;base64," + BitmapUtil.bitmapToBase64(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("tag", e.getMessage());
                    Toast.makeText(this, R.string.process_crash, Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("devtag", "");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes from BaseActivity, built from the layout given in
        // getDataBindingConfig.
        binding = (RichTextEditBinding2) getBinding();
        TitleData titleData = new TitleData(getString(R.string.write_note), v -> finish());
        binding.setTitleData(titleData);
        // Needed to receive the painted image in getEventMessage. It is balanced by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        videoNote = (VideoNoteBean) getIntent().getSerializableExtra(ExtraKeys.accessor.getNoteData());
        extraId = getIntent().getStringExtra(ExtraKeys.accessor.getCutPicPath());
        noteTitle = getIntent().getStringExtra(ExtraKeys.accessor.getCurrentCourse());

        // 笔记数据添加接口使用
        courseId = getIntent().getStringExtra(ExtraKeys.accessor.getCourseId());
        courseIndexPath = getIntent().getStringExtra(ExtraKeys.accessor.getCourseIndexPath());
        coursewareId = getIntent().getStringExtra(ExtraKeys.accessor.getCourseWareId());
        isModify = getIntent().getStringExtra(ExtraKeys.accessor.getNoteDetailActivity());
        noteType = getIntent().getIntExtra(ExtraKeys.accessor.getFromMyNote(), 0);

        binding.richTextEditor.setOnRtImageClickListener(this);
        // Editing an existing note loads its stored content. A new note starts with an empty
        // editor.
        if (videoNote != null) {
            directoryId = videoNote.getId();
            // 加载笔记文件内容
            OkGo.<NoteStorageBeanList>get("https://api.study-portal.example/api_gateway/lcms_msa/v0.1/fileDirectories/" + videoNote.getId() + "/fileDirecStructures").execute(new LoadingDialogCallback<NoteStorageBeanList>(this, NoteStorageBeanList.class) {
                @Override
                public void onSuccess(Response<NoteStorageBeanList> response) {
                    // With no structure response, the editor is filled from whatever content the
                    // note carried in the intent.
                    if (response == null || response.body() == null) {
                        refreshEditor(WriteNoteActivity.this);
                        return;
                    }
                    if (response.body().getList().size() > 0) {
                        List<NoteStorageBean> list = response.body().getList();
                        String url = "";
                        boolean isHave = false;
                        // Prefers the first entry whose ext0 is "note". If none matches, the first
                        // entry's storage key is used instead.
                        for (NoteStorageBean bean : list) {
                            if ("note".equals(bean.getExt0())) {
                                isHave = true;
                                url = bean.getStorageKey();
                                break;
                            }
                        }
                        // 获取文件
                        OkGo.<String>get("https://api.study-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + (isHave ? url : list.get(0).getStorageKey()) + "/command/getLink").execute(new ProgressDialogCallback(WriteNoteActivity.this) {

                            @Override
                            public void onSuccess(Response<String> stringHttpResponse) {
                                // An empty link response fills nothing, and the screen stays open.
                                if (stringHttpResponse == null || stringHttpResponse.body() == null) {
                                    return;
                                }
                                try {
                                    Log.e("", "1111");
                                    JSONObject jsonObject = new JSONObject(stringHttpResponse.body());
                                    if (jsonObject.has("data")) {
                                        String requestUrl = jsonObject.getString("data");
                                        // The link response's data field is a URL. Fetching it
                                        // with GET returns the note text, cached under the URL
                                        // itself.
                                        ObsHttp.getInstance().url(requestUrl).method("GET").cacheKey(requestUrl + "").connect(new ObsHttp.CallBack<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                // The downloaded text replaces the note's content
                                                // before the editor is rebuilt from it.
                                                getVideoNote(WriteNoteActivity.this).setContent(result);
                                                refreshEditor(WriteNoteActivity.this);
                                            }

                                            // Without the note's text, a save would put only the new
                                            // text in its place, so the editor closes.
                                            @Override
                                            public void onError(int code) {
                                                Toast.makeText(WriteNoteActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // An empty structure list also falls back to the content passed in the
                        // intent.
                        refreshEditor(WriteNoteActivity.this);
                    }
                }
            });
        }
        binding.tvSaveContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first, so a second tap cannot start a parallel save. Every stopping
                // point below re-enables it.
                getBinding(WriteNoteActivity.this).tvSaveContent.setEnabled(false);
                String content;
                String contentHtml = getContentHtml(WriteNoteActivity.this);
                // Content that trims down to nothing is rejected before any request is made.
                if (TextUtils.isEmpty(contentHtml.replace("", "").replace("", "").replace("", "").trim())) {
                    Toast.makeText(WriteNoteActivity.this, R.string.note_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
                    getBinding(WriteNoteActivity.this).tvSaveContent.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(contentHtml)) {
                    Toast.makeText(WriteNoteActivity.this, R.string.note_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
                    getBinding(WriteNoteActivity.this).tvSaveContent.setEnabled(true);
                } else {
                    // A new note starts the chain at resource creation. An edit reuses the
                    // directoryId set in onCreate and goes straight to writing and uploading the
                    // file.
                    if (getVideoNote(WriteNoteActivity.this) == null) {
                        HashMap<String, Object> resourcesMap = new HashMap<>();
                        resourcesMap.put("", "");
                        resourcesMap.put("clsStructureId", "");
                        resourcesMap.put("description", "study-portal 课程学习笔记");
                        resourcesMap.put("keywords", "study-portal 课程学习笔记");
                        resourcesMap.put("language", "");
                        resourcesMap.put("title", getNoteTitle(WriteNoteActivity.this));
                        String formBodyTemp = new Gson().toJson(resourcesMap);
                        // The response is handled by the myResources observer in initData.
                        getViewModel(WriteNoteActivity.this).loadMyResources(formBodyTemp, WriteNoteActivity.this);
                    } else {
                        contentHtml = contentHtml.replace("", "");
                        contentHtml = contentHtml
                                .replace("&#160;", "")
                                .replace("", "<strong>")
                                .replace("", "</strong>");
                        content = StrContentUtil.convertToChinese(contentHtml);
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("record", content.toString());
                            jsonArray.put(jsonObject);
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                String path = getExternalFilesDir(null) + "/WriteNote/";
                                File fileDir = new File(path);
                                if (!fileDir.exists()) {
                                    fileDir.mkdirs();
                                }
                                // Same naming as the new-note path. The directory id here is the
                                // edited note's id.
                                File file = new File(path, getDirectoryId(WriteNoteActivity.this) + System.currentTimeMillis() + "-note.txt");
                                FileUtils.writeStringToFile(jsonArray.toString(), file.getAbsolutePath());
                                getViewModel(WriteNoteActivity.this).uploadNote(file, WriteNoteActivity.this);
                            } else {
                                getBinding(WriteNoteActivity.this).tvSaveContent.setEnabled(true);
                                Toast.makeText(WriteNoteActivity.this, R.string.sdcard_not_usable, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            getBinding(WriteNoteActivity.this).tvSaveContent.setEnabled(true);
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        binding.ivPhotoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the storage permission first. The picker opens either right away or after
                // the permission is granted.
                requestStoragePermissionStatic(WriteNoteActivity.this);
            }
        });

        binding.ivScreenShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without asking for a result. The drawn image comes back as an EventBus
                // event handled by getEventMessage.
                Intent intentTemp = new Intent(getApplicationContext(), PaintPicActivity.class);
                intentTemp.putExtra(ExtraKeys.accessor.getCutPicPath(), getExtraId(WriteNoteActivity.this));
                startActivity(intentTemp);
            }
        });
        // Observers are attached last, after the listeners. They fire only once a save has started
        // a request.
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before destruction stops EventBus from keeping a reference to this
        // activity or delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收处理回调权限的函数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 7 matches the one used in checkStoragePermission. Only the first
        // permission's result is checked.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 权限通过
                openImagePicker();
            } else {
                Toast.makeText(this, R.string.permission_deny, Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Passes the current viewModel, so initViewModel must have set it by the time this is
        // called.
        return new DataBindingConfig(R.layout.activity_write_note, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyNoteViewModel.class);
    }

    /**
     * 获取权限，发送打开图片的请求
     */
    public final void checkStoragePermission() {
        // If the permission is missing it is requested, and the picker is opened later from
        // onRequestPermissionsResult. Otherwise the picker opens at once.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 获取权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
        } else {
            openImagePicker();
        }
    }

    /**
     * The picked image comes back in onActivityResult under request code 3.
     */
    public final void openImagePicker() {
        Intent imageIntent = new Intent(Intent.ACTION_PICK);
        imageIntent.setType("image/*");
        startActivityForResult(imageIntent, 3);
    }


}
