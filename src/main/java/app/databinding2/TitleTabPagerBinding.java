/*
 * Abstract binding base holding a TabLayout and ViewPager as final fields, plus a titleData value
 * that subclasses set through setTitleData. Unlike the other title-bar bases here, it keeps no
 * title bar field and leaves that to the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleTabPagerBinding extends ViewDataBinding {
    public TitleData titleData;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public abstract void setTitleData(TitleData titleData);

    public TitleTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
