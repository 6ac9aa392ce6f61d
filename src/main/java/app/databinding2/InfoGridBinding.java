/*
 * Abstract data-binding base for a grid layout. Its constructor takes four ImageViews, a
 * LinearLayout and five TextViews but stores none of them, so this type exposes no views of its
 * own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoGridBinding extends ViewDataBinding {

    public InfoGridBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ImageView01
            , ImageView ImageView03
            , ImageView ImageView04
            , ImageView ImageView05
            , LinearLayout LinearLayout01
            , TextView TextView01
            , TextView TextView03
            , TextView TextView04
            , TextView TextView05
            , TextView TextView06
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
