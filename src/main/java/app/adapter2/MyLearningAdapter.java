/*
 * Builds learning-report rows. For each item it parses a JSON report, then fetches the class
 * training plan for the report's course id and, once the response arrives, fills in the cover, the
 * price or detail label and the category name. Both that fetch and the cover link lookup run
 * asynchronously while views are recycled. So boundItems maps each cover ImageView to the item it
 * currently shows, and every callback checks that mapping before touching the views. convert
 * drives the flow; loadPicture picks a cover source and delegates to loadPictureUrl or
 * loadDefaultPicture, which skip loading once the Activity is destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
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

import app.databinding2.CircleProgressBinding;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryBean;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.my.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningList;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyLearningAdapter extends BaseQuickAdapter<MylearningList, BaseDataBindingHolder> {

    /**
     * Selects which report JSON is parsed and which progress value is shown. A value of 2 means
     * the class satisfaction report and the item's own progress; any other value means the learn
     * report and its parsed progress.
     */
    public int reportType;

    // The item each cover view is currently bound to, so that late responses for an earlier item
    // are dropped.
    private final Map<ImageView, Object> boundItems = new WeakHashMap<>();

    public MyLearningAdapter(int reportType) {
        super(R.layout.item_mylearning);
        this.reportType = reportType;
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MylearningList item) {
        CircleProgressBinding binding = (CircleProgressBinding) holder.getDataBinding();
        // The mapping is updated before the null check, so a row rebound to a null item still
        // invalidates callbacks started for its previous item.
        if (binding != null) boundItems.put(binding.iconView, item);
        if (item == null) return;
        if (binding != null) {
            LearnReportData data = null;
            // Gson returns null for a null or empty string. In that case nothing below runs, and
            // the row keeps whatever it showed before.
            if (reportType == 2) {
                Gson gson = new Gson();
                data = gson.fromJson(item.getClassSatisfactoryReportData(), LearnReportData.class);
            } else {
                Gson gson = new Gson();
                data = gson.fromJson(item.getLearnReportData(), LearnReportData.class);

            }
            if (data != null) {
                LearnReportData finalData = data;
                // The plan is read from the cache when present and requested otherwise. The cache
                // key is the course id plus V001, and entries live 600000 ms (ten minutes), so
                // course id 42 is cached under "42V001".
                GetRequest<ClassAndTrainBean> getRequest = OkGo.
                        <ClassAndTrainBean>get("https://api.portal.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan/" + data.getCourseId()).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).
                        cacheKey(data.getCourseId() + "V001").cacheTime(600000);
                // onSuccess and onCacheSuccess run the same steps, so a change to one has to be
                // copied to the other.
                getRequest.execute(new JsonResponseCallback<ClassAndTrainBean>(ClassAndTrainBean.class) {
                    @Override
                    public void onSuccess(Response<ClassAndTrainBean> response) {
                        // Drops the response when the cover view has since been bound to another
                        // item. The check compares by reference against the item captured in this
                        // convert call.
                        if (response == null || response.body() == null || boundItems.get(binding.iconView) != item) return;
                        ClassAndTrainBean temp = response.body();
                        // loadPicture captures the view's current owner from boundItems, which the
                        // check above has just confirmed is this item.
                        loadPicture(response.body().getTrainingPlanConfig().getPictureUrl(), binding.iconView);
                        binding.setClassInfo(response.body());
                        //判断是免费还是付费
                        if (temp.getTrainingPlanConfig().getSaleStrategyList() != null &&
                                temp.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
                            // Only the first sale strategy counts. Type 1 shows the price label:
                            // "free" when HotCourseAdapter.isZeroPrice accepts the shown price,
                            // otherwise the price after a yuan sign. Type 2 shows detailText
                            // instead, and any other type hides both.
                            int status = temp.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                            if (status == 1) {
                                binding.statusText.setVisibility(View.VISIBLE);
                                binding.detailText.setVisibility(View.GONE);
                                if (HotCourseAdapter.isZeroPrice(temp.getTrainingPlanConfig().getShowPrice())) {
                                    binding.statusText.setText(R.string.free);
                                } else
                                    binding.statusText.setText("￥" + temp.getTrainingPlanConfig().getShowPrice());
                            } else if (status == 2) {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.VISIBLE);
                            } else {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.GONE);
                            }
                        } else {
                            // With no sale strategies, an audience type of "1" shows detailText
                            // and anything else hides both labels.
                            if ("1".equals(temp.getTrainingPlanConfig().getAudienceType()))
                            {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.VISIBLE);
                            } else {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.GONE);
                            }
                        }

                        // The category name comes from a JSON array stored in preferences under
                        // courseCategory. Only its first entry is used: its jsonData is parsed
                        // into a detail bean. The first item whose code equals the plan's train
                        // type supplies the label, in Chinese when PubilcUitls.getLang() returns
                        // zh and in English otherwise. When no code matches, percentText keeps its
                        // previous text.
                        String sp = PreferenceUtil.getString("courseCategory", "");
                        if (!TextUtils.isEmpty(sp)) {
                            try {
                                JsonArray jsonArray = JsonParser.parseString(sp).getAsJsonArray();
                                Gson gson = new Gson();
                                List<CourseCategoryBean> categoryBeans = new ArrayList<>();
                                for (JsonElement jsonElement : jsonArray) {
                                    categoryBeans.add(gson.fromJson(jsonElement, CourseCategoryBean.class));
                                }
                                if (categoryBeans.size() > 0) {
                                    CourseCategoryDetailBean detailBean = gson.fromJson(categoryBeans.get(0).getJsonData(), CourseCategoryDetailBean.class);
                                    List<CourseCategoryTypeBean> itemList = detailBean.getItemList();
                                    if (itemList != null && itemList.size() > 0) {
                                        for (CourseCategoryTypeBean categoryTypeBean : itemList) {
                                            if (temp.getTrainingPlanConfig().getTrainType().equals(categoryTypeBean.getItemCode())) {
                                                if (PubilcUitls.getLang().equals("zh")) {
                                                    binding.percentText.setText(categoryTypeBean.getItem().getZh_CN());
                                                } else {
                                                    binding.percentText.setText(categoryTypeBean.getItem().getEn_US());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Same handling as onSuccess, applied to a response served from the cache.
                    @Override
                    public void onCacheSuccess(Response<ClassAndTrainBean> response) {
                        if (response == null || response.body() == null || boundItems.get(binding.iconView) != item) return;
                        ClassAndTrainBean temp = response.body();
                        loadPicture(response.body().getTrainingPlanConfig().getPictureUrl(), binding.iconView);
                        binding.setClassInfo(response.body());
                        //判断是免费还是付费
                        if (temp.getTrainingPlanConfig().getSaleStrategyList() != null &&
                                temp.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
                            int status = temp.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                            if (status == 1) {
                                binding.statusText.setVisibility(View.VISIBLE);
                                binding.detailText.setVisibility(View.GONE);
                                if (HotCourseAdapter.isZeroPrice(temp.getTrainingPlanConfig().getShowPrice())) {
                                    binding.statusText.setText(R.string.free);
                                } else
                                    binding.statusText.setText("￥" + temp.getTrainingPlanConfig().getShowPrice());
                            } else if (status == 2) {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.VISIBLE);
                            } else {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.GONE);
                            }
                        } else {
                            if ("1".equals(temp.getTrainingPlanConfig().getAudienceType()))
                            {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.VISIBLE);
                            } else {
                                binding.statusText.setVisibility(View.GONE);
                                binding.detailText.setVisibility(View.GONE);
                            }
                        }

                        String sp = PreferenceUtil.getString("courseCategory", "");
                        if (!TextUtils.isEmpty(sp)) {
                            try {
                                JsonArray jsonArray = JsonParser.parseString(sp).getAsJsonArray();
                                Gson gson = new Gson();
                                List<CourseCategoryBean> categoryBeans = new ArrayList<>();
                                for (JsonElement jsonElement : jsonArray) {
                                    categoryBeans.add(gson.fromJson(jsonElement, CourseCategoryBean.class));
                                }
                                if (categoryBeans.size() > 0) {
                                    CourseCategoryDetailBean detailBean = gson.fromJson(categoryBeans.get(0).getJsonData(), CourseCategoryDetailBean.class);
                                    List<CourseCategoryTypeBean> itemList = detailBean.getItemList();
                                    if (itemList != null && itemList.size() > 0) {
                                        for (CourseCategoryTypeBean categoryTypeBean : itemList) {
                                            if (temp.getTrainingPlanConfig().getTrainType().equals(categoryTypeBean.getItemCode())) {
                                                if (PubilcUitls.getLang().equals("zh")) {
                                                    binding.percentText.setText(categoryTypeBean.getItem().getZh_CN());
                                                } else {
                                                    binding.percentText.setText(categoryTypeBean.getItem().getEn_US());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
                // Progress is set right away, without waiting for the request. A fraction such as
                // 0.35 becomes 35 out of 100.
                if (reportType == 2) {
                    binding.progressView.setProgressState((float) (item.getCourseProgress() * 100), 100);
                } else
                    binding.progressView.setProgressState((float) (finalData.getCourseProgress() * 100), 100);
                // Applies the pending binding changes now, so a recycled row does not flash its
                // previous values.
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Chooses the cover source. An empty value gives the default image, and a value starting with
     * http is loaded directly. Otherwise the text is split on the pipe and only the first segment
     * matters. An empty first segment, or one ending in .jpg, .JPG, .png or .PNG, shows the
     * default image with 20-pixel rounded corners. A segment starting with "picture" is appended
     * to the static host. Anything else is treated as a file id whose link is fetched from the
     * file service.
     */
    public final void loadPicture(String pictureUrlList, ImageView imageView) {
        if (TextUtils.isEmpty(pictureUrlList)) {
            loadDefaultPicture(imageView);
        } else {
            if (pictureUrlList.startsWith("http")) {
                //外部连接
                loadPictureUrl(imageView, pictureUrlList);
            } else {
                String[] picture = pictureUrlList.split("[|]");
                if (picture != null && picture.length > 0) {
                    if (TextUtils.isEmpty(picture[0]) || picture[0].endsWith(".jpg") || picture[0].endsWith(".JPG") || picture[0].endsWith(".png") || picture[0].endsWith(".PNG")) {
                        if (!((Activity) getContext()).isDestroyed())
                            Glide.with(getContext()).
                                    load(R.mipmap.icon_default_course_pic)
                                    .placeholder(R.mipmap.icon_default_course_pic)
                                    .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20)))
                                    .into(imageView);
                        Log.e("nowurl1", "111");
                    } else {
                        if (picture[0].startsWith("picture")) {
                            loadPictureUrl(imageView, "https://static.portal.example/" + picture[0]);
                        } else {
                            // The link lookup is cached for ten minutes under the whole input
                            // value plus V001, not under the first segment alone.
                            GetRequest<String> getRequest = OkGo.<String>get("https://api.portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + picture[0] + "/command/getLink").cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).
                                    cacheKey(pictureUrlList + "V001").cacheTime(600000);
                            // Captures the item this view shows when the lookup starts. The
                            // callbacks load the returned URL only if the view is still bound to
                            // that same item.
                            Object owner = boundItems.get(imageView);
                            getRequest.execute(new JsonResponseCallback<String>(String.class) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (boundItems.get(imageView) == owner)
                                        loadPictureUrl(imageView, response.body());
                                }

                                @Override
                                public void onCacheSuccess(Response<String> response) {
                                    if (boundItems.get(imageView) == owner)
                                        loadPictureUrl(imageView, response.body());
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the URL center-cropped with the default course icon as placeholder. The destroyed
     * check avoids handing Glide a destroyed Activity.
     */
    public final void loadPictureUrl(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).
                    load(url).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                    .into(imageView);
    }

    /**
     * Shows the default course icon as both image and placeholder, center-cropped and without
     * rounded corners.
     */
    public final void loadDefaultPicture(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).
                    load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                    .into(imageView);
    }

}
