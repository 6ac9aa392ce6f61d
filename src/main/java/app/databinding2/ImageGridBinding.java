/*
 * Abstract binding base for an image grid cell with cover, title, subtitle, count, date and type
 * views; its constructor forwards the component, root and local-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class ImageGridBinding extends ViewDataBinding {


    public ImageGridBinding(Object component, View root, int index, ImageView cover
        , TextView title, TextView subtitle, TextView count
        , TextView date, TextView type
    ) {
        super(component, root, index);

    }

}
