package hw.code.learningcloud.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.TitledFragmentPagerAdapter;
import app.databinding2.HomeBinding;
import app.page.FindPermissionUtils;
import app.viewmodel.MessageViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.SearchIndexActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First page of the main screen: a header (hotline, search box, messages with an unread count)
 * over five tabs: home, course list, online self-assessment, eco-cooperation and member centre.
 */
public class FindFragment extends BaseFragment {

    /**
     * Tab positions that other pages switch to through events.
     */
    public static final int TAB_SELF_ASSESSMENT = 2;
    public static final int TAB_MEMBER_CENTER = 4;

    public HomeBinding binding;
    public MessageViewModel viewModel;
    public List<Fragment> fragments;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_find_root, viewModel);
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(MessageViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (HomeBinding) getBinding();
        EventBus.getDefault().register(this);
        initTabs();

        binding.hotlineLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.hotline_number)));
            startActivity(intent);
        });
        // The box only opens the search screen, so it never takes focus or the keyboard.
        binding.searchEdit.setFocusable(false);
        binding.searchEdit.setOnClickListener(v -> startActivity(new Intent(getContext(), SearchIndexActivity.class)));
        view.findViewById(R.id.home_scan_iv).setOnClickListener(v -> FindPermissionUtils.requestCameraPermission(this));
        binding.messageText.setOnClickListener(v -> {
            if (PreferenceUtil.getBoolean("is_login", false)) {
                startActivity(new Intent(getContext(), MyMessageNewActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        });

        // isreaded 1 means unread, as on the message screen.
        viewModel.messages.observe(getViewLifecycleOwner(), data -> {
            int unread = 0;
            if (data != null && data.getResult() != null) {
                for (MessageBean bean : data.getResult()) {
                    if (bean != null && bean.getIsreaded() == 1) {
                        unread++;
                    }
                }
            }
            showUnreadCount(unread);
            return null;
        }, error -> {
            return null;
        });
    }

    public final void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CourseListFragment());
        fragments.add(new SelfAssessmentFragment());
        fragments.add(new EcologicalFragment());
        fragments.add(new MemberCenterFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.find_tab_home));
        titles.add(getString(R.string.find_tab_course));
        titles.add(getString(R.string.find_tab_assessment));
        titles.add(getString(R.string.find_tab_ecological));
        titles.add(getString(R.string.find_tab_member));

        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    /**
     * Only a signed-in user has messages; otherwise the count is hidden.
     */
    public final void loadUnreadCount() {
        if (binding == null) {
            return;
        }
        if (!PreferenceUtil.getBoolean("is_login", false)) {
            showUnreadCount(0);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        viewModel.loadMessages(PreferenceUtil.getString("user_id", ""), params);
    }

    public final void showUnreadCount(int unread) {
        if (unread > 0) {
            binding.messagePoint.setText(String.valueOf(unread));
            binding.messagePoint.setVisibility(View.VISIBLE);
        } else {
            binding.messagePoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if ("turnHuiYuan".equals(event.getKey())) {
            binding.viewPager.setCurrentItem(TAB_MEMBER_CENTER);
        }
        if ("turnZXCP".equals(event.getKey())) {
            binding.viewPager.setCurrentItem(TAB_SELF_ASSESSMENT);
        }
        if ("LoginSuccess".equals(event.getKey()) || "LogoutSuccess".equals(event.getKey())) {
            loadUnreadCount();
        }
    }

    /**
     * Opens the QR scanner once the camera permission is granted (FindPermissionUtils).
     */
    public void openScan() {
        startActivity(new Intent(getActivity(), ScanActivity.class));
    }

    public void showCameraPermissionTip() {
        showShortToast(getString(R.string.camera_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FindPermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
