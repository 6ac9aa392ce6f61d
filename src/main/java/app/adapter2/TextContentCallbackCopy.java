/*
 * Renders a note's first content piece into its row when the listing came from the network but the
 * getLink reply came from OkGo's cache; ContentUrlCallback.onCacheSuccess creates it. Otherwise it
 * works like TextContentCallback. It writes the text to the shared note, extracts the first piece
 * and checks the holder is still bound, then shows empty text, HTML or a bitmap.
 */
package app.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.test.R;

public class TextContentCallbackCopy implements ObsHttp.CallBack<String> {

    private final ContentUrlCallback contentUrlCallback;

    public TextContentCallbackCopy(ContentUrlCallback contentUrlCallback) {
        this.contentUrlCallback = contentUrlCallback;
    }


    @Override
    public void onSuccess(String data) {
        contentUrlCallback.storageCallback.item.setContent(data);
        String firstString = StrContentUtil.getFirstString3(contentUrlCallback.storageCallback.item.getContent());
        Log.e("datahhs111", "jinlaile");
        // A holder that shows another note by now is left to that note.
        if (!contentUrlCallback.storageCallback.isBound()) {
            return;
        }
        // An empty or null first piece yields an empty, visible text view and a hidden image view.
        if (TextUtils.isEmpty(firstString)) {
            contentUrlCallback.storageCallback.helper.setGone(R.id.tv_content, false);
            contentUrlCallback.storageCallback.helper.setGone(R.id.iv_content, true);
            contentUrlCallback.storageCallback.helper.setText(R.id.tv_content, "");
        } else {
            if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
                contentUrlCallback.storageCallback.helper.setGone(R.id.tv_content, false);
                contentUrlCallback.storageCallback.helper.setGone(R.id.iv_content, true);
                contentUrlCallback.storageCallback.helper.setText(R.id.tv_content, Html.fromHtml(firstString));
            } else {
                // Any non-empty piece not starting with "<p>" or "<span", for example
                // "<div>x</div>", is decoded as an image by BitmapUtil.stringToBitmap.
                contentUrlCallback.storageCallback.helper.setGone(R.id.tv_content, true);
                contentUrlCallback.storageCallback.helper.setGone(R.id.iv_content, false);
                contentUrlCallback.storageCallback.helper.setImageBitmap(R.id.iv_content, BitmapUtil.stringToBitmap(firstString));
            }
        }
    }

    @Override
    public void onError(int errorCode) {

    }
}
