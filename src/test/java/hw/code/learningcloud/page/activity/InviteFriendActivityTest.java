/*
 * Robolectric tests of the invite-friend screen, reached by tapping its entry in the Me tab's
 * menu. Gallery replaces MediaStore's insertImage so each saved picture is recorded by name rather
 * than written. The save test answers the storage request by hand, first refused and then granted
 * app-wide, and checks the toast, the saved PNG and a media-scan broadcast. The share test
 * registers the two share-target activities with the shadow package manager, then reads the
 * intents the screen starts. Gallery.saved is static and is cleared only by the save test, while
 * @After drops storage roots and preferences.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.r.ImageShareUtil;
import hw.code.learningcloud.test.R;

/**
 * Inviting a friend, opened from the Me tab's menu: the invitation card is saved to the gallery
 * once storage may be written (refused, the screen says why), or shared as a picture to a chat or
 * to Moments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InviteFriendActivityTest.Gallery.class)
public class InviteFriendActivityTest {

    /** The device's gallery: keeps the names of the pictures put into it. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static, so it lives for the whole run and is shared by every test that saves. A test
         * that counts saves must clear it first, as the save test does.
         */
        static final List<String> saved = new ArrayList<>();

        /**
         * Robolectric calls this in place of the real insertImage. The returned URI ends with the
         * running count, so the first save yields ".../media/1" and the second ".../media/2".
         */
        @Implementation
        protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
            saved.add(name);
            return "content://media/external/images/media/" + saved.size();
        }
    }

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @After
    public void forgetTheStorageRoots() throws Exception {
        // Reuses the user-info tests' cleanup for the storage roots. Preferences are removed
        // because they outlast a test and would leave the next one signed in.
        UserInfoActivityTest.forgetTheStorageRoots();
        PreferenceUtil.removeAll();
    }

    private static InviteFriendActivity open() {
        return AppHost.follow(BuyingSteps.tapMeMenu(R.string.Invite_friends), InviteFriendActivity.class);
    }

    /** Taps the button that reads label. */
    private static void tap(InviteFriendActivity screen, String label) {
        // Zeroes the shared last-click time so this tap is not measured against an earlier one;
        // the save test taps Save twice in quick succession. The label found by text is a child of
        // the view that takes the click, so its parent is clicked.
        PubilcUitls.lastClickTime = 0;
        ((View) AppHost.findText(screen.getWindow().getDecorView(), label).getParent()).performClick();
    }

    @Test
    public void theCardIsSavedToTheGalleryOnlyOnceStorageMayBeWritten() {
        Gallery.saved.clear();
        InviteFriendActivity screen = open();

        tap(screen, "Save");
        // 7 is the request code the screen used when the first Save asked for storage; the result
        // below must carry the same code.
        assertEquals(7, shadowOf(screen).getLastRequestedPermission().requestCode);
        // No dialog answers the request under Robolectric, so the result is delivered straight to
        // the screen, with both permissions refused.
        screen.onRequestPermissionsResult(7, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.read_write_permission), ShadowToast.getTextOfLatestToast());

        // Granted at application level, so the second Save writes at once instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tap(screen, "Save");
        assertEquals(screen.getString(R.string.download_success_file_in_photo_album), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Gallery.saved.size());
        // The saved name doubles as the failure message, so a wrong extension shows the whole
        // name.
        assertTrue(Gallery.saved.get(0), Gallery.saved.get(0).endsWith(".png"));
        boolean scanned = false;
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // ORs over every recorded broadcast, so one media-scan intent among any others is
            // enough.
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction());
        }
        assertTrue(scanned);
    }

    @Test
    public void theCardIsSharedToAChatOrToMoments() {
        InviteFriendActivity screen = open();
        // Without these entries the package manager knows no share-target activity, so the share
        // intents could not be resolved.
        for (String activity : new String[]{ImageShareUtil.WECHAT_CHAT_ACTIVITY, ImageShareUtil.WECHAT_MOMENT_ACTIVITY}) {
            shadowOf(screen.getPackageManager()).addActivityIfNotPresent(new ComponentName(ImageShareUtil.WECHAT_PACKAGE, activity));
        }

        tap(screen, "Friends");
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageShareUtil.WECHAT_CHAT_ACTIVITY, send.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
        // The picture travels as a content URI from the test app's FileProvider, whose authority
        // is the package name plus ".fileprovider", not as a file path.
        assertEquals("hw.code.learningcloud.test.fileprovider", picture.getAuthority());

        tap(screen, "Moments");
        assertEquals(ImageShareUtil.WECHAT_MOMENT_ACTIVITY, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
