/*
 * Abstract binding base for a page made of an included title bar binding above a TabLayout and
 * ViewPager. It stores the three as final fields, nests the title bar binding in this one, and
 * leaves setTitleData to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TabTitleBinding extends ViewDataBinding {
    public TitleData titleData;
    public final TitleBarBindingBase2 titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public abstract void setTitleData(TitleData titleData);

    public TabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBindingBase2 titleBar, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(titleBar);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
