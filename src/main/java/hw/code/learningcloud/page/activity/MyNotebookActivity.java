/*
 * Shows learning and collected notebook fragments in a tabbed pager under a title bar whose right
 * view is hidden and whose back icon is replaced. Tab titles come from the menu list
 * NoteMenuViewModel loads: initView attaches an observer to getMenus, then calls loadNoteMenu, and
 * each delivered list builds a new adapter over the same two fragment instances. viewModel is only
 * assigned in initView3, so it must be set by the time onCreate reaches initView.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TabTitleBinding;
import app.viewmodel.NoteMenuViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.CollectNoteBookFragment;
import hw.code.learningcloud.page.LearnNoteBookFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MyNotebookActivity extends BaseActivity {
    public NoteMenuViewModel viewModel;
    public TabTitleBinding binding;
    /**
     * Created once per activity instance, so every adapter the observer builds reuses the same two
     * fragments.
     */
    public LearnNoteBookFragment learnFragment = new LearnNoteBookFragment();
    public CollectNoteBookFragment collectFragment = new CollectNoteBookFragment();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_my_notebook, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(NoteMenuViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TabTitleBinding) getBinding();
        // The back action finishes the activity.
        TitleData titleData = new TitleData(getString(R.string.my_notebook), v -> finish());
        binding.setTitleData(titleData);
        binding.titleBar.rightView.setVisibility(View.GONE);
        binding.titleBar.backImage.setImageResource(R.mipmap.icon_gray_turn_back);
        initView();
    }

    public final void initView() {
        viewModel.getMenus().observe(this, hotCourseMenuBeans -> {
            List<Fragment> list = new ArrayList<>();
            List<String> listTitle = new ArrayList<>();
            // The title count follows the menu while the page count stays at two, so they match
            // only for a two-entry menu.
            for (HotCourseMenuBean item : hotCourseMenuBeans) {
                listTitle.add(item.getName());
            }
            list.add(learnFragment);
            list.add(collectFragment);
            TitledFragmentPagerAdapter mAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), 1, list, listTitle);
            binding.viewPager.setAdapter(mAdapter);
            // Two pages give a limit of 3, keeping both alive off screen.
            binding.viewPager.setOffscreenPageLimit(list.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        });
        // The request is made after the observer is attached, so its results reach the callback
        // above.
        viewModel.loadNoteMenu(this);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
