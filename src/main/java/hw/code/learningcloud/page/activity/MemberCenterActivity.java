/*
 * Shows the member-centre screen. It loads the user's membership through MemberViewModel and
 * switches three text views depending on whether the result is a VIP. It stays registered on the
 * default EventBus from onCreate to onDestroy and finishes itself when an event tagged
 * "close_member_center" arrives. The layout receives an OpenMembersHandler through the binding
 * config, which starts MembersActivity, while thirdText opens FeedBackActivity.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.MemberCenterBindingBase;
import app.viewmodel.MemberViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterActivity extends BaseActivity {
    public MemberViewModel viewModel;
    public MemberCenterBindingBase binding;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig item = new DataBindingConfig(R.layout.activity_member_center, viewModel);
        // The handler is added as binding parameter 6 so the layout can call openMembers.
        item.addBindingParam(6, new OpenMembersHandler());
        return item;
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(MemberViewModel.class);
    }

    //EventBus收分发的event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean bean) {
        String tag = bean.tag;
        if (tag.equals("close_member_center")) {
            Log.e("close","memberCenterClose");
            // Skips finish when the activity is already destroyed at the time the event is
            // delivered.
            if (!isDestroyed()) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MemberCenterBindingBase) getBinding();
        View.OnClickListener backListener = (v -> {
            finish();
        });
        //注册EventBus
        EventBus.getDefault().register(this);
        TitleData titleData = new TitleData(getString(R.string.MemberCenter), backListener);
        binding.setTitleData(titleData);
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MemberCenterActivity.this,FeedBackActivity.class);
                startActivity(intent);
            }
        });
        viewModel.memberStudy.observe(this, memberStudyData -> {
            // A null result is handled like a non-VIP one. Member data is bound only for a VIP;
            // otherwise the buttons switch to code activation plus feedback.
            if (memberStudyData != null && memberStudyData.isVip()) {
                binding.setMemberData(memberStudyData);
                binding.secondText.setText(getString(R.string.RenewVip));
                binding.thirdText.setVisibility(View.GONE);
                binding.firstText.setVisibility(View.VISIBLE);
            } else {
                binding.secondText.setText(R.string.member_code_activate);
                binding.thirdText.setVisibility(View.VISIBLE);
                binding.firstText.setVisibility(View.GONE);
            }
            return null;
        }, throwable -> null);
        // Starts the membership request, whose result is delivered to the observer registered just
        // above.
        viewModel.loadMemberStudy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound into the layout through the config item. Opens the activation screen with an empty
     * search-content extra, which MembersActivity puts into the code input.
     */
    public class OpenMembersHandler {
        /**
         * 激活会员
         */
        public void openMembers() {
            Intent intent = new Intent(MemberCenterActivity.this, MembersActivity.class);
            intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(), "");
            startActivity(intent);

        }
    }
}
