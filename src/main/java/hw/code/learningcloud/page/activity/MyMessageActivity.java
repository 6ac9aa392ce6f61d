/*
 * Builds a two-tab message screen: one MyMessageFragment created with 1 and one created with 3,
 * titled by two string resources. onCreate sets a title bar whose back action finishes the
 * activity, then initData fills fragments and titles before initView hands them to the pager
 * adapter, so that order matters. Each tab gets a custom view from adapter.createTabView, and a
 * selection listener switches it between bold and normal. The first tab is styled by hand because
 * it was already selected during setupWithViewPager, before the listener was added.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.adapter2.MyLearningPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TaskTabBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.msg.MyMessageFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity {
    public EmptyViewModel viewModel;
    public TaskTabBinding binding;
    public List<Fragment> fragments;
    public String[] titles;
    public MyLearningPagerAdapter adapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // viewModel is null until initView3 runs, so the config gets whatever the field holds at
        // call time.
        return new DataBindingConfig(R.layout.activity_my_message, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TaskTabBinding) getBinding();

        TitleData titleData = new TitleData(getString(R.string.MyMessage), v -> finish());
        binding.setTitleData(titleData);

        initData();
        initView();
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    public final void initData() {
        fragments = new ArrayList<>();
        // Titles and fragments are paired by index: entry 0 labels the fragment built with 1,
        // entry 1 the one built with 3.
        titles = new String[]{getString(R.string.interactive_news), getString(R.string.system_message)};
        fragments.add(new MyMessageFragment(1));
        fragments.add(new MyMessageFragment(3));
    }

    public final void initView() {
        // Depends on initData having filled fragments and titles; called earlier, the adapter
        // would receive null.
        adapter = new MyLearningPagerAdapter(getSupportFragmentManager(), 1, fragments, titles, this);
        binding.viewPager.setAdapter(adapter);
        // A limit of 4 exceeds the two pages, so both stay alive.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //选中和未选中的字体大小、粗细
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so selectSize
                // is 16 and the text becomes 16sp. The cast relies on createTabView returning a
                // TextView, and the loop below installs those views before any user selection.
                float selectSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16.0F, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same 16sp as the selected size, so only the weight differs between the two
                // states.
                float unselectSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16.0F, getResources().getDisplayMetrics());

                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectSize);
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Custom views are installed after setupWithViewPager because that call creates the
            // tabs this loop walks.
            tab.setCustomView(adapter.createTabView(i));
            if (i == 0) {
                float selectSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16.0F, getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize);
            }
        }
        // Opens on the first page, the one whose tab was made bold above.
        binding.viewPager.setCurrentItem(0);
    }
}
