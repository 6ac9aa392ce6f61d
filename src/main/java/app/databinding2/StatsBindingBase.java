/*
 * Abstract base whose constructor takes five text views. It exposes none of them and declares no
 * bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBindingBase extends ViewDataBinding {

  public StatsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvStatsOne
      , TextView tvStatsTwo
      , TextView tvStatsThree
      , TextView tvStatsFour
      , TextView tvStatsFive
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
