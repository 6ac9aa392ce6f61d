/*
 * Shows a list of ShengTaiBean entries, each with its title and a cover picture. The picture URL
 * is the static host prefix followed by the item's picture path, loaded through Glide with a
 * 10-pixel corner radius.
 */
package app.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import hw.code.learningcloud.pojo.ShengTaiBean;
import hw.code.learningcloud.test.R;

public class EcologicalPartnerAdapter extends BaseQuickAdapter<ShengTaiBean,BaseDataBindingHolder> {
    public EcologicalPartnerAdapter(){
        super(R.layout.item_ecological_gerenhezuo);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ShengTaiBean item) {
        helper.setText(R.id.tv_desc,item.getTitle());
        ImageView imageView = helper.findView(R.id.iv_geren_pic);
        // The picture path is appended to the host unchanged, so it must be relative and must not
        // start with a slash.
        loadCoverImage(imageView, "https://static.courses.example/"+item.getPictureUrl());
    }

    public final void loadCoverImage(ImageView imageView, String imgUri) {
        // Glide rejects a destroyed Activity, so no load is started in that case. getContext()
        // must be an Activity for the cast to succeed.
        if (!((Activity) getContext()).isDestroyed()) {
            RequestOptions requestOptions_video_detail_head = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10));
            Glide
                    .with(getContext())
                    .load(imgUri)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(requestOptions_video_detail_head)
                    .into(imageView);
        }
    }
}
