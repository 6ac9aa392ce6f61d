/*
 * Abstract binding base for a grid of five ImageViews and five TextViews plus a LinearLayout and
 * two more TextViews. The constructor forwards just the binding component, root and field count to
 * ViewDataBinding and keeps no view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailGridBinding extends ViewDataBinding {
    public ThumbnailGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv1
        , ImageView iv2
        , ImageView iv3
        , ImageView iv4
        , ImageView iv5
        , LinearLayout llBottom
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tvHint1
        , TextView tvHint2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
