/*
 * Drives the Python course's discussion page as "student01". The first test posts an article with
 * a gallery picture through WriteDiscussActivity and checks the stored row and its HTML content,
 * then opens it in the discussion dialog and deletes it as its author. The second test opens the
 * seeded article, checks its shown reply and that the non-author sees no delete control, and then
 * posts a reply. Rows are read from the backend's "articles" and "articleReplies" tables, and the
 * after-hook keeps only the seeded "art-py-1" and "rep-py-1" so each test starts from the seed.
 * type() and picture() are package-visible and are reused by the note test.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.DiscussDialogFragment;
import hw.code.learningcloud.test.R;

/**
 * The course page's discussions: the discussion page lists the course's articles, "write
 * discussion" posts one with a picture from the gallery (WriteDiscussActivity), an article opens
 * with its replies, takes a reply, and its author may delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteDiscussActivityTest {

    /**
     * Title of the seeded article "art-py-1", which the second test opens and replies to.
     */
    private static final String SEEDED = "Which pandas version do the examples need?";

    @After
    public void signOutAndDropNewPosts() {
        PreferenceUtil.removeAll();
        // Explicit iterators allow in-place removal; only the seeded article and the seeded reply
        // survive.
        for (Iterator<JsonElement> rows = AppHost.backend().table("articles").iterator(); rows.hasNext(); ) {
            if (!"art-py-1".equals(rows.next().getAsJsonObject().get("id").getAsString())) rows.remove();
        }
        for (Iterator<JsonElement> rows = AppHost.backend().table("articleReplies").iterator(); rows.hasNext(); ) {
            if (!"rep-py-1".equals(rows.next().getAsJsonObject().get("id").getAsString())) rows.remove();
        }
    }

    @Test
    public void aDiscussionWithAPictureIsPostedListedAndDeletedByItsAuthor() throws Exception {
        AppHost.signIn("student01");
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 3);
        assertTrue(posts(course).toString(), posts(course).contains(SEEDED));

        course.binding.tab3Layout.performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(WriteDiscussActivity.class.getName(), next.getComponent().getClassName());
        WriteDiscussActivity write = Robolectric.buildActivity(WriteDiscussActivity.class, next).setup().get();

        // Tapping send with no title gives a toast asking for a one-sentence question.
        write.binding.thirdText.performClick();
        assertEquals(write.getString(R.string.explain_your_problem_in_one_sentence), ShadowToast.getTextOfLatestToast());

        write.binding.input.setText("Is there a pandas cheat sheet?");
        // The body goes into the rich editor's first text block with the cursor at its end, and
        // the content check below expects the picture after this text.
        type(firstBlock(write), "One page with the common calls would help.");
        // The gallery tap must start ACTION_PICK, so the storage permission is granted before it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write.binding.secondText.performClick();
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A file URI to a generated PNG is handed back as the gallery's pick result.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        write.binding.thirdText.performClick();
        // Posting is asynchronous; settling lets the row reach the table before it is read.
        AppHost.settle();

        List<JsonObject> posted = added("articles", "art-py-1");
        assertEquals(1, posted.size());
        JsonObject post = posted.get(0);
        // contains() is used rather than equals(), so extra text around the typed title in the
        // stored title still passes.
        assertTrue(post.get("title").getAsString(), post.get("title").getAsString().contains("Is there a pandas cheat sheet?"));
        // Strong tags are stripped so the prefix check does not depend on them.
        String content = VideoPlayActivityTest.withoutStrongTags(post.get("content").getAsString());
        // The picture is embedded as a base64 PNG data URI inside a figure element, right after
        // the typed text.
        assertTrue(content, content.startsWith("One page with the common calls would help.<figure class=\"image\"><img src=\"data:image/png;base64,"));
        // The scope id is the course id "tp-mooc-python" with "as-" in front.
        assertEquals("as-tp-mooc-python", post.get("articleScopeId").getAsString());
        assertEquals("u1", post.get("createdBy").getAsString());
        assertEquals(write.getString(R.string.send_discuss_success), ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        assertTrue(posts(course).toString(), posts(course).contains("Is there a pandas cheat sheet?"));

        // The student wrote this article, so the dialog offers delete; alert_btn_1x is the confirm
        // button of the alert that follows.
        View dialog = open(course, "Is there a pandas cheat sheet?");
        dialog.findViewById(R.id.tv_delete_discuss).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_1x).performClick();
        AppHost.settle();
        // After deletion only the seeded article remains in the table.
        assertEquals(0, added("articles", "art-py-1").size());
        assertEquals(course.getString(R.string.delete_discuss_success), ShadowToast.getTextOfLatestToast());
        assertTrue(posts(course).toString(), !posts(course).contains("Is there a pandas cheat sheet?"));
    }

    @Test
    public void anArticleShowsItsRepliesAndTakesOneButOnlyItsAuthorMayDeleteIt() {
        AppHost.signIn("student01");
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 3);
        View dialog = open(course, SEEDED);
        // The seeded reply is shown as "@" followed by the replied-to user's name and the reply
        // text.
        assertTrue(AppHost.texts(dialog).toString(), VideoPlayActivityTest.shows(dialog, "@Teacher One Thanks, 2.1 works here."));
        // student01 is not this article's author, so the delete control stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_delete_discuss).getVisibility());

        // Sending an empty reply gives a toast and is expected to add nothing.
        dialog.findViewById(R.id.tv_send_content).performClick();
        assertEquals(course.getString(R.string.please_input_reply_content), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_discuss)).setText("Does 2.2 work as well?");
        dialog.findViewById(R.id.tv_send_content).performClick();
        AppHost.settle();

        List<JsonObject> replies = added("articleReplies", "rep-py-1");
        assertEquals(1, replies.size());
        // trim() lets surrounding whitespace in the stored reply pass.
        assertEquals("Does 2.2 work as well?", replies.get(0).get("content").getAsString().trim());
        assertEquals("art-py-1", replies.get(0).get("articleId").getAsString());
        // replyUser matches the name shown after "@" in the dialog.
        assertEquals("Teacher One", replies.get(0).get("replyUser").getAsString());
        assertEquals("u1", replies.get(0).get("createdBy").getAsString());
        assertTrue(AppHost.texts(dialog).toString(), VideoPlayActivityTest.shows(dialog, "@Teacher One Does 2.2 work as well?"));
    }

    /** Taps the article row that shows title and returns the discussion dialog's view. */
    private static View open(VideoPlayActivity course, String title) {
        // Only laid-out children are searched, so the title must be in a row on screen; if several
        // rows match, the last one wins, and if none matches, row stays null and the click throws.
        RecyclerView list = course.discussFragment.binding10.recyclerView;
        VideoPlayActivityTest.layOut(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : AppHost.texts(list.getChildAt(i))) {
                if (text.trim().equals(title)) row = list.getChildAt(i);
            }
        }
        row.performClick();
        AppHost.settle();
        // The dialog is found by its fragment tag "discussDialog" once the click has settled.
        DiscussDialogFragment dialog = (DiscussDialogFragment) course.getSupportFragmentManager().findFragmentByTag("discussDialog");
        View view = dialog.getView();
        // Laying out the dialog's view lets later findViewById calls and clicks act on measured
        // views.
        VideoPlayActivityTest.layOut(view);
        return view;
    }

    private static List<String> posts(VideoPlayActivity course) {
        // Texts are trimmed so exact title matches work when a row pads its text.
        RecyclerView list = course.discussFragment.binding10.recyclerView;
        VideoPlayActivityTest.layOut(list);
        List<String> texts = new ArrayList<>();
        for (String text : AppHost.texts(list)) texts.add(text.trim());
        return texts;
    }

    private static EditText firstBlock(WriteDiscussActivity write) {
        // The rich editor's first child holds the blocks, and its first block is the text field.
        return (EditText) ((ViewGroup) write.binding.richTextEditor.getChildAt(0)).getChildAt(0);
    }

    /** Text typed into a field: the cursor ends after it. */
    static void type(EditText field, String text) {
        field.setText(text);
        // Setting the selection to the text's length puts the cursor after the last character, for
        // example at 42 for a 42-character text.
        field.setSelection(text.length());
    }

    /** A picture in the gallery: a small solid PNG. */
    static File picture() throws Exception {
        // The file always has the same name in the cache directory, so each call overwrites the
        // last picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-picture.png");
        // A 40 by 30 bitmap filled with one colour gives a tiny, valid image.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 90, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Rows whose id differs from seededId are the ones the test added.
     */
    private static List<JsonObject> added(String table, String seededId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : AppHost.backend().table(table)) {
            if (!seededId.equals(row.getAsJsonObject().get("id").getAsString())) out.add(row.getAsJsonObject());
        }
        return out;
    }
}
