package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.test.R;

/**
 * The home tab's members tab for a user without membership: it offers the code and opens the
 * membership code screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterFragmentTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    @Test
    public void withoutMembershipTheTabOpensTheCodeScreen() {
        AppHost.signIn("teacher01");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.tabLayout.getTabAt(FindFragment.TAB_MEMBER_CENTER).select();
        AppHost.settle();
        View tab = find.fragments.get(FindFragment.TAB_MEMBER_CENTER).getView();
        assertNotNull(AppHost.findText(tab, activity.getString(R.string.member_code_activate)));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier steps started
        }
        AppHost.findText(tab, activity.getString(R.string.MembersActive)).performClick();
        Intent members = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("", members.getStringExtra(ExtraKeys.Extras.getSearchContent()));
    }
}
