/*
 * Checks the home tab's courses tab and the ExcCourseActivity course list against the backend's
 * seeded trainingPlans table. Expected counts are derived from that table where possible: the test
 * counts mode-2 plans and, for the shortcut screen, excludes live classes (trainType 4) and
 * matches a keyword. openTab reaches the tab through MainActivity and FindFragment. frame lets the
 * looper and background work finish so new data is bound before shown reads the adapter's list.
 * names and allIn read plan names from what is bound.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import android.os.Looper;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

/**
 * The home tab's courses tab and the course list of the home shortcut (ExcCourseActivity): the
 * catalogue in pages of ten, narrowed by category or keyword, each course opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListFragmentTest {

    /**
     * The backend is touched before MainActivity is built; the home pager's item 0 is
     * FindFragment, and its tab 1 maps to index 1 of its fragments list, the courses tab.
     */
    private static CourseListFragment openTab() {
        AppHost.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        find.binding.tabLayout.getTabAt(1).select();
        AppHost.settle();
        return (CourseListFragment) find.fragments.get(1);
    }

    /** Taps a list item. */
    private static void tapItem(RecyclerView list, int position) {
        // The position must already be laid out: findViewHolderForAdapterPosition returns null for
        // items off screen, and this line would then fail.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    /** Lets a frame pass, so what changed is laid out. */
    private static void frame() {
        // Advances the main looper's clock by 100 ms, running posted and delayed work in that
        // window; settle then drains what that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.settle();
    }

    @SuppressWarnings("unchecked")
    private static List<ClassAndTrainBean> shown(RecyclerView list) {
        // The adapter's data list is what the list is bound to, so it counts every loaded item,
        // including those not laid out.
        return ((BaseQuickAdapter<ClassAndTrainBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(List<ClassAndTrainBean> plans) {
        List<String> out = new java.util.ArrayList<>();
        // Each plan must carry a training plan config, since its name is read directly.
        for (ClassAndTrainBean plan : plans) out.add(plan.getTrainingPlanConfig().getPlanName());
        return out;
    }

    /**
     * The match is case-sensitive and is true for an empty list, so callers also check the size.
     */
    private static boolean allIn(List<ClassAndTrainBean> plans, String word) {
        for (ClassAndTrainBean plan : plans) {
            if (!plan.getTrainingPlanConfig().getPlanName().contains(word)) return false;
        }
        return true;
    }

    @Test
    public void theCatalogueIsPagedAndFilteredByCategory() {
        CourseListFragment tab = openTab();
        // The catalogue's courses for the app (delivery mode 2): more than one page.
        int catalogue = 0;
        for (JsonElement plan : AppHost.backend().table("trainingPlans")) {
            // Each row must have a deliveryMode; only mode "2" rows belong to the app's catalogue.
            if ("2".equals(plan.getAsJsonObject().get("deliveryMode").getAsString())) catalogue++;
        }
        // The seed must fill exactly two pages of ten. For example, 14 plans show 10 first and 14
        // after one load-more.
        assertTrue(catalogue > 10 && catalogue <= 20);
        assertEquals(10, shown(tab.binding9.recyclerTwo).size());
        // totalCount is the server's total, not the size of the first page.
        assertEquals(catalogue, tab.totalCount);
        // Triggers a load-more, which fetches the second page; frame lets it be appended before
        // the size is read.
        tab.binding9.refreshLayout.autoLoadMore();
        frame();
        assertEquals(catalogue, shown(tab.binding9.recyclerTwo).size());

        // Categories: the sub-categories of the first one; "Cloud Security" narrows the list.
        List<String> categories = AppHost.texts(tab.binding9.recyclerOne);
        assertTrue(categories.toString(), categories.contains("Cloud Security"));
        // The category list's texts are in adapter order, so the index of the text is also the
        // position to tap.
        int security = categories.indexOf("Cloud Security");
        tapItem(tab.binding9.recyclerOne, security);
        List<ClassAndTrainBean> filtered = shown(tab.binding9.recyclerTwo);
        // The seed files five courses under this sub-category; a course from another category must
        // not appear.
        assertEquals(5, filtered.size());
        assertTrue(names(filtered).toString(), names(filtered).contains("Encryption in Practice"));
        assertFalse(names(filtered).contains("Kubernetes Essentials"));

        // Drains the activities already started, so the read after the tap returns the course page
        // and not something started earlier.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier steps started
        }
        tapItem(tab.binding9.recyclerTwo, 0);
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        // The started page must carry the id of the first filtered plan, which ties the tap to the
        // bound data.
        assertEquals(filtered.get(0).getTrainingPlanConfig().getId(), course.getStringExtra(ExtraKeys.Extras.getCourseId()));
    }

    @Test
    public void anotherCategoryPickedAfterASubCategoryShowsAllOfItsCourses() {
        CourseListFragment tab = openTab();
        // A sub-category is picked first; choosing another top category from the toggle's popup
        // must then show that category's courses, so the old sub-category filter does not persist.
        tapItem(tab.binding9.recyclerOne, AppHost.texts(tab.binding9.recyclerOne).indexOf("Cloud Security"));
        tab.binding9.toggleOne.performClick();
        shadowOf(tab.categoryAdapter.listView).clickFirstItemContainingText("Data and AI");
        frame();
        assertTrue(names(shown(tab.binding9.recyclerTwo)).toString(), names(shown(tab.binding9.recyclerTwo)).contains("Python for Data Analysis"));
    }

    /** How many catalogue courses for the app, live classes aside, have the word in their name. */
    private static int courses(String word) {
        int count = 0;
        for (JsonElement e : AppHost.backend().table("trainingPlans")) {
            JsonObject config = e.getAsJsonObject().getAsJsonObject("trainingPlanConfig");
            // A row counts only when deliveryMode is "2", trainType is not "4" and its lowercased
            // name contains the word. The word must therefore be lowercase; "" matches every such
            // row, which gives the whole catalogue size.
            if ("2".equals(e.getAsJsonObject().get("deliveryMode").getAsString()) && !"4".equals(config.get("trainType").getAsString())
                    && config.get("planName").getAsString().toLowerCase().contains(word)) count++;
        }
        return count;
    }

    @Test
    public void theShortcutsCourseListSearchesByKeyword() {
        AppHost.backend();
        ExcCourseActivity screen = Robolectric.buildActivity(ExcCourseActivity.class).setup().get();
        AppHost.settle();
        // Every course type but live classes (4).
        assertEquals(courses(""), screen.total);
        assertFalse(AppHost.texts(screen.binding.courseList).contains("Introduction to Machine Learning (Live)"));

        // The keyword is applied by tapping the search icon after setting the text, and frame lets
        // the result be bound.
        screen.binding.searchEdit.setText("security");
        screen.binding.searchIcon.performClick();
        frame();
        List<ClassAndTrainBean> found = shown(screen.binding.courseList);
        // The count is case-insensitive while allIn is case-sensitive, so every matching seeded
        // name must contain the capitalised word.
        assertEquals(courses("security"), found.size());
        assertTrue(allIn(found, "Security"));
        screen.binding.searchEdit.setText("no such course");
        screen.binding.searchIcon.performClick();
        frame();
        // A search with no match shows the not-found message in the empty layout and leaves the
        // adapter's data empty.
        assertTrue(AppHost.texts(screen.binding.emptyLayout).contains(screen.getString(hw.code.learningcloud.test.R.string.MsgNotFoundContent)));
        assertTrue(shown(screen.binding.courseList).isEmpty());
    }

    @Test
    public void aCategoryPickedInTheShortcutsCourseListNarrowsIt() {
        AppHost.backend();
        ExcCourseActivity screen = Robolectric.buildActivity(ExcCourseActivity.class).setup().get();
        AppHost.settle();
        // Each filter names what its picker chooses until something is picked.
        assertEquals("[Category, Subcategory, Type]", labels(screen).toString());
        screen.binding.firstToggle.performClick();
        // The first toggle opens the category popup, which must be showing before an item can be
        // clicked in its list.
        assertTrue(screen.categoryPopup != null && screen.categoryPopup.isShowing());
        shadowOf(screen.categoryPopup.listView).clickFirstItemContainingText("Data and AI");
        frame();
        // The courses filed under its sub-categories, live classes aside.
        assertEquals("[Python for Data Analysis]", names(shown(screen.binding.courseList)).toString());
        // After a pick, the first toggle takes the category's name, the second resets to All and
        // the third keeps its label.
        assertEquals("[Data and AI, All, Type]", labels(screen).toString());
    }

    private static List<String> labels(ExcCourseActivity screen) {
        // The three toggles are read in screen order: first, second, third.
        return java.util.Arrays.asList(screen.binding.firstToggle.getText().toString(),
                screen.binding.secondToggle.getText().toString(), screen.binding.thirdToggle.getText().toString());
    }
}
