/*
 * Abstract ViewDataBinding base whose constructor takes two text views yet forwards only the
 * component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvFirst, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
