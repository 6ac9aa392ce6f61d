/*
 * Edits one profile field, chosen by the integer info-type extra (0 nickname, 1 email, 2 password,
 * 3 phone), with the current value taken from the info-content extra. For the non-password modes,
 * confirming loads the full user detail for the stored user id. It copies that detail into an
 * UpdateBean with the edited field replaced and submits the update. A successful update returns
 * the new value with the mode as result code and finishes. In password mode, confirming validates
 * the three fields locally and submits them as JSON, and success simply finishes; request failures
 * from any step are shown as toasts.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.InforUpdateBinding;
import app.viewmodel.UserViewModel;

import com.google.gson.Gson;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import hw.code.learningcloud.pojo.sso.UpdateDetail;
import hw.code.learningcloud.test.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InforUpdateActivity extends BaseActivity {
    /**
     * 个人信息内容
     */
    private String value;

    /**
     * ViewModel
     */
    private UserViewModel viewModel;

    /**
     * mode
     */
    private int mode;

    /**
     * binding
     */
    private InforUpdateBinding binding;

    /**
     * User id read from preferences in loadUserInfo; the userDetail observer passes it to
     * updateUser, so it is set before that observer can fire.
     */
    private String id;
    @Override
    public void initView3() {
        // Created here because getDataBindingConfig and the observers in onCreate both read this
        // field.
        viewModel = getViewModel(UserViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (InforUpdateBinding) getBinding();
        // Without a binding, setup stops here and none of the observers below are registered.
        if (binding == null) {
            return;
        }
        binding.setHandler(new SaveListener());

        value = getIntent().getStringExtra(ExtraKeys.INSTANCE.getInfoContent());
        // A missing extra defaults to 0, so the screen behaves as the nickname editor; an unknown
        // mode leaves the layout without a title.
        mode = getIntent().getIntExtra(ExtraKeys.INSTANCE.getInfoType(), 0);
        switch (mode) {
            //昵称
            case 0: {
                setupNicknameView();
                break;
            }
            //邮箱
            case 1: {
                setupEmailView();
                break;
            }
            //新密码
            case 2: {
                setupPasswordView();
                break;
            }
            //手机
            case 3: {
                setupPhoneView();
                break;
            }
            default:
                break;
        }
        // The detail load is the first step of a save: the update carries the server's birth date,
        // graduations, roles and nickname together with the edited field. For example, mode 3 with
        // value "123" sends mobile "123" and keeps the server nickname, while email and mobile are
        // set only in their own modes.
        viewModel.userDetail.observeState(this,(userData)->{

            UpdateBean bean=new UpdateBean();
            bean.setUserId(userData.getId());
            bean.setBirthDate(userData.getBirthDate());
            bean.setNickname(mode==0?value:userData.getNickname());
            if(mode==1){
                bean.setEmail(value);
            }
            if(mode==3){
                bean.setMobile(value);
            }
            bean.setGraduations(userData.getGraduations());
            bean.setRoleIds(userData.getRoleIds());
            bean.setDetail(new UpdateDetail());
            viewModel.updateUser(id,bean,this);
            return null;
        },()->null,(msg)->{
            showShortToast(msg);
            return null;
        },()->null);

        // The result code is the mode itself, so an email edit returns code 1 and the caller can
        // tell which field changed; nickname edits are also posted on EventBus under
        // "user_nick_name".
        viewModel.updateResult.observeState(this,(userData)->{
            if(mode==0){
                EventBus.getDefault().post(new EventBusData("user_nick_name",value));
            }
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.INSTANCE.getInfoContentResult(), value);
            setResult(mode, intent);
            finish();
            return null;
        },()->null,(msg)->{
            showShortToast(msg);
            return null;
        },()->null);

        // jsonResult is only triggered by the password submit; success closes the screen without
        // setting a result.
        viewModel.jsonResult.observe(this,(msg)->{
            finish();
            return null;
        },(msg)->{
            showShortToast(msg);
            return null;
        });
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        String oldpsw = binding.editFirst.getText().toString().toString();
        String newpsw = binding.editSecond.getText().toString();
        String confirmpsw = binding.editThird.getText().toString();
        // Checks run in a fixed order (same as old, length, letters, digits, special characters,
        // confirmation match), and the first failure shows its message and stops, so at most one
        // message appears.
        if(oldpsw.equals(newpsw)){
            showShortToast(getString(R.string.psw_inout_rule6));
            return;
        }
        if(!PubilcUitls.pswLengthValidation(newpsw)){
            showShortToast(getString(R.string.psw_input_rule));
            return;
        }
        if(!PubilcUitls.pswLetterValidation(newpsw)){
            showShortToast(getString(R.string.psw_input_rule2));
            return;
        }
        if(!PubilcUitls.pswNumValidation(newpsw)){
            showShortToast(getString(R.string.psw_input_rule4));
            return;
        }
        if(!PubilcUitls.pswSpValidation(newpsw)){
            showShortToast(getString(R.string.psw_inout_rule3));
            return;
        }
        if(!newpsw.equals(confirmpsw)){
            showShortToast(getString(R.string.psw_input_rule5));
            return;
        }

        // All three passwords are sent as one JSON object, including the confirmation already
        // checked locally.
        Map<String,Object> map=new HashMap<>();
        map.put("oldPassword",oldpsw);
        map.put("newPassword",newpsw);
        map.put("confirmPassword",confirmpsw);
        viewModel.submitJson(new Gson().toJson(map),this);
    }


    /**
     * Set as the layout's handler in onCreate; onConfirm sends password mode to changePassword and
     * every other mode to the detail-load chain.
     */
    public class SaveListener {
        public void onConfirm() {
            if(mode==2){
                changePassword();
            }else {
                String result=binding.editFirst.getText().toString();
                // Unchanged or empty input returns silently, with no request and no toast.
                if (TextUtils.equals(value, result)) {
                    return;
                }
                if(TextUtils.isEmpty(result)){
                    return;
                }
                // value is replaced before the load because the userDetail and updateResult
                // observers read it.
                value=result;
                loadUserInfo();
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // One layout serves all modes; the setup methods change hints, input types and visibility
        // per mode.
        DataBindingConfig config = new DataBindingConfig(R.layout.activity_infor_update, viewModel);
        return config;
    }

    /**
     * 设置邮箱
     */
    private void setupEmailView(){
        TitleData data = new TitleData(getString(R.string.Email),(view)->finish());
        // An empty current value shows the hint; otherwise the field is prefilled for editing.
        if (TextUtils.isEmpty(value)) {
            binding.editFirst.setHint(R.string.SetEmail);
        }else{
            binding.editFirst.setText(value);
        }
        binding.setTitleData(data);
    }

    /**
     * 设置手机
     */
    private void setupPhoneView(){
        TitleData data = new TitleData(getString(R.string.Phone),(view)->finish());
        if (TextUtils.isEmpty(value)) {
            binding.editFirst.setHint(R.string.SetPhone);
        }else{
            binding.editFirst.setText(value);
        }
        binding.setTitleData(data);
    }

    /**
     * 设置密码
     */
    private void setupPasswordView(){
        TitleData data = new TitleData(getString(R.string.ChangePassword),(view)->finish());
        binding.editFirst.setHint(R.string.OldPassword);
        binding.editFirst.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.editSecond.setHint(R.string.NewPassword);
        binding.editSecond.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.editThird.setHint(R.string.ConfirmPassword);
        binding.editThird.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Only password mode shows the second and third fields, which changePassword reads.
        binding.editSecond.setVisibility(View.VISIBLE);
        binding.editThird.setVisibility(View.VISIBLE);
        binding.setTitleData(data);
    }

    /**
     * 设置昵称
     */
    private void setupNicknameView(){
        TitleData data = new TitleData(getString(R.string.Nickname),(view)->finish());
        if (TextUtils.isEmpty(value)) {
            binding.editFirst.setHint(R.string.SetNickName);
        }else{
            binding.editFirst.setText(value);
        }
        binding.setTitleData(data);
    }
    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        // A missing preference gives an empty id, which is still passed to the load.
        id = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(id, this);
    }
}
