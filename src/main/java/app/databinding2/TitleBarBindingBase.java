/*
 * Base binding for a title bar: it declares a bindable TitleData with an abstract setter for the
 * subclass, and forwards only component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleBarBindingBase extends ViewDataBinding {

    @Bindable
    public TitleData titleData;

    public TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView left, TextView title, TextView subtitle, TextView right) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitleData(@Nullable TitleData titleData);

}
