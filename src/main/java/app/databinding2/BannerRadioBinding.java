/*
 * Abstract data-binding base for a banner card with a BanViewPager, a RadioGroup and radio
 * buttons, plus a slot for a BannerViewModel. The constructor passes the component, root and field
 * count to ViewDataBinding. It then stores the pager, the group and the buttons named radioOne,
 * radioTwo and radioThree by argument position.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter2.BannerViewModel;
import hw.code.learningcloud.view.BanViewPager;

public abstract class BannerRadioBinding extends ViewDataBinding {
  @NonNull
  public final BanViewPager bannerPager;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  /**
   * Unlike the view fields this one is mutable and not set by the constructor, so it stays null
   * until assigned.
   */
  public BannerViewModel mBannerViewModel;

  public BannerRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, BanViewPager bannerPager, RadioGroup radioGroup, RadioButton radioOne,
      RadioButton radioTwo, RadioButton radioFour, RadioButton radioThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.radioGroup = radioGroup;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
  }
}
