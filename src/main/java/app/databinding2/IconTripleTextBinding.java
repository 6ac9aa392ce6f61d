/*
 * Abstract ViewDataBinding base whose constructor accepts two ImageViews and three TextViews
 * besides the binding component, root view and local field count passed to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTripleTextBinding extends ViewDataBinding {
    public IconTripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image1, ImageView image2, TextView text1, TextView text2, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
