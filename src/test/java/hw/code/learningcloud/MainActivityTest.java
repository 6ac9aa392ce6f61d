/*
 * Builds MainActivity against the local backend's seed data, taps one bottom tab by id, and runs
 * AppHost.settle until OkGo has no call running. It then checks that bannerPager moved to the
 * expected position and reads the visible texts of the fragment at that position. Tests that need
 * a user call AppHost.signIn before start(), because the tokens and user must be stored before the
 * activity is built and fetches.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import app.adapter2.BannerViewModel;
import hw.code.learningcloud.page.FindFragment;
import hw.code.learningcloud.test.R;

/**
 * The launcher's four tabs, each tapped and showing its page filled from the backend stand-in's
 * seed data: signed out where the page allows it, else as the seeded student or teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * backend() comes before building the activity so requests reach the server, and settle() lets
     * the first page's calls finish.
     */
    private MainActivity start() {
        AppHost.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return activity;
    }

    /** Taps the bottom button and returns the texts of the page it shows. */
    private List<String> tap(MainActivity activity, int buttonId, int page) {
        // The click alone only queues work; settle() runs it and waits out the requests it starts.
        activity.findViewById(buttonId).performClick();
        AppHost.settle();
        // Confirms the tab switched the pager before texts are read, so a wrong page fails here
        // rather than on a missing text.
        assertEquals(page, activity.binding.bannerPager.getCurrentItem());
        // Only visible TextViews with text are collected, in tree order.
        return AppHost.texts(((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(page).getView());
    }

    @Test
    public void homeTabShowsTheCatalogueSignedOut() {
        // No signIn here, so the catalogue must show signed out.
        List<String> home = tap(start(), R.id.tab_home, 0);
        assertTrue(home.toString(), home.contains("Cloud Fundamentals Bootcamp"));
        assertTrue(home.toString(), home.contains("Cloud Readiness Self-Assessment"));
        assertTrue(home.toString(), home.contains("Cloud Migration Training Path"));
    }

    @Test
    public void myLearningTabShowsTheStudentsClassAndArrival() {
        AppHost.signIn("student01");
        List<String> learning = tap(start(), R.id.tab_my_learning, 1);
        assertTrue(learning.toString(), learning.contains("Cloud Fundamentals Bootcamp - Spring Cohort"));
        assertTrue(learning.toString(), learning.contains("Flight/train No.: XA1024"));
    }

    @Test
    public void teachingTabShowsTheTeachersTasks() {
        AppHost.signIn("teacher01");
        List<String> teaching = tap(start(), R.id.tab_course, 2);
        assertTrue(teaching.toString(), teaching.contains("Container Orchestration Lab"));
        assertTrue(teaching.toString(), teaching.contains("Cloud Fundamentals Bootcamp - Day 2"));
    }

    @Test
    public void myTabShowsTheStudentsPointsAndMembership() {
        AppHost.signIn("student01");
        List<String> me = tap(start(), R.id.tab_my, 3);
        assertTrue(me.toString(), me.contains("Student One"));
        assertTrue(me.toString(), me.contains("Points: 25"));
        // The expiry is computed as today plus 200 days, so the assertion follows the day the test
        // runs.
        assertTrue(me.toString(), me.contains("Valid until " + LocalDate.now().plusDays(200)));
    }

    @Test
    public void memberTabOfHomeShowsTheStudentsMembership() {
        AppHost.signIn("student01");
        MainActivity activity = start();
        // Item 0 is the FindFragment; its inner pager is switched to the member tab, and after
        // settle() that child fragment's view is read.
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.viewPager.setCurrentItem(FindFragment.TAB_MEMBER_CENTER);
        AppHost.settle();
        List<String> member = AppHost.texts(find.fragments.get(FindFragment.TAB_MEMBER_CENTER).getView());
        assertTrue(member.toString(), member.contains("Valid until " + LocalDate.now().plusDays(200)));
    }
}
