/*
 * Abstract binding for a login layout. It keeps final references to the views a subclass passes
 * in, plus one bindable click-handler variable that each concrete subclass must supply a setter
 * for.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.AccountLoginFragment;

public abstract class AccountLoginBindingBase extends ViewDataBinding {

  // views
  @Nullable
  public final EditText usernameInput;
  public final LinearLayout contentLayout;
  public final ImageView avatarImage;
  public final EditText passwordInputField;
  public final AppCompatCheckBox agreementCheck;
  public final TextView subtitleText;
  public final TextView hintText;
  public final TextView titleText;
  public final Button submitButton;

  @Bindable
  public AccountLoginFragment.LoginClickHandler loginHandler;

  /**
   * The assignments below decide which view each field holds, not matching parameter names.
   * Changing the argument order at the call site therefore changes which view ends up in which
   * field.
   */
  public AccountLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , EditText clearCode
      , EditText username
      , Button usernameLogin
      , EditText password
      , AppCompatCheckBox readCheck
      , TextView textTitle
      , TextView textContent
      , TextView textTips
      , ImageView imageLogo
      , LinearLayout container
      ) {
    // The superclass constructor has to run first. It records the binding component, the root view
    // and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameInput = clearCode;
    this.contentLayout = container;
    this.avatarImage = imageLogo;
    this.passwordInputField = password;
    this.agreementCheck = readCheck;
    this.subtitleText = textContent;
    this.hintText = textTips;
    this.titleText = textTitle;
    this.submitButton = usernameLogin;
  }

  /**
   * This is abstract, so each concrete binding decides how a new handler reaches its views.
   */
  public abstract void setLoginHandler(@Nullable AccountLoginFragment.LoginClickHandler loginHandler);
}
