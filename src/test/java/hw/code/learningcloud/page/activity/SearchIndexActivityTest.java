package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import android.os.Looper;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.FindFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.test.R;

/**
 * The search screen, opened from the home tab's search box: a keyword lists the matching
 * courses and is kept in the history (five at most), which searches again when tapped; a course
 * code or a membership code opens the screen that redeems it, once the user is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchIndexActivityTest {

    /** Each test starts signed out (an earlier test class may leave a user signed in). */
    @Before
    @After
    public void signOutAndForgetTheHistory() {
        PreferenceUtil.removeAll();
        ACache.get(RuntimeEnvironment.getApplication()).put("SearchList", new ArrayList<String>());
    }

    /** Taps the home tab's search box and opens the screen it starts. */
    private SearchIndexActivity openFromHome() {
        AppHost.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        FindFragment find = (FindFragment) ((BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.searchEdit.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchIndexActivity.class.getName(), intent.getComponent().getClassName());
        SearchIndexActivity search = Robolectric.buildActivity(SearchIndexActivity.class, intent).setup().get();
        AppHost.settle();
        return search;
    }

    /** Lets a frame pass, so what changed is laid out. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.settle();
    }

    private static Intent search(SearchIndexActivity screen, String text) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops what earlier searches started
        }
        screen.binding65.searchInput.setText(text);
        screen.binding65.searchButton.performClick();
        frame();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aKeywordListsTheMatchingCoursesAndIsKeptInTheHistory() {
        SearchIndexActivity screen = openFromHome();
        search(screen, "kubernetes");
        assertEquals(View.VISIBLE, screen.binding65.courseLayout.getVisibility());
        List<String> found = AppHost.texts(screen.binding65.courseList);
        assertTrue(found.toString(), found.contains("Kubernetes Essentials"));
        assertFalse(found.toString(), found.contains("Networking Basics"));
        // A found course opens its page.
        screen.binding65.courseList.getChildAt(0).performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-mooc-k8s", course.getStringExtra(ExtraKeys.Extras.getCourseId()));

        for (String word : Arrays.asList("cloud", "python", "linux", "network", "security")) {
            search(screen, word);
        }
        // Five at most: the oldest keyword is dropped; the history is kept for the next visit.
        assertEquals(Arrays.asList("CLOUD", "PYTHON", "LINUX", "NETWORK", "SECURITY"), screen.history);
        assertEquals(screen.history, ACache.get(screen).getAsObject("SearchList"));

        // Back to the history and a tap on "PYTHON" searches it again.
        screen.binding65.searchInput.setText("");
        assertEquals(View.VISIBLE, screen.binding65.historyLayout.getVisibility());
        frame();
        for (int i = 0; i < screen.binding65.historyList.getChildCount(); i++) {
            View row = screen.binding65.historyList.getChildAt(i);
            if (AppHost.texts(row).contains("PYTHON")) row.performClick();
        }
        AppHost.settle();
        assertEquals("PYTHON", screen.binding65.searchInput.getText().toString());
        found = AppHost.texts(screen.binding65.courseList);
        assertTrue(found.toString(), found.contains("Python for Data Analysis"));
        assertFalse(found.toString(), found.contains("Kubernetes Essentials"));
    }

    @Test
    public void codesOpenTheirRedeemingScreensOnceSignedIn() {
        SearchIndexActivity screen = openFromHome();
        assertEquals(LoginActivity.class.getName(), search(screen, "c7k2q9").getComponent().getClassName());

        AppHost.signIn("student01");
        Intent course = search(screen, " c7k2q9 ");
        assertEquals(ActiveCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C7K2Q9", course.getStringExtra(ExtraKeys.Extras.getSearchContent()));
        Intent member = search(screen, "V8M3X1");
        assertEquals(MembersActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("V8M3X1", member.getStringExtra(ExtraKeys.Extras.getSearchContent()));

        // Not a code: a keyword search that finds nothing; no text: refused.
        assertEquals(null, search(screen, "C7K2"));
        assertTrue(screen.resultAdapter.getData().isEmpty());
        assertEquals(null, search(screen, "  "));
        assertEquals(screen.getString(R.string.search_content_can_not_be_null), ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<>(Arrays.asList("C7K2")), screen.history);
    }
}
