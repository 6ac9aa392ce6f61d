/*
 * Shows the About screen: a title bar whose label comes from the About string resource and whose
 * back action finishes the activity. No screen state is kept, so the view model is an empty one.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TitleBarBindingBase;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class AboutActivity extends BaseActivity {

    public TitleBarBindingBase binding;
    public EmptyViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_about, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleBarBindingBase) getBinding();
        // The title bar's click handler calls finish(), which returns to the previous screen.
        TitleData titleData = new TitleData(getString(R.string.About), v -> finish());
        binding.setTitleData(titleData);
    }
}
