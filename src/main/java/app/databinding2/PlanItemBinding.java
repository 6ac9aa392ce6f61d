/*
 * Abstract binding base for a plan list item with address, name, student, time and detail text
 * views. The constructor hands the standard binding arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlanItemBinding extends ViewDataBinding {

    public PlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView planAddress
        , TextView planName
        , TextView planStudent
        , TextView planTime
        , TextView seeDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
