package app.adapter2;

import androidx.fragment.app.Fragment;

import a.n.d.i_2;
import a.n.d.n_2;

import java.util.List;

/**
 * Page count follows fragments only, so titles must be at least as long as fragments.
 */
public class TitledFragmentPagerAdapter extends n_2 {


    public List<Fragment> fragments;
    public List<String> titles;

    public TitledFragmentPagerAdapter(i_2 fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;

    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
