/*
 * Shows discussion posts for DiscussFragment, one row per DiscussItemBean. A row shows either
 * HTML-rendered text content or a fixed placeholder image, depending on isFirstImg, and always
 * shows the title and a relative creation time. Tapping a row opens a DiscussDialogFragment for
 * that post, carrying the fragment's course scope and communication ids.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.DiscussDialogFragment;
import hw.code.learningcloud.page.DiscussFragment;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.test.R;

public class DiscussListAdapter extends BaseQuickAdapter<DiscussItemBean, BaseDataBindingHolder> {

    public DiscussFragment fragment;
    public Context context;

    public DiscussListAdapter(DiscussFragment fragment) {
        super(R.layout.item_video_discuss);
        this.fragment = fragment;
        // The Activity is captured once, at construction. The click handler later casts it to
        // VideoPlayActivity to get a fragment manager, so the fragment must already be attached
        // and hosted by that Activity.
        this.context = fragment.getActivity();
    }

    @Override
    public void convert(BaseDataBindingHolder helper, DiscussItemBean item) {
        // Both views have their visibility set in each branch because rows are recycled between
        // text posts and image posts.
        if (item.getIsFirstImg() == 0) {//文字内容
            TextView textView = helper.itemView.findViewById(R.id.tv_content);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_content);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            // Html.fromHtml renders markup in the content and the title instead of showing the raw
            // tags.
            helper.setText(R.id.tv_content,Html.fromHtml(item.getContent()))
                    .setText(R.id.tv_discuss_title,Html.fromHtml(item.getTitle()))
                    .setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(item.getCreationDate()));
        } else {//图片内容
            TextView textView = helper.itemView.findViewById(R.id.tv_content);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_content);
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Image posts always show the icon_nouser resource rather than an image taken from the
            // item.
            imageView.setImageResource(R.mipmap.icon_nouser);
            helper.setText(R.id.tv_discuss_title,Html.fromHtml(item.getTitle()))
                    .setText(R.id.tv_time_before, TimeUtils.getTimeFormatText(item.getCreationDate()));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the clicked item plus the fragment's current course scope id and
                // communication id, read at click time rather than at bind time.
                DiscussDialogFragment dialogFragment = new DiscussDialogFragment(item, fragment.getCourseScopeId(), fragment.getCommunicationId());
                dialogFragment.show(((VideoPlayActivity)context).getSupportFragmentManager(), "discussDialog");
            }
        });
    }
}
