/*
 * Opens the teaching tab through TeachingTab before each test and closes it after. The tab's pager
 * holds three TaskFragment lists: 0 to be started, 1 ongoing and 2 finished. The tests page the
 * finished list through its refresh layout, checking adapter size and curPage, and make one page
 * fail by adding an unreadable row to the backend's teachingPlans table. They also compare a row's
 * quota with the stored plan, open a plan from a row, and post LogoutSuccess to empty the list.
 * The Config qualifier fixes the screen size for layout.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.TeachPlanBean;
import hw.code.learningcloud.test.R;

/**
 * The teaching tab's lists of plans per state (to be started, ongoing, finished): ten a page, more
 * on pulling up until the last page; the finished list with the trainees' average rating; the
 * rows' trainee quota; a row opens its plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TaskFragmentTest {

    /**
     * Set fresh in the before-method and shared by each test and the helpers.
     */
    private TeachingTab tab;

    @Before
    public void openTheTeachingTab() {
        tab = TeachingTab.open();
    }

    @After
    public void closeAndPutThePlansBack() {
        tab.close();
    }

    @Test
    public void theFinishedListPagesAndShowsTheAverageRating() {
        tab.fragment.binding.finishedTab.performClick();
        AppHost.settle();
        // Clicking the finished tab moves the pager to position 2.
        assertEquals(2, tab.fragment.binding.tabPager.getCurrentItem());
        TaskFragment finished = list(2);
        assertEquals(tab.activity.getString(R.string.Completed), finished.binding24.statusText.getText().toString());
        // Twelve finished plans rated 4.6, 4.2, 4.8, 3.9, 4.4, 4.0, 4.7, 3.6, 4.5, 4.1, 4.9 and 4.3.
        assertEquals(tab.activity.getString(R.string.average_satisfaction) + "4.3", finished.binding24.satisfactionText.getText().toString());
        // The ratings listed above sum to 52.0, and 52.0 / 12 = 4.33, shown as 4.3; the first page
        // holds 10 of the 12 plans.
        assertEquals(10, finished.adapter.getData().size());

        finished.binding24.refreshLayout.autoLoadMore();
        AppHost.settle();
        // The second page adds the last two plans, 10 + 2 = 12, and curPage becomes 2.
        assertEquals(12, finished.adapter.getData().size());
        assertEquals(2, finished.curPage);

        // The last page is in: pulling up again asks for nothing more.
        finished.binding24.refreshLayout.autoLoadMore();
        AppHost.settle();
        // All 12 of 12 are loaded, so neither the size nor curPage changes.
        assertEquals(12, finished.adapter.getData().size());
        assertEquals(2, finished.curPage);
        // Each of the twelve rows has status 5, the finished state in this data.
        for (TeachPlanBean plan : finished.adapter.getData()) assertEquals(5, plan.getStatus());
    }

    @Test
    public void aPageThatFailsToArriveIsAskedForAgainOnTheNextPull() {
        tab.fragment.binding.finishedTab.performClick();
        AppHost.settle();
        TaskFragment finished = list(2);
        assertEquals(10, finished.adapter.getData().size());
        // A row the server can't read makes its plan list fail.
        AppHost.backend().table("teachingPlans").add(com.google.gson.JsonNull.INSTANCE);
        // Resetting the toast shadow first means the non-null check below can only pass on a toast
        // from this failed load.
        org.robolectric.shadows.ShadowToast.reset();
        finished.binding24.refreshLayout.autoLoadMore();
        AppHost.settle();
        assertEquals(10, finished.adapter.getData().size());
        // curPage stays 1 after the failure, so the next pull asks for page 2 again.
        assertEquals(1, finished.curPage);
        // The failure is told.
        assertTrue(org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        // Removing the last row takes out the JsonNull just added, so the retry succeeds.
        AppHost.backend().table("teachingPlans").remove(AppHost.backend().table("teachingPlans").size() - 1);
        finished.binding24.refreshLayout.autoLoadMore();
        AppHost.settle();
        assertEquals(12, finished.adapter.getData().size());
    }

    @Test
    public void aRowOfTheToBeStartedListOpensItsPlan() {
        // Rows of the ongoing list (shown first) and the to-be-started list show the trainee quota.
        assertRowShowsItsQuota(list(1));
        tab.fragment.binding.pendingTab.performClick();
        AppHost.settle();
        // The pager scrolls to the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TaskFragment toBeStarted = list(0);
        // The seeded data has two plans waiting to start.
        assertEquals(2, toBeStarted.adapter.getData().size());
        assertTrue(AppHost.texts(toBeStarted.getView()).toString(), AppHost.texts(toBeStarted.getView()).contains("Serverless Application Lab"));
        assertRowShowsItsQuota(toBeStarted);

        // The row is found by pl8's adapter index rather than a fixed position, so the row clicked
        // is the one for pl8.
        toBeStarted.binding24.recyclerView.findViewHolderForAdapterPosition(
                toBeStarted.adapter.getData().indexOf(find(toBeStarted, "pl8"))).itemView.performClick();
        Intent opened = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(TeachPlanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pl8", opened.getStringExtra("teachPlanId"));
    }

    @Test
    public void signingOutClearsThePlansAndAsksToSignIn() {
        TaskFragment ongoing = list(1);
        assertTrue(ongoing.adapter.getData().size() > 0);
        // What the settings screen stores and announces on signing out.
        PreferenceUtil.removeAll();
        EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
        AppHost.settle();
        // After the event the adapter is empty and shows its empty view, and noLoginView has a
        // parent, so it is in the view tree.
        assertEquals(0, ongoing.adapter.getData().size());
        assertTrue(ongoing.adapter.hasEmptyView());
        assertTrue(ongoing.noLoginView.getParent() != null);
    }

    private TaskFragment list(int position) {
        // Position is the pager index: 0 to be started, 1 ongoing, 2 finished.
        return (TaskFragment) ((app.adapter2.TitledFragmentPagerAdapter) tab.fragment.binding.tabPager.getAdapter()).getItem(position);
    }

    private static void assertRowShowsItsQuota(TaskFragment list) {
        // Row 0 must be laid out for findViewHolderForAdapterPosition to return a holder; the
        // fixed screen size keeps it on screen.
        TextView quota = list.binding24.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_people_count);
        assertTrue(quota.isShown());
        // The shown quota must equal the stored plan's traineeQuota as text, looked up by the
        // first row's teachingPlanId.
        assertEquals(TeachingTab.plan(list.adapter.getData().get(0).getTeachingPlanId()).get("traineeQuota").getAsString(), quota.getText().toString());
    }

    private static TeachPlanBean find(TaskFragment list, String teachingPlanId) {
        for (TeachPlanBean plan : list.adapter.getData()) {
            if (teachingPlanId.equals(plan.getTeachingPlanId())) return plan;
        }
        // Failing here names the missing plan; otherwise indexOf would give -1 and the click would
        // hit a null view holder.
        throw new AssertionError(teachingPlanId + " not listed");
    }
}
