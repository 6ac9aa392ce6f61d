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
import app.image.c_2;
import d.d.a.q.g_2;
import d.d.a.m.m.d.i_2;
import d.d.a.m.m.d.x;

import d.r.a.h.a_2;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.LiveDetailData;
import hw.code.learningcloud.pojo.home.LiveDetailList;
import hw.code.learningcloud.test.R;

/**
 * Home card for a live training plan. Each bind may send up to two requests, one for the title and
 * one for the cover link.
 */
public class LiveCourseAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {

    public LiveCourseAdapter() {
        super(R.layout.item_home_live);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ClassAndTrainBean item) {
        if (item == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Two cards fit per row: half the screen width less dip2px(22). On a 1080 px screen that
        // is 540 minus the converted margin.
        layoutParams.width = screenWidth / 2 - PubilcUitls.dip2px(getContext(), 22);
        helper.itemView.setLayoutParams(layoutParams);

        ClassCardBinding2 binding = (ClassCardBinding2) helper.getDataBinding();
        if (binding != null) {
            binding.setClassBean(item);

            // Asks only for the first live entry of the plan. IF_NONE_CACHE_REQUEST serves a
            // cached result when one exists and goes to the network otherwise, and 300000 ms keeps
            // it for five minutes. getTrainingPlanConfig() must be non-null here and below.
            GetRequest s = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) d.r.a.a_2.b("https://api.service.example/api_gateway/tms/tms_msa/v0.1/trainingplan"))
                    .params("pageSize", 1))
                    .params("curPage", 1))
                    .params("activityType", 2))
                    .params("trainPlanId", item.getTrainingPlanConfig().getId()))
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST))
                    .cacheKey(item.getTrainingPlanConfig().getId() + "V001"))
                    .cacheTime(300000L);

            // Cache and network results are handled the same way. Any language other than "zh"
            // gets the English name, and the first entry is stored on the item.
            s.execute(new JsonResponseCallback<LiveDetailData>(LiveDetailData.class) {

                @Override
                public void onSuccess(a_2<LiveDetailData> response) {
                    if (response.a() != null && response.a().getList() != null && response.a().getList().size() > 0) {
                        if (PubilcUitls.getLang().equals("zh")) {
                            binding.titleText.setText(((LiveDetailList) response.a().getList().get(0)).getNameCn());
                        } else {
                            binding.titleText.setText(((LiveDetailList) response.a().getList().get(0)).getNameEn());
                        }
                        item.setLiveDetailList((LiveDetailList) response.a().getList().get(0));
                    }
                }

                @Override
                public void onCacheSuccess(a_2<LiveDetailData> response) {
                    if (response.a() != null && response.a().getList() != null && response.a().getList().size() > 0) {

                        if (PubilcUitls.getLang().equals("zh")) {
                            binding.titleText.setText(((LiveDetailList) response.a().getList().get(0)).getNameCn());
                        } else {
                            binding.titleText.setText(((LiveDetailList) response.a().getList().get(0)).getNameEn());
                        }
                        item.setLiveDetailList((LiveDetailList) response.a().getList().get(0));
                    }
                }
            });

            // getContext() must be an Activity or the cast throws. Nothing loads once that
            // Activity is destroyed.
            if (TextUtils.isEmpty(item.getTrainingPlanConfig().getPictureUrl())) {
                if (!((Activity) getContext()).isDestroyed()) {
                    c_2.e(getContext())
                            .load_7(R.mipmap.icon_default_course_pic)
                            .placeholder(R.drawable.pic_holder)
                            .apply(new g_2().transform(new i_2(), new x(10)))
                            .into(binding.imageView);
                }
            } else {
                // "[|]" matches a literal pipe, since a bare "|" means alternation in a regex.
                // Only the first segment is used.
                String[] strings = item.getTrainingPlanConfig().getPictureUrl().split("[|]");
                // Values starting with "picture" are storage paths. Any other value is treated as
                // a file id, and its link is fetched first.
                if (strings[0].startsWith("picture")) {
                    loadImage(binding.imageView, "https://storage.service.example/" + strings[0]);
                } else {
                    // Cached for 600000 ms (ten minutes), keyed by the full picture value.
                    GetRequest coverRequest = (GetRequest) ((GetRequest) d.r.a.a_2.b("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + strings[0] + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST))
                            .cacheKey(item.getTrainingPlanConfig().getPictureUrl() + "V001")
                            .cacheTime(600000L);
                    coverRequest.execute(new JsonResponseCallback<String>(String.class) {

                        @Override
                        public void onSuccess(a_2<String> response) {
                            loadImage(binding.imageView, response.a());
                        }

                        @Override
                        public void onCacheSuccess(a_2<String> response) {
                            loadImage(binding.imageView, response.a());
                        }
                    });
                }


            }

            binding.d();
        }
    }

    public final void loadImage(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            c_2.e(getContext())
                    .load_4(url)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new g_2().transform(new i_2()))
                    .into(imageView);
        }

    }


}
