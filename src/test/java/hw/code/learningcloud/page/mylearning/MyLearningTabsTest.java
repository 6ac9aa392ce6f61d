/*
 * Checks three of the my-learning tabs for the seeded student: recorded courses split by state,
 * assessment reports and certificates. Each test goes through openTab, which signs in, builds
 * MainActivity and selects a tab. It keeps the activity in a field so the Intents that taps start
 * can be read from it. The list helper measures and lays out each RecyclerView at a fixed size, so
 * rows get view holders that taps by position can reach. One test edits a backend row in place and
 * restores it in a finally block.
 */
package hw.code.learningcloud.page.mylearning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.ShadowGallery;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.CePingReportFragment;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * My learning's tabs as the seeded student sees them: recorded courses by state with paging, the
 * assessment reports and the certificates, each opening what a tap on it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGallery.class)
public class MyLearningTabsTest {

    /**
     * Set by openTab; the tests read from it the Intents that their taps start.
     */
    private MainActivity activity;

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    /** Signs the student in, starts the app and taps the my-learning button, then the tab. */
    private Fragment openTab(int tab) {
        AppHost.signIn("student01");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        activity.findViewById(R.id.tab_my_learning).performClick();
        AppHost.settle();
        // Page 1 of the banner pager is cast to MyLearningFragment, and the same tab index picks
        // both the tab and learning.fragments, so the two must stay in step.
        MyLearningFragment learning = (MyLearningFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(1);
        learning.binding.tabLayout.getTabAt(tab).select();
        AppHost.settle();
        return learning.fragments.get(tab);
    }

    /**
     * Exact specs of 1080 by 4000 pixels give the list a fixed size and run a layout pass. Without
     * layout, findViewHolderForAdapterPosition has no bound rows to return.
     */
    private static RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Picks the course tab by its type argument, not by its place in the fragment manager; if no
     * fragment has that type it throws an AssertionError naming the type.
     */
    private static CourseChildFragment child(CourseRootFragment root, int type) {
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (f instanceof CourseChildFragment && f.getArguments().getInt(ExtraKeys.accessor.getTypeKey()) == type) return (CourseChildFragment) f;
        }
        throw new AssertionError("no course tab of type " + type);
    }

    /** Taps the laid-out list's row at the position. */
    static void tap(RecyclerView list, int position) {
        // Throws a NullPointerException when the row at the position is not laid out, so call list
        // on the RecyclerView first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads the adapter's data rather than the screen, so rows past the laid-out area count too;
     * every item must be a MylearningList or the cast fails.
     */
    private static List<String> reportNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((hw.code.learningcloud.pojo.my.MylearningList) item).getReportName());
        }
        return names;
    }

    @Test
    public void recordedCoursesPageByStateAndOpenTheCoursePage() {
        CourseRootFragment root = (CourseRootFragment) openTab(1);
        CourseChildFragment recent = child(root, 0);
        RecyclerView recentList = list(recent, R.id.course_list_rv);
        // The first page of the type-0 list holds ten courses.
        assertEquals(10, recentList.getAdapter().getItemCount());
        assertEquals("Python for Data Analysis", reportNames(recentList).get(0));

        // The eleventh course in progress comes with the next page; then there is no more.
        SmartRefreshLayout refresh = (SmartRefreshLayout) recent.getView();
        // Asks for the next page; after settle the count grows from 10 to 11 with the one course
        // left.
        refresh.autoLoadMore();
        AppHost.settle();
        assertEquals(11, recentList.getAdapter().getItemCount());

        ((com.google.android.material.tabs.TabLayout) root.getView().findViewById(R.id.cr_root_tl)).getTabAt(1).select();
        AppHost.settle();
        // The tab at index 1 shows the type-1 child, whose only course is Networking Basics.
        assertEquals(List.of("Networking Basics"), reportNames(list(child(root, 1), R.id.course_list_rv)));
        ((com.google.android.material.tabs.TabLayout) root.getView().findViewById(R.id.cr_root_tl)).getTabAt(2).select();
        AppHost.settle();
        RecyclerView activated = list(child(root, 2), R.id.course_list_rv);
        assertEquals(List.of("Security Fundamentals"), reportNames(activated));

        // Tapping the single activated course opens the course player with that course's id.
        tap(activated, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("tp-mooc-security", open.getStringExtra(ExtraKeys.Extras.getCourseId()));
    }

    @Test
    public void assessmentReportOpensItsReportPage() {
        CePingReportFragment reports = (CePingReportFragment) openTab(2);
        RecyclerView list = list(reports, R.id.rv_ceping);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("Cloud Readiness Self-Assessment"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        WebData page = (WebData) open.getSerializableExtra(ExtraKeys.accessor.getWebUrl());
        // The whole URL is compared as one string, so a change to the id, the type or the
        // parameter order fails here.
        assertEquals("https://portal.example/#/tenant/evaluationReport?id=ep1&type=0&from=app", page.getUrl());
    }

    @Test
    public void assessmentReportWithoutReportDataShowsTheBareAudienceAndOpensNothing() {
        // Edits report row lr1 of the backend in place; the finally block puts learnReportData
        // back, so later tests see the seeded row.
        JsonObject report = Rows.find(AppHost.backend(), "learnReports", "id", "lr1");
        JsonElement data = report.remove("learnReportData");
        try {
            CePingReportFragment reports = (CePingReportFragment) openTab(2);
            RecyclerView list = list(reports, R.id.rv_ceping);
            assertEquals(1, list.getAdapter().getItemCount());
            // Without report data the row still shows the shiyong_duixiang label.
            assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains(activity.getString(R.string.shiyong_duixiang)));

            // A null result from AppHost.tap shows that tapping the row starts nothing.
            assertNull(AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView));
        } finally {
            report.add("learnReportData", data);
        }
    }

    @Test
    public void certificateDownloadsToAFileSavedInTheGallery() throws Exception {
        MyCerFragment certificates = (MyCerFragment) openTab(4);
        RecyclerView list = list(certificates, R.id.course_list_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).toString().contains("Networking Basics"));

        // The click goes to the cer_download button inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cer_download).performClick();
        AppHost.settle();
        assertEquals(activity.getString(R.string.download_success_file_in_photo_album), ShadowToast.getTextOfLatestToast());
        // The last broadcast Intent carries the saved file's path in its data Uri, which locates
        // the downloaded file.
        File file = new File(shadowOf(activity).getBroadcastIntents().get(shadowOf(activity).getBroadcastIntents().size() - 1).getData().getPath());
        assertEquals("att-cert-tc1.jpg", file.getName());
        // The bytes must equal the static certificate file, so the image is saved unchanged
        // although its name ends in .jpg and the source is a .png.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/static/learning/certificate-tc1.png")), Files.readAllBytes(file.toPath()));
        // ShadowGallery.PICTURES records every saved path, and the newest entry must be this file.
        assertEquals(file.getAbsolutePath(), ShadowGallery.PICTURES.get(ShadowGallery.PICTURES.size() - 1));
    }
}
