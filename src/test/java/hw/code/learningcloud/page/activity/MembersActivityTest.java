/*
 * Robolectric tests of the member centre and the membership-code screen. Each test snapshots the
 * "vipUsers" and "activationCodes" tables before it runs and restores them afterwards, because
 * redeeming a code changes both. The seed gives student01 (user u1) a membership ending 200 days
 * from today, and teacher01 (user u2) none. Code "V8M3X1" adds 365 days from the current end,
 * while "V2Q7R5" is refused by the server. The code screen is opened the way the search screen
 * opens it, with the code in the search-content extra, and submit clicks its activate button and
 * waits.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.test.R;

/**
 * The member centre (membership state from the server; activate or renew) and the membership
 * code screen it opens, as the search screen opens it too (the code under search_content).
 */
@RunWith(RobolectricTestRunner.class)
public class MembersActivityTest {

    private JsonArray vipUsers;
    private JsonArray codes;

    @Before
    public void keepTheMemberships() {
        // Deep copies, so the redemptions a test makes do not reach the snapshot that @After puts
        // back.
        vipUsers = AppHost.backend().table("vipUsers").deepCopy();
        codes = AppHost.backend().table("activationCodes").deepCopy();
    }

    @After
    public void signOutAndRestoreTheMemberships() {
        PreferenceUtil.removeAll();
        AppHost.restore("vipUsers", vipUsers);
        AppHost.restore("activationCodes", codes);
    }

    private static JsonObject vipRow(String userId) {
        return Rows.find(AppHost.backend(), "vipUsers", "userId", userId);
    }

    private static MemberCenterActivity memberCentre() {
        // Obtains the backend before the screen is built, so it is ready when the screen's first
        // request goes out.
        AppHost.backend();
        MemberCenterActivity screen = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        AppHost.settle();
        return screen;
    }

    private static MembersActivity members(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MembersActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(), code);
        MembersActivity screen = Robolectric.buildActivity(MembersActivity.class, intent).setup().get();
        AppHost.settle();
        return screen;
    }

    private static void submit(MembersActivity screen) {
        // The activate button is found by its label text; settling lets the redeem request and its
        // response handling finish.
        AppHost.findText(screen.binding.getRoot(), screen.getString(R.string.member_code_activate)).performClick();
        AppHost.settle();
    }

    @Test
    public void theMemberCentreShowsTheMembershipAndRenewsIt() {
        AppHost.signIn("student01");
        MemberCenterActivity centre = memberCentre();
        // The expected text is the ExpirationDate format filled with the ISO date 200 days ahead,
        // matching the seeded membership.
        String until = centre.getString(R.string.ExpirationDate, LocalDate.now().plusDays(200).toString());
        assertNotNull(AppHost.findText(centre.binding.getRoot(), until));
        assertEquals(centre.getString(R.string.RenewVip), centre.binding.secondText.getText().toString());

        centre.binding.secondText.performClick();
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(MembersActivity.class.getName(), opened.getComponent().getClassName());

        // The code is redeemed: a year more, remembered, and shown in the dialog.
        MembersActivity screen = members("V8M3X1");
        assertEquals("V8M3X1", screen.binding.codeInput.getText().toString());
        submit(screen);
        // A renewal adds to the existing end, not to today: 200 days left plus 365 gives 565 days
        // from today.
        String renewed = LocalDate.now().plusDays(200 + 365).toString();
        assertEquals(renewed, vipRow("u1").get("vipExpireDate").getAsString());
        // The new end is written both to the backend row and to the "MemberData" entry in ACache,
        // which the app reads back.
        assertEquals(renewed, ((MemberData) ACache.get(screen).getAsObject("MemberData")).getVipExpireDate());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("activeMemberDialogFragment"));
    }

    @Test
    public void theSuccessDialogStillOpensTheMemberCentreWhenTheScreenIsMadeAgain() {
        AppHost.signIn("student01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MembersActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(), "V8M3X1");
        // The controller is kept rather than just the activity, because the test recreates the
        // screen through it.
        org.robolectric.android.controller.ActivityController<MembersActivity> screen = Robolectric.buildActivity(MembersActivity.class, intent).setup();
        AppHost.settle();
        submit(screen.get());

        // As on turning the device: the system makes the screen and its dialog again.
        screen.recreate();
        AppHost.settle();
        // After recreation the fragment manager restores the dialog under the same tag. It must
        // still show the renewed date and still open the member centre, finishing the code screen.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("activeMemberDialogFragment");
        String until = screen.get().getString(R.string.ExpirationDate, LocalDate.now().plusDays(200 + 365).toString());
        assertNotNull(AppHost.findText(dialog.getView(), until));
        dialog.getView().findViewById(R.id.tv_look_member).performClick();
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aUserWithoutMembershipIsOfferedACodeAndAWrongOneIsRefused() {
        AppHost.signIn("teacher01");
        MemberCenterActivity centre = memberCentre();
        assertEquals(centre.getString(R.string.member_code_activate), centre.binding.secondText.getText().toString());

        // An empty search content leaves the input empty, so the first submit is rejected on the
        // client with a toast.
        MembersActivity screen = members("");
        submit(screen);
        assertEquals(screen.getString(R.string.vipcode_can_not_be_null), ShadowToast.getTextOfLatestToast());
        screen.binding.codeInput.setText("V2Q7R5");
        submit(screen);
        // The refusal text is the server's message shown as is, and no membership row is created
        // for u2.
        assertEquals("invalid membership code", ShadowToast.getTextOfLatestToast());
        assertNull(vipRow("u2"));

        screen.binding.codeInput.setText("V8M3X1");
        submit(screen);
        // With no earlier membership the year counts from today: 365 days, not 565.
        assertEquals(LocalDate.now().plusDays(365).toString(), vipRow("u2").get("vipExpireDate").getAsString());
        MemberCenterActivity after = memberCentre();
        assertEquals(after.getString(R.string.RenewVip), after.binding.secondText.getText().toString());
    }
}
