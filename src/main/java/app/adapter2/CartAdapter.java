/*
 * Renders shopping-cart rows from CartsGoodsBean items: the name, the price after "￥", a selected
 * or unselected check icon, and a cover image. The cover depends on the goods URL. An empty URL
 * gives the default picture and an "http" URL loads directly. Otherwise, the part before the first
 * "|" is either a "picture" path under the file host or a file id that OkGo resolves to a download
 * link before Glide loads it. Taps on the check icon go to the CartSelectListener; the adapter
 * never changes the selected flag itself, so the listener must update the bean and refresh the
 * list for the icon to change. Every load casts the context to an Activity.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.videoplay.CartsGoodsBean;
import hw.code.learningcloud.test.R;

public class CartAdapter extends BaseQuickAdapter<CartsGoodsBean, BaseDataBindingHolder> {
    public CartAdapter() {
        super(R.layout.item_shopping_car);
    }

    /**
     * Called from each row's check icon, so it has to be set before rows can be tapped.
     */
    public CartSelectListener listener;

    public void setListener(CartSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, CartsGoodsBean cart) {
        holder.setText(R.id.tv_course_name, cart.getCartGoodsVO().getName());
        holder.setText(R.id.tv_course_price, "￥" + cart.getCartGoodsVO().getShowPrice());
        // The icon reflects isSelect only as of this bind.
        if (cart.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_car_select);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_car_unselect);
        }
        ImageView imageView = holder.getView(R.id.iv_course_cover);
        // The URL is stored as a tag keyed by the cover's view id so that the asynchronous
        // callbacks below can tell whether this ImageView has since been rebound to another cart
        // item.
        imageView.setTag(R.id.iv_course_cover, cart.getCartGoodsVO().getGoodsUrl());
        if (TextUtils.isEmpty(cart.getCartGoodsVO().getGoodsUrl()))
            loadDefaultCover((ImageView) holder.getView(R.id.iv_course_cover));
        else {
            if (cart.getCartGoodsVO().getGoodsUrl().startsWith("http")) {
                if (!((Activity) getContext()).isDestroyed())
                    com.bumptech.glide.Glide.with(getContext())
                            .load(cart.getCartGoodsVO().getGoodsUrl()).placeholder(R.drawable.pic_holder)
                            .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)})).into(imageView);
            } else {
                // The regex "[|]" matches a literal pipe, so "picture/x.png|other" gives
                // "picture/x.png" as the first part.
                String[] stringArray = cart.getCartGoodsVO().getGoodsUrl().split("[|]");
                if (stringArray != null && stringArray.length > 0) {
                    // Parts starting with "picture" are already file paths and need no link
                    // lookup.
                    if (stringArray[0].startsWith("picture"))
                        loadCover(imageView, "https://files.example/" + stringArray[0]);
                    else
                        // resolve the file id to a download link, cached for ten minutes
                        com.lzy.okgo.OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + stringArray[0] + "/command/getLink")
                                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(cart.getCartGoodsVO().getGoodsUrl() + "V001").cacheTime(10L * 60L * 1000L)
                                .execute(new JsonResponseCallback<String>(String.class) {
                                    // While a link is cached under the goods URL plus "V001", it
                                    // is delivered here and no request is sent.
                                    @Override
                                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                                        // The load runs only if the Activity is alive and the
                                        // view's tag still equals this item's URL; without the tag
                                        // check, a late response could paint a cover onto a row
                                        // that now shows another item.
                                        if (!((Activity) getContext()).isDestroyed()
                                                && cart.getCartGoodsVO().getGoodsUrl().equals(imageView.getTag(R.id.iv_course_cover)))
                                            com.bumptech.glide.Glide.with(getContext())
                                                    .load(response.body()).placeholder(R.drawable.pic_holder)
                                                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)})).into(imageView);
                                    }

                                    // Handles a fresh response when no usable cache existed, with
                                    // the same guard and image styling as the cache path.
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                        if (!((Activity) getContext()).isDestroyed()
                                                && cart.getCartGoodsVO().getGoodsUrl().equals(imageView.getTag(R.id.iv_course_cover)))
                                            com.bumptech.glide.Glide.with(getContext())
                                                    .load(response.body()).placeholder(R.drawable.pic_holder)
                                                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)})).into(imageView);
                                    }
                                });
                }
            }
        }
        // A new listener is attached on each bind so that the tap reports the cart item currently
        // bound, not the one the row first showed.
        holder.findView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(cart);
            }
        });
    }

    /**
     * Shows the default course picture with 10 px corners, while remote covers use 20 px.
     */
    public final void loadDefaultCover(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)})).into(imageView);
        }
    }

    /**
     * Applies only center crop, with no rounded corners, so covers from "picture" paths come out
     * square-cornered, unlike the other branches.
     */
    public final void loadCover(ImageView imageView, String coverUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(coverUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).into(imageView);
        }
    }

    /**
     * Receives the tapped cart item; what selection means is left to the implementer.
     */
    public interface CartSelectListener {
        void onSelect(CartsGoodsBean courseBean);
    }
}
