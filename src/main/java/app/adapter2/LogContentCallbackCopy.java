/*
 * Renders a note's first piece into its row when both the directory listing and the getLink reply
 * came from OkGo's cache; ContentUrlRetryCallback.onCacheSuccess creates it. The downloaded text
 * is stored on the note shared through storageCallback and reduced by
 * StrContentUtil.getFirstString3. While the holder still shows the note, that piece appears as
 * empty text, HTML text, or a bitmap decoded by BitmapUtil.
 */
package app.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.test.R;

public class LogContentCallbackCopy implements ObsHttp.CallBack<String> {

    private final ContentUrlRetryCallback contentUrlRetryCallback;

    public LogContentCallbackCopy(ContentUrlRetryCallback contentUrlRetryCallback) {
        this.contentUrlRetryCallback = contentUrlRetryCallback;
    }


    @Override
    public void onSuccess(String data) {
        // Stored before the bound check, so the note object holds the content even after its row
        // has moved on.
        contentUrlRetryCallback.storageCallback.item.setContent(data);
        String firstString = StrContentUtil.getFirstString3(contentUrlRetryCallback.storageCallback.item.getContent());
        Log.e("firstString", contentUrlRetryCallback.storageCallback.item.getContent());
        Log.e("datahhs111", "jinlaile");
        // A holder that shows another note by now is left to that note.
        if (!contentUrlRetryCallback.storageCallback.isBound()) {
            return;
        }
        // setGone(id, false) shows a view and setGone(id, true) hides it, so each branch leaves
        // exactly one of tv_content and iv_content visible.
        if (TextUtils.isEmpty(firstString)) {
            contentUrlRetryCallback.storageCallback.helper.setGone(R.id.tv_content, false);
            contentUrlRetryCallback.storageCallback.helper.setGone(R.id.iv_content, true);
            contentUrlRetryCallback.storageCallback.helper.setText(R.id.tv_content, "");
        } else {
            // Only these two literal prefixes count as HTML; anything else, such as "<div>", is
            // handed to BitmapUtil.stringToBitmap.
            if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
                contentUrlRetryCallback.storageCallback.helper.setGone(R.id.tv_content, false);
                contentUrlRetryCallback.storageCallback.helper.setGone(R.id.iv_content, true);
                contentUrlRetryCallback.storageCallback.helper.setText(R.id.tv_content, Html.fromHtml(firstString));
            } else {
                contentUrlRetryCallback.storageCallback.helper.setGone(R.id.tv_content, true);
                contentUrlRetryCallback.storageCallback.helper.setGone(R.id.iv_content, false);
                contentUrlRetryCallback.storageCallback.helper.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
            }
        }
    }

    @Override
    public void onError(int errorCode) {

    }
}
