/*
 * Binds training-plan cards into list rows and fills each card from two asynchronous requests.
 * convert sizes the row and hands the item to the data binding. It then fetches the first
 * live-course entry for the plan, uses it for the localized title, and stores it on the item. The
 * cover image comes from the first pipe-separated picture entry, either straight from storage or
 * through a link lookup. Each Glide load is skipped once the hosting Activity is destroyed, and
 * callbacks compare binding.classBean with the item so a recycled row is not overwritten with
 * another item's data.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import app.databinding2.ClassCardBinding2;

import app.network.callback.JsonResponseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.LiveDetailData;
import hw.code.learningcloud.pojo.home.LiveDetailList;
import hw.code.learningcloud.test.R;

public class LiveCourseAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {

    public LiveCourseAdapter() {
        super(R.layout.item_home_live);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ClassAndTrainBean item) {
        if (item == null) {
            return;
        }

        // Each row gets half the screen width minus dip2px(22); on a 1080-pixel screen where
        // dip2px returns 66, the width is 540 - 66 = 474. Only the width is changed, and the
        // height stays as the layout sets it.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        layoutParams.width = screenWidth / 2 - PubilcUitls.dip2px(getContext(), 22);
        helper.itemView.setLayoutParams(layoutParams);

        // The cast assumes the layout was inflated with ClassCardBinding2; a null binding skips
        // all filling for this row.
        ClassCardBinding2 binding = (ClassCardBinding2) helper.getDataBinding();
        if (binding != null) {
            binding.setClassBean(item);

            // Requests a single entry (page 1, size 1) for this plan. With IF_NONE_CACHE_REQUEST,
            // a cached copy stored under the plan id plus a fixed suffix is used while it is under
            // 300000 ms (five minutes) old; otherwise the network is hit. getTrainingPlanConfig()
            // must be non-null or this line throws.
            GetRequest s = com.lzy.okgo.OkGo.get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/trainingplan")
                    .params("pageSize", 1)
                    .params("curPage", 1)
                    .params("activityType", 2)
                    .params("trainPlanId", item.getTrainingPlanConfig().getId())
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(item.getTrainingPlanConfig().getId() + "V001")
                    .cacheTime(300000L);

            s.execute(new JsonResponseCallback<LiveDetailData>(LiveDetailData.class) {

                @Override
                public void onSuccess(Response<LiveDetailData> response) {
                    // Only the first list entry is used; a null body or an empty or missing list
                    // leaves the title and the stored detail untouched.
                    if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                        // The holder may have been rebound to another item before the response
                        // arrives, so the title is written only while the binding still holds this
                        // same object. The detail is stored on the item either way.
                        if (binding.classBean == item) {
                            // Any language other than "zh" falls back to the English name.
                            if (PubilcUitls.getLang().equals("zh")) {
                                binding.titleText.setText(((LiveDetailList) response.body().getList().get(0)).getNameCn());
                            } else {
                                binding.titleText.setText(((LiveDetailList) response.body().getList().get(0)).getNameEn());
                            }
                        }
                        item.setLiveDetailList((LiveDetailList) response.body().getList().get(0));
                    }
                }

                @Override
                public void onCacheSuccess(Response<LiveDetailData> response) {
                    // Same handling as onSuccess, for a response served from the cache.
                    if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {

                        if (binding.classBean == item) {
                            if (PubilcUitls.getLang().equals("zh")) {
                                binding.titleText.setText(((LiveDetailList) response.body().getList().get(0)).getNameCn());
                            } else {
                                binding.titleText.setText(((LiveDetailList) response.body().getList().get(0)).getNameEn());
                            }
                        }
                        item.setLiveDetailList((LiveDetailList) response.body().getList().get(0));
                    }
                }
            });

            // split("[|]") splits on a literal pipe and drops trailing empty strings, so a value
            // made only of pipes, such as "|", yields an empty array. That case falls back to the
            // bundled default picture, which alone is drawn with rounded corners.
            if (TextUtils.isEmpty(item.getTrainingPlanConfig().getPictureUrl()) || item.getTrainingPlanConfig().getPictureUrl().split("[|]").length == 0) {
                // The cast requires the adapter context to be an Activity; Glide rejects loads for
                // a destroyed Activity, so the load is skipped then.
                if (!((Activity) getContext()).isDestroyed()) {
                    Glide.with(getContext())
                            .load(R.mipmap.icon_default_course_pic)
                            .placeholder(R.drawable.pic_holder)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                            .into(binding.imageView);
                }
            } else {
                String[] strings = item.getTrainingPlanConfig().getPictureUrl().split("[|]");
                // Only the first pipe-separated entry is shown. An entry starting with "picture"
                // is treated as a storage path and appended to the storage base address.
                if (strings[0].startsWith("picture")) {
                    loadImage(binding.imageView, "https://storage.service.example/" + strings[0]);
                } else {
                    // Any other entry is treated as a file id whose display link is fetched. The
                    // link is cached for 600000 ms (ten minutes) under the full picture string
                    // plus a suffix, and the response body is loaded as the image URL.
                    GetRequest coverRequest = com.lzy.okgo.OkGo.get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + strings[0] + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(item.getTrainingPlanConfig().getPictureUrl() + "V001")
                            .cacheTime(600000L);
                    coverRequest.execute(new JsonResponseCallback<String>(String.class) {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Skips the load when the row was rebound to another item while the
                            // link request was pending.
                            if (binding.classBean == item) {
                                loadImage(binding.imageView, response.body());
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (binding.classBean == item) {
                                loadImage(binding.imageView, response.body());
                            }
                        }
                    });
                }


            }

            // Forces the binding to apply setClassBean now rather than on the next frame, so the
            // recycled row does not briefly show the previous item.
            binding.executePendingBindings();
        }
    }

    /**
     * Loads url with center cropping and the shared placeholder but no rounded corners, and does
     * nothing once the Activity is destroyed.
     */
    public final void loadImage(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(imageView);
        }

    }


}
