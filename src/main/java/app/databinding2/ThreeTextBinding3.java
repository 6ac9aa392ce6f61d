/*
 * Abstract data-binding base with no fields; its constructor takes three text views and forwards
 * only the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding3 extends ViewDataBinding {
  public ThreeTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeHotCoverIv, TextView homeHotDescTv, TextView homeHotNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
