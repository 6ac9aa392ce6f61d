/*
 * Renders ClassAndTrainBean training items in the item_home_hotcourse layout through a
 * ClassAndTrainBinding. convert sets the bean on the binding, then fills what the binding does
 * not. The price or type label comes from the training plan's sale strategy or audience type, and
 * a localized category name is looked up in the "courseCategory" preference JSON. The description
 * is plain text parsed from JSON, and the cover is the first "|"-separated picture path.
 * isZeroPrice decides when the free label appears, and the two image loaders share center crop
 * with 10 px corners.
 */
package app.adapter2;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.ClassAndTrainBinding;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryBean;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotCourseAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {
    public HotCourseAdapter() {
        super(R.layout.item_home_hotcourse);
    }

    // bind the item view for data binding
    @Override
    public void onItemViewHolderCreated(@NonNull BaseDataBindingHolder holder, int position) {
        androidx.databinding.DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, ClassAndTrainBean data) {
        if (data == null) {
            return;
        }
        ClassAndTrainBinding dataBinding = (ClassAndTrainBinding) holder.getDataBinding();
        // Without a binding on the view, the whole row is left untouched.
        if (dataBinding != null) {
            dataBinding.setBean(data);
            // Only the first sale strategy counts: type 1 shows the price in priceText, type 2
            // shows typeText, and any other type hides both.
            if (data.getTrainingPlanConfig() != null && data.getTrainingPlanConfig().getSaleStrategyList() != null && data.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
                int type = data.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                if (type == 1) {
                    dataBinding.priceText.setVisibility(View.VISIBLE);
                    dataBinding.typeText.setVisibility(View.GONE);
                    // A show price that parses to zero, e.g. "0.00", shows the free label, and any
                    // other value shows as "￥" plus the raw string. A price that does not parse
                    // also shows as "￥" plus the raw string.
                    if (isZeroPrice(data.getTrainingPlanConfig().getShowPrice())) {
                        dataBinding.priceText.setText(R.string.free);
                    } else {
                        dataBinding.priceText.setText("￥" + data.getTrainingPlanConfig().getShowPrice());
                    }
                } else if (type == 2) {
                    dataBinding.priceText.setVisibility(View.GONE);
                    dataBinding.typeText.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.priceText.setVisibility(View.GONE);
                    dataBinding.typeText.setVisibility(View.GONE);
                }
            } else {
                // With no sale strategy, audience type "1" shows typeText; anything else,
                // including a missing plan config, hides both labels.
                if (data.getTrainingPlanConfig() != null && "1".equals(data.getTrainingPlanConfig().getAudienceType())) {
                    dataBinding.priceText.setVisibility(View.GONE);
                    dataBinding.typeText.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.priceText.setVisibility(View.GONE);
                    dataBinding.typeText.setVisibility(View.GONE);
                }
            }

            // show the name of the category whose item code matches the train type
            String jsonString = PreferenceUtil.getString("courseCategory", "");
            // When the "courseCategory" preference is empty or missing, the lookup is skipped and
            // categoryText keeps its current text.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    // The preference holds a JSON array and only its first element is used; that
                    // element's jsonData is itself a JSON string, decoded into
                    // CourseCategoryDetailBean.
                    com.google.gson.JsonArray jsonArray = com.google.gson.JsonParser.parseString(jsonString).getAsJsonArray();
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    List<CourseCategoryBean> beanList = new ArrayList<>();
                    for (com.google.gson.JsonElement jsonElement : jsonArray) {
                        beanList.add(gson.fromJson(jsonElement, CourseCategoryBean.class));
                    }
                    if (beanList.size() > 0) {
                        CourseCategoryBean bean = beanList.get(0);
                        CourseCategoryDetailBean itemBean = gson.fromJson(bean.getJsonData(), CourseCategoryDetailBean.class);
                        List<CourseCategoryTypeBean> sonList = itemBean.getItemList();
                        if (sonList != null && sonList.size() > 0) {
                            for (CourseCategoryTypeBean item : sonList) {
                                // This stops at the first matching code. For example, trainType
                                // "T1" matching itemCode "T1" sets the zh_CN name when the
                                // language is "zh" and the en_US name otherwise. If nothing
                                // matches, categoryText is not cleared.
                                if (data.getTrainingPlanConfig().getTrainType().equals(item.getItemCode())) {
                                    if (PubilcUitls.getLang().equals("zh")) {
                                        dataBinding.categoryText.setText(item.getItem().getZh_CN());
                                    } else {
                                        dataBinding.categoryText.setText(item.getItem().getEn_US());
                                    }
                                    break;
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    // A parse failure is only logged, so the row still renders and categoryText keeps
                    // whatever it held.
                    e.printStackTrace();
                }
            }

            // The description and cover are set only when a plan config exists; otherwise descText
            // and the cover keep their earlier content.
            if (data.getTrainingPlanConfig() != null) {
                //课程介绍
                String descriptionString = data.getTrainingPlanConfig().getDescription();
                try {
                    // The description must be a JSON object with a "desc" key. Invalid JSON or a
                    // missing key clears descText, so a recycled row never keeps the previous
                    // text.
                    JSONObject descriptionObject = new JSONObject(descriptionString);
                    if (descriptionObject.has("desc")) {
                        String descString = descriptionObject.getString("desc");
                        // The "desc" value is HTML and is reduced to plain text before display.
                        dataBinding.descText.setText(Html.fromHtml(descString).toString());
                    } else {
                        dataBinding.descText.setText("");
                    }
                } catch (Exception e) {
                    dataBinding.descText.setText("");
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(data.getTrainingPlanConfig().getPictureUrl()))
                    loadDefaultImage(dataBinding.coverImage);
                else {
                    // "a/b.png|c/d.png" loads "a/b.png" from the file host. "|x.png" gives an
                    // empty first part, and "|" alone gives no parts at all; both show the default
                    // image.
                    String[] stringArray = data.getTrainingPlanConfig().getPictureUrl().split("[|]");
                    if (stringArray.length == 0 || TextUtils.isEmpty(stringArray[0]))
                        loadDefaultImage(dataBinding.coverImage);
                    else
                        loadImage(dataBinding.coverImage, "https://files.example/" + stringArray[0]);
                }

            }

            // Applies setBean at once rather than on the next frame, so the row is complete before
            // RecyclerView measures it.
            dataBinding.executePendingBindings();
        }
    }

    /** An empty, missing or non-numeric price is not zero; it is shown as written. */
    static boolean isZeroPrice(String price) {
        try {
            // Double.parseDouble trims whitespace and accepts "0", "0.00" or "-0", and -0.0 == 0
            // is true, so all of these count as free.
            return Double.parseDouble(price) == 0;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Differs from loadDefaultImage only in its source, and both check the Activity before
     * loading.
     */
    public final void loadImage(ImageView imageView, String coverUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(coverUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)})).into(imageView);
        }
    }

    /**
     * Loading the default resource through Glide, rather than setting it directly, gives it the
     * same crop and rounded corners as real covers.
     */
    public final void loadDefaultImage(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)})).into(imageView);
        }
    }
}
