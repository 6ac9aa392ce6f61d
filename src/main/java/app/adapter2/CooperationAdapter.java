/*
 * Shows ShengTaiBean cooperation entries in the item_ecological_hezuo layout. Each row gets a
 * title, the content converted from HTML to plain text, and a picture loaded from the file host
 * with center crop and 10 px rounded corners. The adapter's context must be an Activity, because
 * loadImage casts it so it can skip loads once that Activity is destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.ShengTaiBean;
import hw.code.learningcloud.test.R;

public class CooperationAdapter extends BaseQuickAdapter<ShengTaiBean, BaseDataBindingHolder> {
    public CooperationAdapter() {
        super(R.layout.item_ecological_hezuo);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, ShengTaiBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // Converting through fromHtml and then toString keeps only the text, so tags, links and
        // styling in the content are dropped.
        holder.setText(R.id.tv_desc, Html.fromHtml(item.getContent()).toString());
        loadImage(holder.<ImageView>findView(R.id.iv_hezuopic), "https://files.example/" + item.getPictureUrl());
    }

    public final void loadImage(ImageView imageView, String coverUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(coverUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)})).into(imageView);
        }
    }
}
