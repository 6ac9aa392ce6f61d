/*
 * Abstract base for the home screen binding. It receives sixteen views in a fixed order and
 * exposes eleven of them as final fields, with no bindable variables or setters.
 */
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

public abstract class HomeBindingBase extends ViewDataBinding {

  // views
  public final LinearLayout firstFilterView;
  public final LinearLayout secondFilterView;
  public final LinearLayout hometimeUp;
  public final RelativeLayout selectTimeView;
  public final RecyclerView learnReportList;
  public final RecyclerView firstList;
  public final RecyclerView secondList;
  @Nullable
  public final ScrollView scrollView;
  public final TextView timeRangeView;
  public final TextView firstGranularityText;
  public final TextView secondGranularityText;

  /**
   * The assignments below decide which field holds which view, and the field names do not follow
   * the parameter names. For example, hometimeUp receives learnAndSeek and selectTimeView receives
   * layoutTitle.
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
    // The superclass constructor must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFilterView = hometimeDown;
    this.secondFilterView = hometimeMiddle;
    this.hometimeUp = learnAndSeek;
    this.selectTimeView = layoutTitle;
    // The recycler arguments rvHome1, rvHome2 and rvHome3 feed learnReportList, firstList and
    // secondList in that order, so swapping arguments swaps the lists.
    this.learnReportList = rvHome1;
    this.firstList = rvHome2;
    this.secondList = rvHome3;
    this.scrollView = scrollView;
    this.timeRangeView = tvAddToCalendar;
    this.firstGranularityText = tvHometimeDown;
    this.secondGranularityText = tvHometimeUp;
  }

}
