package hw.code.learningcloud.page;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;


import org.robolectric.Robolectric;

import app.adapter2.BannerViewModel;
import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.mylearning.FaceTeachFragment;
import hw.code.learningcloud.page.mylearning.MyLearningFragment;
import hw.code.learningcloud.test.R;

/**
 * What the face-to-face class tests share: the seeded student's face-to-face tab reached from the
 * main screen, its three pages, and the file downloader's service bound in this process (the
 * library's own service, created by Robolectric, since the test host starts no services).
 */
public final class FaceClassHost {

    public final org.robolectric.android.controller.ActivityController<MainActivity> controller;
    public final MainActivity main;
    public final FaceTeachFragment face;

    private FaceClassHost(org.robolectric.android.controller.ActivityController<MainActivity> controller, FaceTeachFragment face) {
        this.controller = controller;
        this.main = controller.get();
        this.face = face;
    }

    /** Signs the student in, opens the app and taps my learning; the first tab is face-to-face. */
    public static FaceClassHost open() {
        AppHost.signIn("student01");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppHost.settle();
        activity.findViewById(R.id.tab_my_learning).performClick();
        AppHost.settle();
        MyLearningFragment learning = (MyLearningFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(1);
        // Whatever the start screens opened (a permission request) is not the job's.
        Intent opened;
        do {
            opened = shadowOf(activity).getNextStartedActivity();
        } while (opened != null);
        // The next tap comes later than the app's half-second guard against double taps.
        PubilcUitls.lastClickTime = 0;
        return new FaceClassHost(controller, (FaceTeachFragment) learning.fragments.get(0));
    }

    /** The class page at index (0 arrival and hotel, 1 course learning, 2 return and feedback). */
    public Fragment page(int index) {
        return ((TitledFragmentPagerAdapter) face.binding.viewPager.getAdapter()).getItem(index);
    }

    /** The activity the screen started last, or null. */
    public Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the screen starts an activity (a download may come first); the
     * downloader hands its news to the main thread a few milliseconds late, so the looper's clock
     * moves on too.
     */
    public Intent awaitStarted(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
