/*
 * Drives the app from sign-in through the my-learning tab to the face-to-face class list, then
 * checks one class's detail screen from end to end. The single test signs in, builds MainActivity,
 * selects the sixth my-learning tab and taps a class row. The Intent that the tap fires is fed
 * into a real ClassDetailActivity, whose buttons are tapped in turn. Each tap is checked through
 * the next Intent started from the detail screen. AppHost.settle follows every step that loads
 * data, before any view it fills is read.
 */
package hw.code.learningcloud.page.mylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.adapter2.BannerViewModel;
import app.adapter2.TitledFragmentPagerAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.page.activity.MakeAppointmentActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.TripActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WenJuanInvestigationActivity;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

/**
 * My learning's class lists: the student's ongoing classes (and none to start), and a class's details with its intro
 * video (none here) and the buttons to the course, site, sign-in scan, trips, pick-up booking and
 * questionnaires.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceRootFragmentTest {

    /**
     * Clears every stored preference after each test, so the next test does not start from this
     * test's saved state.
     */
    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    @Test
    public void aClassRowOpensItsDetailsAndEachButtonItsScreen() {
        // Signing in comes before the activity is built, so MainActivity is set up as the seeded
        // student.
        AppHost.signIn("student01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        main.findViewById(R.id.tab_my_learning).performClick();
        AppHost.settle();
        // The cast relies on page 1 of the banner pager being the MyLearningFragment; a change in
        // page order fails here with a ClassCastException.
        MyLearningFragment learning = (MyLearningFragment) ((BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(1);
        // Tab index 5 and fragments.get(5) must name the same page, the face-to-face class list.
        learning.binding.tabLayout.getTabAt(5).select();
        AppHost.settle();
        FaceToFaceRootFragment classes = (FaceToFaceRootFragment) learning.fragments.get(5);
        // The collected strings also serve as the assertion message, so a failure prints what the
        // pager showed.
        List<String> ongoing = AppHost.texts(classes.binding.viewPager);
        assertTrue(ongoing.toString(), ongoing.contains("Networking Basics Workshop"));

        TextView title = AppHost.findText(classes.binding.viewPager, "Cloud Fundamentals Bootcamp - Spring Cohort");
        assertNotNull(ongoing.toString(), title);
        // Walks up from the title TextView until its parent is the RecyclerView, so the click
        // lands on the row's item view and not on the text inside it.
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Empties the queue of started activities, so the getNextStartedActivity after the click
        // returns the row's Intent and not one left from app startup.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start screens opened
        }
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen receives the whole ClassItemBean as a serializable extra, and class id
        // c1 ties it to the seeded class.
        ClassItemBean item = (ClassItemBean) open.getSerializableExtra(ExtraKeys.Extras.getClassDetailInfo());
        assertEquals("c1", item.getClassInfoVO().getClassId());

        // Built from the very Intent the row fired, so the detail screen reads the same extras it
        // would get in the app.
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, open).setup().get();
        List<String> header = AppHost.texts(detail.binding.getRoot());
        assertTrue(header.toString(), header.contains("Cloud Fundamentals Bootcamp - Spring Cohort"));
        assertTrue(header.toString(), header.contains("CFB2401"));
        // With no intro video, the play button only raises the no_video_now toast.
        detail.binding.playButton.performClick();
        assertEquals(detail.getString(R.string.no_video_now), ShadowToast.getTextOfLatestToast());

        // likeLayout opens the course player, and tp-ilt-cloud arrives as the course id.
        detail.binding.likeLayout.performClick();
        Intent course = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-ilt-cloud", course.getStringExtra(ExtraKeys.Extras.getCourseId()));
        detail.binding.commentLayout.performClick();
        assertEquals("loc1", started(detail, ParkActivity.class).getStringExtra(ExtraKeys.Extras.getTrainLocationId()));
        // Camera permission is granted first, because the assertion below expects the scan tap to
        // start ScanActivity at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.binding.reportLayout.performClick();
        Intent scan = started(detail, ScanActivity.class);
        assertEquals("c1", ((ClassItemBean) scan.getSerializableExtra(ExtraKeys.Extras.getClassItemBean())).getClassInfoVO().getClassId());
        // The bottom button must carry the trip label before the tap that opens the trips screen.
        assertTrue(AppHost.texts(detail.binding.bottomLayout).contains(detail.getString(R.string.trip)));
        detail.binding.bottomLayout.performClick();
        Intent trips = started(detail, TripActivity.class);
        assertEquals("tp-ilt-cloud", trips.getStringExtra(ExtraKeys.Extras.getTrainClassPlanId()));
        // The trips screen is built from its Intent to check that it opens without finishing
        // itself.
        TripActivity trip = Robolectric.buildActivity(TripActivity.class, trips).setup().get();
        assertFalse(trip.isFinishing());
        // The trip screen fills nothing: it holds its title bar alone.
        assertEquals(1, ((ViewGroup) ((ViewGroup) trip.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
        assertTrue(AppHost.texts(detail.binding.shareLayout).contains(detail.getString(R.string.book_transfer)));
        detail.binding.shareLayout.performClick();
        assertEquals("c1", started(detail, MakeAppointmentActivity.class).getStringExtra(ExtraKeys.Extras.getClassId()));
        // Every call to started consumes one Intent from the queue, so the questionnaire Intent is
        // read right after its tap and then built into a live screen.
        detail.binding.moreLayout.performClick();
        WenJuanInvestigationActivity questionnaires = Robolectric.buildActivity(WenJuanInvestigationActivity.class,
                started(detail, WenJuanInvestigationActivity.class)).setup().get();
        assertTrue(AppHost.texts(questionnaires.binding.getRoot()).contains(questionnaires.getString(R.string.question_invest)));

        // The student has no class that is still to start.
        classes.binding.tabTitleOne.performClick();
        // The tap on tabTitleOne moves the pager to its second page, the classes still to start;
        // settle lets that page load.
        AppHost.settle();
        // getItem(1) is the not-started page; it must show the MsgNotFoundContent empty message
        // and none of the ongoing classes.
        List<String> notStarted = AppHost.texts(((TitledFragmentPagerAdapter) classes.binding.viewPager.getAdapter()).getItem(1).getView());
        assertFalse(notStarted.toString(), notStarted.contains("Cloud Fundamentals Bootcamp - Spring Cohort"));
        assertTrue(notStarted.toString(), notStarted.contains(main.getString(R.string.MsgNotFoundContent)));
    }

    /**
     * Pops the next Intent started from the detail screen and checks its target class. Asserting
     * non-null first fails with the expected screen's name instead of a NullPointerException.
     * Calls must follow the order of the taps.
     */
    private static Intent started(ClassDetailActivity detail, Class<?> screen) {
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
