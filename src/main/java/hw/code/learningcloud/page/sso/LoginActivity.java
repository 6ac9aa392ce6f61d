/*
 * Hosts the login screen: a ViewPager with two tabs, account login and message login, plus privacy
 * text under the title. At start it loads login strategies from SsoViewModel and forwards each
 * LOGIN or REGISTER strategy on EventBus under a string tag for any subscriber. A Uniportal action
 * opens UniportalActivity for a result, and a result code of 300 closes this screen.
 */
package hw.code.learningcloud.page.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.adapter2.TitledFragmentPagerAdapter;
import app.databinding2.LoginActivityBinding;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.viewmodel.sso.SsoViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.TextPrivacyUtils;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.Strategies;
import hw.code.learningcloud.pojo.sso.StrategiesData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    public LoginActivityBinding binding;
    public SsoViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_login, viewModel);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP means an existing LoginActivity in the task is reused and the
     * activities above it are removed, instead of a second copy being stacked.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LoginActivityBinding)getBinding();
        binding.setListener(new UniportalHandler());
        // Only the data callback acts; the other three state callbacks do nothing.
        viewModel.strategies.observeWithStates(this, data -> {
            handleStrategies(data);
            return null;
        }, () -> {
            return null;
        }, error -> {
            return null;
        }, () -> {
            return null;
        });

        viewModel.loadStrategies();
        initView();
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(SsoViewModel.class);
    }

    /**
     * A null list returns early, and modes other than LOGIN and REGISTER are skipped. For LOGIN,
     * the back icon is hidden unless the content contains "uniportal" in any case:
     * "Password,UNIPORTAL" keeps it visible.
     */
    public final void handleStrategies(StrategiesData strategiesData){
        List<Strategies> strategiesList = strategiesData.getStrategies();
        if (null == strategiesList) return;
        if (strategiesList.size()>0){
            for (Strategies strategies:strategiesList){
                if (strategies.getStrategyMode().equals("LOGIN")){
                    if (!strategies.getStrategyContent().toLowerCase().contains("uniportal")){
                        binding.backIcon.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new EventBusData("LoginStrategies",strategies));
                }else if (strategies.getStrategyMode().equals("REGISTER")){
                    EventBus.getDefault().post(new EventBusData("RegisterStrategies",strategies));
                }
            }
        }
    }


    public final void initView() {

        List<Fragment> fragments = new ArrayList<>();

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.AccountLogin));
        titles.add(getString(R.string.MsgLogin));

        fragments.add(new AccountLoginFragment());
        fragments.add(new MsgLoginFragment());

        // With this behaviour, only the fragment on the visible page reaches the resumed state.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(
                getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments,
                titles);

        binding.viewPager.setAdapter(adapter);
        // With two pages the limit is 3, which keeps both fragments alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size()+1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        TextPrivacyUtils.fixText(this,getString(R.string.PrivacyTips),binding.titleText,getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any started activity returning 300 closes this
        // screen.
        if (resultCode == 300) {
            finish();
        }
    }

    public class UniportalHandler {
        public void openUniportal() {
            Intent intent = new Intent(LoginActivity.this, UniportalActivity.class);
            // 200 is the request code that comes back in onActivityResult.
            startActivityForResult(intent, 200);
        }
    }
}
