/*
 * Abstract ViewDataBinding base whose constructor takes three text views but passes only the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    public ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvFirst, TextView tvInfo, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
