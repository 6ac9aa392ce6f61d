/*
 * Puts two observers on one ResultLiveData under a live activity and records each callback as a
 * string in seen. A callback is prefixed when it runs off the main thread. Signals sent on the
 * main thread must arrive at once and in order. Signals sent from a worker thread must wait until
 * the main looper runs.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hw.code.learningcloud.page.activity.AboutActivity;
import kotlin.Unit;

/** What every screen's observers rest on: each signal reaches its own callback, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ResultLiveDataTest {

    private final List<String> seen = new ArrayList<>();

    private Unit note(String what) {
        // An empty prefix marks a main-thread call, so any delivery off the main thread makes the
        // expected lists fail to match.
        seen.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off-main ") + what);
        return Unit.INSTANCE;
    }

    @Test
    public void eachSignalReachesItsOwnCallbackOnTheMainThread() throws InterruptedException {
        AppCompatActivity owner = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ResultLiveData<String> live = new ResultLiveData<>();
        live.observeWithStates(owner, d -> note("data " + d), () -> note("loading"), e -> note("error " + e), () -> note("done"));
        // An observer that takes only data and errors is not called for loading or done.
        live.observeResult(owner, d -> note("plain data " + d), e -> note("plain error " + e));

        live.showLoading();
        live.setData("a");
        live.fail("boom");
        live.hideLoading();
        live.complete();
        // The expected order has each signal reaching the full observer before the plain one. The
        // plain observer gets no loading or done calls, and both hideLoading and complete arrive
        // as done.
        assertEquals(Arrays.asList("loading", "data a", "plain data a", "error boom", "plain error boom", "done", "done"), seen);

        seen.clear();
        Thread worker = new Thread(() -> {
            live.setResult("b");
            live.setError("late");
        });
        worker.start();
        worker.join();
        // Nothing has been seen right after join, because signals set on the worker thread are
        // queued for the main looper.
        assertEquals(0, seen.size());
        // Idling the main looper delivers the queued signals, with data before error as they were
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("data b", "plain data b", "error late", "plain error late"), seen);
    }
}
