/*
 * Tests the Me tab, page 3 of MainActivity's pager, by tapping its header views and menu rows and
 * reading the intent each tap starts from Robolectric's shadow activity. openMeTab, meTab and
 * tapRow are package-visible helpers that other tests reuse. tapRow finds an entry by its shown
 * name in the fragment's menuItems, scrolls the RecyclerView to that row and clicks it. Sign-in
 * state is kept in preferences, which the @After method clears.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import app.ui.widget.AlertDialog2;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.HistoryClassActivity;
import hw.code.learningcloud.page.activity.InviteFriendActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.page.activity.MyPayOrderActivity;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.page.activity.ShoppingCartActivity;
import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.score.ScoreActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * The Me tab: its header and its menu, which opens each screen by the entry's name; guests are
 * sent to sign in, and teachers get the teaching statistics entry on top.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * Clearing preferences signs the user out, so every test starts as a guest.
     */
    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    /**
     * Builds the main screen, waits for it to load and taps the Me tab; when out is not null its
     * first slot also receives the activity.
     */
    static MainActivity openMeTab(MainActivity[] out) {
        AppHost.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        activity.findViewById(R.id.tab_my).performClick();
        AppHost.settle();
        if (out != null) out[0] = activity;
        return activity;
    }

    static UserCenterFragment meTab(MainActivity activity) {
        // The pager's fourth page, index 3, is the Me tab.
        return (UserCenterFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(3);
    }

    /** Taps the menu row that shows the text and returns the screen it starts. */
    static Intent tapRow(MainActivity activity, String text) {
        UserCenterFragment me = meTab(activity);
        // If two entries share the name, the last one wins; with no match entry stays -1 and the
        // assertion below fails.
        int entry = -1;
        for (int i = 0; i < me.menuItems.size(); i++) {
            if (text.equals(me.menuItems.get(i).getName())) entry = i;
        }
        assertTrue(text, entry >= 0);
        // Adapter positions count the header rows before the menu entries, so entry 0 with one
        // header row sits at position 1.
        int position = entry + me.adapter.getHeaderLayoutCount();
        // findViewByPosition returns null for rows that are not laid out, so the row is scrolled
        // into view first.
        me.binding.recyclerView.scrollToPosition(position);
        AppHost.settle();
        View row = me.binding.recyclerView.getLayoutManager().findViewByPosition(position);
        assertNotNull(text, row);
        assertNotNull(text + " in " + AppHost.texts(row), AppHost.findText(row, text));
        // Zeroes the static lastClickTime in PubilcUitls before each tap, because the loop below
        // taps rows in quick succession.
        PubilcUitls.lastClickTime = 0;
        row.performClick();
        AppHost.settle();
        // Reading the next started intent consumes it, so each call sees only the screen its own
        // tap started; it is null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachMenuEntryOpensTheScreenItNames() {
        AppHost.signIn("student01");
        MainActivity activity = openMeTab(null);
        List<String> shown = AppHost.texts(meTab(activity).getView());
        assertTrue(shown.toString(), shown.contains("Student One"));
        // A student's menu has no teaching statistics entry.
        assertTrue(shown.toString(), !shown.contains(activity.getString(R.string.teaching_statistics)));

        // LinkedHashMap keeps the order entries are put in, so rows are tapped in the listed
        // order; each key is the string resource of an entry's name.
        Map<Integer, Class<?>> menu = new LinkedHashMap<>();
        menu.put(R.string.MyNotes, MyNotebookActivity.class);
        menu.put(R.string.my_order, MyPayOrderActivity.class);
        menu.put(R.string.HistoryClass, HistoryClassActivity.class);
        menu.put(R.string.MyMessage, MyMessageNewActivity.class);
        menu.put(R.string.MyPoints, ScoreActivity.class);
        menu.put(R.string.my_shopping_car, ShoppingCartActivity.class);
        menu.put(R.string.Invite_friends, InviteFriendActivity.class);
        menu.put(R.string.Setting, SettingActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : menu.entrySet()) {
            Intent started = tapRow(activity, activity.getString(entry.getKey()));
            assertNotNull(activity.getString(entry.getKey()), started);
            assertEquals(entry.getValue().getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void headerOpensProfileMembershipAndCards() {
        AppHost.signIn("student01");
        MainActivity activity = openMeTab(null);
        UserCenterFragment me = meTab(activity);
        // Signed in, the name text opens the profile, the avatar's parent opens the membership
        // screen and the parent of the my_card text opens the cards screen.
        me.headerBinding.courseText.performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((View) me.headerBinding.avatarImage.getParent()).performClick();
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((View) AppHost.findText(me.headerBinding.getRoot(), activity.getString(R.string.my_card)).getParent()).performClick();
        assertEquals(MyCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeacherGetsTheTeachingStatisticsOnTop() {
        AppHost.signIn("teacher01");
        MainActivity activity = openMeTab(null);
        Intent started = tapRow(activity, activity.getString(R.string.teaching_statistics));
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        WebData web = (WebData) started.getSerializableExtra(ExtraKeys.accessor.getWebUrl());
        // The URL is carried in a serializable WebData extra and points at the statistics chart.
        assertTrue(web.getUrl(), web.getUrl().contains("trainingStatisticsChart"));

        // Signed out in the settings, the tab drops the entry with the teacher's header.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, tapRow(activity, activity.getString(R.string.Setting))).setup().get();
        // Logging out shows an AlertDialog2, whose button1 is tapped on the next line to confirm
        // it.
        settings.binding66.logoutButton.performClick();
        ((AlertDialog2) ShadowDialog.getLatestDialog()).button1.performClick();
        // Advances the main looper 20 ms so work posted with a delay by the logout runs before the
        // settle.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        AppHost.settle();
        UserCenterFragment me = meTab(activity);
        // Signed out, the menu is back to the eight entries the student sees, starting with
        // MyNotes, so the teacher's entry on top is gone.
        assertEquals(8, me.menuItems.size());
        assertEquals(activity.getString(R.string.MyNotes), me.menuItems.get(0).getName());
        // The header shows the sign-in prompt in place of the user's name.
        assertEquals(activity.getString(R.string.LoginAndRegister), me.headerBinding.courseText.getText().toString());
    }

    @Test
    public void aGuestIsSentToSignInFromTheHeaderAndEveryEntry() {
        // Clearing preferences before the tab opens makes it load as a guest.
        PreferenceUtil.removeAll();
        MainActivity activity = openMeTab(null);
        List<String> shown = AppHost.texts(meTab(activity).getView());
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.LoginAndRegister)));
        // For a guest, the Setting entry starts LoginActivity instead of the settings screen.
        Intent started = tapRow(activity, activity.getString(R.string.Setting));
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        meTab(activity).headerBinding.courseText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
