/*
 * Abstract data-binding base for a layout of four TextViews; its constructor hands only the
 * binding component, the root view and the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFourTextBinding extends ViewDataBinding {

    public BaseFourTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mTitle
        , TextView mName
        , TextView mPhone
        , TextView mEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
