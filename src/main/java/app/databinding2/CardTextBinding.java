/*
 * Abstract ViewDataBinding base whose constructor takes two LinearLayouts and six TextViews
 * alongside the binding component, root view and local field count, which go to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
    public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout1, LinearLayout layout2, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
