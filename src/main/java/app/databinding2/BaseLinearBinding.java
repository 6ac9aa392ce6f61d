/*
 * Abstract data-binding base for a layout with two LinearLayouts and a TextView; its constructor
 * forwards the binding component, the root and the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public BaseLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mLayoutDate
        , LinearLayout mllFile
        , TextView mTvdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
