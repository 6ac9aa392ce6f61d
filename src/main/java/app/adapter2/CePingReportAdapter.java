/*
 * Binds each evaluation report entry to a row of item_ceping2 and opens the report page in
 * WebActivity when the row is tapped. convert sets the title, then decodes the report data JSON
 * and its nested target detail. From these it picks the scene label, the ext0 badge, the audience
 * text and the cover image. The click handler repeats the same decoding at tap time to build the
 * report URL. Both image helpers skip Glide once the hosting Activity is destroyed.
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
import com.google.gson.Gson;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.ReportDataBeanCePing;
import hw.code.learningcloud.pojo.TargetDetailBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

public class CePingReportAdapter extends BaseQuickAdapter<CePingReportBean, BaseDataBindingHolder> {

    public CePingReportAdapter() {
        super(R.layout.item_ceping2);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, final CePingReportBean item) {

        // Set before the try block so the title still shows when the report data can't be parsed.
        helper.setText(R.id.tv_cp_title, item.getReportName());

        // learnReportData is JSON whose targetDetail field is itself a JSON string, so two parses
        // are needed. Any exception is printed, and the fields after the title are reset.
        try {
            // Gson returns null for null input, so a null learnReportData makes the next line
            // throw; the catch then applies the reset state.
            ReportDataBeanCePing reportDataBeanCePing = new Gson().fromJson(item.getLearnReportData(), ReportDataBeanCePing.class);
            TargetDetailBean targetDetailBean = new Gson().fromJson(reportDataBeanCePing.getTargetDetail(), TargetDetailBean.class);
            // Scene 2 gets the ability evaluation label and scene 5 the questionnaire label. Any
            // other value, such as 3, clears the text so a recycled row doesn't keep an earlier
            // label.
            if (targetDetailBean.getScene() == 2) {
                helper.setText(R.id.tv_exam_type, getContext().getString(R.string.ability_evaluation));
            } else if (targetDetailBean.getScene() == 5) {
                helper.setText(R.id.tv_exam_type, getContext().getString(R.string.questionnaire1));
            } else {
                helper.setText(R.id.tv_exam_type, "");
            }

            String ext0 = targetDetailBean.getExt0();
            if ("0".equals(ext0)) {
                // Visibility is set explicitly because the last branch and the catch hide this
                // view, and a recycled row may arrive hidden.
                helper.setVisible(R.id.iv_type_bg,true);
                helper.setImageResource(R.id.iv_type_bg, R.mipmap.icon_biaozhun);
            } else if ("1".equals(ext0)) {
                helper.setVisible(R.id.iv_type_bg, true);
                helper.setImageResource(R.id.iv_type_bg, R.mipmap.icon_qiye);
            } else {
                helper.setGone(R.id.iv_type_bg, true);
            }

            String ext4 = targetDetailBean.getExt4();
            // Html.fromHtml strips markup, so an ext4 of "<b>All staff</b>" is appended as "All
            // staff" after the audience prefix. An empty or null ext4 shows the prefix alone.
            if (TextUtils.isEmpty(ext4))
                helper.setText(R.id.tv_cp_content,getContext().getString(R.string.shiyong_duixiang));
            else
                helper.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang) + Html.fromHtml(ext4).toString());

            String picture = targetDetailBean.getPicture();

            if (!TextUtils.isEmpty(picture))
                loadPicture(helper.findView(R.id.iv_cp_bg), "https://static.example/" + targetDetailBean.getPicture());
            else {
                loadPlaceholder(helper.findView(R.id.iv_cp_bg));
            }

        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_exam_type, "");
            helper.setGone(R.id.iv_type_bg, true);
            helper.setText(R.id.tv_cp_content, getContext().getString(R.string.shiyong_duixiang));
            loadPlaceholder(helper.findView(R.id.iv_cp_bg));
        }

        // The listener captures the item bound in this call, and it decodes the report data again
        // at tap time rather than reusing the values parsed above.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetDetailBean targetDetailBean = null;
                try {
                    ReportDataBeanCePing reportDataBeanCePing = new Gson().fromJson(item.getLearnReportData(), ReportDataBeanCePing.class);
                    // Unlike convert, this path checks for null. Any parse failure leaves
                    // targetDetailBean null, so the tap does nothing.
                    if (reportDataBeanCePing != null)
                        targetDetailBean = new Gson().fromJson(reportDataBeanCePing.getTargetDetail(), TargetDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (targetDetailBean != null) {
                    String ext0 = targetDetailBean.getExt0();
                    WebData webData = new WebData();
                    // With contextId 42 and ext0 "1" this builds
                    // "...evaluationReport?id=42&type=1&from=app". A null ext0 is concatenated as
                    // the text "null".
                    webData.setUrl("https://portal.example/#/tenant/evaluationReport?id=" + item.getContextId() + "&type=" + ext0 + "&from=app");
                    webData.setTitle(getContext().getString(R.string.evaluation_report));
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                    // These three flag values go to WebActivity with every report page;
                    // ExamPlanAdapter sends cePingFlag 2 for its self-assessment page instead.
                    intent.putExtra(ExtraKeys.accessor.getNoOpenWindow(), 0);
                    intent.putExtra(ExtraKeys.accessor.getHasShare(), 1);
                    intent.putExtra(ExtraKeys.accessor.getCePingFlag(), 3);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Glide refuses to start a load for a destroyed Activity, so the check skips the load; the
     * cast expects the adapter's context to be an Activity. Images are centre-cropped, then given
     * 10-pixel rounded corners, with the default course picture shown while loading.
     */
    public final void loadPicture(ImageView view, String url) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(view);
    }

    /**
     * Loads the default course picture itself through the same crop and corners, so the fallback
     * looks like a real cover.
     */
    public final void loadPlaceholder(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed())
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
    }

}
