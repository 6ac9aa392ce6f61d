/*
 * Abstract data-binding base for a layout with one ImageView and two TextViews; its constructor
 * passes the binding component, the root view and the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    public BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mLogo
        , TextView mLeft
        , TextView mValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
