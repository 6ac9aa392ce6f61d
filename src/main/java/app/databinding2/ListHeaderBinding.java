/*
 * Abstract ViewDataBinding base whose constructor takes an icon image view, three LinearLayouts,
 * and title and subtitle text views, after the binding component, root view and observed-field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIconImage, LinearLayout llFirst, LinearLayout llSecond
        , LinearLayout llThird, TextView tvTitleText, TextView tvSubtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
