/*
 * Abstract binding base for a three-TextView layout. Its constructor passes only the binding
 * component, root and field count to ViewDataBinding and stores no views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding4 extends ViewDataBinding {
    public ThreeTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv1Name
        , TextView tv2Num
        , TextView tv3Hour
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
