/*
 * Abstract data-binding base for a captcha login layout. The Captcha view passed to the
 * constructor is not kept in any field, so subclasses only add setLoginCallback to receive the
 * SmsActions object.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.luozm.captcha.Captcha;

import hw.code.learningcloud.page.sso.MsgLoginFragment;

abstract public class CaptchaLoginBinding extends ViewDataBinding {
    public CaptchaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Captcha loginCaptcha
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLoginCallback(MsgLoginFragment.SmsActions loginCallback);
}
