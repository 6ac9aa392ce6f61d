/*
 * Abstract data-binding base for two text views and a plain view. The constructor forwards only
 * the framework arguments and keeps none of the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class TextPairBinding extends ViewDataBinding {
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView face
        , TextView text
        , View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
