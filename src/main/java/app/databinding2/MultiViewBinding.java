/*
 * Abstract ViewDataBinding base whose constructor accepts seventeen view arguments, two images,
 * three LinearLayouts and twelve texts, yet hands only the binding component, root and local field
 * count to ViewDataBinding; it keeps no fields of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiViewBinding extends ViewDataBinding {
    public MultiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFrist, ImageView ivSecond, LinearLayout mulLayout, LinearLayout mulLayout2,
        LinearLayout mulLayout3, TextView tvFirst, TextView tvFirstInfo, TextView countFirst,
        TextView tvSecond, TextView tvSecfondInfo, TextView getCode, TextView tvThird,
        TextView textView, TextView tvTitle, TextView textView2, TextView tvContent,
        TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
