package hw.code.learningcloud.page.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.activity.HomeActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import app.databinding2.HomeFragmentBinding;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.FindFragment;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.LiveVideoPlayerActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.test.R;

/**
 * The home tab's live entry opens the live page; its banner opens the live player on the banner's
 * link, its grids list the live plans from the backend stand-in (those still to end above, the
 * ended ones below), and a tapped plan's live session opens what its link names: a classroom link
 * the join-by-link screen, a live page (or, once the session has ended, its recording) the live web
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeActivityTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    @Test
    public void aClassroomEntryOpensTheJoinByLinkScreen() {
        AppHost.signIn("student01");
        Intent next = tapPlan(openFromHomeTab().binding.topRecycler, "Cloud Architecture Classroom");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://cloudclass.live.example/index/talker/?roomid=room-cloud-arch&userid=student01&username=Student%20One",
                next.getStringExtra("ccclassUrl"));
    }

    @Test
    public void liveAndEndedSessionsOpenTheLivePageOrItsRecording() {
        AppHost.signIn("student01");
        LiveHomeActivity live = openFromHomeTab();
        Intent running = tapPlan(live.binding.topRecycler, "Machine Learning Live: Week 3");
        assertEquals(LiveWebActivity.class.getName(), running.getComponent().getClassName());
        assertEquals("https://live.learning.example/live/ml-live.html", running.getStringExtra(ExtraKeys.accessor.getUrlKey()));
        Intent ended = tapPlan(live.binding.bottomRecycler, "Kubernetes Office Hours");
        assertEquals(LiveWebActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals("https://live.learning.example/live/k8s-replay.html", ended.getStringExtra(ExtraKeys.accessor.getUrlKey()));
        // The upper grid holds the plans that end after now, the lower one those that have ended;
        // each card shows its cover from the stand-in, not the placeholder.
        assertFalse(AppHost.texts(live.binding.topRecycler).contains("Kubernetes Office Hours"));
        assertFalse(AppHost.texts(live.binding.bottomRecycler).contains("Machine Learning Live: Week 3"));
        for (RecyclerView grid : new RecyclerView[]{live.binding.topRecycler, live.binding.bottomRecycler}) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView cover = grid.getChildAt(i).findViewById(R.id.home_live_cover);
                AppHost.waitFor(() -> showsCover(cover));
                assertTrue(AppHost.texts(grid.getChildAt(i)).toString(), showsCover(cover));
            }
        }
    }

    @Test
    public void theBannerOpensThePlayerOnItsLink() {
        AppHost.signIn("student01");
        LiveHomeActivity live = openFromHomeTab();
        Banner<?, ?> banner = live.binding.banner;
        AppHost.waitFor(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        AppHost.settle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        LiveVideoPlayerActivity player = AppHost.follow(live, LiveVideoPlayerActivity.class);
        player.binding.playButton.performClick();
        assertEquals("https://live.learning.example/live/ml-live.html", shadowOf(player.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aGuestIsSentToSignIn() {
        Intent next = tapPlan(openFromHomeTab().binding.topRecycler, "Cloud Architecture Classroom");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Whether the view shows a fetched picture: a bitmap Robolectric does not describe as the placeholder. */
    private static boolean showsCover(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription().contains("pic_holder");
    }

    /** Taps "see all" of the home tab's live row and opens the live page it starts. */
    private static LiveHomeActivity openFromHomeTab() {
        AppHost.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        main.findViewById(R.id.tab_home).performClick();
        AppHost.settle();
        FindFragment find = (FindFragment) ((BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(0);
        ((HomeFragmentBinding) ((HomeFragment) find.fragments.get(0)).binding14).noticeView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveHomeActivity.class.getName(), open.getComponent().getClassName());
        LiveHomeActivity live = Robolectric.buildActivity(LiveHomeActivity.class, open).setup().visible().get();
        AppHost.settle();
        // The page's own start-up asks for permissions; what a tap opens comes after that.
        while (shadowOf(live).getNextStartedActivity() != null) {
            // drained
        }
        return live;
    }

    /** Taps the grid's card whose title reads title and returns the screen the page starts. */
    private static Intent tapPlan(RecyclerView grid, String title) {
        LiveHomeActivity live = (LiveHomeActivity) grid.getContext();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        AppHost.settle();
        View card = null;
        for (int i = 0; i < grid.getChildCount() && card == null; i++) {
            if (AppHost.findText(grid.getChildAt(i), title) != null) card = grid.getChildAt(i);
        }
        assertNotNull(AppHost.texts(grid).toString(), card);
        card.performClick();
        AppHost.settle();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertNotNull(next);
        assertNull(shadowOf(live).getNextStartedActivity());
        return next;
    }
}
