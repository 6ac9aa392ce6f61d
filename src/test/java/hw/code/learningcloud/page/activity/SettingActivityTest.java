/*
 * Drives the settings screen through Robolectric with three helpers. open() starts the test
 * backend and then builds the screen, tapRow clicks the parent of the view showing a given string,
 * and confirm presses the first button of the latest AlertDialog2 and then runs the main looper
 * long enough for the dialog's delayed handler. The tests check sign-out, the logout button's
 * absence for a guest, the language choice and app restart, cache size and clearing, and the
 * about, profile and update rows. Preferences are cleared after each test, and the language test
 * resets its own setting by hand.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.widget.AlertDialog2;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.SPUtils;
import hw.code.learningcloud.f.headers.AuthHeaderInterceptor;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.test.R;
import okhttp3.Request;

/**
 * Settings, opened from the Me tab's menu: the language switch restarts the app through
 * MainActivity in the chosen language, the cache size is shown and cleared, about and profile
 * open, the update check says there is none, and signing out clears what the sign-in stored, so
 * the app's requests carry no token.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void signOut() {
        // Removing all preferences after each test drops any stored tokens and login flag.
        PreferenceUtil.removeAll();
    }

    private static SettingActivity open() {
        // The backend is started before the screen is built, so the requests made during setup()
        // have somewhere to go.
        AppHost.backend();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        AppHost.settle();
        return screen;
    }

    /** Taps the settings row that shows the text. */
    private static void tapRow(SettingActivity screen, int text) {
        ((View) AppHost.findText(screen.binding66.getRoot(), screen.getString(text)).getParent()).performClick();
    }

    /** Taps the dialog's first (OK) button; the dialog hands the tap on 10 ms later. */
    private static void confirm() {
        // The cast fails the test if the latest dialog is not an AlertDialog2.
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.button1.performClick();
        // 20 ms is longer than the 10 ms delay before the dialog passes the tap on, so the OK
        // action has run before the assertions that follow.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void signingOutClearsTheUserAndTheMeTabShowsAGuest() throws Exception {
        AppHost.signIn("student01");
        // MainActivity stays alive through the whole test, so its Me tab header can be checked
        // again after signing out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        main.findViewById(R.id.tab_my).performClick();
        AppHost.settle();
        // Pager item 3 is the Me tab's fragment, and its header shows the signed-in user's name.
        UserCenterFragment me = (UserCenterFragment) ((app.adapter2.BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(3);
        assertEquals("Student One", me.headerBinding.courseText.getText().toString());

        SettingActivity screen = open();
        assertEquals(View.VISIBLE, screen.binding66.logoutButton.getVisibility());
        screen.binding66.logoutButton.performClick();
        confirm();
        AppHost.settle();

        // Confirming sign-out finishes settings, resets is_login, empties both tokens and deletes
        // the cached UserInfo.
        assertTrue(screen.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("", PreferenceUtil.getString("access_token_n", ""));
        assertEquals("", PreferenceUtil.getString("refresh_token_n", ""));
        assertNull(ACache.get(screen).getAsObject("UserInfo"));
        // The same Me fragment now shows the sign-in prompt without MainActivity being recreated.
        assertEquals(main.getString(R.string.LoginAndRegister), me.headerBinding.courseText.getText().toString());

        // The app's client no longer signs its requests: the backend refuses the user's data.
        okhttp3.Response reply = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("https://api.learning.example/api_gateway/mscms_msa/v0.1/vipusers/u1").build()).execute();
        // No access token is held any more, so the request above carried none.
        assertNull(AuthHeaderInterceptor.accessToken());
        // The backend answers 401 to the unsigned request for the user's data.
        assertEquals(401, reply.code());
        // Closing the response releases its body and connection.
        reply.close();
    }

    @Test
    public void aGuestIsOfferedNoSignOut() {
        // The preferences are cleared again here, because @After runs only after a test and an
        // earlier test class may have left a user signed in.
        PreferenceUtil.removeAll();
        assertEquals(View.GONE, open().binding66.logoutButton.getVisibility());
    }

    @Test
    public void choosingChineseRestartsTheAppInChineseAndItsMenuStillOpensItsScreens() {
        // Settings is reached through the Me tab's menu, the way a user opens it.
        SettingActivity screen = AppHost.follow(BuyingSteps.tapMeMenu(R.string.Setting), SettingActivity.class);
        // The saved choice (none yet: automatic) is the one checked.
        assertTrue(((RadioButton) screen.findViewById(R.id.auto_rb)).isChecked());

        // Choosing Chinese stores "zh" under sp_language and starts MainActivity.
        screen.findViewById(R.id.zh_rb).performClick();
        assertEquals("zh", SPUtils.get(screen, "sp_language", "default"));
        // peek leaves the intent queued so that AppHost.follow can still take it.
        Intent restart = shadowOf(screen).peekNextStartedActivity();
        // NEW_TASK together with CLEAR_TASK drops the old activity stack, so the app comes back as
        // a fresh task in the new language.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity main = AppHost.follow(screen, MainActivity.class);
        // The bottom tabs, whose labels once stood in the layout as literals, are in Chinese too.
        assertEquals("学习", ((TextView) main.findViewById(R.id.tab_my_learning)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tab_my)).getText().toString());

        // The Me tab's menu is in Chinese, under the names its routing compares, and routes by them.
        BuyingSteps.tapMeMenu(main, R.string.MyNotes);
        UserCenterFragment me = (UserCenterFragment) ((app.adapter2.BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(3);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (hw.code.learningcloud.pojo.UserCenterData item : me.menuItems) names.add(item.getName());
        // All eight menu names are in Chinese and in this order, and routing compares against
        // these same names.
        assertEquals(java.util.Arrays.asList("我的笔记", "我的订单", "历史班级", "我的消息", "我的积分", "我的购物车", "邀请好友", "设置"), names);
        assertEquals(MyNotebookActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The settings screen opens with the saved choice checked.
        assertTrue(((RadioButton) open().findViewById(R.id.zh_rb)).isChecked());
        // The @After clears only PreferenceUtil, so the language stored through SPUtils is set
        // back to "default" here.
        SPUtils.put(screen, "sp_language", "default");
    }

    @Test
    public void theCacheSizeIsShownAndCleared() {
        CacheEntity<String> entry = new CacheEntity<>();
        entry.setKey("usercentre-test");
        // Fills a 300,000-character string of 'x' and stores it in OkGo's cache, so the size shown
        // cannot round to "0.00M".
        entry.setData(new String(new char[300_000]).replace('\0', 'x'));
        entry.setLocalExpire(System.currentTimeMillis());
        CacheManager.getInstance().replace("usercentre-test", entry);

        SettingActivity screen = open();
        TextView size = screen.findViewById(R.id.cache_tv);
        // Before clearing, the size is shown with two decimals followed by M, for example "0.29M".
        assertTrue(size.getText().toString(), size.getText().toString().matches("\\d+\\.\\d\\dM"));
        assertFalse(size.getText().toString(), size.getText().toString().equals("0.00M"));

        tapRow(screen, R.string.ClearCache);
        confirm();

        // After clearing, the size is shown as "0M" with no decimals, and the test entry is gone
        // from the cache.
        assertEquals("0M", size.getText().toString());
        assertNull(CacheManager.getInstance().get("usercentre-test"));
    }

    @Test
    public void aboutAndProfileOpenTheirScreensAndTheUpdateCheckSaysThereIsNone() {
        // Settings is reached through the Me tab's menu, the same way as in the language test.
        SettingActivity screen = AppHost.follow(BuyingSteps.tapMeMenu(R.string.Setting), SettingActivity.class);
        tapRow(screen, R.string.About);
        assertEquals(AboutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tapRow(screen, R.string.PersonalInformation);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        tapRow(screen, R.string.CheckUpdate);
        // The update check shows a toast saying the app is on the latest version.
        assertEquals("You are on the latest version", ShadowToast.getTextOfLatestToast());
    }
}
