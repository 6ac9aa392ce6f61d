/*
 * Shows a learning report as two tabs, course learning data and team learning, with the tab titles
 * taken from the menu list the view model loads. onCreate fetches the binding first, then wires
 * the close and screenshot taps, and calls initView last, because the menu observer writes to that
 * binding. Tapping the title text renders the current tab's scroll view to a bitmap and saves it
 * to a file. It then adds that file to the device gallery and triggers a media scan.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TabPagerBinding2;
import app.viewmodel.LearnMenuViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.page.CourseLearnDataFragment;
import hw.code.learningcloud.page.TeamLearnFragment;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: My learning report
 */
public class MyReportActivity extends BaseActivity {

    /**
     * Assigned in onCreate from getBinding() before initView runs; the menu observer and both
     * click handlers dereference it.
     */
    public TabPagerBinding2 binding;
    public LearnMenuViewModel viewModel;
    /**
     * Both fragment instances are created once per activity and reused by every adapter the
     * observer builds, so the screenshot handler can reach their scroll views directly.
     */
    public TeamLearnFragment teamLearnFragment = new TeamLearnFragment();
    public CourseLearnDataFragment courseLearnFragment = new CourseLearnDataFragment();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_my_report, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LearnMenuViewModel.class);
    }

    public final void initView() {
        // Each emission of the menu list rebuilds the adapter. There is one title per menu bean,
        // but the page list is always these two fragments, so tab titles line up with pages only
        // by position.
        viewModel.getMenus().observe(this, hotCourseMenuBeans -> {
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (HotCourseMenuBean menuBean : hotCourseMenuBeans) {
                titles.add(menuBean.getName());
            }
            fragmentList.add(courseLearnFragment);
            fragmentList.add(teamLearnFragment);

            TitledFragmentPagerAdapter fragmentPagerAdapter =
                    new TitledFragmentPagerAdapter(getSupportFragmentManager(),
                            1,
                            fragmentList, titles);
            binding.viewPager.setAdapter(fragmentPagerAdapter);
            // With two fragments the limit is 2 + 1 = 3, which keeps every page retained while the
            // other one is shown.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size() + 1);

            binding.tabLayout.setupWithViewPager(binding.viewPager);
        });
        viewModel.loadMenus(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TabPagerBinding2) getBinding();

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filePath;
                // Position 0 is the course fragment because it is added first to the page list in
                // the observer.
                if (binding.viewPager.getCurrentItem() == 0) {
                    ScrollView scrollView = courseLearnFragment.getScrollView();
                    Bitmap bmp = ScreenUtils.getScrollViewBitmap(scrollView, "");
                    filePath = BitmapUtil.saveBitmap(bmp);
                } else {
                    ScrollView scrollView = teamLearnFragment.getScrollView();
                    Bitmap bmp = ScreenUtils.getScrollViewBitmap(scrollView, "");
                    filePath = BitmapUtil.saveBitmap(bmp);
                }
                File file = new File(filePath);
                try {
                    // Copies the saved file into the system image store. If the file cannot be
                    // found, the handler returns before the scan broadcast and the success toast.
                    MediaStore.Images.Media.insertImage(MyReportActivity.this.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // Asks the media scanner to index the saved file so it shows up in the gallery.
                MyReportActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                showShortToast(getString(R.string.download_success_file_in_photo_album));
            }
        });

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
