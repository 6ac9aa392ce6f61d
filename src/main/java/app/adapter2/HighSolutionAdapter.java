/*
 * Lists HighSolutionBean items in the item_home_high_solution layout. Each row gets its name and
 * description text, and its picture path is loaded from the file host with center crop and 10 px
 * corners. Each item view is bound for data binding when its holder is created, but convert fills
 * the views by id. loadImage casts the adapter context to an Activity and skips loading once it is
 * destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.HighSolutionBean;
import hw.code.learningcloud.test.R;

public class HighSolutionAdapter extends BaseQuickAdapter<HighSolutionBean, BaseDataBindingHolder> {
    public HighSolutionAdapter() {
        super(R.layout.item_home_high_solution);
    }

    // bind the item view for data binding
    @Override
    public void onItemViewHolderCreated(@NonNull BaseDataBindingHolder holder, int position) {
        androidx.databinding.DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, HighSolutionBean data) {
        // A null item leaves the recycled row showing whatever it last displayed.
        if (data == null) {
            return;
        }
        ImageView iv_pic = holder.findView(R.id.home_hot_cover_iv);
        TextView tv_title = holder.findView(R.id.home_hot_name_tv);
        TextView tv_desc = holder.findView(R.id.home_hot_desc_tv);
        TextView tv_course_type = holder.findView(R.id.tv_course_type);
        tv_desc.setText(data.getDescription());

        tv_title.setText(data.getName());
        loadImage(iv_pic, "https://files.example/" + data.getPictureUrl());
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
