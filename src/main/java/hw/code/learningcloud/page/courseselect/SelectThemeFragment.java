/*
 * The theme page of the course-selection pager, shown at index 1. onViewCreated binds an actions
 * object whose methods move the host pager forward to the maintenance tab (2) or back to the area
 * tab (0).
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ThemeSelectBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

import java.util.Objects;

public class SelectThemeFragment extends BaseFragment {


    public ThemeSelectBinding binding;
    public EmptyViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_selection_theme, viewModel);
    }

    @Override
    public void initView() {
        // Activity scope means this page shares one EmptyViewModel instance with the other pages
        // that request it the same way.
        viewModel = getActivityViewModel(EmptyViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (ThemeSelectBinding) getBinding();
        binding.setListener(new SelectThemeActions());
    }


    /**
     * An inner class that reaches the host through getActivity. The call throws if the fragment is
     * detached, and the cast needs CourseSelectionActivity as the host.
     */
    public class SelectThemeActions {

        public void goToTabTwo() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(2);
        }

        /**
         * Index 0 is the area page, the first in the host's list.
         */
        public void goToTabZero() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(0);
        }
    }
}
