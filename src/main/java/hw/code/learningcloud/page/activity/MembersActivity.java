/*
 * Lets a user enter a membership activation code and submit it through MemberViewModel. The code
 * input is prefilled from the search-content extra, and a second extra sets the dialog type shown
 * on success. VipCodeSubmitHandler is set as the binding's presenter. It checks the login state,
 * the input and the cached user, then builds a JSON body. A successful activation is cached,
 * broadcast on EventBus and followed by a dialog showing the expiry date, while errors appear as a
 * toast.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ActiveMemberBindingBase;
import app.viewmodel.MemberViewModel;

import com.google.gson.Gson;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ActiveMemberDialogFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MembersActivity extends BaseActivity {
    public MemberViewModel viewModel;
    public ActiveMemberBindingBase binding;
    public String title;
    public int dialogType;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_members, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(MemberViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActiveMemberBindingBase) getBinding();
        binding.setPresenter(new VipCodeSubmitHandler());
        TitleData titleData = new TitleData(getString(R.string.active_member), view -> finish());
        binding.setTitleData(titleData);
        // The search-content extra is prefilled into the code input; MemberCenterActivity passes an empty
        // string.
        title = getIntent().getStringExtra(ExtraKeys.INSTANCE.getSearchContent());
        // Defaults to 0 when the extra is absent, and is passed unchanged to
        // ActiveMemberDialogFragment.
        dialogType = getIntent().getIntExtra(ExtraKeys.INSTANCE.getActiveMemberFromVideoplay(), 0);
        binding.codeInput.setText(title);
        binding.formView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MembersActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });
        viewModel.memberData.observe(this, memberData -> {
            // Stores the result in ACache under "MemberData" and posts it tagged
            // "member_data_success", both before the dialog is shown.
            ACache.get(this).put("MemberData", memberData);
            EventBus.getDefault().post(new EventBusData("member_data_success", memberData));
            // The result's VIP expiry date is formatted into the ExpirationDate string resource to
            // form the dialog text.
            ActiveMemberDialogFragment dialogFragment = new ActiveMemberDialogFragment(this, String.format(getString(R.string.ExpirationDate), memberData.getVipExpireDate()), dialogType);
            dialogFragment.show(getSupportFragmentManager(), "activeMemberDialogFragment");
            return null;
        }, s -> {
            showShortToast(s);
            return null;
        });
    }

    public class VipCodeSubmitHandler {
        /**
         * 提交会员激活码
         */
        public void submitVipCode() {
            // The checks run in order and each failure returns early. Not being logged in, or
            // having no cached "UserInfo", opens LoginActivity, while an empty code only shows a
            // toast.
            boolean isLogin = PreferenceUtil.getBoolean("is_login", false);
            if (!isLogin) {
                LoginActivity.start(MembersActivity.this);
                return;
            }
            String vipCode = binding.codeInput.getText().toString();
            if (TextUtils.isEmpty(vipCode)) {
                showShortToast(getString(R.string.vipcode_can_not_be_null));
                return;
            }
            UserData userData = (UserData) ACache.get(MembersActivity.this).getAsObject("UserInfo");
            if (userData == null) {
                LoginActivity.start(MembersActivity.this);
                return;
            }
            // userId comes from preferences, falling back to an empty string, and userName comes
            // from the cached user. Gson turns the map into JSON such as
            // {"userId":"7","userName":"u1","vipCode":"ABC"}, with key order left to the HashMap.
            Map<String, String> map = new HashMap<>();
            map.put("userId", PreferenceUtil.getString("user_id", ""));
            map.put("userName", userData.getUserName());
            map.put("vipCode", vipCode);
            viewModel.loadActiveCourses(MembersActivity.this, new Gson().toJson(map));
        }

    }
}
