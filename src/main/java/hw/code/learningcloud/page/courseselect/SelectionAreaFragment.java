/*
 * The area page, the first tab (index 0) of the course-selection pager. Its layout listener can
 * only move forward, to the theme tab at index 1, by calling selectTab on the host activity.
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.SelectionAreaBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

import java.util.Objects;

public class SelectionAreaFragment extends BaseFragment {

    public SelectionAreaBinding binding;
    public EmptyViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_selection_area, viewModel);
    }

    @Override
    public void initView() {
        // The view model is taken from the activity scope, like the theme page and unlike the
        // maintenance page.
        viewModel = getActivityViewModel(EmptyViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (SelectionAreaBinding) getBinding();
        // The layout reaches SelectionAreaActions through this variable, so nothing in the layout
        // can navigate until onViewCreated has set it.
        binding.setListener(new SelectionAreaActions());
    }


    /**
     * An inner class, so it can call getActivity. It throws when the fragment is detached and
     * needs CourseSelectionActivity as the host.
     */
    public class SelectionAreaActions {
        public void goToTabOne() {
            ((CourseSelectionActivity) Objects.requireNonNull(getActivity())).selectTab(1);
        }
    }
}
