/*
 * Checks the home tab's header through FindFragment, item 0 of MainActivity's pager. AppHost.tap
 * returns the intent a tap started, or null. Preferences are cleared before and after each test,
 * so only tests that call signIn run with a user. The scan flow needs an order: the first tap only
 * requests the camera permission, and the test then delivers a denied result and a granted result
 * straight to onRequestPermissionsResult before tapping again.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.adapter2.BannerViewModel;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.SearchIndexActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.test.R;

/**
 * The home tab's header: the unread-message badge and its button, the hotline, the search box
 * and the scan button (camera permission first).
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    /**
     * Set by start(); used for string resources and for the permission request the scan button
     * records.
     */
    private MainActivity activity;

    /** Each test starts signed out (an earlier test class may leave a user signed in). */
    @Before
    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    private FindFragment start() {
        // The backend is touched before the activity is built, and settle lets the header's
        // requests finish before the fragment is returned.
        AppHost.backend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
    }

    @Test
    public void theBadgeCountsTheUnreadMessagesAndOpensThem() {
        AppHost.signIn("student01");
        FindFragment find = start();
        assertEquals(View.VISIBLE, find.binding.messagePoint.getVisibility());
        // The student's notices that are unread (isreaded 1).
        int unread = 0;
        // Counts the seeded notices for receiver u1 that have isreaded 1, which the seed uses for
        // unread. Three such rows would make the badge read "3".
        for (JsonElement e : AppHost.backend().table("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if ("u1".equals(notice.get("receiverId").getAsString()) && notice.get("isreaded").getAsInt() == 1) unread++;
        }
        // The seed must hold at least one unread notice, or the badge text check would prove
        // nothing.
        assertTrue(unread > 0);
        assertEquals(String.valueOf(unread), find.binding.messagePoint.getText().toString());
        Intent messages = AppHost.tap(find.binding.messageText);
        assertEquals(MyMessageNewActivity.class.getName(), messages.getComponent().getClassName());
    }

    @Test
    public void signedOutTheBadgeIsHiddenAndMessagesAskForSignIn() {
        FindFragment find = start();
        // When signed out, the badge is hidden and the message button leads to sign-in instead of
        // the inbox.
        assertEquals(View.GONE, find.binding.messagePoint.getVisibility());
        assertEquals(LoginActivity.class.getName(), AppHost.tap(find.binding.messageText).getComponent().getClassName());

        Intent dial = AppHost.tap(find.binding.hotlineLayout);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the hotline_number resource.
        assertEquals("tel:" + activity.getString(R.string.hotline_number), dial.getDataString());

        assertEquals(SearchIndexActivity.class.getName(), AppHost.tap(find.binding.searchEdit).getComponent().getClassName());
    }

    @Test
    public void theScanButtonAsksForTheCameraThenOpensTheScanner() {
        FindFragment find = start();
        View scan = find.getView().findViewById(R.id.home_scan_iv);
        // Without the permission the tap starts nothing; it records a request for exactly the
        // camera permission.
        assertNull(AppHost.tap(scan));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // Refused: a hint, no scanner.
        find.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.camera_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Granted: the scanner opens, and opens at once on the next tap.
        find.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The permission is then granted in the shadow application, so the next tap passes the
        // check and opens the scanner without another request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(ScanActivity.class.getName(), AppHost.tap(scan).getComponent().getClassName());
    }
}
