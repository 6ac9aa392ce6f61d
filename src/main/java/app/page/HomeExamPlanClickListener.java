/*
 * Click handler for an exam-plan entry on the home page that opens WebActivity on a web page for
 * the plan, passing the plan's id in the page address and its scene as an extra.
 */
package app.page;

import android.content.Intent;
import android.view.View;

import app.api.cache.ExtraKeys;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

public class HomeExamPlanClickListener implements View.OnClickListener {

    public final ExamPlan4BaseVOBean bean;
    public final HomeFragment fragment;

    public HomeExamPlanClickListener(HomeFragment fragment, ExamPlan4BaseVOBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // When isFastClick returns true the tap is dropped and no page is opened.
        if (PubilcUitls.isFastClick()) {
            return;
        }
        WebData bean1 = new WebData();
        String path = "https://portal.example/#/tenant/companySelfAssessment?examPlanId=" + bean.getId() + "&type=0&from=app";
        bean1.setUrl(path);
        bean1.setTitle(fragment.getContext().getString(R.string.ziwopinggu));
        Intent intent = new Intent(fragment.getContext(), WebActivity.class);
        // Type 1, the plan's scene and the WebData are handed over under keys taken from
        // ExtraKeys.accessor.
        intent.putExtra(ExtraKeys.accessor.getTypeKey(), 1);
        intent.putExtra(ExtraKeys.accessor.getSceneKey(), bean.getScene());
        intent.putExtra(ExtraKeys.accessor.getWebDataKey(), bean1);
        fragment.getContext().startActivity(intent);
    }

}
