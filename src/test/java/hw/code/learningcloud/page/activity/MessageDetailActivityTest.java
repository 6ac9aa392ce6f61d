/*
 * Robolectric tests of the message detail screen, which renders a message's body into a rich-text
 * view. open either loads a seeded notice row by id or takes a MessageBean built in the test. It
 * passes the bean in the launch intent, then waits until the rich-text view holds any text. The
 * picture tests tap the body's last image and check the viewer intent, and then check the drawable
 * the viewer ends up showing. The large-photo test also measures the viewer intent when written to
 * a Parcel, to show the image itself is not carried in it.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.test.R;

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

    private MessageDetailActivity screen;

    /**
     * Looks up the notice row by id and converts it with Gson into the MessageBean the screen
     * expects.
     */
    private List<String> open(String noticeId) {
        return open(new Gson().fromJson(Rows.find(AppHost.backend(), "notices", "id", noticeId), MessageBean.class));
    }

    private List<String> open(MessageBean message) {
        AppHost.signIn("student01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getMessageBean(), message);
        screen = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        AppHost.settle();
        // The body arrives asynchronously, so the wait polls until some text is rendered, then
        // settles once more for any work that follows.
        AppHost.waitFor(() -> AppHost.texts(screen.binding.richTextView).size() > 0);
        AppHost.settle();
        return AppHost.texts(screen.binding.richTextView);
    }

    @Test
    public void showsTheTextTheMessageCarries() {
        List<String> shown = open("n4");
        assertEquals(shown.toString(), "Browse the course list, join a class and track your progress under My learning.", String.join("", shown).trim());
    }

    @Test
    public void aPhotoInTheBodyOpensInTheViewerFromAFileInsteadOfInTheLaunchRequest() throws Exception {
        // A photo of ordinary size: 720 x 720 pixels of noise, about 1.5 MB as PNG.
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(720, 720, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the noise the same on every run. Random pixels do not compress, so
        // 720 × 720 × 3 bytes ≈ 1.5 MB stays about that size as PNG.
        java.util.Random noise = new java.util.Random(7);
        for (int y = 0; y < 720; y++) for (int x = 0; x < 720; x++) photo.setRGB(x, y, noise.nextInt());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(photo, "png", png);
        MessageBean message = new MessageBean();
        // The photo is embedded in the body as a base64 data URI inside an img tag, after one
        // paragraph of text.
        message.setContent("<p>The venue from the entrance.</p><img src=\"data:image/png;base64,"
                + java.util.Base64.getEncoder().encodeToString(png.toByteArray()) + "\">");
        open(message);

        Intent viewer = AppHost.tap(picture());
        assertEquals(PICShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The system refuses a launch request above its 1 MB transfer buffer.
        android.os.Parcel request = android.os.Parcel.obtain();
        // The intent is written to a Parcel to measure what a launch would carry. Under 100,000
        // bytes means the 1.5 MB photo is not inside it.
        viewer.writeToParcel(request, 0);
        assertTrue(request.dataSize() + " bytes", request.dataSize() < 100_000);
        request.recycle();
        PICShowActivity shown = Robolectric.buildActivity(PICShowActivity.class, viewer).setup().get();
        // An intrinsic width of 720 shows the viewer decoded the full photo from wherever the
        // intent pointed.
        AppHost.waitFor(() -> shown.binding.imageView.getDrawable() != null && shown.binding.imageView.getDrawable().getIntrinsicWidth() == 720);
    }

    @Test
    public void showsTheBodyKeptUnderTheMessagesKey() {
        // Blocks are joined with spaces so that both sentences can be searched for within one
        // string.
        String shown = String.join(" ", open("n-uc-maintenance"));
        assertTrue(shown, shown.contains("The learning platform is offline on Saturday from 02:00 to 04:00 for maintenance."));
        assertTrue(shown, shown.contains("Courses you have downloaded stay available during that time."));

        // Its picture, tapped, opens in the picture viewer.
        picture().performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PICShowActivity.class.getName(), viewer.getComponent().getClassName());
        // A linked picture reaches the viewer as type "url" with its address in "picUrl".
        assertEquals("url", viewer.getStringExtra("type"));
        assertTrue(viewer.getStringExtra("picUrl"), viewer.getStringExtra("picUrl").endsWith("/images/banner-k8s.png"));
        PICShowActivity shown2 = Robolectric.buildActivity(PICShowActivity.class, viewer).setup().get();
        assertTrue(AppHost.texts(shown2.binding.getRoot()).contains(shown2.getString(R.string.picture_preview)));
        // The banner is 750 px wide; the placeholder shown until it arrives is square.
        AppHost.waitFor(() -> shown2.binding.imageView.getDrawable() != null
                && shown2.binding.imageView.getDrawable().getIntrinsicWidth() > shown2.binding.imageView.getDrawable().getIntrinsicHeight());
        // The wait above held until width exceeded height, which tells the wide banner apart from
        // the square placeholder. This check repeats it with the measured size as its message.
        Drawable loaded = shown2.binding.imageView.getDrawable();
        assertTrue(loaded.getIntrinsicWidth() + "x" + loaded.getIntrinsicHeight(), loaded.getIntrinsicWidth() > loaded.getIntrinsicHeight());
    }

    /** The body's last picture. */
    private ImageView picture() {
        // The rich-text view's first child holds the rendered blocks, text and pictures as
        // siblings.
        ViewGroup blocks = (ViewGroup) screen.binding.richTextView.getChildAt(0);
        ImageView picture = null;
        // Keeps overwriting the match, so the last ImageView wins. If there is none, the result is
        // null.
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof ImageView) picture = (ImageView) blocks.getChildAt(i);
        }
        return picture;
    }
}
