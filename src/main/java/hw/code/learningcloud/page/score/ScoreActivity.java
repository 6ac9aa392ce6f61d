/*
 * Hosts a two-tab score screen: a title bar whose back action finishes the activity, and a
 * ViewPager that switches between the score detail list and the static score rules. The tab strip
 * is bound to the pager. ScoreDetailFragment requests the same ScoreViewModel class through
 * getActivityViewModel.
 */
package hw.code.learningcloud.page.score;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TitleTabPagerBinding;
import app.viewmodel.ScoreViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends BaseActivity {
    public ScoreViewModel viewModel;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ScoreViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The config receives viewModel, so initViewModel must have assigned it before this is
        // requested; otherwise null is passed to the layout.
        return new DataBindingConfig(R.layout.activity_score, viewModel);
    }

    public TitleTabPagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If getBinding yields null the method stops here, because every step below dereferences
        // the binding.
        binding = (TitleTabPagerBinding) getBinding();

        if (binding == null) {
            return;
        }

        TitleData titleData = new TitleData(getString(R.string.MyPoints),
                v -> finish());

        // The titles and fragments lists run in parallel: index 0 pairs the detail tab with
        // ScoreDetailFragment and index 1 pairs the rule tab with ScoreRuleFragment. Reordering
        // one list means reordering the other.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.ScoreDetail));
        titles.add(getString(R.string.ScoreRule));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ScoreDetailFragment());
        fragments.add(new ScoreRuleFragment());
        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(
                getSupportFragmentManager(), 1, fragments, titles);

        // There are only two pages, so an offscreen limit of 3 keeps both fragments alive while
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.setTitleData(titleData);
    }
}
