/*
 * Hosts the "My learning" pager. onViewCreated reads the login flag and obtains the binding, and
 * initTabs then builds the pages and a custom view for each tab. A tab listener draws the selected
 * tab bold and larger. EventBus events received between onViewCreated and onDestroyView toggle the
 * login panels and move the pager to a given page, sometimes posting a follow-up event.
 * LoginNavigator is handed to the layout so it can open the login screen.
 */
package hw.code.learningcloud.page.mylearning;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.adapter2.MyLearningPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.MyLearningBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.CePingReportFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Root page of "My learning", with six tabs. The panel shown depends on the login state and
 * switches on login and logout events.
 */
public class MyLearningFragment extends BaseFragment {

    public EmptyViewModel viewModel;


    /**
     * Recreated in onViewCreated before initTabs fills it, so a recreated view does not keep pages
     * from an earlier one.
     */
    public List<Fragment> fragments;
    public MyLearningPagerAdapter pagerAdapter;

    public MyLearningBinding binding;
    /**
     * Read from preferences in onViewCreated; initTabs uses it only to set the starting visibility
     * of rightLayout.
     */
    public boolean isLogin = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_mylearning_root, viewModel);
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(EmptyViewModel.class);
    }


    public final void initTabs() {

        // Page order must match the order of tabTexts below, because the adapter pairs pages and
        // texts by index.
        fragments.add(new FaceTeachFragment()); // 面授
        fragments.add(new CourseRootFragment()); // 录播
        fragments.add(new CePingReportFragment()); // 测评
        fragments.add(new ExamChildFragment()); // 考试
        fragments.add(new MyCerFragment()); // 证书
        fragments.add(new FaceToFaceRootFragment()); // my classes: each opens its class details

        pagerAdapter = null;
        String[] tabTexts = {
                getString(R.string.face_to_face), getString(R.string.online_course), getString(R.string.Evaluation_report), getString(R.string.Exam), getString(R.string.certificate), getString(R.string.my_classes)
        };
        // createTabView(i) later builds each tab's custom view from this adapter.
        pagerAdapter = new MyLearningPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabTexts, getContext());
        binding.viewPager.setAdapter(pagerAdapter);
        // With 6 pages the limit is 7, so every page stays alive once created.
        binding.viewPager.setOffscreenPageLimit(fragments.size()+1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The listener casts each tab's custom view to TextView, which relies on the loop below
        // installing a TextView for every tab. onTabReselected does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so 18 is then
                // applied as 18sp; the unselected case applies 16sp the same way.
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18,
                        getResources().getDisplayMetrics());
                //设置加粗
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
                        getResources().getDisplayMetrics());
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // 为每个 Tab 设置自定义视图，首个 Tab 加粗显示
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // setupWithViewPager has just rebuilt the tabs from the adapter, so the custom views
            // are attached after it. Tab 0 is styled here directly because it is already selected
            // when the listener is added, and that selection does not reach onTabSelected.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.createTabView(i));
            if(i == 0){
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18,
                        getResources().getDisplayMetrics());
                //设置加粗
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
            }
        }
        // Starts on the first page. Only rightLayout's visibility follows isLogin here; leftLayout
        // keeps whatever the layout defines.
        binding.viewPager.setCurrentItem(0);
        if(isLogin){
            binding.rightLayout.setVisibility(View.GONE);
        }else{
            binding.rightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onViewCreated, so each view instance is subscribed only
        // while it exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理登录状态变化及页面跳转事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {

        // Login and logout swap which of leftLayout and rightLayout is visible; isLogin itself is
        // not changed here.
        if (event.getKey().equals("LoginSuccess")) {
            binding.rightLayout.setVisibility(View.GONE);
            binding.leftLayout.setVisibility(View.VISIBLE);
        }

        if (event.getKey().equals("LogoutSuccess")) {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.leftLayout.setVisibility(View.GONE);
        }
        // Page-jump keys: turn_to_active selects page 0. The others select a page and then post a
        // follow-up event: turn_to_yijihuo after moving to page 1, and firstPage or thirdPage
        // after moving to page 0.
        if(event.getKey().equals("turn_to_active")){
            binding.viewPager.setCurrentItem(0);
        }
        if(event.getKey().equals("turn_to_active2")){
            binding.viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new EventBusData("turn_to_yijihuo", ""));
        }
        if(event.getKey().equals("mylearnfirstPage")){
            binding.viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new EventBusData("firstPage", ""));
        }
        if(event.getKey().equals("mylearnfirstPage2")){
            binding.viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new EventBusData("thirdPage", ""));
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new ArrayList<>();
        isLogin = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        binding = (MyLearningBinding) getBinding();

        // Exposes LoginNavigator to the layout's tabInfo variable, through which the layout can
        // call toLogin.
        binding.setTabInfo(new LoginNavigator());
        if (binding != null) {
            initTabs();
        }
    }


    /**
     * An inner class, so toLogin can call the fragment's getActivity and startActivity; each
     * instance holds a reference to this fragment.
     */
    public class LoginNavigator {
        public void toLogin() {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
