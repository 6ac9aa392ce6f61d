/*
 * Abstract binding base for an image with two text views; its constructor forwards the component,
 * root view and local-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class ImageTextBinding3 extends ViewDataBinding {


    public ImageTextBinding3(Object component, View root, int index, ImageView icon
        , TextView textOne, TextView textTwo
    ) {
        super(component, root, index);

    }
}
