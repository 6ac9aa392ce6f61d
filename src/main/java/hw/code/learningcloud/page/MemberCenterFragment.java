/*
 * Member-centre screen that shows login state and VIP status and opens the member, login and
 * feedback screens. onViewCreated reads the stored login flag and takes the binding. lazyLoad then
 * draws the login state and observes membership data from MemberViewModel, caching each non-null
 * result before showing it. EventBus messages for login, logout and fresh member data redraw the
 * same views. The loggedIn field is shared by the event handler, updateLoginView and the click
 * actions.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.MemberCenterBinding;
import app.viewmodel.MemberViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */
public class MemberCenterFragment extends BaseFragment {
    private MemberViewModel viewModel;
    private MemberCenterBinding binding16;
    /**
     * Starts from the "is_login" preference and is then changed only by login and logout events.
     */
    boolean loggedIn;

    @Override public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(R.layout.fragment_member_center,viewModel);
        //绑定点击事件处理
        config.addBindingParam(6, new MemberActions());
        return config;
    }

    @Override public void initView() {
        viewModel = getFragmentViewModel(MemberViewModel.class);
    }

    @Override public void lazyLoad() {
        super.lazyLoad();
        updateLoginView();
        // On success the data is stored in ACache under "MemberData" and then drawn, and null data
        // is ignored; on failure the message is shown as a short toast.
        viewModel.memberStudy.observe(this, data -> {
            if (data != null) {
                ACache.get(getContext()).put("MemberData", data);
                updateVipView(data);
            }
            return null;
        }, msg -> {
            showShortToast(msg);
            return null;
        });
    }

    /**
     * Membership data is requested only when logged in. When logged out, the points text asks the
     * user to log in and the name and root views are hidden.
     */
    private void updateLoginView() {
        if (loggedIn) {
            viewModel.loadMemberStudy();
            binding16.pointsText.setText("VIP");
            binding16.nameText.setVisibility(View.VISIBLE);
            binding16.rootView.setVisibility(View.VISIBLE);
        } else {
            binding16.pointsText.setText(getString(R.string.login_first));
            binding16.nameText.setVisibility(View.GONE);
            binding16.rootView.setVisibility(View.GONE);
        }
    }

    private void updateVipView(MemberData data) {
        // Null data and non-VIP data both fall into the activation branch, which shows the expiry
        // text and hides the name.
        if (data != null && data.isVip()) {
            binding16.setMemberData(data);
            binding16.levelText.setText(getString(R.string.RenewVip));
            binding16.expireText.setVisibility(View.GONE);
            binding16.nameText.setVisibility(View.VISIBLE);
        }
        //未激活会员身份
        else {
            binding16.levelText.setText(R.string.member_code_activate);
            binding16.expireText.setVisibility(View.VISIBLE);
            binding16.nameText.setVisibility(View.GONE);
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        binding16 = (MemberCenterBinding) getBinding();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each key is checked on its own; the "member_data_success" payload is cast to MemberData
     * before drawing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(EventBusData data) {
        if (data.getKey().equals("LoginSuccess")) {
            loggedIn = true;
            updateLoginView();
        }
        if (data.getKey().equals("LogoutSuccess")) {
            loggedIn = false;
            updateLoginView();
        }
        if (data.getKey().equals("member_data_success")) {
            updateVipView((MemberData) data.getData());
        }
    }

    public class MemberActions {

        public void openMembers() {
            Intent intent = new Intent(getContext(), MembersActivity.class);
            // The search-content extra is passed as an empty string.
            intent.putExtra(ExtraKeys.accessor.getSearchContent(), "");
            startActivity(intent);
        }

        public void openLogin() {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }

        /**
         * A logged-out user is sent to login; for a logged-in user this click does nothing.
         */
        public void onActivateClick() {
            if (!loggedIn) {
                openLogin();
            }
        }

        public void openFeedback() {
            Intent intent = new Intent(getActivity(), FeedBackActivity.class);
            startActivity(intent);
        }

    }

}
