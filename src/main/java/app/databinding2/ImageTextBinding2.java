/*
 * Abstract ViewDataBinding base whose constructor takes an icon image view and a text view along
 * with the binding component, root view and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
