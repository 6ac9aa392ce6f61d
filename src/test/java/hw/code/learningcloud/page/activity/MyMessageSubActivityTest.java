/*
 * Robolectric tests of one kind's message list. Before each test the student signs in and
 * receiveUnread marks six seeded notices unread, keeping the prior table for @After. open builds
 * the list screen with its "messageType" extra, and tap clicks the row showing a title and returns
 * the intent that row started. In the notices table "isreaded" 1 marks a message unread and 0
 * read, as the feedback test shows before and after its tap. The tests cover paging, read-all on a
 * full and an empty list, and the screen each kind opens.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * One kind of message, opened from the overview's row with the kind as "messageType": its list
 * in pages of ten, read-all, and each row opened by its kind (invitation, tour route, feedback
 * questionnaire, driver arrangement, plain message), an unread one being marked read at the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageSubActivityTest {

    private JsonArray notices;

    @Before
    public void keepTheNoticesAndReceiveSomeUnread() {
        AppHost.signIn("student01");
        notices = receiveUnread();
    }

    @After
    public void restoreTheNoticesAndSignOut() {
        AppHost.restore("notices", notices);
        PreferenceUtil.removeAll();
    }

    /**
     * Marks some of the student's seeded messages unread (they are seeded read, so that other
     * screens' counts stay as their seed makes them) and returns the notices as they were.
     */
    static JsonArray receiveUnread() {
        // Deep copy, so the changes below do not reach the snapshot that callers restore.
        JsonArray before = AppHost.backend().table("notices").deepCopy();
        List<String> unread = Arrays.asList("n-uc-driver", "n-uc-feedback", "n-uc-maintenance", "n-uc-tip03", "n-uc-tip06", "n-uc-tip09");
        for (JsonElement e : AppHost.backend().table("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (unread.contains(n.get("id").getAsString())) n.addProperty("isreaded", 1);
        }
        return before;
    }

    static MyMessageSubActivity open(int messageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageSubActivity.class);
        // The kind the list shows, as the overview's row passes it.
        intent.putExtra("messageType", messageType);
        MyMessageSubActivity screen = Robolectric.buildActivity(MyMessageSubActivity.class, intent).setup().get();
        AppHost.settle();
        return screen;
    }

    /** Taps the row whose title is shown and returns the screen it starts. */
    static Intent tap(MyMessageSubActivity screen, String title) {
        // The assertion message lists every text in the list, so a missing title shows what was
        // there instead.
        TextView label = AppHost.findText(screen.binding.recyclerView, title);
        assertNotNull(title + " in " + AppHost.texts(screen.binding.recyclerView), label);
        // Climbs from the label to the RecyclerView's direct child, the row that takes the click.
        View row = label;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        AppHost.settle();
        // Consumes the recorded intent, so each tap yields the screen it started.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static int isreaded(String id) {
        return Rows.find(AppHost.backend(), "notices", "id", id).get("isreaded").getAsInt();
    }

    @Test
    public void theListPagesByTenAndReadAllMarksEveryMessageRead() {
        MyMessageSubActivity screen = open(1);
        // The first page holds ten rows; the first load-more brings the remaining 3 (13), and a
        // second brings nothing, so the count stays 13.
        assertEquals(10, screen.adapter.getData().size());
        // Checks the server's order: the maintenance notice is the second row.
        assertEquals("Platform maintenance on Saturday", screen.adapter.getData().get(1).getTitle());
        screen.binding.refreshLayout.autoLoadMore();
        AppHost.settle();
        assertEquals(13, screen.adapter.getData().size());
        screen.binding.refreshLayout.autoLoadMore();
        AppHost.settle();
        assertEquals(13, screen.adapter.getData().size());

        screen.binding.markAllReadButton.performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.all_read), ShadowToast.getTextOfLatestToast());
        for (MessageBean shown : screen.adapter.getData()) {
            // Read-all updates both the rows shown and every backend row: none is left at 1.
            assertTrue(shown.getTitle(), shown.getIsreaded() != 1);
            assertEquals(shown.getTitle(), 0, isreaded(shown.getId()));
        }
    }

    @Test
    public void readAllOfAnEmptyListSaysThereAreNoMessages() {
        MyMessageSubActivity screen = open(2);
        // The student has no messages of kind 2, so read-all only shows the no-messages toast. It
        // is checked without settling, so it comes without waiting on a request.
        assertEquals(0, screen.adapter.getData().size());
        screen.binding.markAllReadButton.performClick();
        assertEquals(screen.getString(R.string.no_message_now), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvitationOpensItsPageForItsClass() {
        Intent page = tap(open(4), "Invitation: Cloud Fundamentals Bootcamp");
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The invitation opens the web screen with its class id and a URL ending in the
        // invitation's source id.
        assertEquals("c1", page.getStringExtra(ExtraKeys.accessor.classIdKey()));
        WebData web = (WebData) page.getSerializableExtra(ExtraKeys.accessor.webDataKey());
        assertTrue(web.getUrl(), web.getUrl().endsWith("/#/tenant/invitation?sourceId=inv1"));
    }

    @Test
    public void aTourRouteOpensTheRouteOfItsClass() {
        Intent page = tap(open(5), "Tour route: city walk after Day 3");
        WebData web = (WebData) page.getSerializableExtra(ExtraKeys.accessor.webDataKey());
        assertTrue(web.getUrl(), web.getUrl().endsWith("/#/tenant/tourRoute?classId=c1&id=route1"));
    }

    @Test
    public void theFeedbackRequestOpensTheClassQuestionnaireAndIsMarkedRead() {
        // Unread before the tap (set by receiveUnread) and read after it, with the has-read toast.
        assertEquals(1, isreaded("n-uc-feedback"));
        Intent page = tap(open(6), "请您完成培训反馈和评价，谢谢");
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebData web = (WebData) page.getSerializableExtra(ExtraKeys.accessor.webDataKey());
        assertTrue(web.getUrl(), web.getUrl().endsWith("/#/tenant/trainingFeedback?id=q1&classId=c1"));
        assertEquals(0, isreaded("n-uc-feedback"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_has_read), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDriverArrangementOpensTheTripsDriverAndOtherClassMessagesTheirText() {
        Intent driver = tap(open(3), "司机安排通知");
        assertEquals(DriverInfoActivity.class.getName(), driver.getComponent().getClassName());
        // The driver arrangement opens the driver screen with the trip id and the message's
        // content path, not the message detail.
        assertEquals("trip1", driver.getStringExtra("tripId"));
        assertEquals("notice/driver-trip1.html", driver.getStringExtra("messageContent"));

        // A fresh list of kind 3 is opened; its plain message reaches the detail screen as the
        // whole MessageBean under the ExtraKeys key.
        Intent plain = tap(open(3), "Your airport pickup is arranged");
        assertEquals(MessageDetailActivity.class.getName(), plain.getComponent().getClassName());
        MessageBean message = (MessageBean) plain.getSerializableExtra(ExtraKeys.INSTANCE.getMessageBean());
        assertEquals("n3", message.getId());
    }
}
