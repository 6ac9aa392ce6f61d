/*
 * Implements the password-reset screen, where the user enters an account (email or mobile), a new
 * password twice and a verification code. Four text watchers copy each field into a string field
 * and toggle codeButton as the user types. Requesting a code first needs a non-empty account and a
 * passed slider captcha; the request then carries the imageKey from the last loaded verification
 * image and starts a 60-second countdown on submitButton. Failed code requests stop the countdown
 * through the view-model observers. Resetting checks the password rules locally, sends everything
 * through thirdPartyBind, and closes the screen on success.
 */
package hw.code.learningcloud.page.sso;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.luozm.captcha.Captcha;

import app.databinding2.ForgotPasswordBinding;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.viewmodel.sso.SsoViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * These start as empty strings so the watchers' length checks work before any typing; method
     * is only assigned in resetPassword.
     */
    private String account = "",password = "",method,confirmPassword = "",smsCode = "";
    private ForgotPasswordBinding binding;
    /**
     * Stays null until verPicData delivers an image; it is sent as imageCodeKey with every code
     * request.
     */
    private String imageKey;
    private SsoViewModel viewModel;
    private Dialog captchaDialog;
    /**
     * Runs 60 seconds in 1-second ticks; with 42,300 ms left, integer division shows "42S".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer can keep ticking after the activity is destroyed, so the binding is left
            // untouched then.
            if (isDestroyed()){
                return;
            }
            binding.submitButton.setText(millisUntilFinished / 1000 + "S");
            binding.submitButton.setEnabled(false);
        }
        @Override
        public void onFinish() {
            if (isDestroyed()){
                return;
            }
            binding.submitButton.setText(getString(R.string.GetVerificationCode));
            binding.submitButton.setEnabled(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no binding is available, setup stops here and no listeners or observers are
        // registered.
        binding = (ForgotPasswordBinding) getBinding();
        if (null == binding) {
            return;
        }
        binding.setActions(new ResetPasswordHandler());
        TitleData titleData = new TitleData(getString(R.string.ForgotPassword), view -> {
            finish();
        });
        binding.setTitleData(titleData);
        binding.accountEdit.addTextChangedListener(accountWatcher);
        binding.passwordEdit.addTextChangedListener(passwordWatcher);
        binding.rePasswordEdit.addTextChangedListener(confirmPasswordWatcher);
        binding.codeEdit.addTextChangedListener(smsCodeWatcher);

        // Each loaded image replaces the shown bitmap and the stored key, so a later code request
        // always uses the newest key; load failures are ignored.
        viewModel.verPicData.observe(this, data -> {
            binding.backImage.setImageBitmap(PubilcUitls.base64ToBitmap(data.getImageCode()));
            imageKey = data.getImageKey();
            return null;
        }, result -> {
            return null;
        });
        // Loads the first image at once; refreshImageCode repeats this on demand.
        viewModel.loadVerPic();

        // Result of thirdPartyBind from resetPassword: success shows a toast and closes the
        // screen, and errors are shown as toasts.
        viewModel.thirdPartyBindToken.observe(this, data -> {
            showShortToast(getString(R.string.modify_password_success));
            finish();
            return null;
        }, error -> {
            showShortToast(error);
            return null;
        });

        // Result of the mobile code request. Only errors matter: cancel() alone does not run
        // onFinish, so it is called by hand to re-enable the button and restore its label at once.
        viewModel.sessionKey.observe(this, data1 -> {
            return null;
        }, error -> {
            showShortToast(error);
            countDownTimer.cancel();
            countDownTimer.onFinish();
            return null;
        });

        // Same handling for the email code request started through resetPassword in the captcha
        // callback.
        viewModel.resetResult.observe(this, result -> {
            return null;
        }, error -> {
            showShortToast(error);
            countDownTimer.cancel();
            countDownTimer.onFinish();
            return null;
        });
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(SsoViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Passes whatever viewModel holds when called, so it depends on initViewModel having
        // assigned it first.
        return new DataBindingConfig(R.layout.activity_forgot_password, viewModel);
    }

    /**
     * Builds a fresh dialog each time and overwrites captchaDialog, which the success callback
     * then dismisses.
     */
    private void showCaptchaDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_sso_huakuai, null);
        Captcha captcha = view.findViewById(R.id.captCha);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                captchaDialog.dismiss();
                Toast.makeText(ForgotPasswordActivity.this,R.string.check_success,Toast.LENGTH_SHORT).show();
                if (PubilcUitls.emailValidation(account)){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("email",account);
                    map.put("emailType","resetPassword");
                    map.put("imageCode","AAAA");
                    map.put("imageCodeKey",imageKey);
                    countDownTimer.start();
                    viewModel.resetPassword(map);
                }else{
                    HashMap<String, String> map = new HashMap<>();
                    map.put("imageCode","AAAA");
                    map.put("imageCodeKey",imageKey);
                    map.put("mobile",account);
                    countDownTimer.start();
                    viewModel.fetchSession(map);
                }
                return null;
            }
            @Override
            public String onFailed(int position) {
                Toast.makeText(ForgotPasswordActivity.this,R.string.check_failed,Toast.LENGTH_SHORT).show();
                captcha.reset(false);
                return null;
            }

            @Override
            public String onMaxFailed() {
                return null;
            }
        });
        captchaDialog = new Dialog(this,R.style.Custom_Dialog_Theme);
        captchaDialog.setCanceledOnTouchOutside(true);
        captchaDialog.setContentView(view);
        WindowManager.LayoutParams lp2 =  captchaDialog.getWindow().getAttributes();
        WindowManager wm=getWindowManager();
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The dialog is sized to 80% of the screen width: a 1080 px wide screen gives 864 px.
        double x = (double) dm.widthPixels;
        lp2.width = (int)(0.8 * x);
        lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        captchaDialog.getWindow().setAttributes(lp2);
        captchaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        captchaDialog.show();
    }

    public TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            account = s.toString();
            // Each watcher stores its own field and then tests all four strings, so the button
            // turns on only when every field is non-empty. Filling in the account while the
            // confirmation is still empty keeps it disabled.
            binding.codeButton.setEnabled((account.length() != 0) && (password.length() != 0) && (smsCode.length() != 0) && (confirmPassword.length() != 0));
        }
    };

    public TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            smsCode = s.toString();
            binding.codeButton.setEnabled((account.length() != 0) && (password.length() != 0) && (smsCode.length() != 0) && (confirmPassword.length() != 0));
        }
    };

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            password = s.toString();
            binding.codeButton.setEnabled((account.length() != 0) && (password.length() != 0) && (smsCode.length() != 0) && (confirmPassword.length() != 0));
        }
    };

    public TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmPassword = s.toString();
            binding.codeButton.setEnabled((account.length() != 0) && (password.length() != 0) && (smsCode.length() != 0) && (confirmPassword.length() != 0));
        }
    };

    public class ResetPasswordHandler {
        /**
         * The checks run in order (length, letter, digit, special character, then confirmation
         * match), and only the first failing rule's message is shown.
         */
        public void resetPassword() {
            if (!PubilcUitls.pswLengthValidation(password)){
                showShortToast(getString(R.string.password_rule1));
                return;
            }
            if (!PubilcUitls.pswLetterValidation(password)){
                showShortToast(getString(R.string.password_rule2));
                return;
            }
            if (!PubilcUitls.pswNumValidation(password)){
                showShortToast(getString(R.string.password_rule3));
                return;
            }
            if (!PubilcUitls.pswSpValidation(password)){
                showShortToast(getString(R.string.password_rule4));
                return;
            }
            if (!password.equals(confirmPassword)){
                showShortToast(getString(R.string.password_rule5));
                return;
            }
            // Account and code are only checked indirectly through the watchers, and the account's
            // form decides whether method is email or mobile.
            if (PubilcUitls.emailValidation(account)){
                method = "email";
            }else{
                method = "mobile";
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountId",account);
            map.put("confirmPassword",confirmPassword);
            map.put("method",method);
            map.put("smsCode",smsCode);
            map.put("newPassword",password);
            viewModel.thirdPartyBind(map,ForgotPasswordActivity.this);
        }

        public void requestCode() {
            // An empty account stops here with a prompt, so the captcha dialog only opens when
            // there is an account to send a code to.
            if (TextUtils.isEmpty(account)){
                showShortToast(getString(R.string.input_email_and_mobile_number));
            }else{
                showCaptchaDialog();
            }
        }

        /**
         * A new image also replaces imageKey through the verPicData observer.
         */
        public void refreshImageCode() {
            viewModel.loadVerPic();
        }
    }
}
