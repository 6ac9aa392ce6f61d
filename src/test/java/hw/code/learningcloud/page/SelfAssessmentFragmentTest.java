/*
 * Builds MainActivity, selects the FindFragment's self-assessment tab and reads the listed plan
 * names from the tab's adapter. One test, signed in as student01, opens the filter panel and
 * clicks two chips. It then checks the narrowed list and the WebActivity intent of the first row.
 * The other test stays signed out and checks that a row starts LoginActivity instead.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.WebData;

/**
 * The home tab's assessment tab: the published self-assessments, narrowed by its filter chips,
 * each opening its assessment page (after sign-in).
 */
@RunWith(RobolectricTestRunner.class)
public class SelfAssessmentFragmentTest {

    /** Each test starts signed out (an earlier test class may leave a user signed in). */
    @Before
    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    private static SelfAssessmentFragment openTab() {
        // The backend is touched before the activity is built, so it is in place when the screen
        // first loads.
        AppHost.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.tabLayout.getTabAt(FindFragment.TAB_SELF_ASSESSMENT).select();
        AppHost.settle();
        // The tab is taken from the FindFragment's fragment list at the same index that was
        // selected.
        return (SelfAssessmentFragment) find.fragments.get(FindFragment.TAB_SELF_ASSESSMENT);
    }

    private static List<String> names(SelfAssessmentFragment tab) {
        List<String> out = new ArrayList<>();
        // Names come out in adapter order; the checks use contains, so the order itself is never
        // asserted.
        for (ExamPlan4BaseVOBean plan : tab.mAdapter.getData()) out.add(plan.getName());
        return out;
    }

    @Test
    public void theFiltersNarrowTheListAndAnAssessmentOpensItsPage() {
        AppHost.signIn("student01");
        SelfAssessmentFragment tab = openTab();
        List<String> all = names(tab);
        assertTrue(all.toString(), all.contains("Cloud Readiness Self-Assessment"));
        assertTrue(all.toString(), all.contains("Team Training Needs Survey"));

        // The enterprise kind only (ext0 1).
        tab.mBinding.layoutTwo.performClick();
        // After layoutTwo is clicked, both chips must be shown, so the clicks below reach visible
        // views.
        assertTrue(tab.mBinding.textD.isShown());
        assertTrue(tab.mBinding.textC.isShown());
        tab.mBinding.textD.performClick();
        tab.mBinding.textC.performClick();
        // Idling the main looper 100 ms lets work the chip clicks posted with a delay run before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.settle();
        List<String> enterprise = names(tab);
        assertTrue(enterprise.toString(), enterprise.contains("Team Training Needs Survey"));
        assertFalse(enterprise.toString(), enterprise.contains("Cloud Readiness Self-Assessment"));

        // The first row is tapped, and the URL check reads the id of adapter item 0, so it holds
        // whichever plan comes first.
        Intent page = AppHost.tap(tab.mBinding.resultList.getChildAt(0));
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebData web = (WebData) page.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        // The companySelfAssessment path with type=1 matches the enterprise kind chosen above.
        assertTrue(web.getUrl(), web.getUrl().contains("companySelfAssessment?examPlanId=" + tab.mAdapter.getItem(0).getId() + "&type=1"));
        // The default of 0 differs from the expected 2, so a missing extra fails this check.
        assertEquals(2, page.getIntExtra(ExtraKeys.Extras.getCePingFlag(), 0));
    }

    @Test
    public void signedOutAnAssessmentAsksForSignIn() {
        SelfAssessmentFragment tab = openTab();
        // There is no signIn call here, so the preferences cleared before the test leave no user.
        assertEquals(LoginActivity.class.getName(), AppHost.tap(tab.mBinding.resultList.getChildAt(0)).getComponent().getClassName());
    }
}
