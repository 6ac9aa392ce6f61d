/*
 * Renders discussion entries either as HTML text or as a fixed user icon, chosen per item by its
 * isFirstImg flag.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.test.R;

public class DiscussAdapter extends BaseQuickAdapter<DiscussItemBean,BaseDataBindingHolder> {

    public DiscussAdapter(Context context) {
        super(R.layout.item_video_discuss);
    }

    /**
     * When isFirstImg is 0, the row shows tv_content with the content parsed by Html.fromHtml and
     * hides iv_content. Any other value hides the text and shows the icon_nouser image. Both
     * branches set both visibilities because rows are recycled and may still be in the opposite
     * state from an earlier item.
     */
    @Override
    public void convert(BaseDataBindingHolder holder, DiscussItemBean item) {
        if (item.getIsFirstImg() == 0){
            TextView textView = holder.itemView.findViewById(R.id.tv_content);
            ImageView imageView = holder.itemView.findViewById(R.id.iv_content);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            holder.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        }else {
            TextView textView = holder.itemView.findViewById(R.id.tv_content);
            ImageView imageView = holder.itemView.findViewById(R.id.iv_content);
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_nouser);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
