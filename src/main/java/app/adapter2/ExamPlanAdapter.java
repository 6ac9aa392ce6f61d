/*
 * Binds exam plans to rows of item_ceping and sends taps either to login or to a self-assessment
 * web page. convert fills the badge, scene label, title and audience text straight from the plan's
 * fields. It then registers the click handler and picks how to load the cover image from the shape
 * of the picture string. The handler reads the stored login flag at tap time, so signing in after
 * the list is shown takes effect on the next tap.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.api.cache.ExtraKeys;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

public class ExamPlanAdapter extends BaseQuickAdapter<ExamPlan4BaseVOBean, BaseDataBindingHolder> {


    public ExamPlanAdapter() {
        super(R.layout.item_ceping);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, final ExamPlan4BaseVOBean item) {
        final String ext0 = item.getExt0();

        // Only "0" selects the biaozhun badge; every other ext0, including null, shows the qiye
        // badge.
        if ("0".equals(ext0))
            helper.setImageResource(R.id.iv_type_bg, R.mipmap.icon_biaozhun);
        else
            helper.setImageResource(R.id.iv_type_bg, R.mipmap.icon_qiye);

        // Scenes other than 2 and 5 clear the text on tv_exam_type here.
        if(item.getScene() == 2) {
            helper.setText(R.id.tv_exam_type, getContext().getString(R.string.ability_evaluation));
        } else if (item.getScene() == 5) {
            helper.setText(R.id.tv_exam_type,getContext().getString(R.string.questionnaire1));
        } else {
            helper.setText(R.id.tv_exam_type, "");
        }

        helper.setText(R.id.tv_cp_title, item.getName());
        String ext4 = item.getExt4();

        // Same text rule as the report adapter: the audience prefix alone when ext4 is empty,
        // otherwise the prefix followed by ext4 with its HTML markup removed.
        if (TextUtils.isEmpty(ext4)) {
            helper.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang));
        } else {
            helper.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang) + Html.fromHtml(ext4).toString());
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap with false as the default, so a missing flag counts as logged
                // out and opens LoginActivity.
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                } else {
                    String type = ext0;
                    WebData webData = new WebData();
                    //测评跳转地址 员工启动考试
                    webData.setUrl("https://portal.example/#/tenant/companySelfAssessment?examPlanId=" + item.getId() + "&type=" + type + "&from=app");
                    webData.setTitle(getContext().getString(R.string.ziwopinggu));

                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                    // The plan's scene travels with the intent, together with cePingFlag 2, which
                    // sets this launch apart from the report adapter's flag 3.
                    intent.putExtra(ExtraKeys.accessor.getScene(), item.getScene());
                    intent.putExtra(ExtraKeys.accessor.getCePingFlag(), 2);
                    getContext().startActivity(intent);
                }
            }
        });

        ImageView imageView = helper.findView(R.id.iv_cp_bg);
        String picture = item.getPicture();

        // An empty picture gives the placeholder, and a value starting with "http" is loaded as a
        // full URL. Anything else is cut at the first "|" ("[|]" matches a literal pipe), and its
        // first piece is loaded from the static host.
        if (TextUtils.isEmpty(picture)) {
            loadPlaceholder(imageView);
        } else if (item.getPicture().startsWith("http")) {
            loadPicture(imageView, picture);
        } else {
            String[] split = picture.split("[|]");
            // A value starting with "|", such as "|x", splits to an empty first piece and gets the
            // placeholder.
            if (TextUtils.isEmpty(split[0]))
                loadPlaceholder(imageView);
            else if (split[0].startsWith("picture") || split[0].startsWith("examinationPlan")) {
                loadPicture(imageView, "https://static.example/" + split[0]);
            } else {
                loadPicture(imageView, "https://static.example/" + split[0]);
            }
        }
    }

    /**
     * Same guarded load as the report adapter: skipped once the Activity is destroyed,
     * centre-cropped with 10-pixel corners, with the default course picture shown while loading.
     */
    public final void loadPicture(ImageView view, String url) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(view);
    }

    public final void loadPlaceholder(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
    }

}
