/*
 * Holds the views of the find screen's root layout, each fixed once by the constructor; with no
 * layout variables there is no setter, so callers use this binding only to reach the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the find (home root) layout, fragment_find_root: the hotline, search and message
 * entries above a TabLayout and its ViewPager. The layout has no variables.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    public final LinearLayout homeLayout;
    public final TabLayout tabLayout;
    /**
     * Stored apart from tabLayout; nothing here connects the tabs to the pages, so that is left to
     * whoever uses this binding.
     */
    public final ViewPager viewPager;
    public final LinearLayout hotlineLayout;
    public final TextView messageText;
    public final AppCompatEditText searchEdit;
    public final TextView messagePoint;

    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout homeLayout
            , TabLayout tabLayout
            , ViewPager viewPager
            , LinearLayout hotlineLayout
            , TextView messageText
            , AppCompatEditText searchEdit
            , TextView messagePoint
            ) {
        // Only the three leading arguments reach ViewDataBinding; the seven views are simply
        // stored, in the order the caller passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLayout = homeLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.hotlineLayout = hotlineLayout;
        this.messageText = messageText;
        this.searchEdit = searchEdit;
        this.messagePoint = messagePoint;
    }
}
