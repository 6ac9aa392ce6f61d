/*
 * Abstract base whose constructor takes a text view and a divider view. It exposes no view fields
 * or bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ParkBindingBase extends ViewDataBinding {

  public ParkBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvItem
      , View contentDivider
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
