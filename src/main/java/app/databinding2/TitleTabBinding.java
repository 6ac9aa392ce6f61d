/*
 * Abstract ViewDataBinding base whose constructor forwards the component, root and local field
 * count to ViewDataBinding and stores the included title bar binding with a TabLayout and
 * ViewPager. setTitleData is left to a concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for a title bar above tabs and a ViewPager. The subclass setter fills titleData.
 */
public abstract class TitleTabBinding extends ViewDataBinding {
    public final TitleBarBindingBase2 titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public hw.code.learningcloud.pojo.TitleData titleData;

    public TitleTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarBindingBase2 titleBar, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the title bar as contained in this binding right after storing it, so
        // ViewDataBinding links the two before any rebind.
        setContainedBinding(this.titleBar);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setTitleData(hw.code.learningcloud.pojo.TitleData TitleData);
}
