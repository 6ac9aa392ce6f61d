/*
 * Binds each MyCard item into a list row with the trainee name, class code, a head image and a
 * validity seal with formatted dates. The shape of the picture field picks the head image source.
 * An empty field uses the cached user's portrait, resolved through the file-service getLink
 * request. A value starting with "http" is loaded directly. A first segment starting with
 * "picture" is appended to a fixed file host, and any other first segment is resolved with a
 * cached getLink request. The validity block compares the end date with the current time to choose
 * the active or expired seal.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.MyCard;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import org.json.JSONObject;

/**
 * Adapter over MyCard items using the item_mycard layout. loadImage and loadDefaultImage cast
 * getContext() to Activity, so the adapter must be shown inside an Activity or the cast throws.
 * The context field supplies the date strings and the Glide context for portrait loads.
 */
public class MyCardAdapter extends BaseQuickAdapter<MyCard, BaseDataBindingHolder> {
    public Context context;

    public MyCardAdapter(Context context) {
        super(R.layout.item_mycard);
        this.context = context;
    }

    /**
     * Static accessor that the anonymous callbacks use to reach this adapter's context field.
     */
    public static Context contextOf(MyCardAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static bridge that lets the anonymous request callback call loadImage on this adapter.
     */
    public static void loadImageOf(MyCardAdapter adapter, ImageView imageView, String pix) {
        adapter.loadImage(imageView, pix);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MyCard itemData) {
        holder.setText(R.id.tv_name, itemData.getTraineeName());
        holder.setText(R.id.tv_classcode, itemData.getClassCode());
        String toDate = itemData.getValidityStart();
        String tillDate = itemData.getValidityEnd();
        ((ImageView) holder.findView(R.id.iv_head)).setTag(R.id.iv_head, itemData);
        if (TextUtils.isEmpty(itemData.getPicture())) {
            // When the card has no picture, the logged-in user's portrait is used. With no cached
            // user, the default image is shown.
            UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
            if (userData != null)
                OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + userData.getPortraitUrl() + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(userData.getPortraitUrl() + "V001")
                        .execute(new StringCallback() {
                            // With IF_NONE_CACHE_REQUEST, a cached body stored under the portrait
                            // key arrives here when one exists. Otherwise the network result
                            // arrives in onSuccess.
                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                // The body is parsed as JSON whose "data" field holds the image
                                // link. Without that field nothing is loaded. This path uses a
                                // circle crop, not the rounded corners of loadImage.
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        if (jsonObject.has("data")) {
                                            String url = jsonObject.getString("data");
                                            Glide.with(contextOf(MyCardAdapter.this)).load(url)
                                                    .placeholder(R.drawable.pic_default_header)
                                                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                                    .into((ImageView)holder.itemView.findViewById(R.id.iv_head));
                                        }
                                    } catch (Exception e) {
                                        // Malformed JSON is only logged, so the view keeps
                                        // whatever drawable it had.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                // Same handling as the cached path, for a body fetched from the
                                // network.
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        if (jsonObject.has("data")) {
                                            String url = jsonObject.getString("data");
                                            Glide.with(contextOf(MyCardAdapter.this)).load(url)
                                                    .placeholder(R.drawable.pic_default_header)
                                                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                                    .into((ImageView)holder.itemView.findViewById(R.id.iv_head));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            else
                loadDefaultImage((ImageView) holder.findView(R.id.iv_head));
        } else if (itemData.getPicture().startsWith("http")) {
            // An absolute address needs no lookup and goes straight to Glide.
            loadImage((ImageView) holder.findView(R.id.iv_head), itemData.getPicture());
        } else {
            // The picture field may hold several '|'-separated ids, and only the first is used.
            // For "|abc" the first segment is empty, so the default image is shown. For "|" alone,
            // split drops the trailing empty strings and returns an empty array, which also leads
            // to the default image.
            String[] picurls = itemData.getPicture().split("[|]");
            if (picurls.length == 0 || TextUtils.isEmpty(picurls[0])) {
                loadDefaultImage((ImageView) holder.findView(R.id.iv_head));
            } else if (picurls[0].startsWith("picture")) {
                // Ids starting with "picture" are relative paths, so they are appended to a fixed
                // file host without any lookup.
                loadImage((ImageView) holder.findView(R.id.iv_head), "https://files.example/" + picurls[0]);
            } else {

                // Other ids are resolved through getLink. The response is cached for 10 * 60 *
                // 1000 = 600000 ms under the full picture string plus a suffix, and its body is
                // used directly as the image address.
                OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + picurls[0] + "/command/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(itemData.getPicture() + "V001")
                        .cacheTime(10 * 60 * 1000)
                        .execute(new JsonResponseCallback<String>(String.class) {

                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                // Loads only while the head view is still tagged with this exact
                                // item. A row rebound to another item in the meantime carries a
                                // different tag and is skipped.
                                if (((ImageView) holder.findView(R.id.iv_head)).getTag(R.id.iv_head) == itemData)
                                    loadImageOf(MyCardAdapter.this, (ImageView) holder.findView(R.id.iv_head), response.body());
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                // Same tag check for the network result.
                                if (((ImageView) holder.findView(R.id.iv_head)).getTag(R.id.iv_head) == itemData)
                                    loadImageOf(MyCardAdapter.this, (ImageView) holder.findView(R.id.iv_head), response.body());
                            }
                        });

            }
        }

        // Dates are expected as "Y/M/D" before the first space. That part is split on '/' and
        // rejoined with the localized year, month and day strings. A value with fewer than two
        // slashes throws ArrayIndexOutOfBoundsException.
        String startDate = "";
        String endDate = "";
        if (!TextUtils.isEmpty(toDate)) {
            String trimTime = toDate.split(" ")[0];
            String trimYear = trimTime.split("/")[0];
            String trimMonth = trimTime.split("/")[1];
            String trimDay = trimTime.split("/")[2];
            startDate = trimYear + context.getString(R.string.year) + trimMonth + context.getString(R.string.month) + trimDay + context.getString(R.string.day);
        }
        // The end date is formatted the same way as the start date.
        if (!TextUtils.isEmpty(tillDate)) {
            String trimTime = tillDate.split(" ")[0];
            String trimYear = trimTime.split("/")[0];
            String trimMonth = trimTime.split("/")[1];
            String trimDay = trimTime.split("/")[2];
            endDate = trimYear + context.getString(R.string.year) + trimMonth + context.getString(R.string.month) + trimDay + context.getString(R.string.day);
        }
        // With no end date, the seal and date views are cleared.
        if (!TextUtils.isEmpty(tillDate)) {
            // The Long from getTime2 is compared with the current time in milliseconds. The card
            // counts as valid only while its end lies strictly in the future.
            Long endTime = TimeUtils.getTime2(tillDate);
            Long currentTime = System.currentTimeMillis();
            if (endTime > currentTime) {
                holder.getView(R.id.lean_tv).setBackgroundResource(R.mipmap.pic_seal_able);
                holder.setText(R.id.lean_tv, TimeUtils.getTimeStringNotToLoc3(tillDate));
                // The CJK year and month characters become dots and the day character is dropped.
                // When the localized strings are those characters, the line reads Y.M.D-Y.M.D;
                // other locale strings pass through unchanged.
                holder.setText(R.id.tv_card_date, (context.getString(R.string.validitytime) + startDate + "-" + endDate)
                        .replace("年", ".").replace("月", ".")
                        .replace("日", ""));
                holder.setTextColor(R.id.tv_card_date, Color.parseColor("#333333"));

            } else {
                // An expired card shows the disabled seal with no text, and the invalid label
                // replaces the date range.
                holder.getView(R.id.lean_tv).setBackgroundResource(R.mipmap.pic_seal_unable);
                holder.setText(R.id.lean_tv, "");
                holder.setText(R.id.tv_card_date, context.getString(R.string.invalid));
                holder.setTextColor(R.id.tv_card_date, Color.parseColor("#333333"));
            }
        } else {
            holder.getView(R.id.lean_tv).setBackgroundResource(0);
            holder.setText(R.id.lean_tv, "");
            holder.setText(R.id.tv_card_date, "");
        }
    }

    /**
     * Loads pix with the no-user placeholder, center-cropped with 10 px rounded corners. The load
     * is skipped once the Activity is destroyed, because Glide rejects destroyed Activities.
     */
    public final void loadImage(ImageView imageView, String pix) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).load(pix).placeholder(R.mipmap.icon_nouser).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
    }

    /**
     * Uses the same transform and destroyed check as loadImage, but loads the no-user drawable
     * itself.
     */
    public final void loadDefaultImage(ImageView headView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).load(R.mipmap.icon_nouser).placeholder(R.mipmap.icon_nouser).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(headView);
    }
}
