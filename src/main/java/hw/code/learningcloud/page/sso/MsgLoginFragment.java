/*
 * Runs the SMS login. The send-code button opens a picture-code dialog; its confirm sends the
 * typed picture code, the picture key and the number through fetchSession and starts a 60 s
 * countdown. The login button posts the number and SMS code to login. Observers on the view model
 * then drive the rest: verPicData fills the picture and key, sessionKey errors reset the
 * countdown, loginData stores encrypted tokens and asks for the user, and userData caches the
 * user, marks the login and closes the host activity. binding is nulled in onDestroyView, so the
 * timer callbacks check it before touching views.
 */
package hw.code.learningcloud.page.sso;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.databinding2.MsgLoginBinding;
import app.databinding2.MsgLoginBinding3;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.viewmodel.sso.SsoViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Second tab of the login screen: sign in with a mobile number and a code sent by SMS. Sending the
 * code needs the picture code from the verification picture (layout_sso_picver). After the login
 * the tokens and the user are stored as in the account login.
 */
public class MsgLoginFragment extends BaseFragment {
    /**
     * Set in initView; getDataBindingConfig hands this same field to the form layout.
     */
    public SsoViewModel viewModel;
    public MsgLoginBinding3 binding;
    /**
     * One instance serves the form layout and every dialog built by showPicVerDialog, both bound
     * under variable id 6.
     */
    public SmsActions actions = new SmsActions();
    /**
     * Picture-code dialog, rebuilt each time the user asks for an SMS code.
     */
    public Dialog picVerDialog;
    /**
     * Replaced on each showPicVerDialog call; verPicData writes the picture into whichever dialog
     * binding is current and skips it while none exists.
     */
    public MsgLoginBinding picVerBinding;
    /**
     * Key of the latest verification picture, sent along with the typed picture code.
     */
    public String imageKey;

    /**
     * 60 s wait before another code may be requested; the send button shows the seconds left.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer is a field that can keep running after the view is gone; once
            // onDestroyView has nulled binding the tick does nothing.
            if (binding == null) {
                return;
            }
            // Seconds are integer-divided, so 59500 ms left shows "59S"; the button is disabled
            // again on every tick.
            binding.etPwd.setText(millisUntilFinished / 1000 + "S");
            binding.etPwd.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // onFinish is also called directly by the sessionKey error handler to restore the
            // button at once.
            if (binding == null) {
                return;
            }
            binding.etPwd.setText(getString(R.string.GetVerificationCode));
            binding.etPwd.setEnabled(true);
        }
    };

    /**
     * Click targets of the SMS form (login and send-code buttons) and of the picture-code dialog
     * (picture, cancel and confirm).
     */
    public class SmsActions {
        /**
         * Login button: signs in with the mobile number and the SMS code.
         */
        public void sendSmsCode() {
            String mobile = binding.etTelphone.getText().toString().trim();
            String code = binding.etMsg.getText().toString().trim();
            // Both inputs are trimmed first, so input made only of spaces counts as empty and
            // shows the hint instead of calling login.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
                showError(getString(R.string.input_mobile_and_sms_code));
                return;
            }
            // The hint is hidden before each request so an old message does not stay next to the
            // new result.
            binding.withoutPwd.setVisibility(View.GONE);
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", mobile);
            params.put("domainKey", "ls");
            // method 1 is the password login, 2 the SMS code login.
            params.put("method", 2);
            params.put("source", 2);
            params.put("smsCode", code);
            // The map is sent as JSON text; the loginData observer below receives the start,
            // result, error and end events of this call.
            viewModel.login(new Gson().toJson(params), getActivity());
        }

        /**
         * Send-code button: asks for the picture code first.
         */
        public void onSendCodeClick() {
            String mobile = binding.etTelphone.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                showError(getString(R.string.phone_number_not_null));
                return;
            }
            // Only the number is checked here; the picture code is checked in onSecondClick.
            binding.withoutPwd.setVisibility(View.GONE);
            showPicVerDialog();
        }

        /**
         * Tap on the picture: loads a new one.
         */
        public void onIconClick() {
            // The new picture arrives through verPicData, which also replaces imageKey, keeping
            // the key in step with the picture shown.
            viewModel.loadVerPic();
        }

        /**
         * Cancel in the picture-code dialog.
         */
        public void onFirstClick() {
            if (picVerDialog != null) {
                picVerDialog.dismiss();
            }
        }

        /**
         * Confirm in the picture-code dialog: requests the SMS code with the typed picture code.
         */
        public void onSecondClick() {
            // Looks the field up in the root of the dialog opened last, since picVerBinding is
            // replaced on every open.
            EditText codeEdit = picVerBinding.getRoot().findViewById(R.id.pic_ver_edt);
            String imageCode = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(imageCode)) {
                showShortToast(getString(R.string.input_picture_code));
                return;
            }
            // The dialog closes only once a non-empty code is typed; an empty code leaves it open
            // with a toast.
            picVerDialog.dismiss();
            HashMap<String, String> map = new HashMap<>();
            map.put("imageCode", imageCode);
            map.put("imageCodeKey", imageKey);
            map.put("mobile", binding.etTelphone.getText().toString().trim());
            // Started before the request so the button is disabled at once; an error restores it.
            countDownTimer.start();
            viewModel.fetchSession(map);
        }
    }

    /**
     * Shares the withoutPwd view with every error path of the form; each new request hides it
     * again.
     */
    public final void showError(String message) {
        binding.withoutPwd.setVisibility(View.VISIBLE);
        binding.withoutPwd.setText(message);
    }

    public final void showPicVerDialog() {
        // A fresh binding and dialog are made on every call, overwriting the earlier references.
        picVerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_sso_picver, null, false);
        picVerBinding.setVariable(6, actions);
        picVerDialog = new Dialog(getActivity(), R.style.Custom_Dialog_Theme);
        picVerDialog.setCanceledOnTouchOutside(true);
        picVerDialog.setContentView(picVerBinding.getRoot());
        WindowManager.LayoutParams layoutParams = picVerDialog.getWindow().getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Dialog width is 80% of the screen width, e.g. 1080 px gives 864 px; the height wraps the
        // content.
        layoutParams.width = (int) (0.8 * outMetrics.widthPixels);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        picVerDialog.getWindow().setAttributes(layoutParams);
        // With a transparent window background only the layout's own drawing shows.
        picVerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        picVerDialog.show();
        // Requested after the new binding exists, so the picture lands in this dialog.
        viewModel.loadVerPic();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (MsgLoginBinding3) getBinding();
        // Without a binding no observers are registered, so none of the flows below will react.
        if (binding == null) {
            return;
        }

        // This observer takes a success and an error callback; the loginData and userData ones
        // also take start and end callbacks that show and hide the host's loading view.
        viewModel.verPicData.observe(getViewLifecycleOwner(), d -> {
            imageKey = d.getImageKey();
            if (picVerBinding != null) {
                // getImageCode is turned into a bitmap by base64ToBitmap and shown in the dialog.
                picVerBinding.ivIcon.setImageBitmap(PubilcUitls.base64ToBitmap(d.getImageCode()));
            }
            return null;
        }, s -> {
            showShortToast(s);
            return null;
        });

        // Success needs no handling here. On error the timer is cancelled and onFinish is called
        // by hand, because cancel alone does not run it, so the send button is re-enabled.
        viewModel.sessionKey.observe(getViewLifecycleOwner(), d -> {
            return null;
        }, s -> {
            showShortToast(s);
            countDownTimer.cancel();
            countDownTimer.onFinish();
            return null;
        });

        viewModel.loginData.observe(getViewLifecycleOwner(), d -> {
            // A null result stores nothing and asks for no user; otherwise both tokens are
            // encrypted before saving and the save time goes to tokenTime.
            if (d != null) {
                PreferenceUtil.commitString("access_token_n", AES.encrypt(d.getAccessToken(), "YOUR_16_BYTE_KEY"));
                PreferenceUtil.commitString("refresh_token_n", AES.encrypt(d.getRefresh(), "YOUR_16_BYTE_KEY"));
                PreferenceUtil.commitString("tokenTime", "" + System.currentTimeMillis());
                // The user arrives through the userData observer below, which completes the login.
                viewModel.refreshUser(getActivity());
            }
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).showLoading();
            return null;
        }, s -> {
            showError(s);
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).dismissLoading();
            return null;
        });

        viewModel.userData.observe(getViewLifecycleOwner(), d -> {
            ACache.get(getContext()).put("UserInfo", d);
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
            // Finishing the host activity closes the whole login screen, not only this tab, after
            // LoginSuccess has been posted.
            getActivity().finish();
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).showLoading();
            return null;
        }, s -> {
            showShortToast(s);
            return null;
        }, () -> {
            ((BaseActivity) getActivity()).dismissLoading();
            return null;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks and closes an open dialog; binding is nulled last.
        countDownTimer.cancel();
        if (picVerDialog != null && picVerDialog.isShowing()) {
            picVerDialog.dismiss();
        }
        binding = null;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(R.layout.fragment_msg_login, viewModel);
        // Variable id 6 carries the actions into the form layout; showPicVerDialog sets the same
        // id on the dialog layout.
        config.addBindingParam(6, actions);
        return config;
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(SsoViewModel.class);
    }
}
