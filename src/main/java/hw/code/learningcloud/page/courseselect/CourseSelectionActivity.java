/*
 * Lets the user pick a learning target across four pages of a swipeable pager, titled with the
 * target prompt and closed from its back action. The pages are the area, theme, maintenance and
 * recommended-course fragments, in that order, at indices 0 to 3. Each selection page gets the
 * host through getActivity, casts it to this class and calls selectTab to move to another page.
 * selectTab depends on binding, which is set only after onCreate has run.
 */
package hw.code.learningcloud.page.courseselect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.adapter2.BannerViewModel;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BannerBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;

public class CourseSelectionActivity extends BaseActivity {

    public BannerBinding binding;
    /**
     * Passed into the binding config. It holds whatever initView3 has assigned when
     * getDataBindingConfig is called, and null before that.
     */
    public EmptyViewModel viewModel;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_course_selection, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BannerBinding) getBinding();
        TitleData mTitleData = new TitleData(getString(R.string.ChooseLearningTarget), view -> finish());
        if (null != binding) {

            ArrayList<Fragment> mTabFragments = new ArrayList<>();
            // The order added here fixes the tab indices the selection fragments pass to
            // selectTab: 0 area, 1 theme, 2 maintenance, 3 recommended.
            mTabFragments.add(new SelectionAreaFragment());
            mTabFragments.add(new SelectThemeFragment());
            mTabFragments.add(new SelectMaintenanceFragment());
            mTabFragments.add(new RecommendCourseFragment());
            BannerViewModel mAdapter = new BannerViewModel(getSupportFragmentManager(),
                    0, mTabFragments);
            binding.bannerPager.setAdapter(mAdapter);
            // Four pages give a limit of 5, above the number of pages, so the pager never destroys
            // any of them and each keeps its state while the user moves back and forth.
            binding.bannerPager.setOffscreenPageLimit(mTabFragments.size()+1);
            binding.setTitleData(mTitleData);
        }

    }

    /**
     * Does nothing when the binding could not be cast, so a tab request before or without a
     * binding is dropped.
     */
    public void selectTab(int tabpos) {
        if (binding != null) {
            binding.bannerPager.setCurrentItem(tabpos);
        }
    }

}
