package hw.code.learningcloud.page.activity;

import android.os.Bundle;

import app.databinding.config.KeyedItemCache;
import app.databinding2.TitleBarBindingBase;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class AboutActivity extends BaseActivity {

    public TitleBarBindingBase binding;
    public EmptyViewModel viewModel;

    @Override
    public KeyedItemCache getDataBindingConfig() {
        return new KeyedItemCache(R.layout.activity_about, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleBarBindingBase) getBinding();
        TitleData titleData = new TitleData(getString(R.string.About), v -> finish());
        binding.setTitleData(titleData);
    }
}
