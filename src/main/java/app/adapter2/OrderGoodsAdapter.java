/*
 * Fills list rows for order goods with a name, a price and a cover image, reusing rows through a
 * holder stored in each row's tag. The goods URL picks the cover source. An empty URL gives the
 * default course picture, and an "http" URL loads directly. A first segment starting with
 * "picture" goes to a fixed file host, and other ids are resolved with a cached getLink request.
 * The holder's coverKey records which URL a row currently shows, so late responses do not
 * overwrite a recycled row.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.OrderGoods;
import hw.code.learningcloud.test.R;

import java.util.List;

/**
 * The context must be an Activity, since every image load casts it to check isDestroyed. The goods
 * list must be non-null because getCount calls size on it.
 */
public class OrderGoodsAdapter extends BaseAdapter {
    public List<OrderGoods> goods;
    public Context context;

    public OrderGoodsAdapter(Context context, List<OrderGoods> list) {
        this.goods = list;
        this.context = context;
    }

    public static Context contextOf(OrderGoodsAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoods myCourse = goods.get(position);
        GoodsViewHolder mHolder;
        // A fresh row is inflated and its holder is stored in the tag. Later calls that pass that
        // row as convertView reuse the holder instead of looking up views again.
        if (convertView == null) {
            mHolder = new GoodsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mutli_goods, null);
            mHolder.nameView = (TextView) convertView.findViewById(R.id.tv_course_name);
            mHolder.priceView = (TextView) convertView.findViewById(R.id.tv_course_price);
            mHolder.cover = (ImageView) convertView.findViewById(R.id.iv_course_cover);
            convertView.setTag(mHolder);
        } else {
            mHolder = (GoodsViewHolder) convertView.getTag();
        }
        mHolder.nameView.setText(myCourse.getGoodsName());
        // Appending "" turns a numeric price into text, so setText(int) does not treat the number
        // as a string resource id.
        mHolder.priceView.setText(myCourse.getShowPrice() + "");
        // Set before any request starts, so the callbacks can tell whether this row still shows
        // this URL.
        mHolder.coverKey = myCourse.getGoodsUrl();
        //获取课程图标
        if (TextUtils.isEmpty(myCourse.getGoodsUrl())) {
            loadDefaultImage(mHolder.cover);

        } else if (myCourse.getGoodsUrl().startsWith("http")) {
            if (!((Activity) context).isDestroyed())
                Glide.with(context).load(myCourse.getGoodsUrl()).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(mHolder.cover);
        } else {
            // Only the first '|'-separated segment is used. For a value made only of '|'
            // characters, split returns an empty array and no load happens.
            String[] picurls = myCourse.getGoodsUrl().split("[|]");
            if (picurls != null && picurls.length > 0) {
                //获取课程图标
                if (picurls[0].startsWith("picture")) {
                    loadImage(mHolder.cover, "https://files.example/" + picurls[0]);
                } else {
                    // Effectively final copy of the holder for the anonymous callback.
                    GoodsViewHolder finalMHolder = mHolder;
                    // The response is cached for 600000 ms (ten minutes) under the full goods URL
                    // plus a suffix, and the body is used directly as the image address.
                    OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + picurls[0] + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(myCourse.getGoodsUrl() + "V001")
                            .cacheTime(10 * 60 * 1000)
                            .execute(new JsonResponseCallback<String>(String.class) {

                                @Override
                                public void onCacheSuccess(Response<String> response) {
                                    // Skips the load if the Activity is destroyed, or if coverKey
                                    // now names a different goods URL because the row was rebound.
                                    if (!((Activity) contextOf(OrderGoodsAdapter.this)).isDestroyed()
                                            && myCourse.getGoodsUrl().equals(finalMHolder.coverKey)) {
                                        Glide.with(contextOf(OrderGoodsAdapter.this)).load(response.body())
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(finalMHolder.cover);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Same checks for the network result.
                                    if (!((Activity) contextOf(OrderGoodsAdapter.this)).isDestroyed()
                                            && myCourse.getGoodsUrl().equals(finalMHolder.coverKey)) {
                                        Glide.with(contextOf(OrderGoodsAdapter.this)).load(response.body())
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(finalMHolder.cover);
                                    }
                                }
                            });
                }

            }
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView avoids repeated findViewById calls.
     */
    public class GoodsViewHolder {
        public TextView nameView;
        public TextView priceView;
        public ImageView cover;
        /**
         * The goods URL last bound to this row, read by the async callbacks.
         */
        public String coverKey;
    }

    /**
     * Shows the default course picture with 10 px corners, unlike the 20 px corners used for
     * remote covers.
     */
    public final void loadDefaultImage(ImageView headView) {
        if (!((Activity) context).isDestroyed())
            Glide.with(context).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(headView);
    }

    /**
     * Used for "picture" paths: a center crop only, with no rounded corners.
     */
    public final void loadImage(ImageView imageView, String pix) {
        if (!((Activity) context).isDestroyed())
            Glide.with(context).load(pix).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop())).into(imageView);
    }
}
