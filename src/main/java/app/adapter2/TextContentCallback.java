/*
 * Renders the first piece of a note's downloaded text into its list row when both the listing and
 * the getLink reply came from the network; ContentUrlCallback.onSuccess creates it. It stores the
 * text on the note shared through storageCallback and takes the first piece with
 * StrContentUtil.getFirstString3. If the holder still shows that note, it picks one of three
 * displays: empty text, HTML text or a decoded bitmap.
 */
package app.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.test.R;

public class TextContentCallback implements ObsHttp.CallBack<String> {

    private final ContentUrlCallback contentUrlCallback;

    public TextContentCallback(ContentUrlCallback contentUrlCallback) {
        this.contentUrlCallback = contentUrlCallback;
    }


    @Override
    public void onSuccess(String data) {
        // Stored before the bound check, so the note object holds the content even when its row
        // has moved on.
        contentUrlCallback.storageCallback.item.setContent(data);
        String firstString = StrContentUtil.getFirstString3(contentUrlCallback.storageCallback.item.getContent());
        Log.e("datahhs111", "jinlaile");
        // A holder that shows another note by now is left to that note.
        if (!contentUrlCallback.storageCallback.isBound()) {
            return;
        }
        if (TextUtils.isEmpty(firstString)) {
            contentUrlCallback.storageCallback.helper.setGone(R.id.tv_content, false);
            contentUrlCallback.storageCallback.helper.setGone(R.id.iv_content, true);
            contentUrlCallback.storageCallback.helper.setText(R.id.tv_content, "");
        } else {
            // Example: "<p>a</p>" or "<span>a</span>" go to Html.fromHtml; "<P>a</P>" does not
            // match the case-sensitive prefixes.
            if (firstString.startsWith("<p>") || firstString.startsWith("<span")) {
                contentUrlCallback.storageCallback.helper.setGone(R.id.tv_content, false);
                contentUrlCallback.storageCallback.helper.setGone(R.id.iv_content, true);
                contentUrlCallback.storageCallback.helper.setText(R.id.tv_content, Html.fromHtml(firstString));
            } else {
                // Anything that is not HTML markup is treated as an encoded image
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
