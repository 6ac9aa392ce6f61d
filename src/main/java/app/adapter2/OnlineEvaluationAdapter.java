/*
 * Fills home-page evaluation cards with a type label, name, description and cover. convert looks
 * up the views by id, picks the label from the item's scene, and chooses between loadPictureUrl
 * and loadDefaultPicture. Both loaders use the report icon as placeholder or image, and both skip
 * loading once the Activity is destroyed.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.IndexOnlineEvalutionBean;
import hw.code.learningcloud.test.R;

public class OnlineEvaluationAdapter extends BaseQuickAdapter<IndexOnlineEvalutionBean, BaseDataBindingHolder> {

    public OnlineEvaluationAdapter() {
        super(R.layout.item_home_online_evalution);
    }

    /**
     * Attaches a data binding to each newly created row view.
     */
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, IndexOnlineEvalutionBean item) {
        if (item == null) {
            return;
        }

        ImageView home_hot_cover_iv = holder.findView(R.id.home_hot_cover_iv);
        TextView home_hot_name_tv = holder.findView(R.id.home_hot_name_tv);
        TextView home_hot_desc_tv = holder.findView(R.id.home_hot_desc_tv);
        TextView tv_course_type = holder.findView(R.id.tv_course_type);

        // Scene 2 is labelled as an ability evaluation; every other scene value gets the
        // questionnaire label.
        if (item.getScene() ==2 ){
            tv_course_type.setText(getContext().getString(R.string.ability_evaluation));
        }else {
            tv_course_type.setText(getContext().getString(R.string.questionnaire1));
        }

        home_hot_desc_tv.setText(item.getDescription());
        home_hot_name_tv.setText(item.getName());

        // The picture value may list several entries separated by pipes; only the first is loaded,
        // appended to the static host, so "a|b" loads the host plus "a". A value made only of
        // pipes splits to an empty array, and a leading pipe gives an empty first entry; both fall
        // back to the default icon.
        if (TextUtils.isEmpty(item.getPictureUrl())){
            loadDefaultPicture(home_hot_cover_iv);
        }else {

            String[] split = item.getPictureUrl().split("[|]");
            if (split.length == 0 || TextUtils.isEmpty(split[0])){
                loadDefaultPicture(home_hot_cover_iv);
            }else {
                loadPictureUrl(home_hot_cover_iv, "https://static.portal.example/" + split[0]);
            }


        }

    }

    /**
     * Both loaders apply a center crop with 10-pixel rounded corners, so real covers and the
     * fallback icon share the same shape.
     */
    public final void loadPictureUrl(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).
                    load(url).placeholder(R.mipmap.icon_ceping_report).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)))
                    .into(imageView);
    }

    public final void loadDefaultPicture(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext()).
                    load(R.mipmap.icon_ceping_report)
                    .placeholder(R.mipmap.icon_ceping_report)
                    .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)))
                    .into(imageView);
    }

}
