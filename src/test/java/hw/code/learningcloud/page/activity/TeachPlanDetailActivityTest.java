/*
 * The tests share one teaching tab, opened in @Before and closed in @After, and open the detail
 * page either from a task card (openFromCard) or from a bare intent (open). Both paths end in
 * open, which builds the activity, keeps its controller in detail and settles the main looper so
 * the plan's request has answered before any view is read. After each action the tests settle
 * again, then check the page's finishing state, the plan row that TeachingTab.plan reads, and the
 * tab's cards, pending count and pager page.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.page.RejectDialogFragment;
import hw.code.learningcloud.page.TeachingTab;
import hw.code.learningcloud.test.R;

/**
 * A teaching plan's detail page, opened from a task card or a list row: the plan from the stand-in,
 * accepting it (the teaching tab then shows the to-be-started list) and rejecting it, which closes
 * the page and takes the task off the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachPlanDetailActivityTest {

    /**
     * Opened fresh for every test; the tests read its fragment's views and cards, and use its
     * activity as the context and starter of detail intents.
     */
    private TeachingTab tab;
    private ActivityController<TeachPlanDetailActivity> detail;

    @Before
    public void openTheTeachingTab() {
        tab = TeachingTab.open();
    }

    @After
    public void closeAndPutThePlansBack() {
        // The detail is ended before the tab is closed, and the null check covers tests that never
        // reached open.
        if (detail != null) detail.pause().stop().destroy();
        tab.close();
    }

    @Test
    public void aTaskAcceptedOnItsDetailTurnsTheTabToTheToBeStartedList() {
        // With an ongoing plan the tab first shows the ongoing list.
        assertEquals(1, tab.fragment.binding.tabPager.getCurrentItem());
        // Tapping the card also checks that the started intent targets the detail activity before
        // the page is built.
        TeachPlanDetailActivity page = openFromCard("Container Orchestration Lab");
        assertEquals("Container Orchestration Lab", page.binding.tvCourseName.getText().toString());
        assertEquals("Northwind Logistics", page.binding.tvCustomerNames.getText().toString());
        assertTrue(page.binding.tvAddress.getText().toString().startsWith(page.getString(R.string.class_address) + "Riverside Training Center"));
        assertEquals(View.VISIBLE, page.binding.layoutOperation.getVisibility());

        // Accepting sends a request, so settle lets the reply and the page's follow-up work run
        // before the asserts.
        page.binding.btnSubmit.performClick();
        AppHost.settle();

        // The plan row's status is expected to be 2 after acceptance, and the page finishes on its
        // own.
        assertEquals(2, TeachingTab.plan("pl1").get("status").getAsInt());
        assertTrue(page.isFinishing());
        // The accepted task leaves the cards, so two names remain; the pager moves from page 1 to
        // page 0.
        assertEquals(Arrays.asList("Data Analytics Primer", "Cloud Security Essentials Workshop"), tab.cardNames());
        assertEquals("3", tab.fragment.binding.pendingCountText.getText().toString());
        assertEquals(0, tab.fragment.binding.tabPager.getCurrentItem());
    }

    @Test
    public void aTaskRejectedOnItsDetailClosesItAndLeavesTheCards() {
        TeachPlanDetailActivity page = openFromCard("Data Analytics Primer");
        page.binding.btnReject.performClick();
        AppHost.settle();
        // The dialog is looked up by its tag only after settle, because fragment transactions
        // commit on a later turn of the main looper.
        RejectDialogFragment dialog = (RejectDialogFragment) page.getSupportFragmentManager().findFragmentByTag("rejectDialogFragment");
        assertNotNull(dialog);
        // The second choice is picked, then tv_reject submits it; the row is then expected to hold
        // rejectReasonCode "3" and status 4.
        dialog.getView().findViewById(R.id.ll_choose_2).performClick();
        dialog.getView().findViewById(R.id.tv_reject).performClick();
        AppHost.settle();

        assertEquals(4, TeachingTab.plan("pl7").get("status").getAsInt());
        assertEquals("3", TeachingTab.plan("pl7").get("rejectReasonCode").getAsString());
        assertTrue(page.isFinishing());
        assertEquals(Arrays.asList("Container Orchestration Lab", "Cloud Security Essentials Workshop"), tab.cardNames());
    }

    @Test
    public void aListedPlanShowsItsClassContactsAndTimetableWithoutActions() {
        // What a row of the to-be-started list sends.
        Intent intent = new Intent(tab.activity, TeachPlanDetailActivity.class).putExtra("teachPlanId", "pl3");
        // A list row sends only the plan id, so the intent is built here rather than taken from a
        // tap.
        TeachPlanDetailActivity page = open(intent);
        assertEquals("Cloud Fundamentals Bootcamp - Day 3", page.binding.tvCourseName.getText().toString());
        String contacts = page.binding.tvClassManagerInfo.getText().toString();
        // The message argument prints the whole contacts text if any of the three parts is
        // missing.
        assertTrue(contacts, contacts.contains("Teacher One") && contacts.contains("13800000002") && contacts.contains("Emma Clark"));
        assertEquals(page.getString(R.string.headmaster) + "Teacher One", page.binding.tvHeadmaster.getText().toString());
        assertTrue(AppHost.texts(page.binding.llTimetable).toString(), AppHost.texts(page.binding.llTimetable).contains("Networking in the cloud"));
        assertEquals(View.GONE, page.binding.layoutOperation.getVisibility());
        // The plan's days with the hours of its period ("AM 09:00-12:00"), as the list's card reads.
        String day = TeachingTab.plan("pl3").get("beginTime").getAsString().split(" ")[0];
        // For example, if beginTime reads "D 13:30", split keeps "D" and the expected text is "D
        // 09:00 - D 12:00", whatever the time part was.
        assertEquals(day + " 09:00 - " + day + " 12:00", page.binding.tvCourseTime.getText().toString());
    }

    /**
     * Clicks the card's ll_all view, takes the intent the tab's activity started (which removes it
     * from the queue) and checks its target before opening it.
     */
    private TeachPlanDetailActivity openFromCard(String courseName) {
        tab.card(courseName).findViewById(R.id.ll_all).performClick();
        Intent intent = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(TeachPlanDetailActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * setup runs create, start and resume; settle then lets the plan's request finish so the
     * binding's views hold its data.
     */
    private TeachPlanDetailActivity open(Intent intent) {
        detail = Robolectric.buildActivity(TeachPlanDetailActivity.class, intent).setup();
        AppHost.settle();
        return detail.get();
    }
}
