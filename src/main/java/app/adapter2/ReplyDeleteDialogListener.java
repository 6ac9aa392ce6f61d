/*
 * Runs when the user confirms a reply deletion. It closes the dialog and sends an HTTP DELETE for
 * the reply, identified by the adapter's articleId and the reply's id. DeleteReplyCallback then
 * removes the row once the server reports success.
 */
package app.adapter2;

import android.app.Dialog;

import com.lzy.okgo.OkGo;

import app.ui.widget.OnButton1ClickListener;

import hw.code.learningcloud.pojo.discuss.ReplyItemBean;

public class ReplyDeleteDialogListener implements OnButton1ClickListener {
    public final ReplyListAdapter adapter;
    public final ReplyItemBean bean;

    public ReplyDeleteDialogListener(ReplyListAdapter adapter, ReplyItemBean item) {
        this.adapter = adapter;
        this.bean = item;
    }


    @Override
    public void onClick(Dialog dialog) {
        // The dialog is closed before the request starts, so it is gone whatever the outcome.
        dialog.dismiss();

        OkGo.<String>delete("https://api.courses.example/api_gateway/lms_msa/v0.1/articles/" + adapter.articleId + "/" + "replys" + "/" + bean.getId())
                .execute(new DeleteReplyCallback(this));
    }
}
