package hw.code.learningcloud.page.activity;

import hw.code.learningcloud.common.binding.DataBindingConfig;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.test.R;

/**
 * 差旅页
 */
public class TripActivity extends BaseActivity {
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // This page has a layout but no view model.
        return new DataBindingConfig(R.layout.activity_trip, null);
    }

    @Override
    public void initViewModel() {

    }
}
