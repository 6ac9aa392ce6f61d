package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MessageBean;

/**
 * A plain message, opened from its row with the message the row sends: its text given inline, or
 * a body kept in the file service under the key the message carries, fetched by its link.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    private static List<String> open(String noticeId) {
        AppHost.signIn("student01");
        MessageBean message = null;
        for (JsonElement n : AppHost.backend().table("notices")) {
            if (noticeId.equals(n.getAsJsonObject().get("id").getAsString())) message = new Gson().fromJson(n, MessageBean.class);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getMessageBean(), message);
        MessageDetailActivity screen = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        AppHost.settle();
        DriverInfoActivityTest.waitFor(() -> AppHost.texts(screen.binding.richTextView).size() > 0);
        return AppHost.texts(screen.binding.richTextView);
    }

    @Test
    public void showsTheTextTheMessageCarries() {
        List<String> shown = open("n4");
        assertEquals(shown.toString(), "Browse the course list, join a class and track your progress under My learning.", String.join("", shown).trim());
    }

    @Test
    public void showsTheBodyKeptUnderTheMessagesKey() {
        String shown = String.join(" ", open("n-uc-maintenance"));
        assertTrue(shown, shown.contains("The learning platform is offline on Saturday from 02:00 to 04:00 for maintenance."));
        assertTrue(shown, shown.contains("Courses you have downloaded stay available during that time."));
    }
}
