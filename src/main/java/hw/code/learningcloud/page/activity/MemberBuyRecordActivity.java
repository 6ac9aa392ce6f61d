/*
 * Binds the activity_member_buy_record layout with no view model and adds no behaviour of its own:
 * initView3 is empty, and no listeners or loads are set up.
 */
package hw.code.learningcloud.page.activity;

import hw.code.learningcloud.common.binding.DataBindingConfig;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.test.R;

public class MemberBuyRecordActivity extends BaseActivity {
    @Override
    public void initView3() {

    }

    /**
     * This screen binds its layout without a view model.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_member_buy_record, null);
    }
}
