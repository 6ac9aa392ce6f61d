/*
 * Settings screen that shows the size of the OkGo cache database, a language choice and a logout
 * button visible only when "is_login" is set. SettingActions is bound to the layout as its
 * listener, so layout clicks call its methods. These clear the cache, open the about or user-info
 * screens, log out after confirmation and ask Bugly's Beta for an upgrade check. Picking a
 * language applies it through PubilcUitls.switchLanguage and then calls MainActivity.start3.
 */
package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.bugly.beta.Beta;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.SettingBinding;
import app.ui.widget.AlertDialog2;
import app.ui.widget.OnButton1ClickListener;
import app.ui.widget.OnButton2ClickListener;
import app.viewmodel.UserViewModel;

import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.SPUtils;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    public UserViewModel viewModel;
    public SettingBinding binding66;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // viewModel is assigned in initView3 and passed to the layout binding here.
        return new DataBindingConfig(R.layout.activity_setting_h, viewModel);
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(UserViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding66 = (SettingBinding) getBinding();
        binding66.setListener(new SettingActions());
        // The title bar's back action finishes this screen; the title is applied to the binding at
        // the end of onCreate.
        TitleData titleData = new TitleData(getString(R.string.Setting), view -> finish());
        if(PreferenceUtil.getBoolean("is_login",false)){
            binding66.logoutButton.setVisibility(View.VISIBLE);
        }else{
            binding66.logoutButton.setVisibility(View.GONE);
        }

        // Stored values "default", "en" and "zh" map to femaleRadio (auto_rb), maleRadio (en_rb)
        // and otherRadio (zh_rb). Any other value leaves no button checked.
        String language = (String) SPUtils.get(this, "sp_language", "default");
        if(language != null){
            switch(language){
                case "default":
                    binding66.femaleRadio.setChecked(true);
                    break;
                case "en":
                    binding66.maleRadio.setChecked(true);
                    break;
                case "zh":
                    binding66.otherRadio.setChecked(true);
                    break;
            }
        }
        // Registered after the saved language has been checked, so restoring that state does not
        // itself trigger a switch.
        binding66.genderGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i == R.id.auto_rb){
                //自动
                PubilcUitls.switchLanguage("default",this);
            }else if(i == R.id.en_rb){
                //英语
                PubilcUitls.switchLanguage("en",this);
            }else if(i == R.id.zh_rb){
                //中文
                PubilcUitls.switchLanguage("zh",this);
            }
            // Runs after every checked change, even for an id matching none of the three buttons.
            MainActivity.start3(this);
        });

        // Measures the database file behind OkGo's cache in megabytes: 3,145,728 bytes gives
        // 3145728/1024/1024 = 3.0, shown as "3.00M".
        CacheManager dbHelper = CacheManager.getInstance();
        SQLiteDatabase db = dbHelper.openReader();
        File dbFile = new File(db.getPath());
        float size = dbFile.length()/1024.0F/1024.0F;

        DecimalFormat df = new DecimalFormat("0.00");
        binding66.titleText.setText(df.format(size)+"M");

        binding66.setTitleData(titleData);

    }

    /**
     * The layout calls these methods through setListener; each confirmation dialog acts only on
     * its first button.
     */
    public class SettingActions{
        public void clearCache(){
            AlertDialog2.Builder builder = new AlertDialog2.Builder(SettingActivity.this);
            builder.setTitle(getString(R.string.Tips));
            builder.setMessage(getString(R.string.MsgConfirmClearCache));
            builder.setButton1(getString(R.string.OK), new OnButton1ClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    CacheManager.getInstance().clear();
                    // Sets the label to zero directly instead of measuring the file again.
                    binding66.titleText.setText("0M");
                    dialog.dismiss();
                }
            });
            builder.setButton2(getString(R.string.Cancel), new OnButton2ClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        public void openAbout(){
            startActivity(new Intent(SettingActivity.this,AboutActivity.class));
        }

        public void openUserInfo(){
            startActivity(new Intent(SettingActivity.this,UserInfoActivity.class));
        }

        public void logout(){
            AlertDialog2.Builder builder = new AlertDialog2.Builder(SettingActivity.this);
            builder.setTitle(getString(R.string.Tips));
            builder.setMessage(getString(R.string.MsgConfirmLogOut));
            builder.setButton1(getString(R.string.OK), new OnButton1ClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    // Confirmed logout removes all preferences, including "is_login", clears the
                    // ACache store, posts "LogoutSuccess" on EventBus and closes this screen.
                    PreferenceUtil.removeAll();
                    ACache.get(SettingActivity.this).clear();
                    HttpHeaders map = new HttpHeaders();
                    map.remove("Authorization");
                    EventBus.getDefault().post(new EventBusData("LogoutSuccess",""));
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setButton2(getString(R.string.Cancel), new OnButton2ClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        public void checkUpdate() {
            // Hands the upgrade check to Bugly's Beta.
            Beta.checkUpgrade();
        }
    }
}
