package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    /**
     * Only linearLayout is kept (as rootLayout); the two image views and four text views are accepted and dropped.
     */
    public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView iv, ImageView next, LinearLayout linearLayout, TextView tv1, TextView tv2,
          TextView tv3, TextView tv4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = linearLayout;
    }
}
