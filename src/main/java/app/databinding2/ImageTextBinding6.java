/*
 * Abstract binding base for a layout with one image and two text views. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding6 extends ViewDataBinding {

    public ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView1
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
