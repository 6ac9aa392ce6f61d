/*
 * Feeds a banner carousel with one full-size image per ShengTaiBean. onCreateHolder builds a bare
 * ImageView, which may be inset on both sides, and wraps it in BannerCoverHolder. onBindView then
 * prefixes the bean's picture path with the file host and passes it to loadImage. loadImage has
 * Glide fit the image inside the view with 10 px rounded corners. The Context given to the
 * constructor is used for every load and must be an Activity, because loadImage casts it to check
 * whether that Activity has been destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.ShengTaiBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class BannerCoverAdapter extends BannerAdapter<ShengTaiBean, BannerCoverAdapter.BannerCoverHolder> {
    /**
     * Read only in onCreateHolder, so changing it affects only holders created afterwards.
     */
    public boolean withMargin;
    public Context context;

    public BannerCoverAdapter(List<ShengTaiBean> mDatas, boolean withMargin, Context context) {
        //设置数据
        super(mDatas);
        this.withMargin = withMargin;
        this.context = context;
    }

    //创建ViewHolder
    @Override
    public BannerCoverHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (withMargin) {
            // The 20 dp inset is converted to pixels with the application context; at a density of
            // 3 it becomes 60 px on the left and right, while top and bottom stay 0.
            int margin = PubilcUitls.dip2px(BaseApplication.getAppContext(), 20);
            lp.setMargins(margin, 0, margin, 0);
        }
        imageView.setLayoutParams(lp);
        return new BannerCoverHolder(imageView);
    }

    @Override
    public void onBindView(BannerCoverHolder holder, final ShengTaiBean data, int position, int size) {
        String imageUrl = data.getPictureUrl();
        loadImage(holder.imageView, "https://files.example/" + imageUrl);
    }

    public final void loadImage(ImageView imageView, String coverUrl) {
        // The load is skipped once the host Activity is destroyed, because Glide refuses to start
        // a request for a destroyed Activity.
        if (!((Activity) context).isDestroyed()) {
            com.bumptech.glide.Glide.with(context)
                    .load(coverUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.FitCenter(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)})).into(imageView);
        }
    }

    public static class BannerCoverHolder extends RecyclerView.ViewHolder {

        /**
         * The holder's root view, kept with its ImageView type so binding needs no cast.
         */
        public ImageView imageView;

        public BannerCoverHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
