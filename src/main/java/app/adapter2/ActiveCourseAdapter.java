/*
 * Binds each training-plan row of a list: the title, a description pulled from JSON, a price or a
 * paid tag taken from the first sale strategy, a localized type label from a category list stored
 * in preferences, and a cover picture. The cover source depends on the form of the picture value.
 * A full web address loads directly, a "picture" key gets a storage prefix, and other keys are
 * first turned into a link by a cached file-service request. That request answers later, so
 * convert tags the row view with its bean, and the callbacks drop the result if the recycled row
 * now shows another bean.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CourseCategoryBean;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.SaleStrategy;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Rows are inflated from item_active_course. mode is fixed at construction and only decides
 * whether tapping a row opens the player.
 */
public class ActiveCourseAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {
    /**
     * Only the value 0 enables opening the video player on tap; with any other value, tapping a
     * row does nothing.
     */
    public int mode;
    public ActiveCourseAdapter(int mode) {
        super(R.layout.item_active_course);
        this.mode = mode;
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, ClassAndTrainBean classAndTrainBean) {
        // The listener is attached before the null check below, so rows without a plan config
        // still get one, but it does nothing for them.
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches VideoPlayActivity with the plan config id as the course id extra, only
                // in mode 0 and only when the bean has a config.
                if (mode==0&&classAndTrainBean.getTrainingPlanConfig()!=null){
                    Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                    intent.putExtra(ExtraKeys.INSTANCE.getCourseIdKey(),classAndTrainBean.getTrainingPlanConfig().getId());
                    getContext().startActivity(intent);
                }
            }
        });

        // The tag is set first so it is present even when binding stops early. The file-service
        // callbacks compare it with their own bean by reference to tell whether this holder has
        // been rebound in the meantime.
        baseDataBindingHolder.itemView.setTag(R.id.iv_course_bg, classAndTrainBean);
        // A bean with no plan config gets a blank title and description, and binding stops here,
        // so the price, type and picture views are not touched.
        if (classAndTrainBean.getTrainingPlanConfig()==null){
            baseDataBindingHolder.setText(R.id.tv_title,"");
            baseDataBindingHolder.setText(R.id.tv_desc,"");
            return;
        }else {
            baseDataBindingHolder.setText(R.id.tv_title,classAndTrainBean.getTrainingPlanConfig().getPlanName());
        }
        // The description is expected to be a JSON object whose "desc" member holds HTML, which
        // Html.fromHtml reduces to plain text.
        String description = classAndTrainBean.getTrainingPlanConfig().getDescription();
        try {
            JSONObject object=  new JSONObject(description);
            if (object.has("desc")){
                baseDataBindingHolder.setText(R.id.tv_desc, Html.fromHtml( object.getString("desc")).toString());
            }else {
                baseDataBindingHolder.setText(R.id.tv_desc,"");
            }
        }catch (Exception e){
            // Any parse failure, such as plain text instead of JSON, blanks the description rather
            // than failing the bind.
            baseDataBindingHolder.setText(R.id.tv_desc,"");
            e.printStackTrace();
        }
        TextView tv_course_type = (TextView) baseDataBindingHolder.findView(R.id.tv_course_type);
        TextView tv_pay_price = (TextView) baseDataBindingHolder.findView(R.id.tv_pay_price);
        TextView tv_pay_item = (TextView) baseDataBindingHolder.findView(R.id.tv_pay_item);
        // Only the first sale strategy counts: type 1 shows a price, type 2 shows the paid tag
        // instead, and any other type hides both.
        if (classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList()!=null&&classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList().size()>0){
            SaleStrategy saleStrategy = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList().get(0);
            int strategyType = saleStrategy.getStrategyType();
            if (strategyType==1){
                tv_pay_price.setVisibility(View.VISIBLE);
                tv_pay_item.setVisibility(View.GONE);
                // A price that HotCourseAdapter.isZeroPrice reports as zero shows the free label.
                // Otherwise the price gets a yuan sign in front, so a show price of 99 reads ￥99.
                if (HotCourseAdapter.isZeroPrice(classAndTrainBean.getTrainingPlanConfig().getShowPrice())){
                    tv_pay_price.setText(R.string.free);
                }else {
                    tv_pay_price.setText("￥"+classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                }
            }else if (strategyType==2){
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.VISIBLE);
            }else{
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.GONE);
            }
        }else {
            // Without sale strategies the paid tag depends on the audience type: "1" shows it, and
            // anything else, including null, hides both the price and the tag.
            if ("1".equals(classAndTrainBean.getTrainingPlanConfig().getAudienceType())){
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.VISIBLE);
            }else {
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.GONE);
            }
        }
        // The category list is read from preferences and parsed with Gson on every bind. Only the
        // first category's jsonData is used; its item list maps train-type codes to Chinese and
        // English labels.
        String courseCategory = PreferenceUtil.getString("courseCategory", "");
        if (!TextUtils.isEmpty(courseCategory)) {
            try {
                JsonArray asJsonArray = JsonParser.parseString(courseCategory).getAsJsonArray();
                Gson gson = new Gson();
                List<CourseCategoryBean> datas = new ArrayList<>();
                for (JsonElement json : asJsonArray) {
                    CourseCategoryBean courseCategoryBean = gson.fromJson(json, CourseCategoryBean.class);
                    datas.add(courseCategoryBean);
                }

                if (datas.size() > 0) {
                    CourseCategoryDetailBean courseCategoryDetailBean = gson.fromJson(datas.get(0).getJsonData(), CourseCategoryDetailBean.class);
                    List<CourseCategoryTypeBean> itemList = courseCategoryDetailBean.getItemList();
                    if (itemList != null && itemList.size() > 0) {
                        // The label is cleared before searching, so a plan whose train type
                        // matches no item code shows an empty type.
                        tv_course_type.setText("");
                        for (CourseCategoryTypeBean courseCategoryTypeBean : itemList) {
                            // The first item whose code equals the plan's train type wins. It
                            // shows the zh_CN label when PubilcUitls.getLang() is "zh" and the
                            // en_US label otherwise. A null train type throws here and is caught
                            // below.
                            if (classAndTrainBean.getTrainingPlanConfig().getTrainType().equals(courseCategoryTypeBean.getItemCode())) {
                                if (PubilcUitls.getLang().equals("zh")) {
                                    tv_course_type.setText(courseCategoryTypeBean.getItem().getZh_CN());
                                } else {
                                    tv_course_type.setText(courseCategoryTypeBean.getItem().getEn_US());
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed stored JSON or a missing field is only logged, and the type label
                // keeps whatever it already had.
                e.printStackTrace();
            }
        }
        // An empty picture value shows the bundled default picture, center-cropped with corners
        // rounded by 10 px.
        if (TextUtils.isEmpty(classAndTrainBean.getTrainingPlanConfig().getPictureUrl())) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(),
                            new RoundedCorners(10)
                    ))
                    .into((ImageView) baseDataBindingHolder.findView(R.id.iv_course_bg));
        } else {
            // A value beginning with "http" is loaded as is. This branch and the ones below skip
            // Glide once the hosting Activity is destroyed, because Glide rejects requests for a
            // destroyed Activity. The cast requires the adapter's context to be an Activity.
            if (classAndTrainBean.getTrainingPlanConfig().getPictureUrl().startsWith("http")) {
                if (!((Activity) getContext()).isDestroyed()) {
                    Glide.with(getContext()).load(classAndTrainBean.getTrainingPlanConfig().getPictureUrl())
                            .placeholder(R.mipmap.icon_default_course_pic)
                            .apply(new RequestOptions().transform(
                                    new CenterCrop(),
                                    new RoundedCorners(10)
                            ))
                            .into((ImageView) baseDataBindingHolder.findView(R.id.iv_course_bg));
                }
            } else {
                // Other values are split on the pipe character and only the first part is used;
                // for "abc|def" the key is "abc". A value made only of pipes splits into an empty
                // array, so no picture is loaded.
                String[] urls = classAndTrainBean.getTrainingPlanConfig().getPictureUrl().split("[|]");
                if (urls != null && urls.length > 0 ) {
                    // empty keys and plain image file names fall back to the default picture
                    if (TextUtils.isEmpty(urls[0]) || urls[0].endsWith(".jpg") || urls[0].endsWith(".JPG") || urls[0].endsWith(".png") || urls[0].endsWith(".PNG")) {
                        if (!((Activity) getContext()).isDestroyed()) {
                            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                                    .placeholder(R.mipmap.icon_default_course_pic)
                                    .apply(new RequestOptions().transform(
                                            new CenterCrop(),
                                            new RoundedCorners(20)
                                    ))
                                    .into((ImageView) baseDataBindingHolder.findView(R.id.iv_course_bg));
                        }
                        Log.e("nowurl1","111");
                    }else {
                        // Keys starting with "picture" are appended to the static storage base
                        // address and loaded directly, with no lookup.
                        if (urls[0].startsWith("picture")){
                            Log.e("nowurl1","222");
                            loadImage((ImageView) baseDataBindingHolder.findView(R.id.iv_course_bg),"https://static.storage.example/"+urls[0]);
                        }else {
                            Log.e("nowurl1","333");
                            // resolve the file id to a download link, cached for ten minutes
                            GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + urls[0] + "/command/getLink")
                                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                                    .cacheKey(classAndTrainBean.getTrainingPlanConfig().getPictureUrl() + "V001")
                                    .cacheTime(10 * 60 * 1000);
                            // With IF_NONE_CACHE_REQUEST, a stored link for this cache key is
                            // delivered through onCacheSuccess; otherwise the server's answer
                            // arrives in onSuccess. The key is the whole picture value plus a
                            // suffix, so rows sharing a value share one link.
                            stringGetRequest.execute(new JsonResponseCallback<String>(String.class) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // This compares by reference with the tag set at the top of
                                    // convert. If the holder was recycled for another bean while
                                    // the request ran, the link is discarded so it cannot land on
                                    // the wrong row.
                                    if (baseDataBindingHolder.itemView.getTag(R.id.iv_course_bg) != classAndTrainBean) {
                                        return;
                                    }
                                    loadImage((ImageView) baseDataBindingHolder.findView(R.id.iv_course_bg), response.body());
                                }

                                @Override
                                public void onCacheSuccess(Response<String> response) {
                                    // The same guard applies to a link served from the cache.
                                    if (baseDataBindingHolder.itemView.getTag(R.id.iv_course_bg) != classAndTrainBean) {
                                        return;
                                    }
                                    loadImage((ImageView) baseDataBindingHolder.findView(R.id.iv_course_bg), response.body());
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a URL into the given view with the default picture as placeholder, center-cropped and
     * rounded by 10 px. It does nothing once the hosting Activity is destroyed.
     */
    public final void loadImage(ImageView imageView,String imgUrl){
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(imgUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(),
                            new RoundedCorners(10)
                    ))
                    .into(imageView);
        }
    }
}
