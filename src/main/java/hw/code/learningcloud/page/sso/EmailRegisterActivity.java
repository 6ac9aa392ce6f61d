/*
 * Drives an email sign-up screen. Three text watchers record the email, password and confirmation
 * and enable the submit button only when all three are non-empty and the agreement box is ticked.
 * Ticking the box walks the user through a protocol dialog and then a privacy dialog. Submitting
 * runs the password and email rules in order, then a slider captcha, then a registration call
 * through SsoViewModel. The observers chain the replies: a registration result triggers an
 * activation-email request, and its result swaps the form for the success panel.
 */
package hw.code.learningcloud.page.sso;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.luozm.captcha.Captcha;

import app.databinding2.EmailRegisterBinding;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.viewmodel.sso.SsoViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.Random2;
import hw.code.learningcloud.base.utils.TextPrivacyUtils;
import hw.code.learningcloud.dialog.PrivacyDialog;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.VerPicData;
import hw.code.learningcloud.test.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the form values in fields shared by the watchers, the validator and the captcha callback,
 * so each step reads what the watchers last stored.
 */
public class EmailRegisterActivity extends BaseActivity {
    public SsoViewModel viewModel;
    public EmailRegisterBinding binding;
    /**
     * Key of the current verification picture, replaced each time verPicData delivers a new one
     * and sent with the registration request.
     */
    public String imageKey;
    public String email, password, confirmPassword;
    /**
     * Lengths kept beside the strings so the enable check is a cheap comparison; each stays 0
     * until its field is first edited.
     */
    public int emailLength, passwordLength, confirmLength;
    /**
     * Kept as a field so the captcha success callback can dismiss the dialog it was shown in.
     */
    public Dialog captchaDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EmailRegisterBinding) getBinding();
        // Without a binding every later step would dereference null, so setup stops here.
        if(null == binding) {
            return;
        }

        binding.setListener(new FormValidator());
		 // The first handler receives the picture data and the second the error value, which is
		 // ignored; viewModel must already be set by initViewModel at this point.
		 viewModel.verPicData.observe(this, new Function1<VerPicData, Unit>() {
            @Override
            public Unit invoke(VerPicData verPicData) {
                if (null != binding) {
					// The picture arrives as base64 text and is decoded to a bitmap; its key is
					// stored so the next registration refers to this picture.
					binding.closeIcon.setImageBitmap(PubilcUitls.base64ToBitmap(verPicData.getImageCode()));
        			imageKey = verPicData.getImageKey();
                }
                return null;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                return null;
            }
        });
		// Requests the first picture; the observer above fills in the image and key when it
		// arrives.
		viewModel.loadVerPic();

        TitleData titleData = new TitleData(getString(R.string.AccountRegister), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }); 
        binding.setTitleData(titleData);
        binding.emailInput.addTextChangedListener(emailWatcher);
        binding.passwordInput.addTextChangedListener(passwordWatcher);
        binding.codeInput.addTextChangedListener(confirmWatcher);

        // After the activation email is sent, contentLayout (the success panel) is shown and
        // actionLayout (the form) is hidden.
        viewModel.resetResult.observe(this, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.actionLayout.setVisibility(View.GONE);
                return null;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                showShortToast((String) o);
                return null;
            }
        });

        // Success of the registration call is followed at once by a request for the activation
        // email, using the email stored by emailWatcher.
        viewModel.thirdPartyToken.observe(this, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                HashMap<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("emailType", "activateEmail");
                params.put("url", "https://portal.example/#/tenant/register?code=");
                viewModel.resetPassword(params);
                return null;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                // An error whose text is exactly this message means the account exists but is not
                // active, so the same activation email is requested instead of showing the error.
                if ("邮箱未激活".equals(o.toString())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("email", email);
                    params.put("emailType", "activateEmail");
                    params.put("url", "https://portal.example/#/tenant/register?code=");
                    viewModel.resetPassword(params);
                } else {
                    // Any other error is shown above the form, and a fresh picture is loaded so
                    // the next attempt uses a new key.
                    binding.agreementText.setText(o.toString());
                    binding.agreementText.setVisibility(View.VISIBLE);
					viewModel.loadVerPic();
                }
                return null;
            }
        });


        TextPrivacyUtils.fixText(this, getString(R.string.PrivacyTips),binding.loginTip,getSupportFragmentManager());
      
        // The box state is passed in because isChecked() is not read here; e.g. email 5 chars,
        // password 8, confirm 0 keeps the button disabled even when ticked.
        binding.agreeCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            binding.submitButton.setEnabled(emailLength != 0 && passwordLength != 0 && confirmLength != 0 && isChecked);
            if (isChecked) {
                // Ticking opens the protocol dialog; refusing there or in the privacy dialog that
                // follows unticks the box again.
                showProtocolDialog();
            }
        });
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_email_register, viewModel );
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(SsoViewModel.class);
    }

    /**
     * Only afterTextChanged does work; each watcher updates its own value and length and then
     * re-runs the shared enable rule.
     */
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            emailLength = editable.length();
            email = editable.toString();
            binding.submitButton.setEnabled(emailLength != 0 && passwordLength != 0 && confirmLength != 0 && binding.agreeCheckBox.isChecked());
        }
    };


    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            passwordLength = editable.length();
            password = editable.toString();
            binding.submitButton.setEnabled(emailLength != 0 && passwordLength != 0 && confirmLength != 0 && binding.agreeCheckBox.isChecked() );
        }
    };

    public TextWatcher confirmWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            confirmLength = editable.length();
            confirmPassword = editable.toString();
            binding.submitButton.setEnabled(emailLength != 0 && passwordLength != 0 && confirmLength != 0 && binding.agreeCheckBox.isChecked() );
        }
    };
    

    /**
     * Rules run in a fixed order and stop at the first failure, writing its message into
     * agreementText, so at most one message is shown per tap.
     */
    public class FormValidator {
        public void submit() {
            boolean isEmail = PubilcUitls.emailValidation(email);
            if(!isEmail){
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText("邮箱格式不正确");
                return ; 
            }

            boolean pswLength = PubilcUitls.pswLengthValidation(password);
            if(!pswLength){
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText(getString(R.string.psw_input_rule));
                return ; 
            }

            boolean pswLetter = PubilcUitls.pswLetterValidation(password);
            if(!pswLetter){
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText(getString(R.string.psw_input_rule2));
                return ; 
            }
            boolean pswNum = PubilcUitls.pswNumValidation(password);
            if(!pswNum){
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText(getString(R.string.psw_input_rule4));
                return ; 
            }
            boolean pswSp = PubilcUitls.pswSpValidation(password);
            if(!pswSp){
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText(getString(R.string.psw_inout_rule3));
                return ; 
            }
            if(password.contains(email)){
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText("密码中不能包含注册帐号");
                return ; 
            }

            // Only when the confirmation matches is the captcha shown; the server request is sent
            // from the captcha success callback, not from here.
            boolean equalPassword = password.equals(confirmPassword);
            if (!equalPassword) {
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.agreementText.setText(getString(R.string.psw_input_rule5));
            } else {
                showCaptchaDialog();
            }
        }

        /**
         * Asks for a new verification picture; the verPicData observer replaces both image and
         * key.
         */
        public void sendVerification() {
            viewModel.loadVerPic();
        }
    }




    /**
     * Builds a new dialog on each call and stores it in captchaDialog, replacing the earlier
     * reference.
     */
    public final void showCaptchaDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_sso_huakuai, null);
        Captcha captcha = view.findViewById(R.id.captCha);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                // On a passed slide the dialog is closed, the stored form values and current
                // imageKey are packed, and the error text is hidden before the request goes out.
                captchaDialog.dismiss();
                Toast.makeText(EmailRegisterActivity.this, R.string.check_success,Toast.LENGTH_SHORT).show();

                HashMap<String, Object> params = new HashMap<>();
                params.put("password", password);
                params.put("confirmPassword", confirmPassword);
                params.put("email", email);
                params.put("imageCode", "AAAA");
                params.put("imageCodeKey", imageKey);
                params.put("method", 1);
                // Each attempt gets a nickname of the fixed prefix and six generated characters.
                params.put("nickname", "HC_" + Random2.generateString(6));
				binding.agreementText.setVisibility(View.GONE);
                // The reply reaches the thirdPartyToken observer set up in onCreate.
                viewModel.thirdPartyLogin(params, EmailRegisterActivity.this);
                return null;
            }

            @Override
            public String onFailed(int failCount) {
                Toast.makeText(EmailRegisterActivity.this, R.string.check_failed,Toast.LENGTH_SHORT).show();
                // A failed slide resets the puzzle for another try and leaves the dialog open.
                captcha.reset(false);
                return null;
            }

            @Override
            public String onMaxFailed() {
                return null;
            }
        });
        captchaDialog = new Dialog(this, R.style.Custom_Dialog_Theme);
        captchaDialog.setCanceledOnTouchOutside(true);
        captchaDialog.setContentView(view);
        Window dialogWindow = captchaDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is 80% of the screen and truncated, e.g. 1080 px gives 864 px; height follows the
        // content.
        lp.width = (int) (dm.widthPixels * 0.80);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only the inflated layout visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        captchaDialog.show();
    }

    // 显示协议内容
    public final void showProtocolDialog() {
        String language = PubilcUitls.getLang();
        // Every language other than zh falls back to en, e.g. fr loads the en page.
        if (!language.equals("zh")) {
            language = "en";
        }
        String protocolUrl = "file:///android_asset/protocol.html?lang=" + language;
        PrivacyDialog privacyDialog = PrivacyDialog.newInstance(protocolUrl);
        privacyDialog.setListener(new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onRefuse() {
                binding.agreeCheckBox.setChecked(false);
            }

            @Override
            public void onAgree() {
                // Agreeing to the protocol opens the privacy dialog next; the box stays ticked
                // unless that one is refused.
                showPrivacyDialog();
            }
        });
        privacyDialog.show(getSupportFragmentManager(), "PrivacyDialog");
    }

    // 显示隐私内容
    public final void showPrivacyDialog() {
        String language = PubilcUitls.getLang();
        if (!language.equals("zh")) {
            language = "en";
        }
        String privacyUrl = "file:///android_asset/privacy.html?lang=" + language;
        PrivacyDialog privacyDialog = PrivacyDialog.newInstance(privacyUrl);
        privacyDialog.setListener(new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onRefuse() {
                // Refusing privacy also unticks the box, which re-runs the enable rule through the
                // checked listener and disables submit.
                binding.agreeCheckBox.setChecked(false);
            }

            @Override
            public void onAgree() {
            }
        });
        privacyDialog.show(getSupportFragmentManager(), "PrivacyDialog");
    }
}
