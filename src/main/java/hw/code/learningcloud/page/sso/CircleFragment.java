/*
 * Shows the fragment_circle layout bound to a fragment-scoped CircleViewModel and adds no
 * listeners or observers of its own.
 */
package hw.code.learningcloud.page.sso;

import android.os.Bundle;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.EmptyBinding;
import app.core.ui.viewmodel.CircleViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

public class CircleFragment extends BaseFragment {
    public CircleViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_circle, viewModel);
    }

    @Override
    public void initView() {
        // Assigned here because getDataBindingConfig passes viewModel to the layout and would
        // otherwise pass null.
        viewModel = getFragmentViewModel(CircleViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmptyBinding binding = (EmptyBinding) getBinding();
    }
}
