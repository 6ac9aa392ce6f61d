/*
 * Each test signs in or stays signed out, opens a course page the way a tap on the home tab does,
 * and drives it through its views while asserting on player state and on the backend tables that
 * AppHost exposes. openFromHome builds a MainActivity, reaches the home list through the banner
 * adapter and find fragment, taps the row showing the plan name, and builds VideoPlayActivity from
 * the intent that tap started, keeping its controller in the static opened. The tap helpers settle
 * the main looper after each click so requests and posted work finish before the next check, and
 * tapItem and tapSection reset the fast-click guard first. @After clears preferences, empties
 * behaviors, restores learnReports and removes new sign-ups.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;
import java.util.List;

import app.adapter2.BannerViewModel;
import app.player.cover.PlayerCoverManager;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.cover.CompleteCoverView;
import hw.code.learningcloud.cover.ErrorCover;
import hw.code.learningcloud.page.FindFragment;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.test.R;

/**
 * The course page, opened from a recommended course on the home tab: its detail and catalogue
 * from the plan, the learner's last section resumed in the player and driven through the player's
 * covers, and the gate in front of the sections (purchase panel, sign-up, sign-in).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Course names as they appear on the home list's rows, which openFromHome matches by contained
     * text.
     */
    static final String PYTHON = "Python for Data Analysis";
    static final String K8S = "Kubernetes Essentials";
    static final String CLOUD = "Cloud Fundamentals Bootcamp";

    /** The course page openFromHome opened last, to take it through its lifecycle. */
    static ActivityController<VideoPlayActivity> opened;

    private final com.google.gson.JsonArray reports = AppHost.backend().table("learnReports").deepCopy();

    /** Signs out and drops the sign-ups, learning records and reports the tests made (seeded sign-ups start with "sr-"). */
    @After
    public void signOutAndDropNewSignUps() {
        PreferenceUtil.removeAll();
        AppHost.restore("behaviors", new com.google.gson.JsonArray());
        AppHost.restore("learnReports", reports);
        for (Iterator<JsonElement> rows = AppHost.backend().table("signRecords").iterator(); rows.hasNext(); ) {
            // Removal goes through the iterator so the table can shrink while it is walked; only
            // rows whose id lacks the sr- prefix are removed.
            if (!rows.next().getAsJsonObject().get("id").getAsString().startsWith("sr-")) rows.remove();
        }
    }

    @Test
    public void aCourseShowsItsObjectiveAndCatalogueAndResumesTheLastSection() {
        AppHost.signIn("student01");
        VideoPlayActivity screen = openFromHome(PYTHON);

        // The detail fragment fills its WebView from HTML data, so the text is read from the last
        // loadDataWithBaseURL call rather than from a view.
        String detail = shadowOf(screen.detailFragment.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(detail, detail.contains(PYTHON));
        assertTrue(detail, detail.contains("Work with real data sets and finish with a small analysis report."));

        showPage(screen, 1);
        List<String> catalogue = AppHost.texts(screen.cateFragment.binding.recyclerView);
        assertTrue(catalogue.toString(), catalogue.contains("Chapter 1 Getting started"));
        // The chapter of the section learnt last is opened and that section resumes where it stopped.
        assertTrue(catalogue.toString(), catalogue.contains("2.1 DataFrames"));
        // No catalogue tap happens before this, so the page itself picks py-s3 as current and
        // starts the player at 95000 ms.
        assertEquals("py-s3", screen.currentCategory.getId());
        assertEquals(IPlayer.STATE_STARTED, screen.binding.baseVideoView.getState());
        assertEquals(95000, screen.binding.baseVideoView.getCurrentPosition());
        assertTrue(screen.videoUrl, screen.videoUrl.endsWith("/course/python-welcome.mp4"));
        // Signed up: the catalogue needs no bottom panel, the notes page offers "write note".
        assertTrue(screen.signedUp);
        assertEquals(View.GONE, screen.binding.bottomLayout.getVisibility());
        showPage(screen, 2);
        assertEquals(View.VISIBLE, screen.binding.tab2Layout.getVisibility());
        assertEquals(View.GONE, screen.binding.purchaseLayout.getVisibility());
    }

    @Test
    public void leavingAPlayedSectionRecordsItsPositionAndReopeningResumesThere() {
        AppHost.signIn("student01");
        VideoPlayActivity screen = openFromHome(CLOUD);
        // Tapping defaultLayout signs the student up first, which the sections need before they
        // can play.
        screen.binding.defaultLayout.performClick();
        AppHost.settle();
        showPage(screen, 1);
        tapSection(screen, "Day 1 Compute");
        tapSection(screen, "1.1 Virtual machines");
        // Seeks to 300000 ms through the controller cover; this is the position the teardown below
        // has to record.
        seek(PlayerCoverManager.getInstance().controllerCover.mSeekBar, 300000);
        // Ending the page's lifecycle is what records the position, and settle lets that request
        // finish before the course is opened again.
        opened.pause().stop().destroy();
        AppHost.settle();

        VideoPlayActivity again = openFromHome(CLOUD);
        assertEquals("cfb-s1", again.currentCategory.getId());
        // The reopened page resumes cfb-s1 at the 300000 ms recorded above rather than at the
        // start.
        assertEquals(300000, again.binding.baseVideoView.getCurrentPosition());
    }

    @Test
    public void theControllerCoverPausesResumesChangesSpeedAndGoesFullScreen() {
        AppHost.signIn("student01");
        VideoPlayActivity screen = openFromHome(PYTHON);
        View controller = PlayerCoverManager.getInstance().controllerCover.getView();

        // The play-state button toggles: the first tap pauses, the second starts the player again.
        tap(controller, R.id.cover_player_controller_image_view_play_state);
        assertEquals(IPlayer.STATE_PAUSED, screen.binding.baseVideoView.getState());
        tap(controller, R.id.cover_player_controller_image_view_play_state);
        assertEquals(IPlayer.STATE_STARTED, screen.binding.baseVideoView.getState());

        // The speed button opens the speed choices, and tv_speed_150 then sets 1.5x.
        tap(controller, R.id.conver_player_tv_speed);
        tap(controller, R.id.tv_speed_150);
        assertEquals(1.5f, screen.binding.baseVideoView.getSpeed(), 0.001f);

        tap(controller, R.id.cover_player_controller_image_view_switch_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void aMissingFileShowsTheErrorCoverRetryReplaysTheSeekBarSeeksAndTheEndShowsTheCompleteCover() throws Exception {
        AppHost.signIn("student01");
        // Finds the files row behind the resumed section so its path can be pointed at a file that
        // does not exist yet.
        JsonObject frames = null;
        for (JsonElement row : AppHost.backend().table("files")) {
            if (row.getAsJsonObject().get("id").getAsString().equals("f-py-frames")) frames = row.getAsJsonObject();
        }
        String path = frames.get("path").getAsString();
        Path missing = Paths.get("stubs/backend/static/course/missing-frames.mp4");
        // The row now names missing-frames.mp4, which is absent until it is copied below, so
        // opening the course leaves the player in its error state.
        frames.addProperty("path", "course/missing-frames.mp4");
        try {
            // The last section learnt resumes, but its file is not on the server.
            VideoPlayActivity screen = openFromHome(PYTHON);
            BaseVideoView video = screen.binding.baseVideoView;
            View error = cover(video, ErrorCover.class).getView();
            assertEquals(IPlayer.STATE_ERROR, video.getState());
            assertEquals(View.VISIBLE, error.getVisibility());
            // Copying the real file to the missing path before tapping retry lets the same link
            // load on the second try.
            Files.copy(Paths.get("stubs/backend/static/" + path), missing);
            tap(error, R.id.tv_retry);
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(IPlayer.STATE_STARTED, video.getState());
            // The duration of 600000 ms comes from the copied file's header, and the seek bar's
            // max follows it.
            assertEquals(600000, video.getDuration());

            // The seek bar runs over the length read from the file's header.
            SeekBar bar = PlayerCoverManager.getInstance().controllerCover.mSeekBar;
            assertEquals(600000, bar.getMax());
            seek(bar, 300000);
            assertEquals(300000, video.getCurrentPosition());
            // Two seconds of looper time from 300000 ms move playback to 302000 ms, and the bar's
            // progress follows it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(302000, video.getCurrentPosition());
            assertEquals(302000, bar.getProgress());

            View complete = cover(video, CompleteCoverView.class).getView();
            assertEquals(View.GONE, complete.getVisibility());
            // From 599000 ms, two seconds run past the 600000 ms end, so playback completes and
            // the position stops at 600000 rather than 601000.
            seek(bar, 599000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(IPlayer.STATE_PLAYBACK_COMPLETE, video.getState());
            assertEquals(600000, video.getCurrentPosition());
            assertEquals(View.VISIBLE, complete.getVisibility());
            // Replay restarts playback from position 0.
            complete.findViewById(R.id.tv_replay).performClick();
            AppHost.settle();
            assertEquals(IPlayer.STATE_STARTED, video.getState());
            assertEquals(0, video.getCurrentPosition());
        } finally {
            // The finally block puts the row's path back and deletes the copy even when an
            // assertion fails, because the files table and the static folder outlive this test.
            frames.addProperty("path", path);
            Files.deleteIfExists(missing);
        }
    }

    @Test
    public void aPaidCourseNotBoughtShowsThePurchasePanelAndKeepsItsSectionsShut() {
        AppHost.signIn("student01");
        VideoPlayActivity screen = openFromHome(K8S);

        // Not bought: the purchase panel is shown in place of the sign-up button.
        assertEquals(View.VISIBLE, screen.binding.purchaseLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.defaultLayout.getVisibility());
        showPage(screen, 1);
        tapSection(screen, "Chapter 1 Pods");
        tapSection(screen, "1.2 Deployments");
        // Opening a chapter works, but its section is refused with a toast and no section becomes
        // current.
        assertEquals(screen.getString(R.string.please_buy_course_first), ShadowToast.getTextOfLatestToast());
        assertNull(screen.currentCategory);

        // The consult button opens the feedback form.
        screen.binding.tvZixunForm.performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoughtCourseSignsTheStudentUpAndOpensItsSections() {
        AppHost.signIn("student01");
        VideoPlayActivity screen = openFromHome(CLOUD);
        assertEquals(View.GONE, screen.binding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.defaultLayout.getVisibility());
        assertFalse(screen.signedUp);

        screen.binding.defaultLayout.performClick();
        AppHost.settle();

        assertTrue(screen.signedUp);
        assertEquals(View.GONE, screen.binding.defaultLayout.getVisibility());
        // The sign-up made by the tap above is expected to be the table's last row.
        JsonObject signUp = AppHost.backend().table("signRecords").get(AppHost.backend().table("signRecords").size() - 1).getAsJsonObject();
        assertEquals("tp-ilt-cloud", signUp.get("planId").getAsString());
        assertEquals("u1", signUp.get("userId").getAsString());
        showPage(screen, 1);
        tapSection(screen, "Day 1 Compute");
        tapSection(screen, "1.1 Virtual machines");
        AppHost.settle();
        assertEquals("cfb-s1", screen.currentCategory.getId());
        assertEquals(IPlayer.STATE_STARTED, screen.binding.baseVideoView.getState());
    }

    @Test
    public void signedOutOnlyTheFirstSectionPlaysAndTheRestAsksForSignIn() {
        // There is no signIn call here, so the page opens signed out.
        VideoPlayActivity screen = openFromHome(PYTHON);
        assertEquals(View.VISIBLE, screen.binding.defaultLayout.getVisibility());
        showPage(screen, 1);
        tapSection(screen, "Chapter 1 Getting started");
        tapSection(screen, "1.1 Welcome to the course");
        AppHost.settle();
        assertEquals("py-s1", screen.currentCategory.getId());
        assertEquals(IPlayer.STATE_STARTED, screen.binding.baseVideoView.getState());

        // A later section asks for sign-in with a toast and a started LoginActivity, and the
        // sign-up button does the same.
        tapSection(screen, "1.2 Course handbook");
        assertEquals(screen.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.binding.defaultLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ----- the taps a user makes

    /** Drags the seek bar to progress and lets go, as a user's finger does. */
    static void seek(SeekBar bar, int progress) {
        // Calling onStartTrackingTouch and onStopTrackingTouch around setProgress reproduces a
        // drag; setProgress alone reports the change with fromUser false. settle then lets the
        // player's seek run.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        AppHost.settle();
    }

    /** The cover of the player's group that is a type. */
    static BaseCover cover(BaseVideoView video, Class<? extends BaseCover> type) {
        // A one-element array lets the anonymous listener store its match, since it cannot assign
        // a local variable; if several covers match, the last one visited is kept.
        BaseCover[] found = new BaseCover[1];
        video.getReceiverGroup().forEach(new IReceiverGroup.OnLoopListener() {
            @Override
            public void onEach(IReceiver receiver) {
                if (type.isInstance(receiver)) found[0] = (BaseCover) receiver;
            }
        });
        // Fails with the class name when the group holds no cover of that type.
        assertNotNull(type.getName(), found[0]);
        return found[0];
    }

    /** Opens the course whose card on the home tab shows planName. */
    static VideoPlayActivity openFromHome(String planName) {
        AppHost.backend();
        // A fresh MainActivity is built on each call, so a second openFromHome in one test starts
        // again from the home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        // The first banner page is the find fragment, and its first child fragment is the home tab
        // that holds the recommended course list.
        FindFragment find = (FindFragment) ((BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(0);
        HomeFragment home = (HomeFragment) find.fragments.get(0);
        RecyclerView list = home.binding14.chapterList;
        // The list is laid out by hand so its rows exist as children before one is searched for.
        layOut(list);
        tapItem(list, planName);
        // getNextStartedActivity also takes the intent off the queue, so later calls see only
        // later starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume; opened keeps the controller so a test can end this
        // page's lifecycle.
        opened = Robolectric.buildActivity(VideoPlayActivity.class, next).setup();
        AppHost.settle();
        return opened.get();
    }

    /** Taps a view of a cover; the cover's click binding takes one tap per main-loop turn. */
    static void tap(View cover, int id) {
        cover.findViewById(id).performClick();
        AppHost.settle();
    }

    static void showPage(VideoPlayActivity screen, int page) {
        // Switching the view pager's page; settle lets that page's fragment load before its views
        // are read.
        screen.binding.videoPalyerVp.setCurrentItem(page);
        AppHost.settle();
    }

    /** Taps the catalogue row that shows title (a chapter opens, a section plays). */
    static void tapSection(VideoPlayActivity screen, String title) {
        RecyclerView list = screen.cateFragment.binding.recyclerView;
        layOut(list);
        // Each child is a whole row, so the click goes to the row rather than to the text view,
        // and the fast-click guard is reset just before it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.findText(list.getChildAt(i), title) != null) {
                waitAsAUserDoes();
                list.getChildAt(i).performClick();
                AppHost.settle();
                return;
            }
        }
        // The failure message lists every text in the list, showing what the catalogue held.
        throw new AssertionError("no catalogue row shows " + title + ": " + AppHost.texts(list));
    }

    /**
     * Runs the main looper, its clock moving on, until condition holds (downloads run on their
     * own threads and report through delayed messages).
     */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        // Runs at most 200 rounds, each moving the looper clock 100 ms and sleeping 25 ms for
        // worker threads, so it gives up after 20 s of looper time and about 5 s of real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt restores the thread's flag and ends the wait without the final
                // assertion.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // The condition is checked once more after the last round, so a condition met on the final
        // turn still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Whether a shown text under view contains text (texts from HTML carry line breaks). */
    static boolean shows(View view, String text) {
        // The view is laid out first so the texts inside lists and nested layouts are present.
        layOut(view);
        for (String shown : AppHost.texts(view)) {
            // This uses contains rather than equals, because a shown text can carry line breaks
            // and other words around the wanted one.
            if (shown.contains(text)) return true;
        }
        return false;
    }

    /** The row of a list (the RecyclerView's child) that shows text; rows take the taps. */
    static View rowShowing(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first child that shows the text, so the text has to pick out one row.
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + ": " + AppHost.texts(list));
    }

    /**
     * The text the app posts after its editor's clean-up, which puts a strong tag between every
     * two characters, with those tags taken out again.
     */
    static String withoutStrongTags(String posted) {
        // For example, "<strong>a</strong><strong>b</strong>" becomes "ab".
        return posted.replace("</strong>", "").replace("<strong>", "");
    }

    /** A user's taps are further apart than the app's fast-click guard (PubilcUitls). */
    static void waitAsAUserDoes() {
        // With lastClickTime at 0, the previous click looks long past, so the guard lets the next
        // one through.
        PubilcUitls.lastClickTime = 0;
    }

    static void layOut(View view) {
        // Exact 1080 by 4000 specs give the view a tall fixed size, so a RecyclerView binds enough
        // rows for the searched text to be among its children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps the row of a list that shows text. */
    static void tapItem(RecyclerView list, String text) {
        // The guard is reset first, since this tap may follow the previous one within the guard's
        // window.
        waitAsAUserDoes();
        rowShowing(list, text).performClick();
    }
}
