package hw.code.learningcloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;

import app.adapter2.BannerViewModel;
import app.databinding.PermissionHelper;
import app.databinding2.MainBinding;
import app.viewmodel.MainPagerViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher screen: a pager with the four main pages (0 find, 1 my learning, 2 teacher home,
 * 3 user centre, from MainPagerViewModel) under a bottom bar of four radio buttons, each naming
 * its page (home, my learning, course: the teacher's courses, my). The pager itself is set up by
 * MainBinding through PagerHelper.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bottom-bar buttons, in pager order (the bar shows them as home, course, my learning, my).
     */
    public static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_my_learning, R.id.tab_course, R.id.tab_my};

    public MainBinding binding;
    public MainPagerViewModel viewModel;

    /**
     * Starts the main screen as the only task, e.g. after the language was switched, so every
     * page is rebuilt with the new resources.
     */
    public static void start3(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_main_h, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(MainPagerViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MainBinding) getBinding();
        EventBus.getDefault().register(this);

        // Each new fragment list gets a new adapter; the binding hands it to the pager.
        viewModel.getFragments().observe(this, fragments -> {
            binding.setSelection(new BannerViewModel(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        });
        if (viewModel.getFragments().getValue() == null) {
            viewModel.initFragments();
        }

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    binding.bannerPager.setCurrentItem(i, false);
                    break;
                }
            }
        });
        binding.radioGroup.check(TAB_IDS[0]);

        PermissionHelper.requestStoragePermission(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the bottom button of the page, which moves the pager there.
     */
    public final void selectPage(int index) {
        if (binding.radioGroup.getCheckedRadioButtonId() == TAB_IDS[index]) {
            binding.bannerPager.setCurrentItem(index, false);
        } else {
            binding.radioGroup.check(TAB_IDS[index]);
        }
    }

    /**
     * Opens "my learning" on its face-to-face tab, at the arrival page.
     */
    public void showMyLearningFirstPage() {
        selectPage(1);
        EventBus.getDefault().post(new EventBusData("mylearnfirstPage", ""));
    }

    /**
     * Opens "my learning" on its face-to-face tab, at the return page.
     */
    public void showMyLearningFirstPage2() {
        selectPage(1);
        EventBus.getDefault().post(new EventBusData("mylearnfirstPage2", ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // After a course was activated: "my learning", recorded courses, activated list.
        if ("turn_to_my_learn".equals(event.getKey())) {
            selectPage(1);
            EventBus.getDefault().post(new EventBusData("turn_to_active2", ""));
        }
    }

    /**
     * Storage is granted; the screens that download files use it when they need it.
     */
    public void onPermissionGranted() {
    }

    /**
     * Storage was refused: tells the user that downloads need it.
     */
    public void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Tips)
                .setMessage(R.string.read_write_permission)
                .setPositiveButton(R.string.OK, null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
