/*
 * Abstract binding that forwards only the component, root and local field count to
 * ViewDataBinding; its seven text views and one extra view are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailInfoBinding extends ViewDataBinding {

    public DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView textView, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
          TextView tv7, View about) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
