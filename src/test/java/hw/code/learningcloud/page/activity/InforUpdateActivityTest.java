/*
 * Robolectric tests that open InforUpdateActivity with an info-type mode and an optional current
 * value, edit its fields, and press the back view, which saves. The mode decides the fields: 0
 * edits the nickname, 1 the e-mail, and 2 the password in three fields. The saved values are read
 * from the first accounts row at the backend. That row is deep-copied after signing in and its
 * fields are written back after each test, so a changed password or e-mail does not carry into the
 * next test. In both tests that reach a result, the result code equals the mode passed in.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.cache.ExtraKeys;
import app.databinding2.InforUpdateBinding2;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * One profile field edited, opened from its row of the profile with the mode and current value
 * the row sends: the nickname and e-mail saved at the backend stand-in and handed back to the
 * profile, an empty field sent nowhere; the password changed only with the right old password and
 * a new one that keeps the rules and matches its confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class InforUpdateActivityTest {

    /**
     * Snapshot of the signed-in account row, taken in signIn and written back in the teardown.
     */
    private JsonObject saved;

    @Before
    public void signIn() {
        AppHost.signIn("student01");
        saved = account().deepCopy();
    }

    @After
    public void restoreTheAccountAndSignOut() {
        JsonObject account = account();
        // Copies each saved field back into the live row object instead of replacing the row in
        // the table.
        for (String field : saved.keySet()) account.add(field, saved.get(field).deepCopy());
        PreferenceUtil.removeAll();
    }

    private static JsonObject account() {
        // The first accounts row is read as student01's account. Every assertion here on saved
        // values depends on that.
        return AppHost.backend().table("accounts").get(0).getAsJsonObject();
    }

    private static InforUpdateActivity open(int mode, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InforUpdateActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getInfoType(), mode);
        // The password mode is opened with null, so it gets no current-value extra.
        if (value != null) intent.putExtra(ExtraKeys.INSTANCE.getInfoContent(), value);
        InforUpdateActivity screen = Robolectric.buildActivity(InforUpdateActivity.class, intent).setup().get();
        AppHost.settle();
        return screen;
    }

    private static InforUpdateBinding2 binding(InforUpdateActivity screen) {
        return (InforUpdateBinding2) screen.getBinding();
    }

    private static void save(InforUpdateActivity screen) {
        // Saving is triggered through the back view. Each check afterwards depends on the settle
        // that follows.
        binding(screen).back.performClick();
        AppHost.settle();
    }

    @Test
    public void aNewNicknameIsSavedAndHandedBack() {
        InforUpdateActivity screen = open(0, "Student One");
        assertEquals("Student One", binding(screen).editFirst.getText().toString());
        binding(screen).editFirst.setText("Student Uno");
        save(screen);

        assertEquals("Student Uno", account().getAsJsonObject("user").get("nickname").getAsString());
        assertTrue(screen.isFinishing());
        // The nickname mode answers with result code 0, and the new name is in the result intent.
        assertEquals(0, shadowOf(screen).getResultCode());
        assertEquals("Student Uno", shadowOf(screen).getResultIntent().getStringExtra(ExtraKeys.INSTANCE.getInfoContentResult()));
    }

    @Test
    public void aNewEmailIsSavedAndAnEmptyOneIsNotSent() {
        InforUpdateActivity screen = open(1, "student01@mail.example");
        // An empty e-mail is not sent: the screen stays open and the stored address is unchanged.
        binding(screen).editFirst.setText("");
        save(screen);
        assertFalse(screen.isFinishing());
        assertEquals("student01@mail.example", account().get("email").getAsString());

        binding(screen).editFirst.setText("student.one@mail.example");
        save(screen);
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        // A saved e-mail is written both to the nested user object and to the account's top-level
        // email.
        assertEquals("student.one@mail.example", account().getAsJsonObject("user").get("email").getAsString());
        assertEquals("student.one@mail.example", account().get("email").getAsString());
    }

    private static void fillPasswords(InforUpdateActivity screen, String old, String fresh, String confirm) {
        binding(screen).editFirst.setText(old);
        binding(screen).editSecond.setText(fresh);
        binding(screen).editThird.setText(confirm);
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOneAndAMatchingNewOne() {
        InforUpdateActivity screen = open(2, null);

        // Checks run before any request: a confirmation differing by one character gives rule 5's
        // toast.
        fillPasswords(screen, "Passw0rd!", "N3w-Passw0rd", "N3w-Passw0rt");
        save(screen);
        assertEquals(screen.getString(R.string.psw_input_rule5), ShadowToast.getTextOfLatestToast());

        // All three fields empty gives rule 6's toast.
        fillPasswords(screen, "", "", "");
        save(screen);
        assertEquals(screen.getString(R.string.psw_inout_rule6), ShadowToast.getTextOfLatestToast());

        // A well-formed new password with the wrong old one is refused by the backend. Its message
        // is toasted and the stored password stays as it was.
        fillPasswords(screen, "Wrong-Passw0rd", "N3w-Passw0rd", "N3w-Passw0rd");
        save(screen);
        assertEquals("wrong old password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("Passw0rd!", account().get("password").getAsString());

        // Only the right old password with a matching confirmation finishes the screen and stores
        // the new password.
        fillPasswords(screen, "Passw0rd!", "N3w-Passw0rd", "N3w-Passw0rd");
        save(screen);
        assertTrue(screen.isFinishing());
        assertEquals("N3w-Passw0rd", account().get("password").getAsString());
    }
}
