/*
 * Renders one course card per ClassAndTrainBean in a list, binding each row through the generated
 * ClassItemBinding2. convert fills the card in three independent steps: it chooses which of
 * statusText and dateText to show from the first sale strategy or the audience type, it looks up a
 * localized train-type label in the category JSON cached under the "courseCategory" preference,
 * and it loads a rounded, center-cropped cover image with Glide. Each step sets its views
 * explicitly on every call, so a recycled row never keeps state from the item it showed before.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ClassItemBinding2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryBean;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {

    public CourseListAdapter() {
        super(R.layout.item_cate_courselist);
    }

    /**
     * Binds the row view to its generated binding as soon as the holder exists, so convert can
     * fetch it with getDataBinding; convert skips all of its work when that binding is null.
     */
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ClassAndTrainBean item) {
        if (item == null)return;
        // The cast assumes the generated binding for item_cate_courselist is ClassItemBinding2.
        ClassItemBinding2 itemBinding = (ClassItemBinding2) helper.getDataBinding();

        if (itemBinding != null) {
            itemBinding.setClassInfo(item);

            // Only the first sale strategy is consulted. Type 1 shows a price or "free" label and
            // hides the date, type 2 shows only the date, and any other type hides both.
            if (item.getTrainingPlanConfig().getSaleStrategyList() != null && item.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
                int strategyType = item.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                if (strategyType == 1) {
                    itemBinding.statusText.setVisibility(View.VISIBLE);
                    itemBinding.dateText.setVisibility(View.GONE);
                    // When HotCourseAdapter.isZeroPrice reports the price as zero, the free string
                    // resource is shown. Otherwise the price is shown after a yuan sign, so a show
                    // price of 99 reads "￥99".
                    if (HotCourseAdapter.isZeroPrice(item.getTrainingPlanConfig().getShowPrice())) {
                        itemBinding.statusText.setText(R.string.free);
                    } else {//"￥"

                        itemBinding.statusText.setText("￥" + item.getTrainingPlanConfig().getShowPrice());
                    }
                } else if (strategyType == 2) {
                    itemBinding.statusText.setVisibility(View.GONE);
                    itemBinding.dateText.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.statusText.setVisibility(View.GONE);
                    itemBinding.dateText.setVisibility(View.GONE);
                }
            } else {
                // With no sale strategies, an audience type of exactly "1" shows the date. Any
                // other value, null included, hides both labels.
                if ("1".equals(item.getTrainingPlanConfig().getAudienceType())) {
                    itemBinding.statusText.setVisibility(View.GONE);
                    itemBinding.dateText.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.statusText.setVisibility(View.GONE);
                    itemBinding.dateText.setVisibility(View.GONE);
                }
            }


            // Show the localized name of the course's train type from the cached category list
            String courseCategoryJson = PreferenceUtil.getString("courseCategory", "");
            // When nothing is cached, codeText stays empty.
            itemBinding.codeText.setText("");
            if (!TextUtils.isEmpty(courseCategoryJson)) {
                try {
                    // The cached value must be a JSON array. A parse error or any other exception
                    // thrown in this block is printed and swallowed, so codeText keeps the empty
                    // text set above.
                    JsonArray array = JsonParser.parseString(courseCategoryJson).getAsJsonArray();
                    Gson mGson = new Gson();
                    List<CourseCategoryBean> courseCategoryList = new ArrayList();
                    for (JsonElement nf : array) {
                        CourseCategoryBean student1 = mGson.fromJson(nf, CourseCategoryBean.class);
                        courseCategoryList.add(student1);
                    }

                    // Only the first cached category is used. Its jsonData field is itself a JSON
                    // string and is parsed a second time, into CourseCategoryDetailBean, to reach
                    // the item list.
                    if (courseCategoryList.size() > 0) {
                        CourseCategoryBean courseCategoryBean = courseCategoryList.get(0);
                        String be = courseCategoryBean.getJsonData();
                        CourseCategoryDetailBean customers = mGson.fromJson(be,
                                CourseCategoryDetailBean.class);
                        List<CourseCategoryTypeBean> list = customers.getItemList();
                        if (list != null) {
                            if (list.size() > 0) {
                                for (CourseCategoryTypeBean courseCategoryTypeBean : list) {
                                    String itemCode = courseCategoryTypeBean.getItemCode();
                                    // The first entry whose itemCode equals the course's train
                                    // type supplies the label, and the loop then stops. The
                                    // Chinese name is used when PubilcUitls.getLang() returns
                                    // "zh", and the English name otherwise.
                                    if (item.getTrainingPlanConfig().getTrainType().equals(itemCode)) {
                                        if (PubilcUitls.getLang().equals("zh")) {
                                            itemBinding.codeText.setText(courseCategoryTypeBean.getItem().getZh_CN());
                                        } else {
                                            itemBinding.codeText.setText(courseCategoryTypeBean.getItem().getEn_US());
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An empty or null picture URL falls back to the bundled default picture, drawn with
            // the same crop and 20-pixel corner radius. Glide rejects a destroyed Activity, so the
            // load is skipped in that case, and getContext() must be an Activity for the cast to
            // succeed.
            if (TextUtils.isEmpty(item.getTrainingPlanConfig().getPictureUrl())) {
                if (!((Activity) getContext()).isDestroyed()) {
                    RequestOptions requestOptions_video_detail_head = new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(20));
                    Glide
                            .with(getContext())
                            .load(R.mipmap.icon_default_course_pic)
                            .placeholder(R.mipmap.icon_default_course_pic)
                            .apply(requestOptions_video_detail_head)
                            .into(itemBinding.coverImage);
                }
            } else {
                // The pattern "[|]" splits on a literal pipe character, and only the first part is
                // loaded after the static host prefix. For example, "a.png|b.png" loads a.png.
                String[] splitUrls = item.getTrainingPlanConfig().getPictureUrl().split("[|]");
                if (splitUrls.length > 0) {
                    loadCoverImage(itemBinding.coverImage, "https://static.courses.example/" + splitUrls[0]);
                } else {
                    // Reached when the URL holds nothing but pipes. For "||", split drops every
                    // trailing empty string and returns a zero-length array.
                    if (!((Activity) getContext()).isDestroyed()) {
                        RequestOptions requestOptions_video_detail_head = new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(20));
                        Glide
                                .with(getContext())
                                .load(R.mipmap.icon_default_course_pic)
                                .placeholder(R.mipmap.icon_default_course_pic)
                                .apply(requestOptions_video_detail_head)
                                .into(itemBinding.coverImage);
                    }
                }
            }


            // Forces setClassInfo and the other pending binding changes to apply right away, so
            // the recycled row shows the new item in this layout pass.
            itemBinding.executePendingBindings();
        }
    }

    /**
     * Loads imgUri into imageView with a center crop and a 20-pixel corner radius, showing the
     * default course picture while it loads. Nothing is loaded when the hosting Activity is
     * already destroyed.
     */
    public final void loadCoverImage(ImageView imageView, String imgUri) {
        if (!((Activity) getContext()).isDestroyed()) {
            RequestOptions requestOptions_video_detail_head = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(20));
            Glide
                    .with(getContext())
                    .load(imgUri)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(requestOptions_video_detail_head)
                    .into(imageView);


        }
    }

}
