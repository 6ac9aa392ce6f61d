package app.adapter2;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.activity.MyMessageSubActivity;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.test.R;

/**
 * Lists one row per message category with its unread count. Tapping a row opens that category's
 * messages.
 */
public class NewMessageAdapter extends BaseQuickAdapter<MessageBean, BaseDataBindingHolder> {

    public NewMessageAdapter() {
        super(R.layout.item_my_message_new);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MessageBean item) {
        if (TextUtils.isEmpty(item.getReceivedTime())) {
            holder.setText(R.id.tv_time, "");
        } else {
            holder.setText(R.id.tv_time, TimeUtils.getTimeFormatText(item.getReceivedTime()));
        }
        // The badge is capped at two digits, e.g. 150 unread shows as 99.
        if (item.getUnreadCount() > 99) {
            holder.setText(R.id.tv_unread_count, "99");
        } else {
            holder.setText(R.id.tv_unread_count, item.getUnreadCount() + "");
        }
        // A zero count hides the badge. Visibility is set on every bind because rows are reused.
        if (item.getUnreadCount() == 0) {
            holder.setGone(R.id.tv_unread_count, true);
        } else {
            holder.setVisible(R.id.tv_unread_count, true);
        }

        // Categories 1 to 10 map to fixed titles. Any other value sets no title.
        if (item.getClassification() == 1) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type1));
        } else if (item.getClassification() == 2) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type2));
        } else if (item.getClassification() == 3) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type3));
        } else if (item.getClassification() == 4) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type4));
        } else if (item.getClassification() == 5) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type5));
        } else if (item.getClassification() == 6) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type6));
        } else if (item.getClassification() == 7) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.ability_evaluation));
        } else if (item.getClassification() == 8) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type8));
        } else if (item.getClassification() == 9) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.message_type9));
        } else if (item.getClassification() == 10) {
            holder.setText(R.id.tv_title, getContext().getString(R.string.jiaoshirenwu));
        }

        // Category 1 gets its own icon; all other categories share one.
        if (item.getClassification() == 1) {
            holder.setImageResource(R.id.iv_head, R.mipmap.icon_xitong_shezhi);
        } else {
            holder.setImageResource(R.id.iv_head, R.mipmap.icon_yewuyu);
        }

        holder.findView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("jin", "new");
                Intent intent = new Intent(getContext() == null ? null : getContext(), MyMessageSubActivity.class);
                // Passes the category as messageType to MyMessageSubActivity.
                intent.putExtra("messageType", item.getClassification());
                getContext().startActivity(intent);
            }
        });
    }

}
