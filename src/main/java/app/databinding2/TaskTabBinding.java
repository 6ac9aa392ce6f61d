/*
 * Base for a tabbed screen binding that holds a TabLayout, a ViewPager and an included title bar
 * binding, plus a TitleData slot that subclasses set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TaskTabBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBindingBase2 titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TitleData titleData;

  public TaskTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBindingBase2 titleBar, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the title bar as a child binding, so its rebind requests are forwarded to this
    // one.
    setContainedBinding(this.titleBar);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
