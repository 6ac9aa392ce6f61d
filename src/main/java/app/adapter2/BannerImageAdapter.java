/*
 * Feeds a banner carousel with BannerBean items, each shown as an ImageView that fills the page
 * and may be inset 20 dp on the left and right. onBindView picks the image source from the bean. A
 * bean named "video" gets a fixed local picture, and a URL containing "base64" is treated as
 * inline data whose payload is decoded to a bitmap. Any other URL is loaded directly. Decoded and
 * remote images are both center-cropped with 20 px rounded corners by Glide, and the request is
 * tied to the item view.
 */
package app.adapter2;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.home.BannerBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageAdapter.BannerImageHolder> {

    /**
     * Read only when holders are created, not when they are bound.
     */
    public boolean withMargin;

    public BannerImageAdapter(List<BannerBean> mDatas, boolean withMargin) {
        //设置数据
        super(mDatas);
        this.withMargin = withMargin;
    }

    //创建ViewHolder
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (withMargin) {
            int margin = PubilcUitls.dip2px(BaseApplication.getAppContext(), 20);
            lp.setMargins(margin, 0, margin, 0);
        }
        imageView.setLayoutParams(lp);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, final BannerBean data, int position, int size) {
        String imageUrl = data.getUrl();
        // The name check comes first, so the URL of a "video" bean is never inspected.
        if ("video".equals(data.getName())) {
            holder.imageView.setImageResource(R.mipmap.icon_banner_pic);
        } else {
            // This uses contains rather than a prefix test, so "base64" anywhere in the URL
            // selects the decode path.
            if (imageUrl.contains("base64")) {
                // the image data follows the first comma
                String[] stringArray = imageUrl.split(",");
                // Only the second comma-separated part is decoded, so "head,xyz,more" decodes
                // "xyz". A string with no comma yields one part and nothing is loaded, so the view
                // keeps whatever image it last had.
                if (stringArray.length > 1) {
                    String base64Data = stringArray[1];
                    // Passing the item view to Glide ties the request's lifecycle to whatever
                    // hosts that view.
                    com.bumptech.glide.Glide.with(holder.itemView)

                            .load(PubilcUitls.base64ToBitmap(base64Data))
                            .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)})).into(holder.imageView);
                }
            } else {
                com.bumptech.glide.Glide.with(holder.itemView)

                        .load(imageUrl)
                        .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)})).into(holder.imageView);
            }
        }
    }

    /**
     * Wraps the ImageView that onCreateHolder builds as the item root.
     */
    public static class BannerImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
