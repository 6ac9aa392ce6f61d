/*
 * Binds each note shown on the video playback screen to a list row: author, relative time, collect
 * state, avatar and a preview of the note's first content element. The avatar and the content are
 * loaded through chains of nested callbacks, either from the response cache or from the network.
 * The content chain asks for the note's file structure, picks a storage key, resolves that key to
 * a download link, and downloads and renders the content. Every async step checks the itemView tag
 * keyed by R.id.tv_nick_name before touching views, so a recycled row never shows another note's
 * data. Row clicks open the detail or edit screen, and the row also handles collecting and
 * two-step deletion.
 */
package app.adapter2;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;
import app.ui.widget.AlertDialog2;
import app.ui.widget.OnButton1ClickListener;
import app.ui.widget.OnButton2ClickListener;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.NoteDetailActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WriteNoteActivity;
import hw.code.learningcloud.pojo.note.NoteCollectBean;
import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter's context must be a VideoPlayActivity, because the open and edit handlers cast
 * getContext() to it to grab the current video frame and start activities.
 */
public class VideoNoteAdapter extends BaseQuickAdapter<VideoNoteBean, BaseDataBindingHolder> {


    /**
     * Every row is inflated from item_video_note and bound through a data binding holder.
     */
    public VideoNoteAdapter() {
        super(R.layout.item_video_note);
    }


    /**
     * Fills one recycled row for the given note and starts its async loads; it runs again each
     * time the row is rebound, so every view state set here must also be reset in the other
     * branch.
     */
    @Override
    public void convert(BaseDataBindingHolder helper, VideoNoteBean _note) {
        // Stores the bound note by reference on the row; each callback compares this tag with its
        // own note using == and skips view updates once the row has been rebound to a different
        // note.
        helper.itemView.setTag(R.id.tv_nick_name, _note);
        helper.setText(R.id.tv_nick_name, _note.getAuthorNickname());
        // The creation date uses a T between date and time; it is replaced with a space before
        // TimeUtils turns it into relative text.
        helper.setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(_note.getCreationDate().replace("T", " ")));
        // A non-empty favoriteId means the current user has already collected this note;
        // CollectNoteCallback fills it in after a successful collect so the row keeps the
        // collected state.
        if (!TextUtils.isEmpty(_note.getFavoriteId()))
        {
            helper.setImageResource(R.id.iv_zan_pic, R.mipmap.icon_has_collect);
            helper.setText(R.id.tv_zan_count, R.string.has_collect);
        }
        else
        {
            helper.setImageResource(R.id.iv_zan_pic, R.mipmap.icon_not_collect);
            helper.setText(R.id.tv_zan_count, R.string.collect_note);
        }
        // Notes created by the logged-in user, whose id is read from preferences, hide the collect
        // button and show edit and delete; other users' notes get the reverse.
        if (PreferenceUtil.getString("user_id","").equals(_note.getCreatedBy()))
        {
            helper.setGone(R.id.ll_zan, true);
            helper.setVisible(R.id.ll_update_delete, true);
        }
        else
        {
            helper.setVisible(R.id.ll_zan, true);
            helper.setGone(R.id.ll_update_delete, true);
        }

        // 下载用户头像
        if (!TextUtils.isEmpty(_note.getPortraitUrl()))
	    {
		    // The portrait value is a storage key, not an image URL; the file service's getLink
		    // endpoint returns a JSON object whose "data" field holds the real URL.
		    String imagePath = "https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + _note.getPortraitUrl() + "/command/getLink";

		    // IF_NONE_CACHE_REQUEST answers from a cached response under this key when one exists
		    // and is under 600000 ms (ten minutes) old, and otherwise goes to the network, so one
		    // of the two callbacks below renders the avatar.
		    com.lzy.okgo.OkGo.<String>get(imagePath)
								    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
								    .cacheKey(_note.getPortraitUrl() + "V001")
								    .cacheTime(600000L)
								    .execute(new StringCallback()
								    {
                            // Handles a cached link response the same way onSuccess handles a
                            // network one; a body that is not JSON is only printed.
                            @Override
                            public void onCacheSuccess(Response<String> response)
                            {
                                if (response != null && response.body() != null)
                                {
                                    try
                                    {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // The tag check makes sure the row still shows this note
                                        // before Glide loads into its image view; without it a
                                        // slow response could put one author's face on another
                                        // note.
                                        if (jsonObject.has("data") && helper.itemView.getTag(R.id.tv_nick_name) == _note)
                                        {
                                            String url = jsonObject.getString("data");
                                            com.bumptech.glide.Glide.with(getContext())
                                                    .load(url)
                                                    .placeholder(R.drawable.pic_default_header)
                                                    .apply(new com.bumptech.glide.request.RequestOptions()
                                                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                                                    .into((ImageView) helper.itemView.findViewById(R.id.iv_head_img));
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }

                            }

											    // Network result of the link lookup; the image is
											    // center-cropped and then circle-cropped, with the
											    // default header picture shown while it loads.
											    @Override
											    public void onSuccess(Response<String> response)
											    {
												    if (response != null && response.body() != null)
												    {
													    try
													    {
														    JSONObject jsonObject = new JSONObject(response.body());
														    if (jsonObject.has("data") && helper.itemView.getTag(R.id.tv_nick_name) == _note)
														    {
															    String url = jsonObject.getString("data");
															    com.bumptech.glide.Glide.with(getContext())
																	    .load(url)
																	    .placeholder(R.drawable.pic_default_header)
																	    .apply(new com.bumptech.glide.request.RequestOptions()
																	    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
																	    .into((ImageView) helper.itemView.findViewById(R.id.iv_head_img));
														    }
													    }
													    catch (Exception e)
													    {
														    e.printStackTrace();
													    }
												    }
											    }
						    	});
	    }
        else
        {
            ((ImageView) helper.itemView.findViewById(R.id.iv_head_img)).setImageResource(R.mipmap.icon_nouser);
        }

        // A delFlag of "1" marks a deleted note: the row shows the deleted message as text, hides
        // the image view and never fetches content.
        if ("1".equals(_note.getDelFlag())) {
            helper.setGone(R.id.tv_content, false);
            helper.setGone(R.id.iv_content, true);
            helper.setText(R.id.tv_content, getContext().getString(R.string.note_has_been_deleted));
        } else {


						// Clears the text and hides the image first, so a recycled row does not
						// show the previous note's preview while the new content loads.
						helper.setGone(R.id.tv_content, false);
						helper.setGone(R.id.iv_content, true);
						helper.setText(R.id.tv_content, "");
						// Requests the note's file directory structure by note id;
						// NoteStorageCallback picks a storage key from it and continues the chain.
						com.lzy.okgo.OkGo.<NoteStorageBeanList>get("https://api.courses.example/api_gateway/lcms_msa/v0.1/fileDirectories/" + _note.getId() + "/fileDirecStructures")
								.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
								.cacheKey(_note.getId() + "V001")
								.cacheTime(600000L)
								.execute(new NoteStorageCallback(NoteStorageBeanList.class, _note, helper));

			
        }

        // Tapping a row opens the note detail screen, except for deleted notes, which only show a
        // toast.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(_note.getDelFlag())) {
                    Toast.makeText(getContext(), R.string.note_has_been_deleted, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                    // Only these ten fields are set on the copy passed in the intent, so data
                    // loaded later, such as the note content, is not handed to the next screen.
                    VideoNoteBean cache = new VideoNoteBean();
                    cache.setFavoriteId(_note.getFavoriteId());
                    cache.setAuthorNickname(_note.getAuthorNickname());
                    cache.setCreatedBy(_note.getCreatedBy());
                    cache.setCreationDate(_note.getCreationDate());
                    cache.setDelFlag(_note.getDelFlag());
                    cache.setId(_note.getId());
                    cache.setIsFirstImg(_note.getIsFirstImg());
                    cache.setIsPublic(_note.getIsPublic());
                    cache.setNoteTitle(_note.getNoteTitle());
                    cache.setPortraitUrl(_note.getPortraitUrl());
                    intent.putExtra(ExtraKeys.accessor.getNoteData(), cache);
                    intent.putExtra(ExtraKeys.accessor.getFromMyNote(), 0);
                    // Captures the frame currently shown by the player and passes its path along,
                    // so the next screen can use that picture.
                    String path = ((VideoPlayActivity) getContext()).captureCurrentFrame();
                    intent.putExtra(ExtraKeys.accessor.getCutPicPath(), path);
                    ((VideoPlayActivity) getContext()).startActivity(intent);
                }
            }
        });

        // Edit opens WriteNoteActivity with the same copied note and frame path as the detail
        // screen, but without the FromMyNote extra.
        helper.itemView.findViewById(R.id.ll_note_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(_note.getDelFlag())) {
                    Toast.makeText(getContext(), R.string.note_has_been_deleted, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), WriteNoteActivity.class);
                    VideoNoteBean cache = new VideoNoteBean();
                    cache.setFavoriteId(_note.getFavoriteId());
                    cache.setAuthorNickname(_note.getAuthorNickname());
                    cache.setCreatedBy(_note.getCreatedBy());
                    cache.setCreationDate(_note.getCreationDate());
                    cache.setDelFlag(_note.getDelFlag());
                    cache.setId(_note.getId());
                    cache.setIsFirstImg(_note.getIsFirstImg());
                    cache.setIsPublic(_note.getIsPublic());
                    cache.setNoteTitle(_note.getNoteTitle());
                    cache.setPortraitUrl(_note.getPortraitUrl());
                    intent.putExtra(ExtraKeys.accessor.getNoteData(), cache);
                    String path = ((VideoPlayActivity) getContext()).captureCurrentFrame();
                    intent.putExtra(ExtraKeys.accessor.getCutPicPath(), path);
                    ((VideoPlayActivity) getContext()).startActivity(intent);
                }
            }
        });

        // The delete and collect listeners are created again on every bind, so each one holds the
        // note and holder of the current binding.
        helper.itemView.findViewById(R.id.ll_note_delete).setOnClickListener(new DeleteNoteClickListener(_note));
        helper.itemView.findViewById(R.id.ll_zan).setOnClickListener(new CollectNoteClickListener(_note, helper));
    }

    /**
     * Collect button handler; it keeps both the note and the holder so its callback can update the
     * right row.
     */
    private class CollectNoteClickListener implements View.OnClickListener {
        private final VideoNoteBean note;
        private final BaseDataBindingHolder holder;

        public CollectNoteClickListener(VideoNoteBean note, BaseDataBindingHolder holder) {
            this.note = note;
            this.holder = holder;
        }

        /**
         * Does nothing when favoriteId is already set, so a second tap on a collected note sends
         * no request.
         */
        @Override
        public void onClick(View v) {
            if ("1".equals(note.getDelFlag())) {
                Toast.makeText(getContext(), R.string.note_has_been_deleted, Toast.LENGTH_SHORT).show();
            } else {
                if (TextUtils.isEmpty(note.getFavoriteId()))
                {
                    Map<String, Object> map = new HashMap<>();
                    map.put("resourceId", note.getId());
                    // The request body is a JSON map of resourceId (the note id) and resourceType,
                    // serialized with Gson and posted to the favorites endpoint.
                    map.put("resourceType", "4");
                    String json = new com.google.gson.Gson().toJson(map);
                    com.lzy.okgo.OkGo.<NoteCollectBean>post("https://api.courses.example/api_gateway/lms_msa/v0.1/favorites")
                            .upJson(json)
                            .execute(new CollectNoteCallback(this, NoteCollectBean.class));
                }
            }
        }
    }

    /**
     * Result of the collect request; a failure shows a toast after the base class has handled the
     * error.
     */
    private class CollectNoteCallback extends JsonResponseCallback<NoteCollectBean> {
        private final CollectNoteClickListener clickListener;

        public CollectNoteCallback(CollectNoteClickListener clickListener, Class<NoteCollectBean> clazz) {
            super(clazz);
            this.clickListener = clickListener;
        }

        @Override
        public void onError(Response<NoteCollectBean> response)
        {
            super.onError(response);
            Toast.makeText(getContext(), R.string.collect_failed, Toast.LENGTH_SHORT).show();
        }

        /**
         * A response without a body is ignored, leaving the note uncollected so the user can
         * retry.
         */
        @Override
        public void onSuccess(Response<NoteCollectBean> response)
        {
            if (response != null && response.body() != null)
            {
                // Updates the icon and label only if the row still shows this note; the favoriteId
                // below is stored regardless, so a later rebind of the note still shows it as
                // collected.
                if (clickListener.holder.itemView.getTag(R.id.tv_nick_name) == clickListener.note)
                {
                    clickListener.holder.setText(R.id.tv_zan_count, R.string.has_collect);
                    clickListener.holder.setImageResource(R.id.iv_zan_pic, R.mipmap.icon_has_collect);
                }
                // Saving the returned favorite id makes later binds show the collected state and
                // stops further collect requests for this note.
                clickListener.note.setFavoriteId(response.body().getId());
                Toast.makeText(getContext(), R.string.collect_success, Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Picks the note's storage key, preferring the "note" entry, and requests its file link.
     */
    private static class NoteStorageCallback extends JsonResponseCallback<NoteStorageBeanList>
    {
	    /**
	     * The note whose content is loaded and the holder it was bound to when the request
	     * started.
	     */
	    private final VideoNoteBean bean;
	    private final BaseDataBindingHolder holder;

        public NoteStorageCallback(Class<NoteStorageBeanList> clazz, VideoNoteBean element, BaseDataBindingHolder hold)
	    {
		    super(clazz);
		    this.bean = element;
		    this.holder = hold;
	    }

        /**
         * True while the row still shows this callback's note; every view write in the content
         * chain depends on it.
         */
        private boolean isBound()
        {
            return holder.itemView.getTag(R.id.tv_nick_name) == bean;
        }

        /**
         * Cached structure response: chooses a storage key and resolves it through
         * ContentFetchSecondCallback, while the network path below uses ContentFetchFirstCallback;
         * both end by rendering the content in the same way.
         */
        @Override
        public void onCacheSuccess(Response<NoteStorageBeanList> response) {
            super.onCacheSuccess(response);
            if (response != null && response.body() != null) {
                if (response.body().getList().size() > 0) {
                    String content = "";
                    List<NoteStorageBean> list = response.body().getList();
                    boolean isFirst = false;
                    // Picks the first entry whose ext0 is "note"; for example, with entries A
                    // (ext0 "img") and B (ext0 "note") the key of B is used.
                    for (NoteStorageBean itemB : list) {
                        if ("note".equals(itemB.getExt0())) {
                            content = itemB.getStorageKey();
                            isFirst = true;
                            Log.e("notenote", "1212");
                            break;
                        }
                    }

                    // If no entry is tagged "note", the key of the first entry is used, so with A
                    // ("img") and C ("pic") the key of A is chosen.
                    if (!isFirst) {
                        content = list.get(0).getStorageKey();
                    }

                    Log.e("hhshhshhs",content);

                    // Looks up the download link for the chosen key, cached under the key with the
                    // same ten-minute lifetime as the avatar link.
                    com.lzy.okgo.OkGo.<String>get("https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + content + "/command/getLink").
                            cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(content + "V001")
                            .cacheTime(600000L)
                            .execute(new ContentFetchSecondCallback(this));

                    // 获取text文本和图片
                } else if (isBound()) {
                    // An empty structure list means there is nothing to preview, so the row shows
                    // blank text, but only if it is still bound to this note.
                    Log.e("empty","empty进来了");
                    holder.setGone(R.id.tv_content, false);
                    holder.setGone(R.id.iv_content, true);
                    holder.setText(R.id.tv_content, "");
                }
            }
        }

        /**
         * Network structure response, with the same key selection as the cached path.
         */
        @Override
        public void onSuccess(Response<NoteStorageBeanList> response) {
            if (response != null && response.body() != null) {
                if (response.body().getList().size() > 0) {
                    String content = "";
                    List<NoteStorageBean> list = response.body().getList();
                    boolean isFirst = false;
                    for (NoteStorageBean itemB : list) {
                        if ("note".equals(itemB.getExt0())) {
                            content = itemB.getStorageKey();
                            isFirst = true;
                            Log.e("notenote", "1212");
                            break;
                        }
                    }

                    if (!isFirst) {
                        content = list.get(0).getStorageKey();
                    }

                    Log.e("hhshhshhs",content);

                    // Hands off to ContentFetchFirstCallback, which downloads the linked file.
                    com.lzy.okgo.OkGo.<String>get("https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + content + "/command/getLink").
                            cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(content + "V001")
                            .cacheTime(600000L)
                            .execute(new ContentFetchFirstCallback(this));

                    // 获取text文本和图片
                } else if (isBound()) {
                    Log.e("empty","empty进来了");
                    holder.setGone(R.id.tv_content, false);
                    holder.setGone(R.id.iv_content, true);
                    holder.setText(R.id.tv_content, "");
                }
            }
        }
    }

	/**
	 * Final step of the network branch: receives the downloaded note content and decides how the
	 * row previews it.
	 */
	private static class FirstContentCallback implements ObsHttp.CallBack<String>
	{
		private final ContentFetchFirstCallback fetchCallback;

		FirstContentCallback(ContentFetchFirstCallback fetchCallback)
		{
			this.fetchCallback = fetchCallback;
		}

		/**
		 * The content is stored on the note before the bound check, so the bean keeps it even if
		 * the row has moved on.
		 */
		@Override
		public void onSuccess(String result)
		{
			fetchCallback.noteCallback.bean.setContent(result);
			String firstString = StrContentUtil.getFirstString3(fetchCallback.noteCallback.bean.getContent());
			Log.e("firstString",fetchCallback.noteCallback.bean.getContent());
			Log.e("datahhs111","jinlaile");
			// Stops before touching views when the holder now shows a different note.
			if (!fetchCallback.noteCallback.isBound()) {
				return;
			}
			// Three cases for the first content element: empty gives blank text, a string starting
			// with "<p>" or "<span" is rendered as HTML text, and anything else is passed to
			// BitmapUtil.stringToBitmap and shown in the image view with the text hidden.
			if (TextUtils.isEmpty(firstString)) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, "");
			} else if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
			} else {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, true);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, false);
				fetchCallback.noteCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
			}

		}

		/**
		 * Download errors are ignored, so the row keeps the blank text set when it was bound.
		 */
		@Override
		public void onError(int error)
		{
		}
	}


	/**
	 * Resolves the link response for the chosen storage key and downloads the file through
	 * ObsHttp.
	 */
	private static class ContentFetchFirstCallback extends StringCallback
	{
		private final NoteStorageCallback noteCallback;

		ContentFetchFirstCallback(NoteStorageCallback noteCallback)
		{
			this.noteCallback = noteCallback;
		}

		/**
		 * Cached link response: reads the URL from "data" and downloads it, with
		 * SecondContentCallback rendering the result.
		 */
		@Override
		public void onCacheSuccess(Response<String> response)
		{
			if (response != null && response.body() != null)
			{
				try
				{
					Log.e("hhshhshhs","2222");
					JSONObject jsonObject = new JSONObject(response.body());
					if (jsonObject.has("data"))
					{
						String url = jsonObject.getString("data");
						Log.e("data1",url);
						// The download is cached under the file URL with the same fixed suffix
						// used elsewhere.
						ObsHttp.getInstance()
								.url(url)
								.method("GET")
								.cacheKey(url + "V001")
								.connect(new SecondContentCallback(this));

					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * Network link response; here any exception is caught, and FirstContentCallback renders
		 * the downloaded content.
		 */
		@Override
		public void onSuccess(Response<String> response)
		{
			if (response != null && response.body() != null)
			{
				try
				{
					Log.e("hhshhshhs","1111");
					JSONObject jsonObject = new JSONObject(response.body());
					if (jsonObject.has("data"))
					{
						String url = jsonObject.getString("data");
						Log.e("datahhs1",url);
						ObsHttp.getInstance()
								.url(url)
								.method("GET")
								.cacheKey(url + "V001")
								.connect(new FirstContentCallback(this));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * Delegates to the base class; a failed lookup leaves the row's blank preview as it is.
		 */
		@Override
		public void onError(Response<String> response)
		{
			super.onError(response);
		}
	}


	/**
	 * Renders content that came down the cached-structure path after a cached link response, using
	 * the same three-case rule as FirstContentCallback.
	 */
	private static class FourthContentCallback implements ObsHttp.CallBack<String>
	{
		private final ContentFetchSecondCallback fetchCallback;

		FourthContentCallback(ContentFetchSecondCallback fetchCallback)
		{
			this.fetchCallback = fetchCallback;
		}

		@Override
		public void onSuccess(String result)
		{
			// The note's content is overwritten with the download before the bound check, as in
			// the other renderers.
			fetchCallback.noteCallback.bean.setContent(result);
			String firstString = StrContentUtil.getFirstString3(fetchCallback.noteCallback.bean.getContent());
			Log.e("firstString",fetchCallback.noteCallback.bean.getContent());
			Log.e("datahhs111","jinlaile");
			if (!fetchCallback.noteCallback.isBound()) {
				return;
			}
			if (TextUtils.isEmpty(firstString)) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, "");
			} else if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
			} else {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, true);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, false);
				fetchCallback.noteCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
			}

		}

		@Override
		public void onError(int error)
		{

		}
	}

	/**
	 * Renders content for the cached-structure path after a network link response; it writes the
	 * views only after the bound check.
	 */
	private static class ThirdContentCallback implements ObsHttp.CallBack<String>
	{
		private final ContentFetchSecondCallback fetchCallback;

		ThirdContentCallback(ContentFetchSecondCallback fetchCallback)
		{
			this.fetchCallback = fetchCallback;
		}

		@Override
		public void onSuccess(String result)
		{
			fetchCallback.noteCallback.bean.setContent(result);
			String		firstString = StrContentUtil.getFirstString3(fetchCallback.noteCallback.bean.getContent());
			// The bound check happens before logging here; the displayed result is the same as in
			// the other renderers.
			if (!fetchCallback.noteCallback.isBound()) {
				return;
			}
			Log.e("firstString",fetchCallback.noteCallback.bean.getContent());
			Log.e("datahhs111","jinlaile");
			if (TextUtils.isEmpty(firstString)) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, "");
			} else if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
			} else {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, true);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, false);
				fetchCallback.noteCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
			}

		}

		@Override
		public void onError(int error)
		{

		}
	}

	/**
	 * Renders content for the network-structure path after a cached link response, with the same
	 * empty, HTML and image cases.
	 */
	private static class SecondContentCallback implements ObsHttp.CallBack<String>
	{
		private final ContentFetchFirstCallback fetchCallback;

		SecondContentCallback(ContentFetchFirstCallback fetchCallback)
		{
			this.fetchCallback = fetchCallback;
		}

		@Override
		public void onSuccess(String result)
		{
			fetchCallback.noteCallback.bean.setContent(result);
			String firstString = StrContentUtil.getFirstString3(fetchCallback.noteCallback.bean.getContent());
			// Returns without touching views when the row now shows another note.
			if (!fetchCallback.noteCallback.isBound()) {
				return;
			}
			if (TextUtils.isEmpty(firstString)) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, "");
			} else if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, false);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, true);
				fetchCallback.noteCallback.holder.setText(R.id.tv_content, Html.fromHtml(firstString));
			} else {
				fetchCallback.noteCallback.holder.setGone(R.id.tv_content, true);
				fetchCallback.noteCallback.holder.setGone(R.id.iv_content, false);
				fetchCallback.noteCallback.holder.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
			}

		}

		@Override
		public void onError(int error)
		{

		}
	}

	/**
	 * Link resolution for the cached-structure path; same parsing as ContentFetchFirstCallback,
	 * with ThirdContentCallback and FourthContentCallback rendering.
	 */
	private static class ContentFetchSecondCallback extends StringCallback
	{
		private final NoteStorageCallback noteCallback;

		ContentFetchSecondCallback(NoteStorageCallback noteCallback)
		{
			this.noteCallback = noteCallback;
		}

		/**
		 * Cached link response whose download is rendered by FourthContentCallback; a body that is
		 * not JSON is only printed.
		 */
		@Override
		public void onCacheSuccess(Response<String> response)
		{
			if (response != null && response.body() != null)
			{
				try
				{
					Log.e("hhshhshhs","4444");
					JSONObject jsonObject = new JSONObject(response.body());
					if (jsonObject.has("data"))
					{
						String url = jsonObject.getString("data");
						Log.e("data1",url);
						ObsHttp.getInstance()
								.url(url)
								.method("GET")
								.cacheKey(url + "V001")
								.connect(new FourthContentCallback(this));
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * Network link response whose download is rendered by ThirdContentCallback.
		 */
		@Override
		public void onSuccess(Response<String> response)
		{
			if (response != null && response.body() != null)
			{
				try
				{
					Log.e("hhshhshhs","3333");
					JSONObject jsonObject = new JSONObject(response.body());
					if (jsonObject.has("data"))
					{
						String url = jsonObject.getString("data");
						Log.e("data1",url);
						ObsHttp.getInstance()
								.url(url)
								.method("GET")
								.cacheKey(url + "V001")
								.connect(new ThirdContentCallback(this));

					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * Delegates to the base class; the row keeps its blank preview.
		 */
		@Override
		public void onError(Response<String> response)
		{
			super.onError(response);
		}
	}


    /**
     * Delete button handler; it keeps the adapter so the last step of the delete chain can remove
     * the note from the list.
     */
    private class DeleteNoteClickListener implements View.OnClickListener {
        private final VideoNoteBean note;
        private final VideoNoteAdapter adapter;

        public DeleteNoteClickListener(VideoNoteBean _note) {
            adapter = VideoNoteAdapter.this;
            note = _note;
        }

        /**
         * Asks for confirmation first: OK goes on to ConfirmDeleteListener, and Cancel just
         * dismisses the dialog.
         */
        @Override
        public void onClick(View v) {
            AlertDialog2.Builder builder = new AlertDialog2.Builder(getContext());
            builder.setTitle(getContext().getString(R.string.Tips));
            builder.setMessage(getContext().getString(R.string.to_delete_note));
            builder.setButton1(getContext().getString(R.string.OK), new ConfirmDeleteListener(this));
            builder.setButton2(getContext().getString(R.string.Cancel), (OnButton2ClickListener) Dialog::dismiss);
            AlertDialog2 dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * OK handler of the delete dialog; it closes the dialog before starting the first DELETE
     * request.
     */
    private class ConfirmDeleteListener implements OnButton1ClickListener {
        private final DeleteNoteClickListener clickListener;

        public ConfirmDeleteListener(DeleteNoteClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(Dialog dialog) {
            dialog.dismiss();
            // First step: deletes the note record by id; DeleteNoteRequestCallback goes on only
            // when that succeeds.
            com.lzy.okgo.OkGo.<String>delete("https://api.courses.example/api_gateway/lms_msa/v0.1/notes/" + clickListener.note.getId())
                    .execute(new DeleteNoteRequestCallback(this));
        }
    }

    /**
     * Handles the result of deleting the note record and starts removing the note's stored
     * resources.
     */
    private class DeleteNoteRequestCallback extends StringCallback {
        private final ConfirmDeleteListener confirmListener;

        public DeleteNoteRequestCallback(ConfirmDeleteListener confirmListener) {
            super();
            this.confirmListener = confirmListener;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // The body must be JSON with status 1; any other or missing status, where optInt gives
            // 0, ends the chain silently.
            if (response.body() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optInt("status") == 1) {
                        List<String> list = new ArrayList<>();
                        list.add(confirmListener.clickListener.note.getId());
                        Map<String,Object> map = new HashMap<>();
                        map.put("list", list);
                        String json = new com.google.gson.Gson().toJson(map);
                        // Second step: a DELETE whose body is {"list": [noteId]}, built with Gson,
                        // to clear the note's entry from the resource store.
                        com.lzy.okgo.OkGo.<String>delete("https://api.courses.example/api_gateway/lcms_msa/v0.1/myresources")
                                .upJson(json)
                                .execute(new DeleteNoteResultCallback(this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * Last step of the delete chain; only here is the row removed from the list.
     */
    private class DeleteNoteResultCallback extends StringCallback {
        private final DeleteNoteRequestCallback requestCallback;

        public DeleteNoteResultCallback(DeleteNoteRequestCallback requestCallback) {
            super();
            this.requestCallback = requestCallback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (response.body() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The note is removed only after both requests report status 1, so a failure
                    // in either step leaves it in the list.
                    if (jsonObject.optInt("status") == 1) {
                        Toast.makeText(getContext(), R.string.delete_note_success, Toast.LENGTH_SHORT).show();
                        // Removes by the note object itself, through the adapter captured in
                        // DeleteNoteClickListener, which also updates the list display.
                        requestCallback.confirmListener.clickListener.adapter.remove(requestCallback.confirmListener.clickListener.note);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
