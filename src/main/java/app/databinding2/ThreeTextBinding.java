/*
 * Abstract binding that forwards only the component, root and local field count to
 * ViewDataBinding; its three text views and head view are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView leftText, TextView middleText, TextView rightText, View head) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
