/*
 * Signs in as teacher01, builds MainActivity and switches the first banner page's FindFragment to
 * its member-center tab. It then taps two texts on that tab and checks the intents they start: the
 * code-activation text starts MembersActivity with an empty search-content extra, and the
 * members-active text starts FeedBackActivity.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.test.R;

/**
 * The home tab's members tab for a user without membership: its code button opens the
 * membership code screen, "Become a member" the consultation form.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterFragmentTest {

    @After
    public void signOut() {
        // Clearing every preference undoes the sign-in, so later test classes do not start signed
        // in.
        PreferenceUtil.removeAll();
    }

    @Test
    public void withoutMembershipTheTabOpensTheCodeScreen() {
        AppHost.signIn("teacher01");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        // Item 0 of the banner pager's adapter is the FindFragment; its tab layout and child
        // fragments are reached through their fields.
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.tabLayout.getTabAt(FindFragment.TAB_MEMBER_CENTER).select();
        AppHost.settle();
        // The tab's fragment is read only after the settle, when its view is in place.
        View tab = find.fragments.get(FindFragment.TAB_MEMBER_CENTER).getView();
        // The button is found by its shown text, so the lookup follows the member_code_activate
        // string.
        View activate = AppHost.findText(tab, activity.getString(R.string.member_code_activate));
        assertNotNull(activate);

        Intent members = AppHost.tap(activate);
        assertEquals(MembersActivity.class.getName(), members.getComponent().getClassName());
        // The extra must be present and empty; getStringExtra returns null for a missing extra,
        // which would fail this equality.
        assertEquals("", members.getStringExtra(ExtraKeys.Extras.getSearchContent()));
        Intent form = AppHost.tap(AppHost.findText(tab, activity.getString(R.string.MembersActive)));
        assertEquals(FeedBackActivity.class.getName(), form.getComponent().getClassName());
    }
}
