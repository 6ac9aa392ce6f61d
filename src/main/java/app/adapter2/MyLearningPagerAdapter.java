/*
 * Serves a fixed list of fragments to a ViewPager, with custom tab views built from a parallel
 * array of titles. FragmentPagerAdapter keeps each visited fragment in the FragmentManager, and
 * the page count equals the size of the fragment list.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hw.code.learningcloud.test.R;

import java.util.List;

public class MyLearningPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public List<Fragment> fragments;
    public String[] tabTitles;

    public MyLearningPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, String[] tabTitles, Context context) {
        super(fm, behavior);
        this.context = context;
        this.fragments = fragments;
        this.tabTitles = tabTitles;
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
        // No page title is supplied here. Tab text comes from the views that createTabView builds.
        return null;
    }

    /**
     * Inflates item_mylearning_tab without a parent and puts tabTitles[position] in its text view.
     * tabTitles must have an entry for every position passed in.
     */
    public View createTabView(int position) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_mylearning_tab, null);
        TextView tabTv = (TextView) convertView.findViewById(R.id.tab_tv);
        tabTv.setText(tabTitles[position]);
        return convertView;
    }
}
