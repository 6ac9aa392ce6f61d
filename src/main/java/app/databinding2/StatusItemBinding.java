/*
 * Abstract binding for a status item whose constructor receives two ImageViews and three TextViews
 * but keeps none of them; only the component, root and field count reach ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {

    public StatusItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ImageView01
            , ImageView ImageView02
            , TextView TextView01
            , TextView TextView02
            , TextView TextView04
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
