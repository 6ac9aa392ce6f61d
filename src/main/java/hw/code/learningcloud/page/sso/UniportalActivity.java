/*
 * Chains the sign-on from one form: fetchUniportal with the typed uid and password,
 * fetchUniportalBean with the body it returns, sendSmsCode with the company user wrapped in
 * UniIdData, then refreshUser. Each step is started from the observer of the step before, so the
 * callbacks fix the order. Failures at any step end in showError, which fills the hint under the
 * form. isJsonObject tells a payload from a message wherever a reply arrives through the error
 * path.
 */
package hw.code.learningcloud.page.sso;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.databinding2.UniportalBindingBase;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.LoginData;
import hw.code.learningcloud.pojo.sso.UniIdData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.viewmodel.sso.SsoViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Company single sign-on, opened from the login screen for result. Steps: the company account
 * and password give a token, the token gives the company user, and applogin turns that user into
 * this app's tokens. These are stored as in the password login; then result 300 tells the login
 * screen to close as well.
 */
public class UniportalActivity extends BaseActivity {

    /**
     * Created in initView3; getDataBindingConfig and all the observers use this same field.
     */
    public SsoViewModel viewModel;
    public UniportalBindingBase binding;

    /**
     * Bound as the layout's uniportal handler in onCreate; both inputs are trimmed, so input made
     * only of spaces counts as missing.
     */
    public class PasswordLoginActions {
        public void submitPasswordLogin() {
            String account = binding.accountInput.getText().toString().trim();
            String password = binding.passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                showError(getString(R.string.input_account_and_password));
                return;
            }
            // The hint is hidden before each request so a stale message does not remain.
            binding.uniportalHint.setVisibility(View.GONE);
            Map<String, Object> params = new HashMap<>();
            params.put("uid", account);
            params.put("password", password);
            viewModel.fetchUniportal(new Gson().toJson(params));
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_uniportal, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(SsoViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (UniportalBindingBase) getBinding();
        // The title bar's back action closes the screen without setting result 300.
        binding.setTitleData(new TitleData(getString(R.string.UniportalLogin), v -> finish()));
        binding.setUniportalHandler(new PasswordLoginActions());

        // Checked shows the password as plain text.
        binding.rememberCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the password after switching the display mode.
            binding.passwordInput.setSelection(binding.passwordInput.getText().length());
        });

        // Every answer of the token request arrives as an "error": the whole body when it carries
        // no errorMessage (that is the token), else the message.
        viewModel.uniportalCode.observe(this, data -> {
            // Unused, since this request's replies come through the error callback.
            return null;
        }, () -> {
            showLoading();
            return null;
        }, result -> {
            // A body that parses as a JSON object is taken as the token and passed on; anything
            // else is shown as a message.
            if (isJsonObject(result)) {
                viewModel.fetchUniportalBean(result);
            } else {
                showError(result);
            }
            return null;
        }, () -> {
            dismissLoading();
            return null;
        });

        viewModel.uniportalBean.observe(this, bean -> {
            // A reply without a user stops the chain here with the data_wrong message.
            if (bean == null || bean.getUser() == null) {
                showError(getString(R.string.data_wrong));
                return null;
            }
            UniIdData uniIdData = new UniIdData();
            // The user object is turned back into JSON text for userInfo, and the whole UniIdData
            // is serialised again for the request.
            uniIdData.setUserInfo(new Gson().toJson(bean.getUser()));
            viewModel.sendSmsCode(new Gson().toJson(uniIdData), this);
            return null;
        }, () -> {
            showLoading();
            return null;
        }, error -> {
            showError(error);
            return null;
        }, () -> {
            dismissLoading();
            return null;
        });

        // applogin also answers through the error path: the whole body on status 1, else msg.
        // Its data is the tokens as JSON text (AccountApi reads the reply as BaseBean<String>).
        viewModel.smsCode.observe(this, data -> {
            return null;
        }, result -> {
            LoginData loginData = null;
            if (isJsonObject(result)) {
                BaseBean<String> bean = new Gson().fromJson(result, new TypeToken<BaseBean<String>>() {
                }.getType());
                // Tokens are used only when status is 1 and data itself parses as a JSON object; a
                // status 0 body, or data that is not JSON, leaves loginData null.
                if (bean != null && bean.getStatus() == 1 && isJsonObject(bean.getData())) {
                    loginData = new Gson().fromJson(bean.getData(), LoginData.class);
                }
            }
            if (loginData == null) {
                // Shows the raw result, which may be a plain message or a whole JSON body that
                // held no usable tokens.
                showError(result);
            } else {
                PreferenceUtil.commitString("access_token_n", AES.encrypt(loginData.getAccessToken(), "YOUR_16_BYTE_KEY"));
                PreferenceUtil.commitString("refresh_token_n", AES.encrypt(loginData.getRefresh(), "YOUR_16_BYTE_KEY"));
                PreferenceUtil.commitString("tokenTime", "" + System.currentTimeMillis());
                // The user arrives through the userData observer below, which ends the flow.
                viewModel.refreshUser(this);
            }
            return null;
        });

        viewModel.userData.observe(this, d -> {
            ACache.get(this).put("UserInfo", d);
            List<String> roleNames = d.getRoleNames();
            if (roleNames != null) {
                for (String role : roleNames) {
                    // Only an exact match of the whole role string posts isTeacherRole, and break
                    // posts it once at most.
                    if ("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(role)) {
                        EventBus.getDefault().post(new EventBusData("isTeacherRole", ""));
                        break;
                    }
                }
            }
            PreferenceUtil.commitBoolean("is_login", true);
            PreferenceUtil.commitString("user_id", d.getUserId());
            EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
            // The result is set before finish so the opener receives 300 when this screen closes.
            setResult(300);
            finish();
            return null;
        }, () -> {
            showLoading();
            return null;
        }, s -> {
            showError(s);
            return null;
        }, () -> {
            dismissLoading();
            return null;
        });
    }

    public final void showError(String message) {
        binding.uniportalHint.setVisibility(View.VISIBLE);
        binding.uniportalHint.setText(message);
    }

    /**
     * True only for text that parses as a JSON object: null or empty text, arrays and plain
     * messages give false, e.g. "{}" is true and "[]" is false.
     */
    public static boolean isJsonObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
