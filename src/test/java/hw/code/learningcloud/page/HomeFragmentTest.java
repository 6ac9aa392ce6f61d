/*
 * Drives HomeFragment, the first fragment of FindFragment, as a signed-out user and as seeded
 * students and a teacher. It taps views through the local tap helper and checks the started
 * intents, their extras, and, where a web page opens, the URL it loads. tap drains earlier
 * intents, resets the half-second click guard and requires a click listener, so each result
 * belongs to that tap alone. The invitation test marks a notice and an invitation task as read in
 * the backend tables, and @After sets both back to unread so the test order does not matter.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.adapter2.BannerViewModel;
import app.adapter2.HotCourseAdapter;
import app.api.cache.ExtraKeys;
import app.databinding2.HomeFragmentBinding;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.live.LiveHomeActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

/**
 * The home page of the home tab: banners, the recommended trainings, online assessments and
 * quality solutions, the current class card with its shuttle-bus and campus buttons, and the
 * shortcut buttons, each tapped as a user would, against the backend stand-in's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by start() and read again by find() after taps that turn the find page's tabs.
     */
    private MainActivity activity;

    /** Each test starts signed out (an earlier test class may leave a user signed in). */
    @Before
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    /**
     * Besides signing out, it puts back the seeded unread state that the invitation test changes:
     * isreaded 1 on the notice and invitation_unread on the task.
     */
    @After
    public void signOutAndUnreadTheInvitation() {
        PreferenceUtil.removeAll();
        row("notices", "n-home-1").addProperty("isreaded", 1);
        row("invitationTasks", "it-home-1").addProperty("taskDefinitionKey", "invitation_unread");
    }

    private static JsonObject row(String table, String id) {
        // Looks up a seeded row by its id; the rows are shared objects, so changing one changes
        // the backend data.
        return Rows.find(AppHost.backend(), table, "id", id);
    }

    private HomeFragment start() {
        AppHost.backend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        // FindFragment is the home pager's item 0, and its fragments list holds HomeFragment at
        // index 0.
        FindFragment find = (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
        return (HomeFragment) find.fragments.get(0);
    }

    private FindFragment find() {
        return (FindFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(0);
    }

    /** Taps the view (past the fast-click guard) and returns the screen it started, or null. */
    private Intent tap(View view) {
        // Drains started intents first, so the read after this tap returns only what the tap
        // started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier steps started
        }
        // Clears the app's last-click time so this tap is not dropped as a double tap.
        PubilcUitls.lastClickTime = 0;
        // performClick is true only when the view has a click listener, so a tap on an inert view
        // fails here rather than returning null.
        assertTrue(view.performClick());
        AppHost.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static HomeFragmentBinding shortcuts(HomeFragment home) {
        // binding14 is cast to the full HomeFragmentBinding to reach the shortcut views.
        return (HomeFragmentBinding) home.binding14;
    }

    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null when the position is not laid out; the assertion names the position.
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** Taps a list item and returns the screen it started, or null. */
    private Intent tapItem(RecyclerView list, int position) {
        return tap(item(list, position));
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // A null intent means nothing opened and fails with a clear message before the class name
        // is read.
        assertNotNull("nothing was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withoutAClassNeitherShuttleBusNorCampusIsOffered() {
        HomeFragment home = start();
        List<String> texts = AppHost.texts(home.getView());
        assertFalse(texts.toString(), texts.contains(home.getString(R.string.shuttle_bus)));
        assertFalse(texts.toString(), texts.contains(home.getString(R.string.park)));
        // Signed out, there is no class, so the class card itself is hidden.
        assertEquals(View.GONE, home.binding14.infoCard.getVisibility());
        // The second half switches user within the test, so preferences are cleared here since
        // @Before ran only once.
        PreferenceUtil.removeAll();

        AppHost.signIn("teacher01");
        home = start();
        texts = AppHost.texts(home.getView());
        assertTrue(texts.toString(), texts.contains("Cloud Fundamentals Bootcamp"));
        // The teacher sees the class name, but the shuttle-bus and campus buttons are still
        // absent, so a class alone does not make them appear.
        assertFalse(texts.toString(), texts.contains(home.getString(R.string.shuttle_bus)));
        assertFalse(texts.toString(), texts.contains(home.getString(R.string.park)));
    }

    @Test
    public void theStudentsClassCardOpensCampusShuttleBusAndTheStartedClass() {
        AppHost.signIn("student01");
        HomeFragment home = start();
        List<String> texts = AppHost.texts(home.binding14.infoCard);
        assertTrue(texts.toString(), texts.contains("Cloud Fundamentals Bootcamp - Spring Cohort"));
        // The class has started: the hint is the class's newest notice.
        assertTrue(texts.toString(), texts.contains("Day 2 starts at 9:00 in Room B-204"));

        // The campus button is found by its park label inside the class card; it opens
        // ParkActivity with the class's location id.
        Intent park = tap(AppHost.findText(home.binding14.infoCard, home.getString(R.string.park)));
        assertOpens(ParkActivity.class, park);
        assertEquals("loc1", park.getStringExtra(ExtraKeys.Extras.getTrainLocationId()));

        // The student's pick-up is arranged, so the shuttle bus books the drop-off.
        Intent bus = tap(AppHost.findText(home.binding14.infoCard, home.getString(R.string.shuttle_bus)));
        assertOpens(MakeAppointmentNewActivity.class, bus);
        assertEquals("c1", bus.getStringExtra(ExtraKeys.Extras.getClassId()));
        // The shuttle bus opens the booking screen for class c1, with jiejiandsongji set to 1 in
        // this seeded case.
        assertEquals(1, bus.getIntExtra("jiejiandsongji", -1));

        Intent course = tap(home.binding14.leftLayout);
        assertOpens(VideoPlayActivity.class, course);
        assertEquals("tp-ilt-cloud", course.getStringExtra(ExtraKeys.Extras.getCourseId()));
    }

    @Test
    public void bannersAndListsOpenWhatTheyName() {
        HomeFragment home = start();
        // Swiped to the first banner (page 1 of the looping pager).
        home.binding14.banner.setCurrentItem(1, false);
        AppHost.settle();
        // ViewPager2's child 0 is its internal RecyclerView, so the banner page can be tapped like
        // a list item.
        RecyclerView pages = (RecyclerView) home.binding14.banner.getViewPager2().getChildAt(0);
        Intent banner = tap(item(pages, 1));
        assertOpens(LiveWebActivity.class, banner);
        assertEquals("https://web.learning.example/#/sampleTenant/news?id=spring-cohort", banner.getStringExtra(ExtraKeys.Extras.getLiveUrl()));
        // The intent is given to a real LiveWebActivity to check that it loads the same URL it was
        // given.
        LiveWebActivity live = Robolectric.buildActivity(LiveWebActivity.class, banner).setup().get();
        assertEquals("https://web.learning.example/#/sampleTenant/news?id=spring-cohort", shadowOf(live.binding.webView).getLastLoadedUrl());

        Intent training = tapItem(home.binding14.chapterList, 0);
        assertOpens(VideoPlayActivity.class, training);
        assertEquals("tp-ilt-cloud", training.getStringExtra(ExtraKeys.Extras.getCourseId()));

        // An assessment asks a signed-out user to sign in.
        assertOpens(LoginActivity.class, tapItem(home.binding14.firstList, 0));

        Intent solution = tapItem(home.binding14.secondList, 0);
        assertOpens(WebActivity.class, solution);
        WebData page = (WebData) solution.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        assertEquals("https://web.learning.example/#/sampleTenant/hitPlanDetail?id=sol1&from=app", page.getUrl());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, solution).setup().get();
        // The solution page's title is the quality_solutions2 string, and the web view loads the
        // URL from the intent's WebData.
        assertEquals(home.getString(R.string.quality_solutions2), web.binding.titleText.getText().toString());
        assertEquals(page.getUrl(), shadowOf(web.binding.webView).getLastLoadedUrl());
        // The second solution leads to a different page path, built from its code and not an id.
        WebData target = (WebData) tapItem(home.binding14.secondList, 1).getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        assertEquals("https://web.learning.example/#/sampleTenant/solutionDetail?code=data-team&from=app", target.getUrl());

        Intent more = tap(AppHost.findText(home.binding14.bottomBar, home.getString(R.string.see_all)));
        // See all opens the solutions list outside the app, as an ACTION_VIEW intent whose data
        // names the list page.
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString(), more.getDataString().contains("hitSolutionList"));

        List<String> voices = AppHost.texts(home.binding14.thirdList);
        // Only the presence of the third list's items is checked, not their content.
        assertFalse(voices.isEmpty());
    }

    @Test
    public void aRecommendedCourseWithoutItsPlanShowsAndSaysItHasNoId() {
        HomeFragment home = start();
        // The stand-in's feed always carries a plan config, so the row without one is handed to
        // the list as the feed would hand it over.
        ((HotCourseAdapter) home.binding14.chapterList.getAdapter()).addData(0, new ClassAndTrainBean(null, null));
        AppHost.settle();
        assertEquals(View.VISIBLE, home.binding14.chapterList.getVisibility());

        // The row with no plan config starts nothing and shows the CourseIDcannotbeempty toast,
        // while the row after it still opens normally.
        assertNull(tapItem(home.binding14.chapterList, 0));
        assertEquals(home.getString(R.string.CourseIDcannotbeempty), ShadowToast.getTextOfLatestToast());
        Intent training = tapItem(home.binding14.chapterList, 1);
        assertOpens(VideoPlayActivity.class, training);
        assertEquals("tp-ilt-cloud", training.getStringExtra(ExtraKeys.Extras.getCourseId()));
    }

    @Test
    public void aSignedInAssessmentOpensItsPage() {
        AppHost.signIn("student01");
        HomeFragment home = start();
        Intent assessment = tapItem(home.binding14.firstList, 0);
        assertOpens(WebActivity.class, assessment);
        WebData page = (WebData) assessment.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        assertEquals("https://web.learning.example/#/sampleTenant/portalCompanySelfAssessment?examPlanId=ep1&type=1&from=app", page.getUrl());
        // A signed-in assessment opens WebActivity with scene 2 and a URL built from its exam plan
        // id.
        assertEquals(2, assessment.getIntExtra(ExtraKeys.Extras.getScene(), -1));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        HomeFragment home = start();
        // Each shortcut is tapped on a fresh drain, so every assertOpens checks the one screen its
        // own tap started.
        assertOpens(ExcCourseActivity.class, tap(shortcuts(home).cardLayout));
        Intent enterprise = tap(shortcuts(home).firstLayout);
        assertOpens(WebActivity.class, enterprise);
        assertTrue(((WebData) enterprise.getSerializableExtra(ExtraKeys.Extras.getWebUrl())).getUrl().contains("/enterprise?"));
        // The member centre asks a signed-out user to sign in.
        assertOpens(LoginActivity.class, tap(shortcuts(home).secondLayout));
        Intent tech = tap(home.binding14.bottomLayout);
        assertOpens(LiveWebActivity.class, tech);
        assertTrue(tech.getStringExtra(ExtraKeys.Extras.getLiveUrl()).contains("technologySchool"));
        Intent management = tap(home.binding14.coverLayout);
        assertOpens(WebActivity.class, management);
        // The management shortcut opens WebActivity with page type 1; a missing extra would read
        // as 0 and fail.
        assertEquals(1, management.getIntExtra(ExtraKeys.Extras.getPageType(), 0));

        assertOpens(LiveHomeActivity.class, tap(shortcuts(home).noticeView));
        assertOpens(FeedBackActivity.class, tap(home.binding14.topLayout));

        // "See all" assessments turns the find page to its assessment tab, the new-student block
        // to its member tab.
        tap(AppHost.findText(home.binding14.firstTitle, home.getString(R.string.see_all)));
        // These two taps start no screen; instead they change FindFragment's pager, which find()
        // reads again after each tap.
        assertEquals(FindFragment.TAB_SELF_ASSESSMENT, find().binding.viewPager.getCurrentItem());
        tap(home.binding14.rightLayout);
        assertEquals(FindFragment.TAB_MEMBER_CENTER, find().binding.viewPager.getCurrentItem());
    }

    @Test
    public void aSignedInMemberCentreShortcutOpensTheMemberCentre() {
        AppHost.signIn("student01");
        HomeFragment home = start();
        assertOpens(MemberCenterActivity.class, tap(shortcuts(home).secondLayout));
        // Exactly one screen opens: after the member centre, the queue of started activities is
        // empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aToDoWithoutAClassShowsItsCardAndOpensTheAssessment() {
        // student02 has no class and one assessment to do.
        AppHost.signIn("student02");
        HomeFragment home = start();
        // With no class but an assessment to do, the cover card is shown, and tapping it opens the
        // assessment.
        assertEquals(View.VISIBLE, home.binding14.cardCover.getVisibility());
        List<String> card = AppHost.texts(home.binding14.cardCover);
        assertTrue(card.toString(), card.contains("Pre-course self-assessment"));
        Intent assessment = tap(home.binding14.cardCover);
        assertOpens(WebActivity.class, assessment);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, assessment).setup().get();
        // The assessment page's title is the ziwopinggu string, and the web view loads the
        // assessment URL with type 0.
        assertEquals(home.getString(R.string.ziwopinggu), web.binding.titleText.getText().toString());
        assertEquals("https://portal.example/#/tenant/companySelfAssessment?examPlanId=ep1&type=0&from=app", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void anUnreadInvitationIsTheHintAndTheCardOpensIt() {
        // student03 is invited to a class that starts in five days.
        AppHost.signIn("student03");
        HomeFragment home = start();
        List<String> card = AppHost.texts(home.binding14.infoCard);
        assertTrue(card.toString(), card.contains("Kubernetes Essentials Workshop - Summer Cohort"));
        assertTrue(card.toString(), card.contains("Invitation: Kubernetes Essentials Workshop"));

        Intent invitation = tap(home.binding14.leftLayout);
        assertOpens(WebActivity.class, invitation);
        // The invitation page is marked by isfromYqh 1 and carries the invited class's id along
        // with the invitation URL.
        assertEquals(1, invitation.getIntExtra("isfromYqh", 0));
        assertEquals("c-home-1", invitation.getStringExtra(ExtraKeys.Extras.getClassId()));
        WebData page = (WebData) invitation.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        assertEquals("https://web.learning.example/#/sampleTenant/portalInvitation?sourceId=inv-home-1", page.getUrl());
        // Opening it reads the notice and accepts the invitation.
        assertEquals(0, row("notices", "n-home-1").get("isreaded").getAsInt());
        assertEquals("invitation_read", row("invitationTasks", "it-home-1").get("taskDefinitionKey").getAsString());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, invitation).setup().get();
        assertEquals("Invitation: Kubernetes Essentials Workshop", web.binding.titleText.getText().toString());
        // Right after setup, the invitation page shows its loading layout while the web view loads
        // the URL from the intent.
        assertEquals(View.VISIBLE, web.binding.loadingLayout.getVisibility());
        assertEquals(page.getUrl(), shadowOf(web.binding.webView).getLastLoadedUrl());
    }
}
