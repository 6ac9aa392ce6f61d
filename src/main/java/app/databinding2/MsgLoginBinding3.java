/*
 * Abstract binding for an SMS login form. It keeps two EditTexts, two Buttons and a TextView in
 * public final fields, and it holds a MsgLoginFragment.SmsActions listener that a subclass
 * supplies through setLoginListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.MsgLoginFragment;

public abstract class MsgLoginBinding3 extends ViewDataBinding {
    public final EditText etMsg;
    /**
     * Unlike etMsg and etTelphone, etPwd is typed as a Button.
     */
    public final Button etPwd;
    public final EditText etTelphone;
    public final Button loginNow;
    public final TextView withoutPwd;
        public MsgLoginFragment.SmsActions loginListener;
    public MsgLoginBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etMsg
        , Button etPwd
        , EditText etTelphone
        , Button loginNow
        , TextView withoutPwd
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMsg = etMsg;
        this.etPwd = etPwd;
        this.etTelphone = etTelphone;
        this.loginNow = loginNow;
        this.withoutPwd = withoutPwd;
    }
    public abstract void setLoginListener(MsgLoginFragment.SmsActions LoginListener);
}
