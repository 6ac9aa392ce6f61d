package hw.code.learningcloud.page.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.activity.HomeActivity;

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
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.test.R;

/**
 * The home tab's live entry opens the live page; its grids list the live plans from the backend
 * stand-in, and a tapped plan's live session opens what its link names: a classroom link the
 * join-by-link screen, a live page (or, once the session has ended, its recording) the live web page.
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
        Intent next = tapPlan(openFromHomeTab(), "Cloud Architecture Classroom");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://cloudclass.live.example/index/talker/?roomid=room-cloud-arch&userid=student01&username=Student%20One",
                next.getStringExtra("ccclassUrl"));
    }

    @Test
    public void liveAndEndedSessionsOpenTheLivePageOrItsRecording() {
        AppHost.signIn("student01");
        LiveHomeActivity live = openFromHomeTab();
        Intent running = tapPlan(live, "Machine Learning Live: Week 3");
        assertEquals(LiveWebActivity.class.getName(), running.getComponent().getClassName());
        assertEquals("https://live.learning.example/live/ml-live.html", running.getStringExtra(ExtraKeys.accessor.getUrlKey()));
        Intent ended = tapPlan(live, "Kubernetes Office Hours");
        assertEquals(LiveWebActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals("https://live.learning.example/live/k8s-replay.html", ended.getStringExtra(ExtraKeys.accessor.getUrlKey()));
    }

    @Test
    public void aGuestIsSentToSignIn() {
        Intent next = tapPlan(openFromHomeTab(), "Cloud Architecture Classroom");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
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

    /** Taps the upper grid's card whose title reads title and returns the screen the page starts. */
    private static Intent tapPlan(LiveHomeActivity live, String title) {
        RecyclerView grid = live.binding.topRecycler;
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
