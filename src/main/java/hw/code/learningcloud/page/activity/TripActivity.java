package hw.code.learningcloud.page.activity;

import app.databinding.config.KeyedItemCache;

import hw.code.learningcloud.base.BaseActivity;

/**
 * 差旅页
 */
public class TripActivity extends BaseActivity {
    @Override
    public KeyedItemCache getDataBindingConfig() {
        // This page has no layout binding config and no view model.
        return null;
    }

    @Override
    public void initViewModel() {

    }
}
