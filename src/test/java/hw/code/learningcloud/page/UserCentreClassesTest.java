/*
 * Reaches the past-classes and card screens from the Me tab through UserCenterFragmentTest's
 * helpers, then builds each started screen from its intent and reads its list. The past-class test
 * loads pages with the refresh layout's auto load-more, tracking the screen's pageIndex and the
 * adapter's item count between pulls. It then follows the first row into the class details and on
 * to the course video.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.HisClasDetailActivity;
import hw.code.learningcloud.page.activity.HistoryClassActivity;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.MyCard;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

/**
 * The user centre's class screens: past classes (ended more than two days ago) in pages of 1000,
 * a past class's details and timetable, and all of the student's class cards.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreClassesTest {

    @After
    public void signOut() {
        // Clears preferences so the next test does not start signed in as student01.
        PreferenceUtil.removeAll();
    }

    @Test
    public void pastClassesListOnlyEndedClassesAndOneOpensItsTimetable() {
        AppHost.signIn("student01");
        MainActivity main = UserCenterFragmentTest.openMeTab(null);
        Intent open = UserCenterFragmentTest.tapRow(main, main.getString(R.string.HistoryClass));
        assertEquals(HistoryClassActivity.class.getName(), open.getComponent().getClassName());
        HistoryClassActivity past = Robolectric.buildActivity(HistoryClassActivity.class, open).setup().get();
        AppHost.settle();
        List<String> shown = AppHost.texts(past.binding37.mRecyclerView);
        assertTrue(shown.toString(), shown.contains("Networking Basics Workshop"));
        // A class that is still running is left out of the past list.
        assertFalse(shown.toString(), shown.contains("Cloud Fundamentals Bootcamp - Spring Cohort"));
        // Pages hold 1000 classes: the first, less the class still running, shows 999 rows; pulling
        // up appends the last 5 of the student's 1005 classes.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) past.binding37.mRecyclerView.getAdapter();
        // The first page holds 1000 classes, one of them still running, so 999 rows are shown.
        assertEquals(999, adapter.getItemCount());
        // autoLoadMore starts a load-more and returns true when it does.
        assertTrue(past.binding37.mRefreshLayout.autoLoadMore());
        AppHost.settle();
        assertEquals(2, past.pageIndex);
        // 999 rows plus the 5 classes on the second page gives 1004.
        assertEquals(1004, adapter.getItemCount());
        // Scrolling to the last position, 1003, lays out those rows so their texts can be read.
        past.binding37.mRecyclerView.scrollToPosition(1003);
        AppHost.settle();
        // Index 999 is the first row of the second page, right after the first page's rows 0 to
        // 998.
        assertEquals("Service Desk Practice - Cohort 0999", ((ClassItemBean) adapter.getItem(999)).getClassInfoVO().getClassName());
        List<String> secondPage = AppHost.texts(past.binding37.mRecyclerView);
        assertTrue(secondPage.toString(), secondPage.contains("Database Fundamentals - Cohort 1003"));
        // The second page is the last: the next pull asks for nothing and says so.
        assertTrue(past.binding37.mRefreshLayout.autoLoadMore());
        AppHost.settle();
        // The second pull loaded nothing, so the page index and the row count stay as they were.
        assertEquals(2, past.pageIndex);
        assertEquals(1004, adapter.getItemCount());
        // After that empty pull the layout refuses to start another load.
        assertFalse(past.binding37.mRefreshLayout.autoLoadMore());
        // Row 0 has to be laid out before findViewByPosition can return it.
        past.binding37.mRecyclerView.scrollToPosition(0);
        AppHost.settle();

        // Row 0 is the Networking Basics Workshop, whose timetable is checked below.
        past.binding37.mRecyclerView.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(past).getNextStartedActivity();
        assertEquals(HisClasDetailActivity.class.getName(), detail.getComponent().getClassName());
        HisClasDetailActivity his = Robolectric.buildActivity(HisClasDetailActivity.class, detail).setup().get();
        AppHost.settle();
        List<String> timetable = AppHost.texts(his.binding36.recyclerView);
        assertTrue(timetable.toString(), timetable.contains("Networking Basics Workshop"));
        assertTrue(timetable.toString(), timetable.contains("NBW2311"));
        assertTrue(timetable.toString(), timetable.contains("Network layers and addressing"));
        assertTrue(timetable.toString(), timetable.contains("Routing and switching lab"));
        // The header's fifthText opens the course video; the course id extra names the class's
        // course.
        his.headerBinding.fifthText.performClick();
        Intent course = shadowOf(his).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-mooc-network", course.getStringExtra(ExtraKeys.Extras.getCourseId()));
    }

    @Test
    public void myCardsListEveryCardOfTheStudentNewestFirst() {
        AppHost.signIn("student01");
        MainActivity main = UserCenterFragmentTest.openMeTab(null);
        ((ViewGroup) UserCenterFragmentTest.meTab(main).headerBinding.getRoot()).getChildAt(4).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCardActivity.class.getName(), open.getComponent().getClassName());
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, open).setup().get();
        AppHost.settle();
        List<String> codes = new ArrayList<>();
        for (MyCard card : cards.adapter.getData()) codes.add(card.getClassCode());
        // The class codes list CFB2401 before NBW2311, newest class first.
        assertEquals(List.of("CFB2401", "NBW2311"), codes);
        List<String> shown = AppHost.texts(cards.binding.recyclerView);
        // At least one card is shown with the invalid label.
        assertTrue(shown.toString(), shown.contains(cards.getString(R.string.invalid)));
    }
}
