/*
 * Base binding for the tips dialog layout: it holds a bindable close handler whose setter the
 * subclass implements, and passes only component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.HiTipsDialog;

public abstract class HiTipsDialogBindingBase extends ViewDataBinding{
    @Bindable
    public HiTipsDialog.CloseHandler listener;

    public HiTipsDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setListener(@Nullable HiTipsDialog.CloseHandler listener);
}
