/*
 * Abstract ViewDataBinding base whose constructor takes an image and two text views but forwards
 * only the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
    public ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv, TextView tvFirst, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
