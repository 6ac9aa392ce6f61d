/*
 * Abstract ViewDataBinding base whose constructor accepts an ImageView and five TextViews besides
 * the binding component, root view and local field count, which go to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconQuadTextBinding extends ViewDataBinding {
    public IconQuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
