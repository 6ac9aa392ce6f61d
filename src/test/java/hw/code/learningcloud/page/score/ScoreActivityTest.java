/*
 * Opens ScoreActivity directly for the signed-in student and checks both pages of its pager: the
 * points record and the rules list. The record is paged through its refresh layout's load-more
 * until isLastPage is set. One more load-more then shows that no further entries are added.
 */
package hw.code.learningcloud.page.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.adapter2.ScoreAdapter;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The points screen, opened from the Me tab's menu: the record of the student's points, newest
 * first in pages of ten with the balance after each, and the rules on the second tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    @Test
    public void theRecordPagesByTenAndTheRulesAreListed() {
        AppHost.signIn("student01");
        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)).setup().get();
        AppHost.settle();
        // The fragment list is read once; index 0 must be the record page and index 1 the rules
        // page, or the casts fail.
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        ScoreDetailFragment detail = (ScoreDetailFragment) pages.get(0);
        ScoreAdapter record = (ScoreAdapter) detail.binding.recyclerView.getAdapter();

        assertEquals(10, record.getData().size());
        assertEquals("Daily sign-in", record.getData().get(0).getContent());
        // The newest entry, Daily sign-in, reports a total of 25 after it.
        assertEquals(25, record.getData().get(0).getSourceTotal());
        List<String> shown = AppHost.texts(detail.binding.recyclerView);
        assertTrue(shown.toString(), shown.contains("Daily sign-in"));

        detail.binding.refreshLayout.autoLoadMore();
        AppHost.settle();
        // The second page adds two entries, 10 + 2 = 12, and the oldest, Account registered, lands
        // at index 11.
        assertEquals(12, record.getData().size());
        assertEquals("Account registered", record.getData().get(11).getContent());
        assertTrue(detail.isLastPage);
        // With isLastPage set, another load-more leaves the count at 12.
        detail.binding.refreshLayout.autoLoadMore();
        AppHost.settle();
        assertEquals(12, record.getData().size());

        screen.binding.viewPager.setCurrentItem(1);
        AppHost.settle();
        ScoreRuleFragment rules = (ScoreRuleFragment) pages.get(1);
        List<String> ruleTexts = AppHost.texts(rules.binding.recyclerView);
        assertTrue(ruleTexts.toString(), ruleTexts.contains(screen.getString(R.string.score_rule_tips1)));
        assertTrue(ruleTexts.toString(), ruleTexts.contains(screen.getString(R.string.score_rule_tips5)));
    }
}
