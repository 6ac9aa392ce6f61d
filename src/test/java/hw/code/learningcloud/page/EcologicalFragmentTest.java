/*
 * Opens the partners tab (FindFragment tab 3), checks a partner name from its feed, then fills the
 * application form's five fields and submits it. A valid form gives the success toast, a row in
 * the cooperations table and an emptied form. A malformed email gives the backend's refusal text
 * as a toast, stores nothing and keeps the input. COMPANY marks the rows this class creates:
 * stored() finds them and @After deletes them, so a later run still sees no row before submitting.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.adapter2.BannerViewModel;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.test.R;

/**
 * The home tab's partners tab: the eco-cooperation page from its static feed, and its
 * application form posted to the stand-in and stored; a form the stand-in refuses says why.
 */
@RunWith(RobolectricTestRunner.class)
public class EcologicalFragmentTest {

    /**
     * Written into the enterprise field and stored as departmentName, which is how rows from this
     * class are recognised.
     */
    private static final String COMPANY = "Northwind Training Partners";

    @After
    public void dropTheApplications() {
        JsonArray rows = AppHost.backend().table("cooperations");
        // Iterates from the end so removing index i does not shift rows still to be checked. For
        // example, with matches at 1 and 2, index 2 is removed before index 1.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (COMPANY.equals(rows.get(i).getAsJsonObject().get("departmentName").getAsString())) rows.remove(i);
        }
    }

    private static EcologicalFragment openTab() {
        AppHost.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.tabLayout.getTabAt(3).select();
        AppHost.settle();
        return (EcologicalFragment) find.fragments.get(3);
    }

    /** The application stored with the enterprise typed as its departmentName. */
    private static JsonObject stored() {
        // Returns the first row whose departmentName is COMPANY, or null when there is none, as
        // the refusal test expects.
        return Rows.find(AppHost.backend(), "cooperations", "departmentName", COMPANY);
    }

    /** The form's field that shows the hint, as the user finds it. */
    private static EditText field(EcologicalFragment tab, int hint) {
        // Fields are located the way a user finds them, by their hint; contentEquals compares the
        // string with the CharSequence hint, and a missing field fails the test with the hint's
        // text.
        for (View view : tab.getView().getFocusables(View.FOCUS_DOWN)) {
            if (view instanceof EditText && tab.getString(hint).contentEquals(((EditText) view).getHint())) return (EditText) view;
        }
        throw new AssertionError("no field " + tab.getString(hint));
    }

    /**
     * Fills all five fields; only the email differs between the tests, so the email alone decides
     * whether the backend accepts the form.
     */
    private static void fill(EcologicalFragment tab, String email) {
        field(tab, R.string.Nickname).setText("Dana Lee");
        field(tab, R.string.Enterprise).setText(COMPANY);
        field(tab, R.string.Phone).setText("13900000031");
        field(tab, R.string.Email).setText(email);
        field(tab, R.string.explain_your_problem_in_one_sentence).setText("Co-deliver the cloud bootcamp");
    }

    @Test
    public void thePageShowsThePartnersAndTheFormIsStored() {
        EcologicalFragment tab = openTab();
        List<String> texts = AppHost.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Northwind Logistics"));

        fill(tab, "dana.lee@mail.example");
        // The submit button must be enabled once every field holds text.
        assertTrue(tab.binding11.firstText.isEnabled());
        tab.binding11.firstText.performClick();
        AppHost.settle();
        assertEquals(tab.getString(R.string.ApplicationIsSuccessful), ShadowToast.getTextOfLatestToast());
        JsonObject row = stored();
        assertEquals("Dana Lee", row.get("name").getAsString());
        assertEquals("13900000031", row.get("phone").getAsString());
        assertEquals("dana.lee@mail.example", row.get("email").getAsString());
        // The form's one-sentence problem is stored as trainingPurpose, and the enterprise becomes
        // departmentName, checked through stored().
        assertEquals("Co-deliver the cloud bootcamp", row.get("trainingPurpose").getAsString());
        // The form is cleared for the next application.
        assertEquals("", tab.binding11.keywordEdit.getText().toString());
    }

    @Test
    public void aMalformedEmailIsRefused() {
        EcologicalFragment tab = openTab();
        fill(tab, "dana.lee");
        tab.binding11.firstText.performClick();
        AppHost.settle();
        // The toast carries the backend's refusal message as it was returned, not a resource
        // string.
        assertEquals("invalid email", ShadowToast.getTextOfLatestToast());
        assertNull(stored());
        // After a refusal the name field keeps what was typed, unlike after a success.
        assertEquals("Dana Lee", tab.binding11.keywordEdit.getText().toString());
    }
}
