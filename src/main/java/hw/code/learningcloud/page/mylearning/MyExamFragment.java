/*
 * Shows a two-tab pager of exam lists titled passed and not passed, each tab backed by its own
 * ExamChildFragment. onViewCreated assembles the pager once the base class has supplied the
 * binding.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TabPagerBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MyExamFragment extends BaseFragment {

    public TabPagerBinding binding;
    public EmptyViewModel viewModel;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_course_root, viewModel);
    }

    @Override
    public void initView() {
        viewModel = new EmptyViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ((TabPagerBinding)getBinding());
        List<String> pageTitles = new ArrayList<>();
        pageTitles.add("已通过");
        pageTitles.add("未通过");

        List<Fragment> fragments = new ArrayList<>();

        // Both pages are ExamChildFragment instances created without arguments. The title list is
        // in the same order, so index 0 is passed and index 1 is not passed.
        fragments.add(new ExamChildFragment());
        fragments.add(new ExamChildFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        TitledFragmentPagerAdapter fragmentPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, pageTitles);
        // A limit of 3 exceeds the two pages, so both stay created after they are first shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // Builds the tabs from the adapter's page titles, so it must run after setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
