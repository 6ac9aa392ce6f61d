/*
 * Abstract base for a tabbed pager. It exposes a ViewPager and three tab title views, with no
 * bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBindingBase extends ViewDataBinding {

  // views
  public final TextView tabTitleOne;
  public final TextView tabTitleThree;
  public final TextView tabTitleTwo;
  public final ViewPager viewPager;

  public ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , ViewPager viewPager
      , TextView tabTitleOne
      , TextView tabTitleTwo
      , TextView tabTitleThree
      ) {
    // The superclass constructor runs before the fields are set. Each field takes the parameter of
    // the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabTitleOne = tabTitleOne;
    this.tabTitleTwo = tabTitleTwo;
    this.tabTitleThree = tabTitleThree;
  }

}
