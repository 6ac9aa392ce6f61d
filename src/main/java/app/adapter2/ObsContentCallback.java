/*
 * Fills a message row's content view with the text downloaded from the link that
 * ContentLinkCallback resolved. It uses the same three cases as MessageSubAdapter.convert, except
 * that plain text has its break tags turned into commas. Download errors leave the view unchanged.
 */
package app.adapter2;

import android.text.Html;
import android.util.Log;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.test.R;

public class ObsContentCallback implements ObsHttp.CallBack<String> {

    public final ContentLinkCallback contentLinkCallback;

    public ObsContentCallback(ContentLinkCallback contentLinkCallback) {
        this.contentLinkCallback = contentLinkCallback;
    }

    @Override
    public void onSuccess(String json) {
        if (json.startsWith("<figure")) {
            contentLinkCallback.holder.setText(R.id.tv_content, "[图片]");
        } else if (json.startsWith("<p>") || json.startsWith("<span") || json.startsWith("<p")) {
            String first = StrContentUtil.getFirstString4(json);
            Log.e("first", first);
            contentLinkCallback.holder.setText(R.id.tv_content, Html.fromHtml(first));
        } else {
            // Each break tag becomes a comma, so two lines joined by one show as one
            // comma-separated line.
            json = json.replace("<br/>", ",");
            contentLinkCallback.holder.setText(R.id.tv_content, json);
        }
    }

    @Override
    public void onError(int code) {

    }
}
