/*
 * Shows the replies under one discussion article and lets the user reply to a reply or delete
 * their own. Text replies show an "@user" prefix in red and show delete controls only when the
 * reply's author matches the stored "user_id". Tapping a row records the author as the reply
 * target, notifies the ReplyListener and updates the hint view. Deleting goes from
 * showDeleteConfirm to ReplyDeleteDialogListener, and then to DeleteReplyCallback, which removes
 * the row.
 */
package app.adapter2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.widget.AlertDialog2;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.discuss.ReplyItemBean;
import hw.code.learningcloud.test.R;

public class ReplyListAdapter extends BaseQuickAdapter<ReplyItemBean, BaseDataBindingHolder> {

    public String replyTargetNickname;
    public TextView replyHintView;
    /**
     * Read by ReplyDeleteDialogListener to build the delete request's path.
     */
    public String articleId;
    public Context context;
    public ReplyListener listener;

    public ReplyListAdapter(Context context, TextView replyHintView, String articleId) {
        super(R.layout.item_discuss_reply);
        this.context = context;
        this.replyHintView = replyHintView;
        this.articleId = articleId;
    }

    /**
     * Must be set before any row is clicked, because the row click handler calls listener.onReply
     * directly.
     */
    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ReplyItemBean item) {
        if (item.getIsFirstImg() == 0) {//文字内容
            TextView textView = helper.itemView.findViewById(R.id.tv_content);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_content);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            String target = "@" + item.getReplyUser();
            SpannableString inputContentString = new SpannableString(target + " " + item.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff4a4a"));
            // The red span covers only the "@" target. For a reply user "user1", the target is
            // "@user1" (length 6), so characters 0 to 5 are colored and the space and content
            // after them are not.
            inputContentString.setSpan(colorSpan, 0, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content,inputContentString)
                    .setText(R.id.tv_nick_name,item.getAuthorNickname())
                    .setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(item.getCreationDate()));
            String userId = PreferenceUtil.getString("user_id", "");
            // Only the author of a reply sees its delete icon and text. Both are set in each
            // branch because rows are recycled.
            if (item.getCreatedBy().equals(userId)) {
                helper.itemView.findViewById(R.id.iv_huifu_del).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_huifu_del).setVisibility(View.VISIBLE);
            } else {
                helper.itemView.findViewById(R.id.iv_huifu_del).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_huifu_del).setVisibility(View.GONE);
            }
            helper.itemView.findViewById(R.id.iv_huifu_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(item);
                }
            });
            helper.itemView.findViewById(R.id.tv_huifu_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(item);
                }
            });

        } else {//图片内容
            TextView textView = helper.itemView.findViewById(R.id.tv_content);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_content);
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_nouser);
            // Image replies never show delete controls, even the user's own.
            helper.itemView.findViewById(R.id.iv_huifu_del).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_huifu_del).setVisibility(View.GONE);
            helper.setText(R.id.tv_nick_name,item.getAuthorNickname())
                    .setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(item.getCreationDate()));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is stored on the adapter before the listener is called, so
                // replyTargetNickname always holds the author of the most recently tapped row.
                replyTargetNickname = item.getAuthorNickname();
                listener.onReply(replyTargetNickname);
                replyHintView.setText(getContext().getString(R.string.reply) + "@" + item.getAuthorNickname());
            }
        });


    }

    /**
     * Builds a confirmation dialog. OK hands the reply to ReplyDeleteDialogListener, which
     * performs the delete, and Cancel only dismisses.
     */
    public final void showDeleteConfirm(ReplyItemBean item) {
        AlertDialog2.Builder builder = new AlertDialog2.Builder(context);
        builder.setTitle(context.getString(R.string.Tips));
        builder.setMessage(context.getString(R.string.to_delete_reply));
        builder.setButton1(context.getString(R.string.OK),new ReplyDeleteDialogListener(this,item));
        builder.setButton2(context.getString(R.string.Cancel),Dialog::dismiss);
        builder.create().show();
    }

    /**
     * Implemented by the screen that owns this adapter, to learn which nickname the user chose to
     * reply to.
     */
    public interface ReplyListener {
        void onReply(String toWho);
    }
}
