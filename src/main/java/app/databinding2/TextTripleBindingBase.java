/*
 * Base binding whose constructor forwards only component, root and local field count to
 * ViewDataBinding and keeps no view fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBindingBase extends ViewDataBinding{

    public TextTripleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView leftText, TextView curText, TextView rightText, View divideLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
