/*
 * Shows two discussion fragments in a tabbed ViewPager, with tab titles taken from the menu items
 * the view model loads. initView registers an observer on getHotMenus and then calls loadMenu, and
 * each delivered list builds a new adapter over the same send and reply fragment instances.
 * initView dereferences viewModel, which only initView3 assigns, so that hook must have run by the
 * time onCreate reaches it.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseDiscussBinding;
import app.viewmodel.MyMenuViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.MyReplyDiscussFragment;
import hw.code.learningcloud.page.MySendDiscussFragment;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MyDisscussActivity extends BaseActivity {
    public MyMenuViewModel viewModel;
    public BaseDiscussBinding binding;
    /**
     * Created once per activity instance and reused by every adapter the observer builds, so each
     * menu reload shows the same send and reply fragments.
     */
    public MySendDiscussFragment sendFragment = new MySendDiscussFragment();
    public MyReplyDiscussFragment replyFragment = new MyReplyDiscussFragment();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_my_discuss, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(MyMenuViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BaseDiscussBinding) getBinding();
        initView();
    }

    public final void initView() {
        // Titles follow the loaded menu while the pages are fixed at two, so titles and pages pair
        // one to one only when the menu has two entries.
        viewModel.getHotMenus().observe(this, hotCourseMenuBeans -> {
            List<Fragment> list = new ArrayList<>();
            List<String> listTitle = new ArrayList<>();
            for (HotCourseMenuBean item : hotCourseMenuBeans) {
                listTitle.add(item.getName());
            }
            list.add(sendFragment);
            list.add(replyFragment);
            TitledFragmentPagerAdapter mAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), 1, list, listTitle);
            binding.mDiscussViewPager.setAdapter(mAdapter);
            // With two pages the limit is 3, more than enough to keep both pages alive off screen.
            binding.mDiscussViewPager.setOffscreenPageLimit(list.size() + 1);
            binding.mDiscussTabLayout.setupWithViewPager(binding.mDiscussViewPager);
        });
        // The request is made once the observer is attached; its results arrive in the callback
        // above.
        viewModel.loadMenu(this);
    }
}
