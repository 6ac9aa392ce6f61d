/*
 * The maintenance page of the course-selection pager, shown at index 2. Its layout calls the
 * actions object bound in onViewCreated, which moves the host pager forward to the recommended tab
 * (3) or back to the theme tab (1).
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.MaintenanceSelectBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

import java.util.Objects;

public class SelectMaintenanceFragment extends BaseFragment {


    public MaintenanceSelectBinding binding;
    public EmptyViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_maintenance, viewModel);
    }

    @Override
    public void initView() {
        // Unlike the sibling pages, this view model is scoped to the fragment, so it is not shared
        // with the host activity.
        viewModel = getFragmentViewModel(EmptyViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (MaintenanceSelectBinding) getBinding();
        binding.setListener(new SelectMaintenanceActions());
    }


    /**
     * An inner class, so its methods can reach this fragment's getActivity. The call throws if the
     * fragment is no longer attached, and the cast fails if the host is not
     * CourseSelectionActivity.
     */
    public class SelectMaintenanceActions {

        /**
         * Index 3 is the recommended-course page in the host's tab order.
         */
        public void goToTabThree() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(3);
        }

        public void goToTabOne() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(1);
        }
    }
}
