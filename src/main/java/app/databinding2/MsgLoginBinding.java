package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.MsgLoginFragment;

/**
 * Keeps only the icon and the first two text views as fields. mPresenter has no setter in this
 * class.
 */
public abstract class MsgLoginBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public MsgLoginFragment.SmsActions mPresenter;
    public final TextView tvFirst;
    public final TextView tvSecond;

    public MsgLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, EditText etCode, TextView tvFirst, TextView tvSecond, TextView tvThird, ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.ivIcon = ivIcon;
    }
}
