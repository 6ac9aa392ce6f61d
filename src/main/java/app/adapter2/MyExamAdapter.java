/*
 * Binds the user's exam entries to data-bound rows of item_my_exam, filling the cover image, a
 * score line and the exam duration. convert hands the item to the binding, then resolves the
 * plan's picture string. Some picture values load directly, while other file ids are turned into a
 * link by a cached HTTP call. That call's callback loads the image only if the row still shows the
 * same item. executePendingBindings at the end applies the bound item before the row is drawn.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import androidx.databinding.DataBindingUtil;
import app.databinding2.MyExamBindingBase;
import app.network.callback.JsonResponseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import hw.code.learningcloud.pojo.my.MyExamList;
import hw.code.learningcloud.pojo.my.Scores;
import hw.code.learningcloud.test.R;

import java.util.Collections;
import java.util.List;

public class MyExamAdapter extends BaseQuickAdapter<MyExamList, BaseDataBindingHolder> {

    public MyExamAdapter() {
        super(R.layout.item_my_exam);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        // Attaches a data binding to each new row so convert can fetch it through getDataBinding;
        // convert does nothing when no binding is found.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, final MyExamList item) {
        if (item == null)
            return;
        final MyExamBindingBase binding = (MyExamBindingBase) holder.getDataBinding();
        if (binding != null) {
            binding.setMyExam(item);
            // getExamPlan4SearchVO is read without a null check, here and again for the duration
            // below, so it must be present.
            String picture = item.getExamPlan4SearchVO().getPicture();
            if (!TextUtils.isEmpty(picture)) {
                // Order matters: the "examinationPlan" prefix is tested first and gets the
                // placeholder. Values starting with "http" then load as full URLs, and the rest
                // are split at the first "|".
                if (picture.startsWith("examinationPlan"))
                    loadPlaceholder(binding.iconView);
                else if (picture.startsWith("http"))
                    loadPicture(binding.iconView, picture);
                else {
                    String[] split = picture.split("[|]");
                    // A picture of just "|" splits to an empty array, and "|x" to an empty first
                    // piece; both get the placeholder.
                    if (split.length == 0 || TextUtils.isEmpty(split[0]))
                        loadPlaceholder(binding.iconView);
                    else if (split[0].startsWith("picture"))
                        loadPicture(binding.iconView, "https://static.example/" + split[0]);
                    else {
                        // 图片地址需先通过文件服务换取链接
                        loadPlaceholder(binding.iconView);
                        // The placeholder is shown at once while the link is fetched. Responses
                        // are cached under the picture value plus "V001" for 10 * 60 * 1000 =
                        // 600000 ms. In this cache mode a stored response is used instead of a new
                        // request when one exists.
                        OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + split[0] + "/command/getLink")
                                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                                .cacheKey(picture + "V001")
                                .cacheTime(10 * 60 * 1000L)
                                .execute(new JsonResponseCallback<String>(String.class) {
                                    @Override
                                    public void onCacheSuccess(Response<String> response) {
                                        // Rows are recycled, so by the time a response arrives
                                        // this binding may show another item; the identity check
                                        // drops responses meant for the old item. The response
                                        // body is used as the image URL.
                                        if (binding.myExam == item)
                                            loadPicture(binding.iconView, response.body());
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (binding.myExam == item)
                                            loadPicture(binding.iconView, response.body());
                                    }
                                });
                    }
                }
            } else {
                loadPlaceholder(binding.iconView);
            }

            List<Scores> scores = item.getScores();

            if (scores != null && scores.size() > 0) {
                // Sorts the list from getScores in place, using the ordering Scores defines, and
                // shows the first entry after sorting.
                Collections.sort(scores);
                binding.statusView.setText(String.format(getContext().getString(R.string.ExamScore), "" + scores.get(0).getScore()));
            }

            // Only the first scene's duration is shown, so scenelist must hold at least one entry.
            binding.titleView.setText(String.format(getContext().getString(R.string.ExamDurationTime), item.getExamPlan4SearchVO().getScenelist().get(0).getDurationTime()));

            // Forces the setMyExam change to apply now rather than on the next frame, so the row
            // is drawn with this item's data.
            binding.executePendingBindings();
        }
    }

    /**
     * Loads the default course picture with 10-pixel rounded corners; pic_holder is shown while it
     * loads.
     */
    public final void loadPlaceholder(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
    }

    /**
     * Unlike the other adapters' loaders, remote pictures here are centre-cropped without rounded
     * corners. Both loaders in this class skip Glide once the Activity is destroyed.
     */
    public final void loadPicture(ImageView imageView, String pic) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext())
                    .load(pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(imageView);
    }
}
