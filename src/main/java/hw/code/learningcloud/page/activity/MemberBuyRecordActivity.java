package hw.code.learningcloud.page.activity;

import app.databinding.config.KeyedItemCache;

import hw.code.learningcloud.base.BaseActivity;

public class MemberBuyRecordActivity extends BaseActivity {
    @Override
    public void initView3() {

    }

    /**
     * This screen supplies no data-binding configuration; it returns null.
     */
    @Override
    public KeyedItemCache getDataBindingConfig() {
        return null;
    }
}
