/*
 * Abstract data-binding base for a layout of four value TextViews and one plain View; its
 * constructor forwards the binding component, the root and the local field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextsBinding extends ViewDataBinding {

    public BaseTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mNameValue
        , TextView mFbzrValue
            , TextView mBzrValue
        , TextView mDateValue
        , View mLineOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
