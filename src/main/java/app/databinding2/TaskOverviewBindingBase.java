/*
 * Holds the views of the teacher's home screen, each fixed once by the constructor; with no layout
 * variables it serves only to reach the views. The constructor receives them under the layout's id
 * names and stores most under descriptive field names, keeping tvDkzTz, tvJxzTz and tvYwcTz as
 * they are.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base for the teacher's home (fragment_home_teacher): the pending / ongoing / finished tabs with
 * their counts and indicators, the pager of those tabs, and the pager of not yet accepted tasks
 * with its dots.
 */
public abstract class TaskOverviewBindingBase extends ViewDataBinding {

    public final LinearLayout pendingTab;
    public final LinearLayout ongoingTab;
    public final LinearLayout dotContainer;
    public final LinearLayout pendingIndicator;
    public final LinearLayout ongoingIndicator;
    public final LinearLayout finishedIndicator;
    public final LinearLayout finishedTab;
    public final TextView pendingCountText;
    /**
     * Kept under its layout id name, as are tvJxzTz and tvYwcTz.
     */
    public final TextView tvDkzTz;
    public final TextView ongoingCountText;
    public final TextView tvJxzTz;
    public final TextView finishedCountText;
    public final TextView tvYwcTz;
    public final ViewPager taskPager;
    public final ViewPager tabPager;

    public TaskOverviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llDaiban
            , LinearLayout llJinxingzhong
            , LinearLayout llPoint
            , LinearLayout llSanjiao1
            , LinearLayout llSanjiao2
            , LinearLayout llSanjiao3
            , LinearLayout llYiwancheng
            , TextView tvDkzCount
            , TextView tvDkzTz
            , TextView tvJxzCount
            , TextView tvJxzTz
            , TextView tvYwcCount
            , TextView tvYwcTz
            , ViewPager unAcceptTask
            , ViewPager vpTask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Tabs: llDaiban is pendingTab, llJinxingzhong is ongoingTab and llYiwancheng is
        // finishedTab; llSanjiao1 to llSanjiao3 are the pending, ongoing and finished indicators
        // in that order, and llPoint is dotContainer.
        this.pendingTab = llDaiban;
        this.ongoingTab = llJinxingzhong;
        this.dotContainer = llPoint;
        this.pendingIndicator = llSanjiao1;
        this.ongoingIndicator = llSanjiao2;
        this.finishedIndicator = llSanjiao3;
        this.finishedTab = llYiwancheng;
        this.pendingCountText = tvDkzCount;
        this.tvDkzTz = tvDkzTz;
        this.ongoingCountText = tvJxzCount;
        this.tvJxzTz = tvJxzTz;
        this.finishedCountText = tvYwcCount;
        this.tvYwcTz = tvYwcTz;
        // unAcceptTask becomes taskPager and vpTask becomes tabPager; both are ViewPagers, so
        // swapping them in the call would still compile.
        this.taskPager = unAcceptTask;
        this.tabPager = vpTask;
    }
}
