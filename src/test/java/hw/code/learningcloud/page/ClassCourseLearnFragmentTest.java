/*
 * Drives the face-to-face class's course-learning page for the seeded student through
 * FaceClassHost, reads the texts under its root layout, then taps each link and checks the intent
 * it starts. The test has a fixed order: external storage is reported mounted and the downloader
 * bound before the page opens, and the tab is selected and settled before the fragment is read.
 * PubilcUitls.lastClickTime is reset before each tap, because the app ignores a second tap within
 * half a second. The @After method clears preferences and unbinds the downloader that the test
 * bound.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ClassCarActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.test.R;

/**
 * The face-to-face class's course-learning page: the timetable (two rows, the rest behind "see
 * all"), meals, the site and the contacts, each row opening its target (the course, the site, the shuttle
 * bus's details and its routes).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseLearnFragmentTest {

    /**
     * Runs after the test to undo its shared state: it signs out by clearing preferences and
     * unbinds the downloader connected at the start, so the next test starts signed out with no
     * bound service.
     */
    @After
    public void signOut() {
        PreferenceUtil.removeAll();
        AppHost.disconnectDownloader();
    }

    @Test
    public void timetableMealsSiteAndContactsShowAndOpenTheirTargets() {
        // Storage is reported mounted and the downloader bound before anything opens, because the
        // last step downloads the routes file and only then starts the preview.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
        FaceClassHost host = FaceClassHost.open();
        // Tab index 1 is the course-learning page (see FaceClassHost.page); settling lets its data
        // load before the fragment is read.
        host.face.binding.tabLayout.getTabAt(1).select();
        AppHost.settle();
        ClassCourseLearnFragment learn = (ClassCourseLearnFragment) host.page(1);
        // Every assertion below prints the whole list of shown texts, so a failure shows what the
        // page actually rendered.
        List<String> shown = AppHost.texts(learn.binding5.rootLayout);
        assertTrue(shown.toString(), shown.contains("Welcome and cloud computing overview"));
        assertTrue(shown.toString(), shown.contains("Compute and storage services"));
        // The timetable shows two rows at first, so the third course must be absent until the
        // expand row is tapped.
        assertFalse(shown.toString(), shown.contains("Final project and review"));
        assertTrue(shown.toString(), shown.contains("Parking: car park P2 is free for attendees"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Lunch is served from 12:00")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("A shuttle bus runs between the Riverside Hotel")));
        // Each contact line is a label resource joined directly to the value, so the expected
        // string is built the same way.
        assertTrue(shown.toString(), shown.contains(learn.getString(R.string.banzhuren) + "Teacher One"));
        assertTrue(shown.toString(), shown.contains(learn.getString(R.string.phone) + "13900000021"));

        // Tapping the course-state row expands the timetable; the texts are read again so the
        // third course can be found.
        learn.binding5.rootLayout.findViewById(R.id.ll_course_state).performClick();
        shown = AppHost.texts(learn.binding5.rootLayout);
        assertTrue(shown.toString(), shown.contains("Final project and review"));

        // Taps closer together than half a second count as one.
        PubilcUitls.lastClickTime = 0;
        // The course link's label must be the course_learn string before it is tapped.
        TextView courseLink = learn.binding5.rootLayout.findViewById(R.id.tv_see_kejian);
        assertEquals(learn.getString(R.string.course_learn), courseLink.getText().toString());
        courseLink.performClick();
        // nextStarted takes the oldest intent the main activity has started and not yet taken, so
        // each tap is followed by exactly one read.
        Intent course = host.nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-ilt-cloud", course.getStringExtra(ExtraKeys.Extras.getCourseId()));

        PubilcUitls.lastClickTime = 0;
        learn.binding5.rootLayout.findViewById(R.id.tv_see_park_detail).performClick();
        Intent site = host.nextStarted();
        assertEquals(ParkActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("loc1", site.getStringExtra(ExtraKeys.Extras.getTrainLocationId()));

        // The shuttle bus's details, whole.
        PubilcUitls.lastClickTime = 0;
        // introView is the shuttle-bus summary; the intent it starts is handed to a real
        // ClassCarActivity so its page content can be checked.
        learn.introView.performClick();
        Intent bus = host.nextStarted();
        assertEquals(ClassCarActivity.class.getName(), bus.getComponent().getClassName());
        ClassCarActivity car = Robolectric.buildActivity(ClassCarActivity.class, bus).setup().get();
        AppHost.settle();
        // The web view receives its HTML later, so the test polls until loadDataWithBaseURL has
        // been called; reading it earlier would give null.
        AppHost.waitFor(() -> shadowOf(car.binding32.webView).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(car.binding32.webView).getLastLoadDataWithBaseURL().data;
        // Both checks must hold: the bus text, and a figure element showing that the full rich
        // HTML was loaded, not just a plain summary.
        assertTrue(page, page.contains("A shuttle bus runs between the Riverside Hotel") && page.contains("<figure>"));

        // The shuttle bus's routes: downloaded, then previewed.
        PubilcUitls.lastClickTime = 0;
        // The routes link downloads the file before starting the preview, so the test waits up to
        // 20 seconds instead of calling nextStarted.
        learn.binding5.rootLayout.findViewById(R.id.tv_see_detail).performClick();
        Intent routes = host.awaitStarted(20000);
        assertEquals(PDFShowActivity.class.getName(), routes.getComponent().getClassName());
        // The preview receives the file's relative path in the pdfUrl extra.
        assertEquals("docs/shuttle-bus-routes.pdf", routes.getStringExtra("pdfUrl"));
    }
}
