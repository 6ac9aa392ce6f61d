/*
 * Abstract ViewDataBinding base with no views of its own: it forwards the constructor arguments to
 * ViewDataBinding and holds a SelectionAreaActions field whose binding is left to a subclass's
 * setListener.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectionAreaBinding extends ViewDataBinding {
    public hw.code.learningcloud.page.courseselect.SelectionAreaFragment.SelectionAreaActions listener;

    public SelectionAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListener(hw.code.learningcloud.page.courseselect.SelectionAreaFragment.SelectionAreaActions Listener);
}
