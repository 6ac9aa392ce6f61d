/*
 * Robolectric tests that start ActiveCourseActivity with a code in the search-content extra, let
 * AppHost settle, and then read the listed plans, the count text, the toast and the backend's
 * activationRecords table. The backend tables stay in place between tests, so the teardown clears
 * what a redemption leaves behind. A later open of the same code counts what is still left to
 * activate. Each test signs in before opening the screen and settles after each click so that
 * requests and dialogs finish before the checks.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;
import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * Redeeming a course code, opened as the search screen opens it (the code under search_content):
 * the plans the code unlocks are listed and activated for the signed-in user; a code that
 * unlocks nothing (unknown or expired) is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveCourseActivityTest {

    /**
     * The first test expects exactly one activation record and a fresh count of 2. Records left
     * from an earlier redemption of C7K2Q9 would make that open count 0 instead.
     */
    @After
    public void signOutAndDropTheActivations() {
        PreferenceUtil.removeAll();
        // Removes rows from index 0 until the table is empty, so the array the backend hands out
        // is emptied in place rather than swapped.
        while (AppHost.backend().table("activationRecords").size() > 0) {
            AppHost.backend().table("activationRecords").remove(0);
        }
        // Only recharge rows that carry an activateCode are removed. The iterator's own remove is
        // used so that deleting during the loop skips no row.
        for (Iterator<JsonElement> r = AppHost.backend().table("rechargeRecords").iterator(); r.hasNext(); ) {
            if (r.next().getAsJsonObject().has("activateCode")) r.remove();
        }
    }

    private static ActiveCourseActivity open(String code) {
        // Called for its side effect before the activity is built.
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveCourseActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(), code);
        // setup() runs the activity through create, start and resume. settle() then lets its
        // pending work finish, so the list is filled before the screen is returned.
        ActiveCourseActivity screen = Robolectric.buildActivity(ActiveCourseActivity.class, intent).setup().get();
        AppHost.settle();
        return screen;
    }

    @Test
    public void aCourseCodeActivatesThePlansItUnlocks() {
        AppHost.signIn("student01");
        ActiveCourseActivity screen = open("C7K2Q9");
        // Collects the texts of every view under the list, so a plan counts as listed if its name
        // appears anywhere in a row.
        List<String> listed = AppHost.texts(screen.binding31.recyclerView);
        assertTrue(listed.toString(), listed.contains("Kubernetes Essentials"));
        assertTrue(listed.toString(), listed.contains("Python for Data Analysis"));
        // The "2" here matches the two plan names asserted just above.
        assertEquals(screen.getString(R.string.you_will_active, "2"), screen.binding31.secondText.getText().toString());
        assertEquals("Activate", screen.binding31.firstText.getText().toString());

        screen.binding31.firstText.performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.active_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("activeCourseDialogFragment"));
        JsonArray records = AppHost.backend().table("activationRecords");
        assertEquals(1, records.size());
        JsonObject record = records.get(0).getAsJsonObject();
        assertEquals("u1", record.get("userId").getAsString());
        assertEquals("C7K2Q9", record.get("activateCode").getAsString());
        // planId is stored as a string holding a JSON array, so it is parsed before its entries
        // are counted.
        JsonArray plans = JsonParser.parseString(record.get("planId").getAsString()).getAsJsonArray();
        assertEquals(2, plans.size());

        // Redeemed once: the same code has nothing left to activate.
        ActiveCourseActivity again = open("C7K2Q9");
        // The second open finds 0 plans for the same code. Tapping Activate then gives the
        // invalid-code toast and adds no second record.
        assertEquals(again.getString(R.string.you_will_active, "0"), again.binding31.secondText.getText().toString());
        again.binding31.firstText.performClick();
        AppHost.settle();
        assertEquals(again.getString(R.string.invalid_activation_code), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppHost.backend().table("activationRecords").size());
    }

    @Test
    public void theSuccessDialogStillClosesTheScreenWhenTheScreenIsMadeAgain() {
        AppHost.signIn("student01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveCourseActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getSearchContent(), "C7K2Q9");
        // The controller is kept, not just the activity, because recreate() is called on it later.
        org.robolectric.android.controller.ActivityController<ActiveCourseActivity> screen = Robolectric.buildActivity(ActiveCourseActivity.class, intent).setup();
        AppHost.settle();
        screen.get().binding31.firstText.performClick();
        AppHost.settle();

        // As on turning the device: the system makes the screen and its dialog again.
        screen.recreate();
        AppHost.settle();
        // The fragment manager brings the dialog back under the same tag, still showing the
        // activated plan.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("activeCourseDialogFragment");
        assertTrue(AppHost.texts(dialog.getView()).toString().contains("Kubernetes Essentials"));
        // Passes only if the tap finishes the recreated activity, so the dialog must act on the
        // new screen and not on the destroyed one.
        dialog.getView().findViewById(R.id.tv_look_active).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aCodeThatUnlocksNothingIsRefused() {
        AppHost.signIn("student01");
        // Both codes have to show a count of 0. The code is passed as the assertion message so a
        // failure names which one broke.
        for (String code : new String[]{"CZZZZZ", "C3X9P0"}) {
            ActiveCourseActivity screen = open(code);
            assertEquals(code, screen.getString(R.string.you_will_active, "0"), screen.binding31.secondText.getText().toString());
            screen.binding31.firstText.performClick();
            AppHost.settle();
            assertEquals(screen.getString(R.string.invalid_activation_code), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, AppHost.backend().table("activationRecords").size());
    }
}
