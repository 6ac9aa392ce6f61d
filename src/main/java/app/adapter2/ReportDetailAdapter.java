/*
 * Declares a list adapter that shows ReportDetailDataBean rows with the item_report_detail layout;
 * convert fills nothing, so rows show the layout as inflated.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.ReportDetailDataBean;
import hw.code.learningcloud.test.R;

public class ReportDetailAdapter extends BaseQuickAdapter<ReportDetailDataBean, BaseDataBindingHolder> {

    public ReportDetailAdapter() {
        super(R.layout.item_report_detail);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, ReportDetailDataBean item) {

    }
}
