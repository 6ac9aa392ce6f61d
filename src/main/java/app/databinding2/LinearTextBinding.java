/*
 * Abstract data-binding base with no fields of its own; its constructor forwards the component,
 * root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView column, TextView itemOne, TextView itemTwo) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
