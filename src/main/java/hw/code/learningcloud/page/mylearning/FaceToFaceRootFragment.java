/*
 * Holds three FaceChildFragment pages in a ViewPager; the pages differ only in the completeFlag
 * argument 0, 1 or 2. Three custom title views act as the tabs: tapping one jumps to its page, and
 * each page change recolors all three titles. The selected title gets red text and a red shape,
 * and the others get grey text and white shapes.
 */
package hw.code.learningcloud.page.mylearning;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter2.TitledFragmentPagerAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ViewPagerBindingBase;
import app.viewmodel.FaceRootViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class FaceToFaceRootFragment extends BaseFragment {
    public FaceRootViewModel viewModel;
    public ViewPagerBindingBase binding;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_face_root, viewModel);
    }

    @Override
    public void initView() {
        viewModel = new FaceRootViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (ViewPagerBindingBase) getBinding();

        // The title views map to pages out of name order: tabTitleTwo opens page 0, tabTitleOne
        // opens page 1 and tabTitleThree opens page 2.
        binding.tabTitleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.tabTitleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.tabTitleThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(2);
            }
        });

        // Stays empty, so the adapter gets no page titles and the custom title views provide the
        // labels.
        ArrayList<String> strings = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        FaceChildFragment faceChildFragment1 = new FaceChildFragment();
        Bundle bundle1 = new Bundle();
        // Each child reads its completeFlag from its arguments, so the three pages share one class
        // and differ only by this value.
        bundle1.putInt(ExtraKeys.INSTANCE.getCompleteFlag(), 0);
        faceChildFragment1.setArguments(bundle1);

        FaceChildFragment faceChildFragment2 = new FaceChildFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ExtraKeys.INSTANCE.getCompleteFlag(), 1);
        faceChildFragment2.setArguments(bundle2);

        FaceChildFragment faceChildFragment3 = new FaceChildFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt(ExtraKeys.INSTANCE.getCompleteFlag(), 2);
        faceChildFragment3.setArguments(bundle3);

        fragments.add(faceChildFragment1);
        fragments.add(faceChildFragment2);
        fragments.add(faceChildFragment3);
        TitledFragmentPagerAdapter titledFragmentPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(),
                1, fragments, strings);
        // A limit of 3 covers all pages, so none of the children is destroyed while the user
        // swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(titledFragmentPagerAdapter);
        // This setter replaces any earlier listener. ViewPager does not call onPageSelected for
        // the initial page 0, so the first highlight comes from the layout.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets all three titles, so no highlight from an earlier page is left
                // behind; any position other than 0 or 1 falls to the last branch.
                if (position == 0) {
                    binding.tabTitleTwo.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tabTitleOne.setTextColor(Color.parseColor("#999999"));
                    binding.tabTitleThree.setTextColor(Color.parseColor("#999999"));
                    binding.tabTitleTwo.setBackgroundResource(R.drawable.shape_red_left);
                    binding.tabTitleOne.setBackgroundResource(R.drawable.shape_white_middle);
                    binding.tabTitleThree.setBackgroundResource(R.drawable.shape_white_right);
                } else if (position == 1) {
                    binding.tabTitleTwo.setTextColor(Color.parseColor("#999999"));
                    binding.tabTitleOne.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tabTitleThree.setTextColor(Color.parseColor("#999999"));
                    binding.tabTitleTwo.setBackgroundResource(R.drawable.shape_white_left);
                    binding.tabTitleOne.setBackgroundResource(R.drawable.shape_red_middle);
                    binding.tabTitleThree.setBackgroundResource(R.drawable.shape_white_right);

                } else {
                    binding.tabTitleTwo.setTextColor(Color.parseColor("#999999"));
                    binding.tabTitleOne.setTextColor(Color.parseColor("#999999"));
                    binding.tabTitleThree.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tabTitleTwo.setBackgroundResource(R.drawable.shape_white_left);
                    binding.tabTitleOne.setBackgroundResource(R.drawable.shape_white_middle);
                    binding.tabTitleThree.setBackgroundResource(R.drawable.shape_red_right);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
