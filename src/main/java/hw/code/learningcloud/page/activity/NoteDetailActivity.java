/*
 * Shows one note's detail. It reads the note from the launching intent, shows the author avatar
 * and the favorite state, and loads the body through a chain of requests: directory structure,
 * then storage key, then download link, then content. The content is split into text and base64
 * image segments and appended to the content view in order. The note's owner gets the bottom
 * actions and everyone else gets the favorite toggle. Delete and unfavorite post an EventBus event
 * and close the screen. The activity registers on EventBus in onCreate, unregisters in onDestroy,
 * and finishes itself when it receives the matching finish tag.
 */
package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.network.callback.JsonResponseCallback;
import app.network.callback.LoadingDialogCallback;
import app.network.callback.ProgressDialogCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.api.cache.ExtraKeys;
import app.databinding2.TitleDetailBinding;
import app.viewmodel.EmptyViewModel;
import app.ui.widget.OnButton1ClickListener;
import app.ui.widget.OnButton2ClickListener;
import app.ui.widget.AlertDialog2;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.NoteCollectBean;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc：Note details page
 */
public class NoteDetailActivity extends BaseActivity {

    public TitleDetailBinding binding;
    public EmptyViewModel viewModel;
    /**
     * Read from the intent in onCreate and required to be present; every handler reads it. Its
     * favorite id and content are updated in place after successful requests.
     */
    public VideoNoteBean noteBean;
    /**
     * Holds the segments of the last loaded content, alternating between text and image-tag pieces
     * as returned by the split utility.
     */
    public List<String> contentList = new ArrayList<>();
    /**
     * Overwritten in onCreate from the intent extra, which yields null when the extra is absent.
     * It is only forwarded to the write-note screen.
     */
    public String cutPicPath = "";
    /**
     * 0 when the extra is absent. A value of 1 makes the favorite tap cancel an existing favorite,
     * changes the label, and selects which event key is posted after deletion.
     */
    public int fromMyNote;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_note_detail, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    /**
     * Delivered on the main thread. Only an event whose tag equals the finish-note-detail key
     * closes this screen; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean message) {
        Log.e("eventbusnotedetail", "jinlaile111");
        if (message.tag.equals(ExtraKeys.INSTANCE.getFinishNoteDetailAct())) {
            finish();
        }
    }

    /**
     * Builds a fresh bean holding only the listed metadata fields. The downloaded content is not
     * carried over, so the write-note screen receives identifiers, flags and author data plus the
     * crop image path, a "yes" marker and the fromMyNote value.
     */
    public final void openWriteNoteScreen() {
        Intent intent = new Intent(NoteDetailActivity.this, WriteNoteActivity.class);
        VideoNoteBean noteBean1 = new VideoNoteBean();
        noteBean1.setFavoriteId(noteBean.getFavoriteId());
        noteBean1.setAuthorNickname(noteBean.getAuthorNickname());
        noteBean1.setCreatedBy(noteBean.getCreatedBy());
        noteBean1.setCreationDate(noteBean.getCreationDate());
        noteBean1.setDelFlag(noteBean.getDelFlag());
        noteBean1.setId(noteBean.getId());
        noteBean1.setIsFirstImg(noteBean.getIsFirstImg());
        noteBean1.setIsPublic(noteBean.getIsPublic());
        noteBean1.setNoteTitle(noteBean.getNoteTitle());
        noteBean1.setPortraitUrl(noteBean.getPortraitUrl());

        intent.putExtra(ExtraKeys.INSTANCE.getNoteData(), noteBean1);
        intent.putExtra(ExtraKeys.INSTANCE.getCutPicPath(), cutPicPath);
        intent.putExtra(ExtraKeys.INSTANCE.getNoteDetailActivity(), "yes");
        intent.putExtra(ExtraKeys.INSTANCE.getFromMyNote(), fromMyNote);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleDetailBinding) getBinding();
        // Registration here is paired with the unregister in onDestroy; events posted before
        // onCreate are not received.
        EventBus.getDefault().register(this);
        TitleData titleData = new TitleData(getString(R.string.note_detail), v -> finish());
        binding.setTitleData(titleData);
        noteBean = (VideoNoteBean) getIntent().getSerializableExtra(ExtraKeys.INSTANCE.getNoteData());
        fromMyNote = getIntent().getIntExtra(ExtraKeys.INSTANCE.getFromMyNote(), 0);
        // Compares the stored user id with the note's creator. The owner loses the favorite
        // control on the left, and a non-owner loses the bottom layout.
        if (PreferenceUtil.getString("user_id", "").equals(noteBean.getCreatedBy())) {
            binding.leftLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(noteBean.getPortraitUrl())) {
            // The portrait value is a file id that the file service turns into a download link.
            // The response JSON's "data" field holds the image URL.
            GetRequest<String> request2 = OkGo.get("https://backend.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + noteBean.getPortraitUrl() + "/command/getLink");
            // If a cached link exists under the portrait id plus "V001", it is delivered through
            // onCacheSuccess instead of a fresh request. Cached entries expire after 600000 ms,
            // which is 10 minutes.
            request2.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(noteBean.getPortraitUrl() + "V001")
                    .cacheTime(600000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    if (jsonObject.has("data")) {
                                        String url = jsonObject.getString("data");
                                        // Glide refuses to start a load for a destroyed activity,
                                        // so late responses after the screen closed are dropped
                                        // here.
                                        if (!isDestroyed()) {
                                            RequestManager requestManager = Glide.with(NoteDetailActivity.this);
                                            ((RequestBuilder) requestManager.load(url)
                                                    .placeholder(R.drawable.pic_default_header))
                                                    .apply(new RequestOptions()
                                                            .transform(new Transformation[]{new CenterCrop(), new CircleCrop()}))
                                                    .into(binding.rightIcon);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    if (jsonObject.has("data")) {
                                        String url = jsonObject.getString("data");
                                        if (!isDestroyed()) {
                                            RequestManager requestManager = Glide.with(NoteDetailActivity.this);
                                            ((RequestBuilder) requestManager.load(url)
                                                    .placeholder(R.drawable.pic_default_header))
                                                    .apply(new RequestOptions()
                                                            .transform(new Transformation[]{new CenterCrop(), new CircleCrop()}))
                                                    .into(binding.rightIcon);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            binding.rightIcon.setImageResource(R.mipmap.icon_nouser);
        }
        // An empty favorite id means the note is not favorited. Otherwise the label depends on
        // fromMyNote: 0 shows the "has collect" text, and 1 shows the cancel text that matches
        // what a tap will do.
        if (TextUtils.isEmpty(noteBean.getFavoriteId())) {
            binding.leftIcon.setImageResource(R.mipmap.icon_not_collect);
            binding.titleText.setText(getString(R.string.note_collect));
        } else {
            binding.leftIcon.setImageResource(R.mipmap.icon_has_collect);
            if (fromMyNote == 0) {
                binding.titleText.setText(R.string.has_collect);
            } else {
                binding.titleText.setText(R.string.cancel_collect);
            }
        }
        binding.dateText.setText(noteBean.getAuthorNickname());
        // The creation date is expected with a 'T' between date and time. It is turned into a
        // space-separated form before being formatted for display.
        binding.countText.setText(TimeUtils.getTimeFormatText(noteBean.getCreationDate().replace("T", " ")));
        binding.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not yet favorited: posts a JSON body of resourceId set to the note id and
                // resourceType set to "4" to create a favorite.
                if (TextUtils.isEmpty(noteBean.getFavoriteId())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("resourceId", noteBean.getId());
                    params.put("resourceType", "4");

                    String body = new Gson().toJson(params);

                    PostRequest<NoteCollectBean> request = (PostRequest) OkGo.post("https://backend.example/api_gateway/lms_msa/v0.1/favorites").upJson(body);
                    request.execute(new JsonResponseCallback<NoteCollectBean>(NoteCollectBean.class) {
                        @Override
                        public void onSuccess(Response<NoteCollectBean> response) {
                            if (null != response && response.body() != null) {
                                binding.leftIcon.setImageResource(R.mipmap.icon_has_collect);
                                binding.titleText.setText(R.string.has_collect);
                                // Storing the returned id switches later taps into the
                                // already-favorited branch without reloading the screen.
                                noteBean.setFavoriteId(response.body().getId());
                                Toast.makeText(NoteDetailActivity.this, R.string.collect_success, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<NoteCollectBean> response) {
                            super.onError(response);
                            Toast.makeText(NoteDetailActivity.this, R.string.collect_failed, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // Already favorited: only when opened with fromMyNote 1 does a tap delete the
                    // favorite by its id. With fromMyNote 0 the tap does nothing.
                    if (fromMyNote == 1) {
                        DeleteRequest<String> request = OkGo
                                .delete("https://backend.example/api_gateway/lms_msa/v0.1/favorites/" + noteBean.getFavoriteId());
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // optInt yields 0 when "status" is missing, so anything
                                        // other than 1 leaves the screen as it is, with no
                                        // message.
                                        int status = jsonObject.optInt("status");
                                        if (status == 1) {
                                            Toast.makeText(NoteDetailActivity.this, R.string.cancel_collect_success, Toast.LENGTH_SHORT).show();
                                            // Tells the listening list screen, through the
                                            // my-collect key, to refresh before this screen
                                            // closes.
                                            EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.INSTANCE.getFromMyCollectNotebookBean(), ""));
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        binding.middleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion asks for confirmation first. Only the OK button starts the two
                // requests; Cancel just dismisses.
                AlertDialog2.Builder builder = new AlertDialog2.Builder(NoteDetailActivity.this);
                builder.setTitle(getString(R.string.Tips));
                builder.setMessage(getString(R.string.to_delete_note));
                builder.setButton1(getString(R.string.OK), new OnButton1ClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        // First removes the note by id. Only a status of 1 starts the second
                        // request, which removes the matching resource entry with a body of the
                        // form {"list":[noteId]}.
                        DeleteRequest<String> request = OkGo
                                .delete("https://backend.example/api_gateway/lms_msa/v0.1/notes/" + noteBean.getId());
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.optInt("status");
                                        if (status == 1) {
                                            List<String> deleteIdLists = new ArrayList<>();
                                            deleteIdLists.add(noteBean.getId());
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("list", deleteIdLists);
                                            String body = new Gson().toJson(params);
                                            ((DeleteRequest) OkGo
                                                    .delete("https://backend.example/api_gateway/lcms_msa/v0.1/myresources")
                                                    .upJson(body)).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.body() != null) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(response.body());
                                                            int status = jsonObject.optInt("status");
                                                            // The note counts as deleted only when both requests
                                                            // report status 1. Then the list screen is notified
                                                            // through the notebook key (fromMyNote 0) or the
                                                            // my-notebook key (1) and this screen closes. A
                                                            // failure at either step leaves the screen open
                                                            // without a message.
                                                            if (status == 1) {
                                                                Toast.makeText(NoteDetailActivity.this, R.string.delete_note_success, Toast.LENGTH_SHORT).show();
                                                                if (fromMyNote == 0) {
                                                                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.INSTANCE.getNotebookBean(), ""));
                                                                } else {
                                                                    EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.INSTANCE.getFromMyNotebookBean(), ""));
                                                                }
                                                                finish();
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });
                builder.setButton2(getString(R.string.Cancel), new OnButton2ClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                AlertDialog2 dialog = builder.create();
                dialog.show();
            }
        });
        cutPicPath = getIntent().getStringExtra(ExtraKeys.INSTANCE.getCutPicPath());
        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A delete flag of "1" marks a deleted note, which can no longer be edited; the
                // tap shows a notice instead.
                if ("1".equals(noteBean.getDelFlag())) {
                    showShortToast(getString(R.string.note_has_been_deleted));
                } else {
                    openWriteNoteScreen();
                }
            }
        });
        // A deleted note shows only the notice text and skips all content requests.
        if ("1".equals(noteBean.getDelFlag())) {
            binding.contentView.addTextViewAtIndex(binding.contentView.getLastIndex(),
                    getString(R.string.note_has_been_deleted));
        } else {
            // Looks up the note's file directory structure to find the storage key of the note
            // body.
            GetRequest<NoteStorageBeanList> request = OkGo
                    .get("https://backend.example/api_gateway/lcms_msa/v0.1/fileDirectories/" + noteBean.getId() + "/fileDirecStructures");
            request.execute(new LoadingDialogCallback<NoteStorageBeanList>(this, NoteStorageBeanList.class) {
                @Override
                public void onSuccess(Response<NoteStorageBeanList> response) {
                    if (response != null && response.body() != null) {
                        // An empty list stops here and leaves the content area blank.
                        if (response.body().getList().size() > 0) {
                            boolean isExistObsKey = false;
                            String storageKey = "";
                            List<NoteStorageBean> list = response.body().getList();
                            // Prefer the entry marked as note, otherwise fall back to the first one
                            for (NoteStorageBean temp : list) {
                                if ("note".equals(temp.getExt0())) {
                                    isExistObsKey = true;
                                    storageKey = temp.getStorageKey();
                                    break;
                                }
                            }
                            if (!isExistObsKey) {
                                storageKey = list.get(0).getStorageKey();
                            }
                            // Converts the storage key into a download link; the "data" field of
                            // the JSON response holds the URL.
                            GetRequest<String> request2 = OkGo
                                    .get("https://backend.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + storageKey + "/command/getLink");
                            request2.execute(new ProgressDialogCallback(NoteDetailActivity.this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            Log.e("hhshhshhs", "1111");
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            if (jsonObject.has("data")) {
                                                String url = jsonObject.getString("data");
                                                // Fetches the note body from the link through
                                                // ObsHttp, cached under the URL plus "V001".
                                                ObsHttp.getInstance().
                                                        url(url).
                                                        method("GET").
                                                        cacheKey(url + "V001").
                                                        connect(new ObsHttp.CallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String response) {
                                                                // The raw body is stored on the bean before parsing,
                                                                // so the bean holds the full content once loaded.
                                                                noteBean.setContent(response);
                                                                String content = noteBean.getContent();
                                                                if (!TextUtils.isEmpty(content)) {
                                                                    // The Java literal "\\n" is a backslash followed by
                                                                    // n, so this strips those two-character sequences,
                                                                    // not real line breaks.
                                                                    String newContent = content.replace("\\n", "");
                                                                    contentList = StrContentUtil.cutStringByImgTag(newContent);
                                                                    // Each segment is appended at the current last
                                                                    // index, which keeps the on-screen order equal to
                                                                    // the segment order. A segment containing both
                                                                    // "<img" and "src=" is rendered from its base64
                                                                    // image data, and any other segment is rendered as
                                                                    // text.
                                                                    for (String str : contentList) {
                                                                        if (str.contains("<img") && str.contains("src=")) {
                                                                            String imges64Data = StrContentUtil.getImgBase64Data(str);
                                                                            binding.contentView.addImageViewAtIndexBase64(binding.contentView.getLastIndex(), imges64Data, NoteDetailActivity.this);
                                                                        } else {
                                                                            binding.contentView.addTextViewAtIndex(binding.contentView.getLastIndex(), str);
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(int code) {

                                                            }
                                                        });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy balances the register in onCreate, so events posted
        // later no longer reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
