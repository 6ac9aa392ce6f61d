/*
 * Abstract binding base for a layout with two check images, a button row, two button texts, a
 * title and a check text. The constructor hands only the binding component, root view and local
 * field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {

    public ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView trueCheckImage
        , ImageView falseCheckImage
        , LinearLayout buttonLayout
        , TextView trueBtnText
        , TextView falseBtnText
        , TextView titleText
        , TextView checkText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
