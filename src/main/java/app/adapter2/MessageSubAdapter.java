/*
 * Binds MessageBean items to the item_my_message_sub layout and gives each bound row an
 * ItemClickListener. convert sets the title, the time and a state colour at once. It then fills
 * the content view either inline from the bean's text, or later through ContentLinkCallback and
 * ObsContentCallback when the content is a storage key. The public loadingDialog is shared with
 * the click and questionnaire callbacks.
 */
package app.adapter2;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.utils.StrContentUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.base.utils.UuidUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.test.R;

public class MessageSubAdapter extends BaseQuickAdapter<MessageBean, BaseDataBindingHolder> {

    public WaitDialog loadingDialog;

    public MessageSubAdapter() {
        super(R.layout.item_my_message_sub);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MessageBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // State 1 gets the first colour; any other value, such as the 2 set after a confirmed
        // read, gets the second.
        if (item.getIsreaded() == 1) {
            holder.setTextColor(R.id.tv_ljck, Color.parseColor("#ff4c4c"));
        } else {
            holder.setTextColor(R.id.tv_ljck, Color.parseColor("#999999"));
        }
        // An empty or null receive time shows an empty field.
        if (TextUtils.isEmpty(item.getReceivedTime())) {
            holder.setText(R.id.tv_time, "");
        } else {
            holder.setText(R.id.tv_time, TimeUtils.getTimeFormatText(item.getReceivedTime()));
        }

        // Classification 5 is checked first, so its content is never treated as a key; it shows
        // the title again.
        if (item.getClassification() == 5) {
            holder.setText(R.id.tv_content, item.getTitle());
        } else if (item.getContent().startsWith("notice") || item.getContent().startsWith("letter") || item.getClassification() == 10 || UuidUtil.isValidUUID(item.getContent()) || (item.getClassification() == 1 && "mscms".equals(item.getSourceId()))) {
            // The content is a storage key: resolve its download link, then load the text
            String url = "https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-tms-bjprod&objectKey=" + item.getContent();
            com.lzy.okgo.OkGo.<String>get(url)
                    .execute(new ContentLinkCallback(this, holder));
        } else {
            // A figure shows a fixed placeholder. Paragraph or span markup shows the first piece
            // that StrContentUtil extracts, rendered as HTML. Anything else shows as is.
            if (item.getContent().startsWith("<figure")) {
                holder.setText(R.id.tv_content, "[图片]");
            } else if (item.getContent().startsWith("<p>") || item.getContent().startsWith("<span") || item.getContent().startsWith("<p")) {
                String first = StrContentUtil.getFirstString4(item.getContent());
                Log.e("first", first);
                holder.setText(R.id.tv_content, Html.fromHtml(first));
            } else {
                holder.setText(R.id.tv_content, item.getContent());
            }
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this, item));
    }

}
