/*
 * Shows four PayOrderFragment pages, created with 0 to 3, under tabs titled from the menu
 * OrderMenuViewModel loads. onCreate binds a title bar whose back action finishes the activity,
 * then initView attaches an observer to getMenus and calls loadMenus. Each delivered list creates
 * four new fragments and a new adapter. viewModel is only assigned in initView3 and must be set
 * before initView runs.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TitleTabBinding;
import app.viewmodel.OrderMenuViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.PayOrderFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MyPayOrderActivity extends BaseActivity {
    public TitleTabBinding binding;
    public OrderMenuViewModel viewModel;

    public MyPayOrderActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_my_pay_order, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(OrderMenuViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleTabBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.my_order), v -> finish());
        binding.setTitleData(titleData);
        initView();
    }

    public final void initView() {
        viewModel.getMenus().observe(this, hotCourseMenuBeans -> {
            List<Fragment> list = new ArrayList<>();
            List<String> listTitle = new ArrayList<>();
            for (HotCourseMenuBean item : hotCourseMenuBeans) {
                listTitle.add(item.getName());
            }
            // Unlike the other tab screens here, fresh fragments are built on every delivery, each
            // created with its page index 0 to 3. The menu title at the same position labels each
            // one.
            PayOrderFragment fragment1 = new PayOrderFragment(0);
            PayOrderFragment fragment2 = new PayOrderFragment(1);
            PayOrderFragment fragment3 = new PayOrderFragment(2);
            PayOrderFragment fragment4 = new PayOrderFragment(3);

            list.add(fragment1);
            list.add(fragment2);
            list.add(fragment3);
            list.add(fragment4);
            TitledFragmentPagerAdapter mAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), 1, list, listTitle);
            binding.viewPager.setAdapter(mAdapter);
            // Four pages give a limit of 5, so all pages stay alive.
            binding.viewPager.setOffscreenPageLimit(list.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        });
        // The request is made after the observer is attached, so the loaded menu reaches the
        // callback above.
        viewModel.loadMenus(this);
    }
}
