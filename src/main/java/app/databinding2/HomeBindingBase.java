package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the home layout, with three lists and no variables.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

  // views
  public final LinearLayout hometimeDown;
  public final LinearLayout hometimeMiddle;
  public final LinearLayout hometimeUp;
  public final RelativeLayout layoutTitle;
  public final RecyclerView rvHome1;
  public final RecyclerView rvHome2;
  public final RecyclerView rvHome3;
  /**
   * Nullable: this view may be absent from the inflated layout, so callers check it before use.
   */
  @Nullable
  public final ScrollView scrollView;
  public final TextView tvAddToCalendar;
  public final TextView tvHometimeDown;
  public final TextView tvHometimeUp;

  /**
   * Subclasses must pass all sixteen views in exactly this parameter order. It is not the field
   * order.
   */
  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imageLogo
      , LinearLayout hometimeDown
      , LinearLayout hometimeMiddle
      , LinearLayout layoutDownload
      , LinearLayout layoutLearnNow
      , LinearLayout layoutSearch
      , LinearLayout learnAndSeek
      , RelativeLayout layoutTitle
      , RecyclerView rvHome1
      , RecyclerView rvHome2
      , RecyclerView rvHome3
      , ScrollView scrollView
      , TextView tvTitle
      , TextView tvAddToCalendar
      , TextView tvHometimeDown
      , TextView tvHometimeUp
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hometimeDown = hometimeDown;
    this.hometimeMiddle = hometimeMiddle;
    this.hometimeUp = learnAndSeek;
    this.layoutTitle = layoutTitle;
    this.rvHome1 = rvHome1;
    this.rvHome2 = rvHome2;
    this.rvHome3 = rvHome3;
    this.scrollView = scrollView;
    this.tvAddToCalendar = tvAddToCalendar;
    this.tvHometimeDown = tvHometimeDown;
    this.tvHometimeUp = tvHometimeUp;
  }

}
