/*
 * Binds note rows in a list, each with the author name, creation time, a round avatar and a
 * content preview, plus a click that opens the note's detail screen. Each bind tags the row view
 * with its note under key iv_head_img. It starts an avatar link lookup whose callbacks load the
 * image with Glide. Unless the note is flagged deleted, it also requests the note's file-directory
 * listing with a NoteStorageCallback, which carries the note and holder through the rest of the
 * content chain. Mode 1 takes the avatar from the user data cached under "UserInfo" instead of
 * from the note.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.api.cache.ExtraKeys;

import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.page.activity.NoteDetailActivity;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import org.json.JSONObject;

public class VideoNoteAdapter2 extends BaseQuickAdapter<VideoNoteBean, BaseDataBindingHolder> {

    /**
     * Used by the mode 1 avatar load and for the deleted-note string; other places use the
     * adapter's getContext().
     */
    private Context context;
    /**
     * Selects where the avatar reference comes from: 1 means the cached "UserInfo" user, and any
     * other value means the note's own portrait reference.
     */
    private int mode;

    public VideoNoteAdapter2(Context context, int mode) {
        super(R.layout.item_learn_collect_note);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void convert(BaseDataBindingHolder helper, VideoNoteBean item) {
        helper.setText(R.id.tv_nick_name, item.getAuthorNickname());
        // The non-mode-1 avatar onSuccess callback compares this tag by identity, so a reply for
        // an earlier note does not draw over a recycled row.
        helper.itemView.setTag(R.id.iv_head_img, item);
        // creationDate must be non-null; each "T" is replaced by a space before
        // TimeUtils.getTimeFormatText, so "aTb" becomes "a b".
        helper.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(item.getCreationDate().replace("T", " ")));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                // A fresh bean carries only the fields copied below, so the note's content is not
                // passed to the detail screen.
                VideoNoteBean noteData = new VideoNoteBean();
                noteData.setFavoriteId(item.getFavoriteId());
                noteData.setAuthorNickname(item.getAuthorNickname());
                noteData.setCreatedBy(item.getCreatedBy());
                noteData.setCreationDate(item.getCreationDate());
                noteData.setDelFlag(item.getDelFlag());
                noteData.setId(item.getId());
                noteData.setIsFirstImg(item.getIsFirstImg());
                noteData.setIsPublic(item.getIsPublic());
                noteData.setNoteTitle(item.getNoteTitle());
                // In mode 1 the avatar reference comes from the cached user, when present, not
                // from the note.
                if (mode == 1) {
                    // The cached user is read again on each click; a missing entry leaves the
                    // portrait reference unset.
                    UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
                    if (userData != null) {
                        noteData.setPortraitUrl(userData.getPortraitUrl());
                    }
                } else {
                    noteData.setPortraitUrl(item.getPortraitUrl());
                }
                intent.putExtra(ExtraKeys.accessor.getNoteData(), noteData);
                intent.putExtra(ExtraKeys.accessor.getFromMyNote(), 1);
                ((MyNotebookActivity) getContext()).startActivity(intent);
            }
        });
        // The user is looked up from the cache at bind time; without cached user data, no request
        // is made and the avatar view is left as it is.
        if (mode == 1) {
            UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
            if (userData != null) {
                // Unlike the other branch, no cacheTime is set, and the link reply is cached under
                // the portrait reference plus "V001".
                OkGo.<String>get("https://gateway.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + userData.getPortraitUrl() + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(userData.getPortraitUrl() + "V001").execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                if (obj.has("data")) {
                                    String url = obj.getString("data");
                                    Glide.with(context).load(url ).placeholder(R.drawable.pic_default_header).apply(new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()})).into(((ImageView) helper.itemView.findViewById(R.id.iv_head_img)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                if (obj.has("data")) {
                                    String url = obj.getString("data");
                                    Glide.with(context).load(url ).placeholder(R.drawable.pic_default_header).apply(new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()})).into(((ImageView) helper.itemView.findViewById(R.id.iv_head_img)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            // An empty or null portrait reference skips the lookup and shows icon_nouser directly.
            if (!TextUtils.isEmpty(item.getPortraitUrl())) {
                // The link reply is cached 600000 ms under the portrait reference plus "V001";
                // with IF_NONE_CACHE_REQUEST a cached entry goes to onCacheSuccess instead of a
                // request.
                OkGo.<String>get("https://gateway.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + item.getPortraitUrl() + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(item.getPortraitUrl() + "V001").cacheTime(600000).execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                if (obj.has("data")) {
                                    String url = obj.getString("data");
                                    // getContext() must be an Activity for this cast. Glide
                                    // rejects loads for a destroyed activity, so the link is
                                    // dropped once the screen is gone.
                                    if (!((Activity) getContext()).isDestroyed()) {
                                        Glide.with(getContext()).load(url ).placeholder(R.drawable.pic_default_header).apply(new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()})).into(((ImageView) helper.itemView.findViewById(R.id.iv_head_img)));
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                if (obj.has("data")) {
                                    String url = obj.getString("data");
                                    // Here the row must also still be tagged with this exact note
                                    // object, so a recycled row showing another note keeps its own
                                    // avatar.
                                    if (!((Activity) getContext()).isDestroyed() && helper.itemView.getTag(R.id.iv_head_img) == item) {
                                        Glide.with(getContext()).load(url ).placeholder(R.drawable.pic_default_header).apply(new RequestOptions().transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()})).into(((ImageView) helper.itemView.findViewById(R.id.iv_head_img)));
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                ((ImageView) helper.itemView.findViewById(R.id.iv_head_img)).setImageResource(R.mipmap.icon_nouser);
            }
        }

        // delFlag "1" marks a deleted note, which shows the note_has_been_deleted string and
        // fetches no content; any other value, null included, fetches.
        if ("1".equals(item.getDelFlag())) {
            helper.setGone(R.id.tv_content, false);
            helper.setGone(R.id.iv_content, true);
            helper.setText(R.id.tv_content, context.getString(R.string.note_has_been_deleted));
        } else {
            // The listing is cached 600000 ms under the note id plus "V001", so id 42 becomes
            // "42V001". NoteStorageCallback continues from its onSuccess, or from onCacheSuccess
            // for a cached listing.
            OkGo.<NoteStorageBeanList>get("https://gateway.example/api_gateway/lcms_msa/v0.1/fileDirectories/" + item.getId() + "/fileDirecStructures").cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(item.getId() + "V001").cacheTime(600000).execute(new
                    NoteStorageCallback(NoteStorageBeanList.class, item, helper));

        }

    }

}
