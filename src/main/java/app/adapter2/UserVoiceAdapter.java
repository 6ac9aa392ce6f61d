/*
 * Binds user-voice cards by filling the title and content text and loading a cover image built
 * from the item's picture path. The views are looked up by id on each bind. The image goes through
 * loadImage, which skips the load once the hosting Activity is destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import hw.code.learningcloud.pojo.UserVoiceBean;
import hw.code.learningcloud.test.R;

public class UserVoiceAdapter extends BaseQuickAdapter<UserVoiceBean, BaseDataBindingHolder> {
    public UserVoiceAdapter() {
        super(R.layout.item_user_voice);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, UserVoiceBean item) {
        if (item == null) {
            return;
        }
        // The casts assume these ids exist in item_user_voice as one ImageView and two TextViews;
        // if an id is missing, findView returns null and the following setText calls throw.
        ImageView imageView = (ImageView) helper.findView(R.id.home_hot_cover_iv);
        TextView title = (TextView) helper.findView(R.id.home_hot_name_tv);
        TextView content = (TextView) helper.findView(R.id.home_hot_desc_tv);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // The picture path is appended to the storage base address as it is, with no check for a
        // null or empty path.
        loadImage(imageView, "https://storage.service.example/" + item.getPictureUrl());
    }

    /**
     * Loads with center crop and 10-pixel rounded corners, showing the default course picture
     * while loading. The cast requires the context to be an Activity.
     */
    public final void loadImage(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }
}
