/*
 * Abstract data-binding base for a titled tabbed page: an image, a TabLayout, a ViewPager and a
 * title text. The constructor forwards the component, root and field count to ViewDataBinding and
 * stores the image, tab layout, pager and first title text in their fields. Nothing here links the
 * tabs to the pager.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TabLayout tabLayout, ViewPager viewPager, TextView titleText,
      TextView titleTextTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }
}
