/*
 * Abstract ViewDataBinding base for an email registration form that keeps the input fields, clear
 * and close icons, submit button, agreement check box and related texts in final fields. A
 * FormValidator field and a TitleData field sit beside two abstract setters, so a concrete
 * subclass decides how they are stored and bound. The constructor forwards the component, root and
 * local field count to ViewDataBinding before copying the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmailRegisterBinding extends ViewDataBinding {
    public final ImageView clearIcon;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final EditText codeInput;
    public final LinearLayout actionLayout;
    public final ConstraintLayout contentLayout;
    public final Button submitButton;
    public final TextView loginTip;
    public final TextView agreementText;
    public final AppCompatCheckBox agreeCheckBox;
    public final TextView policyText;
    public final ImageView closeIcon;
    /**
     * Public and non-final, unlike the views, so it can be reassigned after construction.
     */
    public hw.code.learningcloud.page.sso.EmailRegisterActivity.FormValidator mListener;
    public hw.code.learningcloud.pojo.TitleData mTitleData;

    /**
     * Argument positions must match the caller; because several arguments share a type, such as
     * the three EditTexts, a swapped order still compiles but binds the wrong views.
     */
    public EmailRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText captcha, EditText emailInput, ImageView clearIcon, ImageView flagIcon,
        EditText passwordInput, EditText codeInput, LinearLayout actionLayout,
        ConstraintLayout contentLayout, Button submitButton, TextView loginTip,
        TextView agreementText, AppCompatCheckBox agreeCheckBox, TextView policyText,
        ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.loginTip = loginTip;
        this.agreementText = agreementText;
        this.agreeCheckBox = agreeCheckBox;
        this.policyText = policyText;
        this.closeIcon = closeIcon;
    }
    public abstract void setListener(hw.code.learningcloud.page.sso.EmailRegisterActivity.FormValidator Listener);
    public abstract void setTitleData(hw.code.learningcloud.pojo.TitleData TitleData);
}
