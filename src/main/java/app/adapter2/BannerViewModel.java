package app.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, used by the main screen (through MainBinding and
 * PagerHelper) and by the course-selection steps. Pages have no titles; the hosts switch pages
 * themselves.
 */
public class BannerViewModel extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public BannerViewModel(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
