/*
 * Abstract binding base for a layout with an arrow image, a main image and two text views. The
 * constructor forwards the binding component, root view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding{
    public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowImage, ImageView imageView, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
