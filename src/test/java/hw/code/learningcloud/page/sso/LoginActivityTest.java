/*
 * Runs every sign-in path from the login screen: account and password, the slider captcha after a
 * wrong password, email registration with its field checks, password reset by email and by mobile,
 * SMS code sign-in and company sign-on. Before each test the class registers itself on the default
 * EventBus and builds a fresh LoginActivity. onEvent collects the keys of posted EventBusData, so
 * assertSignedIn can check that LoginSuccess was sent. Codes that the server sends are read back
 * with lastMessage and code. The helpers type into fields by id, and buttons are found by their
 * label text.
 */
package hw.code.learningcloud.page.sso;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luozm.captcha.Captcha;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

/** Each sign-in job, started from the login screen and run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The shared backend from AppHost; tests read its tables and message lists, and some change
     * them.
     */
    private final BackendServer server = AppHost.backend();
    /**
     * Keys of every EventBusData received while this test instance is registered.
     */
    private final List<String> events = new ArrayList<>();
    private LoginActivity activity;

    @Before
    public void openLogin() {
        // Registration comes before the activity is built, so events posted during its setup are
        // caught too.
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.settle();
    }

    @After
    public void stopListening() {
        // Unregisters from the process-wide default EventBus, so finished test instances stop
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onEvent(EventBusData event) {
        events.add(event.getKey());
    }

    @Test
    public void loginConfigShowsTheCompanySignOnOnlyWhenTheLoginStrategyNamesIt() {
        // With the seeded strategy, the company sign-on icon is shown.
        assertEquals(View.VISIBLE, activity.binding.backIcon.getVisibility());
        // Edits the first tenant's first strategy in place; the finally block restores
        // account,sms,uniportal so later tests still offer company sign-on.
        JsonObject login = server.table("tenants").get(0).getAsJsonObject().getAsJsonArray("strategies").get(0).getAsJsonObject();
        login.addProperty("strategyContent", "account,sms");
        try {
            // A second LoginActivity built after the edit reads the new config; a strategy without
            // uniportal hides the icon.
            LoginActivity plain = Robolectric.buildActivity(LoginActivity.class).setup().get();
            AppHost.settle();
            assertEquals(View.GONE, plain.binding.backIcon.getVisibility());
        } finally {
            login.addProperty("strategyContent", "account,sms,uniportal");
        }
    }

    @Test
    public void signsInWithAccountAndPassword() {
        View page = page(AccountLoginFragment.class);
        type(page, R.id.account_edit, "student01");
        View submit = AppHost.findText(page, activity.getString(R.string.AccountLogin));
        // The submit button stays disabled while the password field is empty.
        assertFalse(submit.isEnabled());
        type(page, R.id.psw_edit, "Passw0rd!");
        submit.performClick();
        AppHost.settle();

        // Checks the stored login flag, the user id, the cached user and the LoginSuccess event
        // together.
        assertSignedIn("u1", "Student One");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheNextSignInGoesThroughTheSliderCaptcha() {
        View page = page(AccountLoginFragment.class);
        type(page, R.id.account_edit, "student01");
        type(page, R.id.psw_edit, "wrong-password");
        View submit = AppHost.findText(page, activity.getString(R.string.AccountLogin));
        submit.performClick();
        AppHost.settle();

        TextView error = page.findViewById(R.id.sso_error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertFalse(activity.isFinishing());
        // After the failed attempt the fragment holds an imageKey and shows an image in
        // avatarImage.
        AccountLoginFragment fragment = (AccountLoginFragment) fragment(AccountLoginFragment.class);
        assertNotNull(fragment.imageKey);
        assertNotNull(fragment.binding.avatarImage.getDrawable());

        type(page, R.id.psw_edit, "Passw0rd!");
        submit.performClick();
        // The second submit opens the slider captcha dialog; slideCaptcha reports a passed slide
        // before settle lets the sign-in go on.
        slideCaptcha();
        AppHost.settle();
        assertSignedIn("u1", "Student One");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registersByEmailThenRequestsTheActivationMail() {
        AppHost.findText(page(AccountLoginFragment.class), activity.getString(R.string.AccountRegister)).performClick();
        // Returns the EmailRegisterActivity started from the register tap.
        EmailRegisterActivity register = AppHost.follow(activity, EmailRegisterActivity.class);
        type(register, R.id.email_edit, "newcomer@mail.example");
        type(register, R.id.psw_edit, "Newc0mer!x");
        register.binding.agreeCheckBox.setChecked(true);
        agreePrivacy(register);
        // Submit stays disabled until the confirm-password field is filled.
        assertFalse(register.binding.submitButton.isEnabled());
        type(register, R.id.re_psw_edit, "Newc0mer!x");
        register.binding.submitButton.performClick();
        slideCaptcha();
        AppHost.settle();

        assertEquals(View.VISIBLE, register.binding.contentLayout.getVisibility());
        // The new account exists but is not activated; the activation link is sent by mail.
        assertFalse(account("newcomer@mail.example").get("activated").getAsBoolean());
        assertTrue(lastMessage("newcomer@mail.example").startsWith("Activate your account: https://portal.example/#/tenant/register?code="));
    }

    @Test
    public void eachRegistrationCheckShowsTheMessageOfThatCheck() {
        AppHost.findText(page(AccountLoginFragment.class), activity.getString(R.string.AccountRegister)).performClick();
        EmailRegisterActivity register = AppHost.follow(activity, EmailRegisterActivity.class);
        type(register, R.id.email_edit, "newcomer2@mail.example");
        register.binding.agreeCheckBox.setChecked(true);
        agreePrivacy(register);
        // Each row gives a password, its confirmation and the expected message. The first four
        // rows break one password rule each, and the last passes the rules but has a confirmation
        // that differs.
        String[][] cases = {
                {"Ab1!", "Ab1!", "The password must be 8 to 20 letters, digits or symbols"},
                {"12345678!", "12345678!", "The password must contain a letter"},
                {"Abcdefgh!", "Abcdefgh!", "The password must contain a digit"},
                {"Abcdefg1", "Abcdefg1", "The password must contain a special character"},
                {"Abcdef1!", "Abcdef1?", "The two passwords do not match"},
        };
        for (String[] c : cases) {
            type(register, R.id.psw_edit, c[0]);
            type(register, R.id.re_psw_edit, c[1]);
            register.binding.submitButton.performClick();
            // c[0] serves as the assertion message, naming the failing case.
            assertEquals(c[0], c[2], register.binding.agreementText.getText().toString());
        }
    }

    @Test
    public void resetsAForgottenPasswordByEmailAndByMobile() {
        View forgot = AppHost.findText(page(AccountLoginFragment.class), activity.getString(R.string.ForgotPassword));
        forgot.performClick();
        ForgotPasswordActivity byMail = AppHost.follow(activity, ForgotPasswordActivity.class);
        // With the account field empty, the code button only shows a toast asking for an email or
        // mobile number.
        AppHost.findText(root(byMail), byMail.getString(R.string.GetVerificationCode)).performClick();
        assertEquals(byMail.getString(R.string.input_email_and_mobile_number), ShadowToast.getTextOfLatestToast());
        reset(byMail, "teacher01@mail.example", "Teach3r!new");
        // The accounts table keeps the password as typed, so the new value compares directly.
        assertEquals("Teach3r!new", account("teacher01").get("password").getAsString());

        // The login page's link stays usable, and a second tap starts a new reset screen for the
        // mobile path.
        forgot.performClick();
        // The mobile number resets the same teacher01 account.
        reset(AppHost.follow(activity, ForgotPasswordActivity.class), "13800000002", "Passw0rd!");
        assertEquals("Passw0rd!", account("teacher01").get("password").getAsString());
    }

    @Test
    public void aRefusedResetCodeRequestGivesTheCodeButtonBackForGood() {
        AppHost.findText(page(AccountLoginFragment.class), activity.getString(R.string.ForgotPassword)).performClick();
        ForgotPasswordActivity screen = AppHost.follow(activity, ForgotPasswordActivity.class);
        TextView code = (TextView) AppHost.findText(root(screen), screen.getString(R.string.GetVerificationCode));
        type(screen, R.id.f_account_edt, "nobody@mail.example");
        code.performClick();
        slideCaptcha();
        AppHost.settle();
        assertEquals("email not registered", ShadowToast.getTextOfLatestToast());

        // Advances the main looper two seconds; the refused request leaves the button with its
        // label back and enabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(screen.getString(R.string.GetVerificationCode), code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void signsInWithAnSmsCode() {
        View page = page(MsgLoginFragment.class);
        type(page, R.id.mobile_edit, "13800000001");
        AppHost.findText(page, activity.getString(R.string.MsgLogin)).performClick();
        TextView error = page.findViewById(R.id.sso_error_tv);
        assertEquals(activity.getString(R.string.input_mobile_and_sms_code), error.getText().toString());

        AppHost.findText(page, activity.getString(R.string.GetVerificationCode)).performClick();
        AppHost.settle();
        // The code button first opens a picture-code dialog; the test types a fixed code and
        // confirms with OK before the SMS is sent.
        Dialog picture = ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.pic_ver_edt)).setText("4821");
        AppHost.findText(picture.getWindow().getDecorView(), activity.getString(R.string.OK)).performClick();
        AppHost.settle();
        // The six-digit code is taken from the end of the last SMS sent to the number.
        type(page, R.id.code_edit, code(lastMessage("13800000001")));
        AppHost.findText(page, activity.getString(R.string.MsgLogin)).performClick();
        AppHost.settle();

        assertSignedIn("u1", "Student One");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companySignOnClosesTheLoginScreenWithResult300() {
        // The icon starts UniportalActivity; its Intent is kept to route the result back below.
        activity.binding.backIcon.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        UniportalActivity sso = Robolectric.buildActivity(UniportalActivity.class, intent).setup().get();
        type(sso, R.id.account_edit, "teacher01");
        View login = sso.binding.loginButton;
        login.performClick();
        // Submitting with the password empty shows input_account_and_password in the hint view.
        assertEquals(sso.getString(R.string.input_account_and_password), sso.binding.uniportalHint.getText().toString());

        type(sso, R.id.psw_edit, "Passw0rd!");
        login.performClick();
        AppHost.settle();
        assertSignedIn("u2", "Teacher One");
        // Signing in as the teacher also posts the isTeacherRole event.
        assertTrue(events.contains("isTeacherRole"));
        assertTrue(sso.isFinishing());
        assertEquals(300, shadowOf(sso).getResultCode());

        // Feeds result code 300 back to the login screen, which must finish on it.
        shadowOf(activity).receiveResult(intent, 300, null);
        assertTrue(activity.isFinishing());
    }

    // ----- helpers

    private void reset(ForgotPasswordActivity screen, String account, String password) {
        // Runs one full reset: ask for a code, pass the captcha, read the code sent to that
        // account, type the new password twice and confirm. The account doubles as the address the
        // code goes to, whether email or mobile. It expects the success toast and the screen
        // finishing.
        View root = root(screen);
        type(screen, R.id.f_account_edt, account);
        AppHost.findText(root, screen.getString(R.string.GetVerificationCode)).performClick();
        slideCaptcha();
        AppHost.settle();
        type(screen, R.id.code_edit, code(lastMessage(account)));
        type(screen, R.id.psw_edit, password);
        type(screen, R.id.re_psw_edit, password);
        AppHost.findText(root, screen.getString(R.string.OK)).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.modify_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    private void assertSignedIn(String userId, String realName) {
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals(userId, PreferenceUtil.getString("user_id", ""));
        assertEquals(realName, ((UserData) ACache.get(activity).getAsObject("UserInfo")).getRealName());
        assertTrue(events.contains("LoginSuccess"));
    }

    private static void slideCaptcha() {
        // Takes the latest dialog, so it must run right after the tap that opens the captcha;
        // reportSlide(true) acts as a successful slide.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Captcha) dialog.findViewById(R.id.captCha)).reportSlide(true);
    }

    private static void agreePrivacy(EmailRegisterActivity screen) {
        // Looks the dialog up afresh in each of two rounds, because the test expects a dialog
        // tagged PrivacyDialog to be showing both times; if none is showing, the call fails with a
        // NullPointerException.
        for (int i = 0; i < 2; i++) {
            AppHost.settle();
            hw.code.learningcloud.dialog.PrivacyDialog dialog = (hw.code.learningcloud.dialog.PrivacyDialog)
                    screen.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
            AppHost.findText(dialog.getDialog().getWindow().getDecorView(), screen.getString(R.string.OK)).performClick();
        }
        AppHost.settle();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Returns the first fragment of the type in the login activity's manager, or throws an
        // AssertionError naming the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    private static View root(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    private static void type(Activity screen, int id, String text) {
        type(root(screen), id, text);
    }

    /**
     * setText fires the field's TextWatchers just as typing would.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Fails with the address in the message when nothing was sent; otherwise it returns the newest
     * message.
     */
    private String lastMessage(String address) {
        List<String> inbox = server.messagesTo(address);
        assertFalse("nothing sent to " + address, inbox.isEmpty());
        return inbox.get(inbox.size() - 1);
    }

    private static String code(String message) {
        // Takes the last six digits at the very end of the message: one ending in code 123456
        // yields 123456, and one ending in 1234567 yields 234567.
        Matcher m = Pattern.compile("(\\d{6})$").matcher(message);
        assertTrue(message, m.find());
        return m.group(1);
    }

    private JsonObject account(String id) {
        // Scans the accounts table by accountId, which holds either an email address or a login
        // name such as teacher01.
        for (JsonElement e : server.table("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(a.get("accountId").getAsString())) return a;
        }
        throw new AssertionError("no account " + id);
    }
}
