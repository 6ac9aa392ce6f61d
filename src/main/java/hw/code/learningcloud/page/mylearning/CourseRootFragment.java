/*
 * Hosts three tabs of learning records, each a CourseChildFragment given a different status
 * argument. initTabs pairs the tab titles with the fragments in the same order and binds them to
 * the view pager and tab layout. An EventBus message can switch the pager to the third tab.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.api.cache.ExtraKeys;
import app.databinding2.TabPagerBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CourseRootFragment extends BaseFragment {


    private TabPagerBinding binding;
    private EmptyViewModel presenter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_course_root, presenter);
    }

    @Override
    public void initView() {
        presenter = new EmptyViewModel();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }


    //构造适配器
    private void initTabs() {
        Log.e("进来了","1122");

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.RecentLearning));
        titles.add(getString(R.string.Finished));
        titles.add(getString(R.string.Activated));

        List<Fragment> fragments = new ArrayList<>();
        // Tab order fixes the status: 0 for the first tab, 1 for the second and 2 for the third,
        // and the titles are added in the matching order.
        Fragment collectionFragment = new CourseChildFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putInt(ExtraKeys.accessor.getTypeKey(), 0);
        collectionFragment.setArguments(bundle0);

        Fragment followFragment = new CourseChildFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt(ExtraKeys.accessor.getTypeKey(), 1);
        followFragment.setArguments(bundle1);

        Fragment historyFragment =new CourseChildFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ExtraKeys.accessor.getTypeKey(), 2);
        historyFragment.setArguments(bundle2);

        fragments.add(collectionFragment);
        fragments.add(followFragment);
        fragments.add(historyFragment);
        TitledFragmentPagerAdapter childFragmentPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), 1, fragments, titles);
        // A limit of 3 keeps all three child fragments alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(childFragmentPagerAdapter);
        // setupWithViewPager takes the tab labels from the pager adapter, so titles must line up
        // with fragments.
        binding.tabLayout.setupWithViewPager(binding.viewPager);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, which outlives view recreation, so registration in
        // onViewCreated checks isRegistered to avoid registering twice.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        String key = event.getKey();
        // This key selects index 2, the third tab built in initTabs.
        if(key.equals("turn_to_yijihuo")){
            binding.viewPager.setCurrentItem(2);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // binding must be set before initTabs, which reads viewPager and tabLayout from it.
        binding = (TabPagerBinding) getBinding();
        initTabs();
    }
}
