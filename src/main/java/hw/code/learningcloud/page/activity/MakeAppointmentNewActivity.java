/*
 * Hosts a two-page ViewPager: the first page is a JieJiFragment and the second a SongJiFragment,
 * and pickUpText and dropOffText act as its tab buttons. The intent extra "jiejiandsongji" picks
 * the starting page. After that, every page change restyles both tab buttons and records the page
 * in currentTab. modifyText is shown or hidden for each page from the matching fragment's t flag,
 * and clicking it acts on the fragment that currentTab names. Both fragments are created in
 * onCreate, so their fields can only be read after it has run.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter2.TitledFragmentPagerAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.AppointmentBinding;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.JieJiFragment;
import hw.code.learningcloud.page.SongJiFragment;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class MakeAppointmentNewActivity extends BaseActivity {
    public AppointmentBinding binding;
    /**
     * Index of the visible page, 0 or 1. The modifyText click uses it to choose a fragment, so it
     * must stay in step with the pager.
     */
    public int currentTab = 0;
    public JieJiFragment jieJiFragment;
    public SongJiFragment songJiFragment;
    public String extraValue;
    public int jieJiOrSongJiType;
    public int fromWebActivity;

    @Override
    public void initView3() {
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_make_appointnew, null);
    }


    /**
     * 显示派单
     */
    public void showConfirmButton() {
        binding.modifyText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AppointmentBinding) getBinding();
        extraValue = getIntent().getStringExtra(ExtraKeys.INSTANCE.getClassId());
        // Any nonzero value opens the second page. A missing extra defaults to 0, which opens the
        // first page.
        jieJiOrSongJiType = getIntent().getIntExtra("jiejiandsongji",0);
        fromWebActivity = getIntent().getIntExtra("isFromWebActivity",0);
        binding.titleText.setText(getString(R.string.order));
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.pickUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a tab only moves the pager. The tab styling and currentTab are then
                // updated by the page-change listener registered below.
                binding.appointmentPager.setCurrentItem(0);
            }
        });

        binding.dropOffText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.appointmentPager.setCurrentItem(1);
            }
        });

        binding.modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets t to false on the current page's fragment before calling its j(). The page
                // listener reads t, so the button stays hidden when the user leaves this page and
                // comes back.
                if(currentTab==0){
                    jieJiFragment.t = false;
                    binding.modifyText.setVisibility(View.GONE);
                    jieJiFragment.j();
                }else {
                    songJiFragment.t = false;
                    binding.modifyText.setVisibility(View.GONE);
                    songJiFragment.j();
                }
            }
        });

        // Title list handed to the adapter. Nothing is added to it here.
        List<String> list = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        jieJiFragment = new JieJiFragment();
        songJiFragment = new SongJiFragment();
        fragments.add(jieJiFragment);
        fragments.add(songJiFragment);
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, list);
        // There are only two pages, so a limit of 2 keeps both fragments attached and neither is
        // destroyed while the other is shown.
        binding.appointmentPager.setOffscreenPageLimit(2); //设置缓存
        binding.appointmentPager.setAdapter(adapter);

        // The page-change listener is attached only after this block. The starting page's styling
        // and currentTab are therefore set here by hand rather than through onPageSelected.
        if(jieJiOrSongJiType == 0){
            binding.appointmentPager.setCurrentItem(0); //默认显示哪一页
            currentTab = 0;
            binding.pickUpText.setBackgroundResource(R.drawable.shape_jieji_red);
            binding.dropOffText.setBackgroundResource(R.drawable.shape_songji_grey);
            binding.pickUpText.setTextColor(Color.parseColor("#ff4c4c"));
            binding.dropOffText.setTextColor(Color.parseColor("#333333"));
        }else {
            binding.appointmentPager.setCurrentItem(1);
            currentTab = 1;
            binding.pickUpText.setBackgroundResource(R.drawable.shape_jieji_grey);
            binding.dropOffText.setBackgroundResource(R.drawable.shape_songji_red);
            binding.pickUpText.setTextColor(Color.parseColor("#333333"));
            binding.dropOffText.setTextColor(Color.parseColor("#ff4c4c"));
        }

        binding.appointmentPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter holds exactly two fragments, so the position is 0 or 1. The red
                // shape and colour mark the selected tab, and the grey ones mark the other.
                if(position == 0){
                   if(jieJiFragment.t){
                       binding.modifyText.setVisibility(View.VISIBLE);
                   }else {
                       binding.modifyText.setVisibility(View.GONE);
                   }
                    currentTab = 0;
                    binding.pickUpText.setBackgroundResource(R.drawable.shape_jieji_red);
                    binding.dropOffText.setBackgroundResource(R.drawable.shape_songji_grey);
                    binding.pickUpText.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.dropOffText.setTextColor(Color.parseColor("#333333"));
                }else {
                    if(songJiFragment.t){
                    binding.modifyText.setVisibility(View.VISIBLE);
                    }else {
                        binding.modifyText.setVisibility(View.GONE);
                    }
                    currentTab = 1;
                    binding.pickUpText.setBackgroundResource(R.drawable.shape_jieji_grey);
                    binding.dropOffText.setBackgroundResource(R.drawable.shape_songji_red);
                    binding.pickUpText.setTextColor(Color.parseColor("#333333"));
                    binding.dropOffText.setTextColor(Color.parseColor("#ff4c4c"));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
