/*
 * Abstract binding base whose constructor forwards only the binding component, root and field
 * count to ViewDataBinding and stores no views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    public ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgPic
        , TextView imgText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
