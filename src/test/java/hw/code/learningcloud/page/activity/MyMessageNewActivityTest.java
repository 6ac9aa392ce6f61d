/*
 * Robolectric test of the messages overview. Before the test, receiveUnread from
 * MyMessageSubActivityTest marks six of the student's notices unread and returns the table as it
 * was, and @After restores it. row scrolls the list one position at a time until the row with a
 * given title is bound, and badge reads that row's unread count. The test checks the number of
 * kinds and each badge, then taps one row and checks the kind passed to the list screen.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The messages overview, opened from the Me tab's menu: one row per kind of message with the
 * count of its unread ones (none shows no badge), each opening that kind's list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageNewActivityTest {

    private JsonArray notices;

    @Before
    public void receiveSomeUnread() {
        // Keeps the returned pre-change table so @After can put it back.
        notices = MyMessageSubActivityTest.receiveUnread();
    }

    @After
    public void restoreTheNoticesAndSignOut() {
        AppHost.restore("notices", notices);
        PreferenceUtil.removeAll();
    }

    /** The overview row of a kind: its title, unread badge and tap target. */
    private static View row(MyMessageNewActivity screen, int title) {
        // Only laid-out rows have views, so each position is scrolled into view and settled before
        // its view is read.
        for (int i = 0; i < screen.adapter.getData().size(); i++) {
            screen.binding.recyclerView.scrollToPosition(i);
            AppHost.settle();
            View shown = screen.binding.recyclerView.getLayoutManager().findViewByPosition(i);
            if (shown != null && AppHost.findText(shown, screen.getString(title)) != null) return shown;
        }
        // Reached once every position has been checked without finding the title.
        throw new AssertionError(screen.getString(title) + " not listed");
    }

    private static String badge(View row) {
        TextView count = row.findViewById(R.id.tv_unread_count);
        // A hidden badge reads as "", so "no badge" and a zero count look the same to the asserts.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void eachKindShowsItsUnreadCountAndOpensItsList() {
        AppHost.signIn("student01");
        MyMessageNewActivity screen = Robolectric.buildActivity(MyMessageNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageNewActivity.class)).setup().get();
        AppHost.settle();

        // One row per kind: five in all.
        assertEquals(5, screen.adapter.getData().size());
        assertEquals("5", badge(row(screen, R.string.message_type1)));
        assertEquals("1", badge(row(screen, R.string.message_type3)));
        assertEquals("", badge(row(screen, R.string.message_type4)));
        assertEquals("", badge(row(screen, R.string.message_type5)));
        assertEquals("2", badge(row(screen, R.string.message_type6)));

        row(screen, R.string.message_type3).findViewById(R.id.ll_item).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyMessageSubActivity.class.getName(), list.getComponent().getClassName());
        // The tapped row's kind is passed to the list screen as the int extra "messageType"; the
        // default 0 would show it was missing.
        assertEquals(3, list.getIntExtra("messageType", 0));
    }
}
