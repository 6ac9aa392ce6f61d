/*
 * Base binding that forwards component, root and local field count to ViewDataBinding and declares
 * no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBindingBase extends ViewDataBinding{

    public ThreeTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView leftText, TextView midText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
