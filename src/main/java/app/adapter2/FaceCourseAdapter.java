/*
 * Binds class rows with a name, a remark and a cover, and opens ClassDetailActivity with the whole
 * item when a row is tapped. loadCoverPicture picks the cover source from the picture value. An
 * empty value gives the default picture, an "http" address loads directly, and any value
 * containing ".png" gets one fixed remote image. A "picture" key gets a storage prefix, and other
 * keys are resolved to a link by a cached file-service request. The ImageView is tagged with the
 * cover value, so a late reply is applied only if the view still shows that value.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

public class FaceCourseAdapter extends BaseQuickAdapter<ClassItemBean, BaseDataBindingHolder> {
    public FaceCourseAdapter(int mode) {
        super(R.layout.item_course_face);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, ClassItemBean item) {
        // A null item leaves the recycled row as it was.
        if (item == null) {
            return;
        } else {
            // getClassInfoVO() is used without a check, so every item needs class info.
            holder.setText(R.id.tv_title, item.getClassInfoVO().getClassName());
            holder.setText(R.id.tv_desc, item.getClassRemark());
            loadCoverPicture(item.getPictureUrl(), (ImageView) holder.findView(R.id.iv_course_bg));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                    // The whole item travels as an extra, so ClassItemBean must be a type that
                    // putExtra accepts, Serializable or Parcelable.
                    intent.putExtra(ExtraKeys.INSTANCE.getClassItemKey(), item);
                    getContext().startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        // bind the item view for data binding
        androidx.databinding.DataBindingUtil.bind(holder.itemView);
    }

    public final void loadCoverPicture(String coverUrl, ImageView iv_course_bg) {
        // Tagging comes first, so even values that load at once replace the tag. A callback from
        // an earlier bind then sees a different value and skips.
        iv_course_bg.setTag(R.id.iv_course_bg, coverUrl);
        if (TextUtils.isEmpty(coverUrl)) {
            loadPlaceholder(iv_course_bg);
        } else if (coverUrl.startsWith("http")) {
            loadHttpImage(iv_course_bg, coverUrl);
        } else if (coverUrl.contains(".png")) {
            // Any value that is not an http address but contains ".png" shows the same fixed
            // remote picture, not one built from the value.
            if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).load("https://www.portal.example/img/course1.c7deb4df.png")
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(),
                            new RoundedCorners(10)
                    ))
                    .into(iv_course_bg);
        } else {
            // Only the part before the first pipe is used; for "abc|def" that is "abc".
            String[] urls = coverUrl.split("[|]");
            if (urls != null && urls.length > 0) {
                if (urls[0].startsWith("picture")) {
                    loadHttpImage(iv_course_bg, "https://static.storage.example/" + urls[0]);
                } else {
                    // resolve the file id to a download link, cached for ten minutes
                    GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + urls[0] + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(coverUrl + "V001")
                            .cacheTime(10 * 60 * 1000);
                    stringGetRequest.execute(new JsonResponseCallback<String>(String.class) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The comparison uses equals. If the view was rebound to a different
                            // cover in the meantime the link is dropped, and if two binds share
                            // the same value, either reply fits.
                            if (coverUrl.equals(iv_course_bg.getTag(R.id.iv_course_bg))) {
                                loadHttpImage(iv_course_bg, response.body());
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (coverUrl.equals(iv_course_bg.getTag(R.id.iv_course_bg))) {
                                loadHttpImage(iv_course_bg, response.body());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Loads a URL into the view with pic_holder as placeholder, center-cropped and rounded by 10
     * px. It is skipped once the Activity is destroyed, since Glide rejects a destroyed Activity.
     */
    public final void loadHttpImage(ImageView imageView, String imgUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(imgUrl)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(),
                            new RoundedCorners(10)
                    ))
                    .into(imageView);
        }
    }

    /**
     * Shows the bundled default picture center-cropped but without rounded corners, unlike the
     * other loaders.
     */
    public final void loadPlaceholder(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(
                            new CenterCrop()
                    ))
                    .into(imageView);
        }
    }
}
