/*
 * Serves a fixed list of fragments to a ViewPager, with page titles taken position by position
 * from a parallel list. FragmentStatePagerAdapter can destroy off-screen fragments while saving
 * their state, and the page count equals the fragment list size.
 */
package app.adapter2;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {


    public List<Fragment> fragments;
    public List<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, or asking for the title of a
        // later page throws.
        return titles.get(position);
    }
}
