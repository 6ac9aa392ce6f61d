/*
 * Robolectric tests that reach FeedBackActivity the way a teacher does: sign in, build
 * MemberCenterActivity, click its third entry, and build the started intent by hand. The form's
 * fields are filled, and the head count is picked in the dialog tagged chooseCountDialogFragment.
 * Submit is then checked against the toast, the screen's finishing state and the backend's
 * cooperations table. Every stored form uses the company name COMPANY, so the teardown removes
 * exactly those rows and a later run starts with none.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The consultation form, opened from the member centre of a user without membership: the head
 * count is picked in its dialog, the form is posted and stored at the stand-in, and a form the
 * stand-in refuses (a malformed e-mail address) reports why.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Used both to find the stored form and to remove it after each test.
     */
    private static final String COMPANY = "Fabrikam Consulting";

    @After
    public void signOutAndDropTheForms() {
        PreferenceUtil.removeAll();
        JsonArray rows = AppHost.backend().table("cooperations");
        // Walks backwards so that removing row i does not shift the rows still to be checked.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (COMPANY.equals(rows.get(i).getAsJsonObject().get("departmentName").getAsString())) rows.remove(i);
        }
    }

    /**
     * Asserts that the third entry really started FeedBackActivity before building the screen from
     * that same intent.
     */
    private static FeedBackActivity openFromMemberCentre() {
        AppHost.signIn("teacher01");
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        AppHost.settle();
        centre.binding.thirdText.performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        AppHost.settle();
        return form;
    }

    private static JsonObject stored() {
        return Rows.find(AppHost.backend(), "cooperations", "departmentName", COMPANY);
    }

    @Test
    public void aFilledFormIsPostedAndStored() {
        FeedBackActivity form = openFromMemberCentre();
        // Submit starts disabled on an empty form and is enabled only once the fields and the
        // agree box are set, as the later assertion shows.
        assertFalse(form.binding35.submitButton.isEnabled());
        form.binding35.compEdit.setText(COMPANY);
        form.binding35.nameEdit.setText("Teacher One");
        form.binding35.phoneEdit.setText("13800000002");
        form.binding35.areaEdit.setText("North");
        form.binding35.trainObjectEdit.setText("Support engineers");
        form.binding35.trainPeopleCountEdit.setText("40");
        form.binding35.agreeCheckBox.setChecked(true);
        assertTrue(form.binding35.submitButton.isEnabled());

        form.binding35.empNumView.performClick();
        AppHost.settle();
        DialogFragment count = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("chooseCountDialogFragment");
        // Tapping the 100 option fills the count field with one_hundred_people. The form then
        // stores organizationScale "2", as asserted below.
        count.getView().findViewById(R.id.tv_100).performClick();
        AppHost.settle();
        assertEquals(form.getString(R.string.one_hundred_people), form.binding35.empNumView.getText().toString());

        form.binding35.submitButton.performClick();
        AppHost.settle();
        assertEquals(form.getString(R.string.ApplicationIsSuccessful), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject row = stored();
        assertEquals("13800000002", row.get("phone").getAsString());
        assertEquals("2", row.get("organizationScale").getAsString());
        assertEquals("40", row.get("trainingNumber").getAsString());
        // E-mail was left empty, so the stored row has no email key at all.
        assertFalse(row.has("email"));
    }

    @Test
    public void theHeadcountPickerOpenWhenTheScreenIsMadeAgainClosesAndTheNewScreenPicksAgain() {
        AppHost.signIn("teacher01");
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        AppHost.settle();
        centre.binding.thirdText.performClick();
        // The controller is kept so the form can be recreated while the picker is open.
        org.robolectric.android.controller.ActivityController<FeedBackActivity> screen =
                Robolectric.buildActivity(FeedBackActivity.class, shadowOf(centre).getNextStartedActivity()).setup();
        AppHost.settle();
        screen.get().binding35.empNumView.performClick();
        AppHost.settle();

        // As on turning the device: the picker made again has no field to fill and closes.
        screen.recreate();
        AppHost.settle();
        FeedBackActivity form = screen.get();
        // After recreation the picker is gone, because the restored dialog has no field to fill
        // and closes.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("chooseCountDialogFragment"));
        form.binding35.empNumView.performClick();
        AppHost.settle();
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("chooseCountDialogFragment")).getView().findViewById(R.id.tv_1000).performClick();
        AppHost.settle();
        assertEquals(form.getString(R.string.thousand_people), form.binding35.empNumView.getText().toString());
    }

    @Test
    public void aMalformedEmailIsRefused() {
        FeedBackActivity form = openFromMemberCentre();
        form.binding35.compEdit.setText(COMPANY);
        // An address with no "@" is refused by the backend. Its message is shown as the toast, the
        // form stays open and no row is stored.
        form.binding35.emailEdit.setText("teacher01.mail.example");
        form.binding35.agreeCheckBox.setChecked(true);
        form.binding35.submitButton.performClick();
        AppHost.settle();
        assertEquals("invalid email", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(null, stored());
    }
}
