/*
 * Opens the teaching tab through TeachingTab before each test and closes it after. Cards are read
 * by course name through tab.card and tab.cardNames, and the stored plans through
 * TeachingTab.plan. The countdown test derives the expected remaining time from pl1's createTime
 * and checks that it ticks down by one second under the main looper. The accept and reject tests
 * click a card's buttons, then check the stored status, the cards that remain and the count texts.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.test.R;

/**
 * The teaching tab as teacher01 sees it: the tasks waiting for acceptance as cards with their
 * 24-hour countdown, the counts per state, and accepting or rejecting a task from its card.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeFragmentTest {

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
    public void pendingTasksCountDownTheirDayAndTheStatesAreCounted() {
        // Earliest course first; the task created 30 hours ago is past its day.
        assertEquals(Arrays.asList("Data Analytics Primer", "Container Orchestration Lab", "Cloud Security Essentials Workshop"), tab.cardNames());
        // The card past its day shows the fixed expired label instead of a time.
        assertEquals("已过期", countdown("Data Analytics Primer").getText().toString());
        // Its day (and a minute) from the task's creation, about 22 hours away.
        long created = LocalDateTime.parse(TeachingTab.plan("pl1").get("createTime").getAsString(), DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // due is createTime + 24 h 1 min − now, parsed in the system zone with the stored
        // yyyy/MM/dd HH:mm:ss pattern; a task created 2 hours ago gives about 22 h 1 min.
        long due = created + Duration.ofHours(24).plusMinutes(1).toMillis() - System.currentTimeMillis();
        // getTime4 turns the shown countdown text back into milliseconds, which the comparison
        // with due relies on.
        long left = TimeUtils.getTime4(countdown("Container Orchestration Lab").getText().toString());
        // left may exceed due by at most a second and fall short of it by less than a minute; the
        // 20-hour floor rules out a near-zero or expired value.
        assertTrue("left " + left + ", due in " + due, left <= due + 1000 && left > due - 60_000 && left > Duration.ofHours(20).toMillis());

        // Idling one second on the main looper lets the countdown's one-second tick run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The card drops by exactly 1000 ms, while the expired card keeps its label.
        assertEquals(left - 1000, (long) TimeUtils.getTime4(countdown("Container Orchestration Lab").getText().toString()));
        assertEquals("已过期", countdown("Data Analytics Primer").getText().toString());

        // Count texts: 2 to be started, 1 ongoing, 12 finished.
        assertEquals("2", tab.fragment.binding.pendingCountText.getText().toString());
        assertEquals("1", tab.fragment.binding.ongoingCountText.getText().toString());
        assertEquals("12", tab.fragment.binding.finishedCountText.getText().toString());
    }

    @Test
    public void anAcceptedTaskLeavesTheCardsAndCountsAsToBeStarted() {
        tab.card("Container Orchestration Lab").findViewById(R.id.tv_accept).performClick();
        AppHost.settle();

        // Accepting writes status 2 to pl1, the plan behind the Container Orchestration Lab card.
        assertEquals(2, TeachingTab.plan("pl1").get("status").getAsInt());
        assertEquals(Arrays.asList("Data Analytics Primer", "Cloud Security Essentials Workshop"), tab.cardNames());
        // The to-be-started count goes from 2 to 3.
        assertEquals("3", tab.fragment.binding.pendingCountText.getText().toString());
        // The to-be-started list is the one shown after an accept.
        assertEquals(0, tab.fragment.binding.tabPager.getCurrentItem());
    }

    @Test
    public void aRejectionNeedsItsReasonAndTakesTheCardOff() {
        tab.card("Cloud Security Essentials Workshop").findViewById(R.id.tv_reject).performClick();
        AppHost.settle();
        // The reject sheet is looked up by its fragment tag once the settle has shown it.
        RejectDialogFragment dialog = (RejectDialogFragment) tab.activity.getSupportFragmentManager().findFragmentByTag("rejectDialogFragment");
        assertNotNull(dialog);
        View sheet = dialog.getView();
        // Choosing ll_choose_4 is what makes the free-text reason field visible.
        sheet.findViewById(R.id.ll_choose_4).performClick();
        EditText reason = sheet.findViewById(R.id.et_input);
        assertEquals(View.VISIBLE, reason.getVisibility());

        // "Other" without its text is refused and the sheet stays.
        sheet.findViewById(R.id.tv_reject).performClick();
        AppHost.settle();
        // The failure toast shows, and pl2 keeps status 1, so nothing was stored.
        assertEquals("拒绝失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TeachingTab.plan("pl2").get("status").getAsInt());
        assertTrue(dialog.isAdded());

        reason.setText("Booked for another course that week");
        sheet.findViewById(R.id.tv_reject).performClick();
        AppHost.settle();
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        JsonObject plan = TeachingTab.plan("pl2");
        // On success pl2 gets status 4, the ll_choose_4 choice is stored as reason code "5", and
        // the typed text is stored as the message.
        assertEquals(4, plan.get("status").getAsInt());
        assertEquals("5", plan.get("rejectReasonCode").getAsString());
        assertEquals("Booked for another course that week", plan.get("rejectReasonMsg").getAsString());
        // The sheet is dismissed, and the card for the rejected task leaves the list.
        assertFalse(dialog.isAdded());
        assertEquals(Arrays.asList("Data Analytics Primer", "Container Orchestration Lab"), tab.cardNames());
    }

    /**
     * tv_djs is the countdown text inside the named course's card.
     */
    private TextView countdown(String courseName) {
        return tab.card(courseName).findViewById(R.id.tv_djs);
    }
}
