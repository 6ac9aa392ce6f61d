/*
 * Base binding whose constructor passes only the binding component, root and local field count on
 * to ViewDataBinding; it declares no fields or bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBindingBase extends ViewDataBinding{

    public SimpleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon, TextView titleView, TextView nameView, TextView timeView
        , TextView achievView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
