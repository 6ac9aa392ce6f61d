package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * Screens that no other screen of the app opens, each opened with the Intent its code reads: the
 * older two-tab message screen, the membership purchase record (its code loads nothing yet) and
 * the full-screen picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensNothingStartsTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    @Test
    public void theOlderMessageScreenListsInvitationsAndSystemMessagesOnItsTabs() {
        AppHost.signIn("student01");
        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup().get();
        AppHost.settle();
        List<String> tabs = AppHost.texts(screen.binding.tabLayout);
        assertEquals(tabs.toString(), 2, tabs.size());
        assertTrue(tabs.toString(), tabs.contains(screen.getString(R.string.interactive_news)));
        assertTrue(tabs.toString(), tabs.contains(screen.getString(R.string.system_message)));

        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        List<String> invitations = AppHost.texts(pages.get(0).getView());
        assertTrue(invitations.toString(), invitations.contains("Invitation: Cloud Fundamentals Bootcamp"));
        screen.binding.viewPager.setCurrentItem(1);
        AppHost.settle();
        List<String> system = AppHost.texts(pages.get(1).getView());
        assertTrue(system.toString(), system.contains("New course available: Kubernetes Essentials"));
        assertTrue(system.toString(), !system.contains("Invitation: Cloud Fundamentals Bootcamp"));
    }

    @Test
    public void theMembershipPurchaseRecordOpensWithItsList() {
        MemberBuyRecordActivity screen = Robolectric.buildActivity(MemberBuyRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberBuyRecordActivity.class)).setup().get();
        assertNotNull(screen.findViewById(R.id.rv_member_record));
        assertTrue(screen.findViewById(R.id.rv_member_record).isShown());
    }

    @Test
    public void theFullScreenPictureShowsThePictureItIsGiven() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicActivity.class);
        intent.putExtra(ExtraKeys.accessor.getKey(), Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        ShowPicActivity screen = Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_pic)).getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
        assertEquals(20, shown.getBitmap().getHeight());
    }
}
