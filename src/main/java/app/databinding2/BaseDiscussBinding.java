/*
 * Abstract data-binding base for a screen with a back icon, a tab strip and a view pager. It
 * exposes the pager and the tab layout as public final fields, which the constructor assigns once
 * from its arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseDiscussBinding extends ViewDataBinding {
    public final androidx.viewpager.widget.ViewPager mDiscussViewPager;
    public final com.google.android.material.tabs.TabLayout mDiscussTabLayout;

    public BaseDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mIvBack
        , ViewPager mMyDiscussVp
        , TabLayout mMyDiscussTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDiscussViewPager = mMyDiscussVp;
        this.mDiscussTabLayout = mMyDiscussTab;
    }
}
