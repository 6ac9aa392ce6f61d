/*
 * Abstract ViewDataBinding base whose constructor takes two images and three text views but
 * forwards only the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageThreeTextBinding extends ViewDataBinding {
    public TwoImageThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFirst, ImageView ivSecond, TextView tvFirst, TextView tvInfo, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
