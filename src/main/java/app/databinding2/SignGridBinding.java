/*
 * Abstract binding base for a signature layout. Its constructor takes the layout's ImageViews,
 * LinearLayouts and TextViews in a fixed order and passes the binding component, root and field
 * count to ViewDataBinding. No view is kept in a field, so a subclass holds its own references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignGridBinding extends ViewDataBinding {
    public SignGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCustomPerson
        , ImageView ivPerson
        , ImageView ivSignatureCompass
        , ImageView ivSignatureImg
        , ImageView ivSignaturePen
        , LinearLayout llCheckIfXxcgh
        , LinearLayout llCustom
        , LinearLayout llSign
        , LinearLayout llTeacher
        , TextView tvOne1
        , TextView tvOne2
        , TextView tvOne3
        , TextView tvOne4
        , TextView tvOne5
        , TextView tvOne6
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
