/*
 * Fills class history rows with a class name, a training period and a cover image. convert reads
 * the name and the start and end times from the item's class info. It then passes the item's
 * picture value to loadPicture, which picks a source and delegates to loadPictureUrl or
 * loadDefaultPicture. Every Glide path first checks that the adapter's context, cast to an
 * Activity, is not destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

public class ClassHistoryAdapter extends BaseQuickAdapter<ClassItemBean, BaseDataBindingHolder> {


    public ClassHistoryAdapter() {
        super(R.layout.item_class_history);
    }

    /**
     * Attaches a data binding to each newly created row view.
     */
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    /**
     * The period text is the start time and the end time, each formatted by
     * TimeUtils.getTimeStringNotToLoc3, joined with a hyphen.
     */
    @Override
    public void convert(BaseDataBindingHolder holder, ClassItemBean item) {
        if ( item == null) return;

        holder.setText(R.id.tv_title,item.getClassInfoVO().getClassName());
        holder.setText(R.id.tv_desc,TimeUtils.getTimeStringNotToLoc3(item.getClassInfoVO().getTrainStartTime())+"-"+TimeUtils.getTimeStringNotToLoc3(item.getClassInfoVO().getTrainEndTime()));
        ImageView imageView = holder.findView(R.id.iv_course_bg);
        loadPicture(item.getPictureUrl(), imageView);
    }


    /**
     * Chooses the cover source. An empty value gives the bundled default, and a value starting
     * with http is loaded as given. A value containing .png loads one fixed course image. Any
     * other value is split on the pipe character and its first segment is appended to the static
     * host, so "a|b" loads the host plus "a". A value made only of pipes splits to an empty array
     * and loads nothing.
     */
    public final void loadPicture(String pictureUrl, ImageView imageView) {
        if (TextUtils.isEmpty(pictureUrl)) {
            loadDefaultPicture(imageView);
        } else {
            if (pictureUrl.startsWith("http")) {
                //外部连接
                loadPictureUrl(imageView, pictureUrl);
            } else {
                if (pictureUrl.contains(".png")){
                    if (!((Activity) getContext()).isDestroyed())
                    Glide.with(getContext()).
                            load("https://www.portal.example/img/course1.c7deb4df.png").placeholder(R.drawable.pic_holder).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)))
                            .into(imageView);
                }else {
                    String[] picture = pictureUrl.split("[|]");
                    if (picture != null && picture.length > 0) {
                        if (picture[0].startsWith("picture")) {
                            loadPictureUrl(imageView, "https://static.portal.example/" + picture[0]);
                        } else {

                            loadPictureUrl(imageView, "https://static.portal.example/" + picture[0]);
                        }
                    }

                }


            }
        }
    }
    /**
     * Loads the URL center-cropped with 10-pixel rounded corners, showing pic_holder until it
     * arrives. The destroyed check is needed because Glide rejects a destroyed Activity.
     */
    public final void loadPictureUrl(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).
                    load(url).placeholder(R.drawable.pic_holder).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)))
                    .into(imageView);
    }
    /**
     * Uses the same placeholder as loadPictureUrl, but only a center crop and no rounded corners.
     */
    public final void loadDefaultPicture(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).
                    load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                    .into(imageView);
    }

}
