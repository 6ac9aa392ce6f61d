/*
 * Starts the per-row chain that fills a note's content preview. VideoNoteAdapter2 creates one for
 * each bound row whose note is not flagged deleted, passing the note and its holder. When the
 * note's file-directory listing arrives, it picks one storage key and asks the file service for a
 * link under that key. It then hands off to ContentUrlCallback for a network listing or
 * ContentUrlRetryCallback for a cached one. Later callbacks read item and helper from this object,
 * and every write to the holder in the chain is guarded by isBound.
 */
package app.adapter2;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.note.NoteStorageBean;
import hw.code.learningcloud.pojo.note.NoteStorageBeanList;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class NoteStorageCallback extends JsonResponseCallback<NoteStorageBeanList> {
    /**
     * Shared with the later callbacks, and the text callbacks write the downloaded content into
     * it.
     */
    final VideoNoteBean item;
    /**
     * Holder of the row being filled; only written to while isBound holds.
     */
    final BaseDataBindingHolder helper;

    public NoteStorageCallback(Class responseClass, VideoNoteBean item, BaseDataBindingHolder helper) {
        super(responseClass);
        this.item = item;
        this.helper = helper;
    }

    /** Whether the holder still shows this callback's note; VideoNoteAdapter tags it on binding. */
    boolean isBound() {
        // Identity comparison against the tag stored under key tv_nick_name; a different note
        // object, or no tag at all, gives false.
        return helper.itemView.getTag(R.id.tv_nick_name) == item;
    }

    @Override
    public void onSuccess(Response<NoteStorageBeanList> response) {
        if (response != null && response.body() != null) {
            if (response.body().getList().size() > 0) {
                List<NoteStorageBean> lest = response.body().getList();
                boolean isJson = false;
                String storageKey = "";
                // Prefer the entry tagged "note", otherwise fall back to the first one
                for (NoteStorageBean bean : lest) {
                    String ext0 = bean.getExt0();
                    if ("note".equals(ext0)) {
                        storageKey = bean.getStorageKey();
                        isJson = true;
                        break;
                    }
                }
                // Example: entries with ext0 "img" (key A) and "note" (key B) give B; entries with
                // ext0 null (key A) and "img" (key C) give A.
                if (!isJson) {
                    storageKey = lest.get(0).getStorageKey();
                }
                // The link reply is cached for 600000 ms, ten minutes, under the storage key plus
                // "V001". With IF_NONE_CACHE_REQUEST, OkGo answers from that cache without a
                // request while an entry exists.
                OkGo.<String>get("https://gateway.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + storageKey + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(storageKey + "V001").cacheTime(600000).execute(new
                        ContentUrlCallback(NoteStorageCallback.this));
            } else if (isBound()) {
                helper.setGone(R.id.tv_content, false);
                helper.setGone(R.id.iv_content, true);
                helper.setText(R.id.tv_content, "");
            }
        }
    }

    @Override
    public void onCacheSuccess(Response<NoteStorageBeanList> response) {
        // Does the same key selection as onSuccess, but the chain continues through
        // ContentUrlRetryCallback.
        super.onCacheSuccess(response);
        if (response != null && response.body() != null) {
            if (response.body().getList().size() > 0) {
                List<NoteStorageBean> lest = response.body().getList();
                boolean isJson = false;
                String storageKey = "";
                for (NoteStorageBean bean : lest) {
                    String ext0 = bean.getExt0();
                    if ("note".equals(ext0)) {
                        storageKey = bean.getStorageKey();
                        isJson = true;
                        break;
                    }
                }
                if (!isJson) {
                    storageKey = lest.get(0).getStorageKey();
                }
                OkGo.<String>get("https://gateway.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + storageKey + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(storageKey + "V001").cacheTime(600000).execute(new
                        ContentUrlRetryCallback(NoteStorageCallback.this));
            } else if (isBound()) {
                helper.setGone(R.id.tv_content, false);
                helper.setGone(R.id.iv_content, true);
                helper.setText(R.id.tv_content, "");
            }
        }
    }
}
