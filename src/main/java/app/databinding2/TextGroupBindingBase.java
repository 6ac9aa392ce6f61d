/*
 * Abstract base whose constructor takes seven text views. It exposes none of them and declares no
 * bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextGroupBindingBase extends ViewDataBinding {

  public TextGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvText1
      , TextView tvText2
      , TextView tvText3
      , TextView tvText4
      , TextView tvText5
      , TextView tvText6
      , TextView tvText7
      ) {
    // The views only reach the superclass through the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

}
