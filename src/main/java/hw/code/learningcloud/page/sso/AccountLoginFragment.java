/*
 * Runs the account-and-password login form. Text watchers enable the submit button only while both
 * fields are non-empty, and a click serializes the credentials to JSON for SsoViewModel.login. A
 * failed login sets hasError, shows the message and loads a verification image; from then on, each
 * click opens a slide captcha whose success logs in again with the image key. A successful login
 * stores encrypted tokens and calls refreshUser. The user-data result then caches the profile,
 * marks the session as logged in, posts LoginSuccess on EventBus and finishes the host activity.
 */
package hw.code.learningcloud.page.sso;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.luozm.captcha.Captcha;
import com.lzy.okgo.model.HttpHeaders;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.AccountLoginBindingBase;
import hw.code.learningcloud.viewmodel.sso.SsoViewModel;

import com.google.gson.Gson;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.Strategies;
import hw.code.learningcloud.pojo.sso.StrategyContent;
import hw.code.learningcloud.test.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AccountLoginFragment extends BaseFragment {
    public SsoViewModel viewModel;
    public AccountLoginBindingBase binding;
    public Dialog captchaDialog;
    /**
     * Holds the key of the latest verification image delivered by verPicData. It is null until one
     * loads and is sent as imageCodeKey after the captcha passes.
     */
    public String imageKey;

    /**
     * The watchers keep both lengths here, so each watcher can set the button state without
     * reading the other field.
     */
    public int accountLength, passwordLength;
    /**
     * Set by the loginData error callback and never cleared in this class, so after one failure
     * every login click goes through the captcha.
     */
    public boolean hasError;

    /**
     * An instance reaches the layout through setLoginHandler in onViewCreated.
     */
    public class LoginClickHandler {
        public void onLoginClick() {
            if (hasError) {
                showCaptchaDialog();
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("accountId", binding.usernameInput.getText().toString().trim());//帐号
                // These fixed fields are sent with every login; the captcha path sends the same
                // set plus the two image fields.
                params.put("domainKey", "ls");
                params.put("method", 1);
                params.put("source", 2);//登录来源

                params.put("password", binding.passwordInputField.getText().toString().trim());//密码
                // Gson turns the map into a JSON object string, which is what the view model
                // receives.
                String param = new Gson().toJson(params);
                viewModel.login(param, getActivity());
            }
        }

        public void onCancelClick() {
            // Cancel only requests a fresh verification image, which replaces avatarImage and
            // imageKey through the verPicData observer.
            viewModel.loadVerPic();
        }

        public void onForgotPasswordClick() {
            startActivity(new Intent(getContext(), ForgotPasswordActivity.class));
        }

        public void onRegisterClick() {
            startActivity(new Intent(getContext(), EmailRegisterActivity.class));
        }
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
            accountLength = s.length();
            // Example: if an account is typed while the password is still empty, passwordLength is
            // 0 and the button stays disabled until both lengths are above zero.
            binding.submitButton.setEnabled(accountLength != 0 && passwordLength != 0);
        }
    };

    public TextWatcher passwordWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordLength = s.length();
            binding.submitButton.setEnabled(accountLength != 0 && passwordLength != 0);
        }
    };

    public final void startLogin() {
        // Second stage of login, started only after loginData has stored the tokens; its result
        // arrives through the userData observer.
        viewModel.refreshUser(getActivity());
    }

    /**
     * 展示二次验证的滑动块
     */
    public final void showCaptchaDialog() {
        View viewDialog = getLayoutInflater().inflate(R.layout.layout_sso_huakuai, null);
        Captcha captcha = viewDialog.findViewById(R.id.captCha);

        captcha.setCaptchaListener(new Captcha.CaptchaListener() {


            @Override
            public String onAccess(long duration) {
                // captchaDialog is assigned further down, before show, so it already holds this
                // dialog when the slider can be used.
                captchaDialog.dismiss();
                Toast.makeText(getActivity(), R.string.check_success, Toast.LENGTH_SHORT).show();
                //登录账号
                Map<String, Object> params = new HashMap<>();
                params.put("accountId", binding.usernameInput.getText().toString().trim());//帐号
                params.put("domainKey", "ls");
                params.put("method", 1);
                params.put("source", 2);//登录来源

                params.put("password", binding.passwordInputField.getText().toString().trim());//密码
                params.put("imageCode", "AAAA");
                params.put("imageCodeKey", imageKey);

                String param = new Gson().toJson(params);
                viewModel.login(param, getActivity());
                return null;
            }

            @Override
            public String onMaxFailed() {
                return null;
            }

            @Override
            public String onFailed(int time) {
                Toast.makeText(getActivity(), R.string.check_failed, Toast.LENGTH_SHORT).show();
                // Resets the slider for another attempt while leaving the dialog open.
                captcha.reset(false);
                return null;
            }
        });
        //使用Dialog形式显示
        captchaDialog = new Dialog(getActivity(), R.style.Custom_Dialog_Theme);
        captchaDialog.setCanceledOnTouchOutside(true);
        captchaDialog.setContentView(viewDialog);
        WindowManager.LayoutParams layoutParams = captchaDialog.getWindow().getAttributes();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The dialog takes 80% of the screen width, for example 864 px on a 1080 px wide display,
        // and its height follows its content.
        layoutParams.width = (int) (0.8 * outMetrics.widthPixels);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        captchaDialog.getWindow().setAttributes(layoutParams);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        captchaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        captchaDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so no events are delivered to this fragment
        // after its view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("LoginStrategies")) {
            Strategies strategyData = (Strategies) event.getData();
        }
        if (event.getKey().equals("RegisterStrategies")) {
            Strategies strategyData = (Strategies) event.getData();
            StrategyContent strategyContent = new Gson().fromJson(strategyData.getStrategyContent(), StrategyContent.class);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (AccountLoginBindingBase) getBinding();

        if (binding == null) {
            return;
        }

        binding.setLoginHandler(new LoginClickHandler());
        binding.usernameInput.addTextChangedListener(accountWatcher);
        binding.passwordInputField.addTextChangedListener(passwordWatcher);

        // The checked state of agreementCheck only switches the password field between plain and
        // masked text.
        binding.agreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //选中，显示密码
                binding.passwordInputField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则，隐藏密码
                binding.passwordInputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // 切换后将EditText光标置于最后
            binding.passwordInputField.setSelection(binding.passwordInputField.getText().length());
        });

        // The four callbacks handle the result, show loading, handle the error and hide loading.
        // The loading callbacks cast the host to BaseActivity, so this fragment must sit in a
        // BaseActivity.
        viewModel.loginData.observe(getViewLifecycleOwner(), d -> {
            if (d != null) {
                // 在这里开始做登陆操作
                PreferenceUtil.commitString("access_token_n", AES.encrypt(d.getAccessToken(), "YOUR_16_BYTE_KEY"));
                PreferenceUtil.commitString("refresh_token_n", AES.encrypt(d.getRefresh(), "YOUR_16_BYTE_KEY"));
                PreferenceUtil.commitString("tokenTime", "" + System.currentTimeMillis());

                // The tokens are committed before refreshUser starts the user request.
                startLogin();
            }

            return null;
        }, () -> {
            ((BaseActivity) getActivity()).showLoading();
            return null;
        }, s -> {
            //错误处理
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(s);
            hasError = true;

            binding.contentLayout.setVisibility(View.GONE);
            viewModel.loadVerPic();
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).dismissLoading();
            return null;
        });

        viewModel.verPicData.observe(getViewLifecycleOwner(), d -> {
            if(binding!=null){
                // Decodes the base64 image into avatarImage and keeps its key for the next captcha
                // login.
                binding.avatarImage.setImageBitmap(PubilcUitls.base64ToBitmap(d.getImageCode()));
                imageKey = d.getImageKey();
            }
            return null;
        }, s -> null);

        viewModel.userData.observe(getViewLifecycleOwner(), d -> {
            ACache cache = ACache.get(getContext());
            // The whole user object is cached under "UserInfo" before the role check and the
            // session flags are set.
            cache.put("UserInfo", d);
            List<String> role_names = d.getRoleNames();
            if (role_names != null && role_names.size() > 0) {
                // Each role name is compared with a fixed literal. The first match posts
                // isTeacherRole once and ends the loop; a null or empty list skips the check.
                for (String role : role_names) {
                    if ("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(role)) {
                        EventBus.getDefault().post(new EventBusData("isTeacherRole", ""));
                        break;
                    }
                }
            }

            PreferenceUtil.commitBoolean("is_login", true);
            // The user_id stored here is the value ScoreDetailFragment sends as userId.
            PreferenceUtil.commitString("user_id", d.getUserId());
            EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));

            // LoginSuccess is posted before the host activity is finished.
            getActivity().finish();
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).showLoading();
            return null;
        }, s -> {
            // The Authorization header comes from the saved token (AuthHeaderInterceptor).
            PreferenceUtil.removeKey("access_token_n");
            showShortToast(s);
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).dismissLoading();
            return null;
        });
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_account_login, viewModel);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView. Because the subscriber is sticky, it
        // receives the latest sticky EventBusData as soon as it registers.
        EventBus.getDefault().register(this);
        // Must be set before getDataBindingConfig passes viewModel to the layout.
        viewModel = getFragmentViewModel(SsoViewModel.class);
    }
}
