/*
 * Abstract base for a password login binding. It exposes five input and hint views and declares
 * two bindable variables, titleData and a handler, each with an abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.UniportalActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class UniportalBindingBase extends ViewDataBinding {

  // views
  public final EditText accountInput;
  public final Button loginButton;
  public final EditText passwordInput;
  public final AppCompatCheckBox rememberCheck;
  public final TextView uniportalHint;

  /**
   * Both bindable fields start null and are changed through the abstract setters below.
   */
  @Bindable
  public TitleData titleData;
  @Bindable
  public UniportalActivity.PasswordLoginActions uniportalHandler;

  /**
   * accountSearch is passed in but is not kept in a field.
   */
  public UniportalBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , EditText accountInput
      , ImageView accountSearch
      , Button loginButton
      , EditText passwordInput
      , AppCompatCheckBox rememberCheck
      , TextView uniportalHint
      ) {
    // The superclass constructor runs before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.rememberCheck = rememberCheck;
    this.uniportalHint = uniportalHint;
  }

  public abstract void setUniportalHandler(@Nullable UniportalActivity.PasswordLoginActions uniportalHandler);
  public abstract void setTitleData(@Nullable TitleData titleData);
}
