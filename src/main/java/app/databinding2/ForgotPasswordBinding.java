/*
 * Abstract binding base for the password-reset screen. It holds the account, code, new-password
 * and repeat-password inputs, the code and submit buttons and the back image as non-null fields.
 * It also holds two bound variables, a click handler and title data. The concrete subclass
 * implements the setters for both variables so that each one sets a dirty bit and schedules a
 * rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.ForgotPasswordActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final Button codeButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText rePasswordEdit;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView backImage;

    /**
     * Read at click time by the concrete binding's listeners; while it is null, clicks do nothing.
     */
    public ForgotPasswordActivity.ResetPasswordHandler actions;
    /**
     * Pushed into the included title bar by the concrete binding's executeBindings.
     */
    public TitleData titleData;

    /**
     * Argument order must match the casts the concrete subclass makes from its bindings array.
     */
    public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText codeEdit
        , EditText accountEdit
        , EditText PicCodeEdit
        , Button codeButton
        , EditText passwordEdit
        , EditText rePasswordEdit
        , Button submitButton
        , ImageView backImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdit = codeEdit;
        this.accountEdit = accountEdit;
        this.codeButton = codeButton;
        this.passwordEdit = passwordEdit;
        this.rePasswordEdit = rePasswordEdit;
        this.submitButton = submitButton;
        this.backImage = backImage;
    }

    /**
     * Implementations store the handler, set a dirty bit and request a rebind.
     */
    public abstract void setActions(@Nullable ForgotPasswordActivity.ResetPasswordHandler actions);

    public abstract void setTitleData(@Nullable TitleData titleData);
}
