/*
 * Walks CourseSelectionActivity's pager through its steps and checks the final recommendations.
 * choose() finds a label on one step's view, taps it or its surrounding card, and settles. The
 * test goes from step 0 to step 1, goes back, and then moves forward to the fourth page. It checks
 * that this page lists four courses, including one known title, and that tapping the first course
 * starts VideoPlayActivity with course id "tp-ilt-cloud".
 */
package hw.code.learningcloud.page.courseselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

/**
 * The course selection wizard: area, theme and maintenance steps (each step's choice moves on,
 * "Back" returns), ending in four recommended courses that open their course page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectionActivityTest {

    private static void choose(CourseSelectionActivity screen, int page, String option) {
        // The adapter's items are fragments; page picks one and its view is searched for the
        // option's text.
        View step = ((BannerViewModel) screen.binding.bannerPager.getAdapter()).getItem(page).getView();
        View label = AppHost.findText(step, option);
        // An option is a card around its label; "Back" is the label itself.
        (label.hasOnClickListeners() ? label : (View) label.getParent()).performClick();
        AppHost.settle();
    }

    @Test
    public void theStepsEndInRecommendedCourses() {
        // The backend is fetched before the activity is built, so it is in place when the screen
        // first asks for data.
        AppHost.backend();
        CourseSelectionActivity screen = Robolectric.buildActivity(CourseSelectionActivity.class).setup().get();
        // Settling lets the first step load before the pager position is read.
        AppHost.settle();
        assertEquals(0, screen.binding.bannerPager.getCurrentItem());
        choose(screen, 0, "Option 1");
        assertEquals(1, screen.binding.bannerPager.getCurrentItem());
        choose(screen, 1, "Back");
        assertEquals(0, screen.binding.bannerPager.getCurrentItem());
        choose(screen, 0, "Option 1");
        choose(screen, 1, "Option 2");
        assertEquals(2, screen.binding.bannerPager.getCurrentItem());
        choose(screen, 2, "Option 3");
        assertEquals(3, screen.binding.bannerPager.getCurrentItem());

        // The fourth pager item is the recommendations fragment, reached only after all three
        // choices.
        RecommendCourseFragment last = (RecommendCourseFragment) ((BannerViewModel) screen.binding.bannerPager.getAdapter()).getItem(3);
        RecyclerView list = last.binding.recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(4, adapter.getData().size());
        List<String> shown = AppHost.texts(list);
        assertTrue(shown.toString(), shown.contains("Cloud Fundamentals Bootcamp"));

        // Adapter position 0 is the course with id "tp-ilt-cloud", checked from the started
        // intent's extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-ilt-cloud", course.getStringExtra(ExtraKeys.Extras.getCourseId()));
    }
}
