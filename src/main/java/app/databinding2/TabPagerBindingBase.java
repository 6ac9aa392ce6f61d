/*
 * Base binding for a tab-and-pager screen: the subclass constructor supplies a ViewPager, seven
 * tab containers, five text views and a TabLayout, and this class stores them in non-null final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding{
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout tabHome;

    @NonNull
    public final LinearLayout tabCourse;

    @NonNull
    public final LinearLayout tabExam;

    @NonNull
    public final LinearLayout tabMy;

    @NonNull
    public final LinearLayout tabMessage;

    @NonNull
    public final LinearLayout tabPlan;

    @NonNull
    public final LinearLayout tabMore;

    @NonNull
    public final TextView tabText1;

    @NonNull
    public final TextView tabText2;

    @NonNull
    public final TextView tabText3;

    @NonNull
    public final TextView tabText4;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The subclass must pass arguments in this order: pager, then home, course, exam, my, message,
     * plan and more tabs, then five text views and the TabLayout.
     */
    public TabPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager, LinearLayout homeTab, LinearLayout courseTab, LinearLayout examTab
        , LinearLayout myTab, LinearLayout messageTab, LinearLayout planTab, LinearLayout moreTab
        , TextView homeIcon, TextView courseIcon, TextView examIcon, TextView myIcon
        , TextView moreIcon, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.viewPager = viewPager;
        this.tabHome = homeTab;
        this.tabCourse = courseTab;
        this.tabExam = examTab;
        this.tabMessage = messageTab;
        this.tabMy = myTab;
        this.tabPlan = planTab;
        this.tabMore = moreTab;

        // The four tabText fields take courseIcon, examIcon, myIcon and moreIcon in that order, so
        // tabText1 is the view passed as courseIcon, not the first text argument.
        this.tabText1 = courseIcon;
        this.tabText2 = examIcon;
        this.tabText3 = myIcon;
        this.tabText4 = moreIcon;
        this.tabLayout = tabLayout;
    }
}
