/*
 * Abstract data-binding base for a number text, a label text and a plain view. Its constructor
 * forwards only the framework arguments and stores none of the three views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class TextViewPairBinding extends ViewDataBinding {
    public TextViewPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView number
        , TextView text
        , View xVXian
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
