/*
 * Abstract ViewDataBinding base whose constructor takes date and time text views and a divider
 * view along with the binding component, root view and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDate, TextView tvTime, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
