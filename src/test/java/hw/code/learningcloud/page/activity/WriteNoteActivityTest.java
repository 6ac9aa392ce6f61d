/*
 * Drives the Python course's notes page as "student01". The writer is checked to reject empty
 * content, then takes typed text, a gallery picture and a drawing made in PaintPicActivity. After
 * saving, four tables are checked in a chain: the note shares its id with the new myResources row,
 * the fileStructures row names that id as its directory, and its storageKey is the id of the
 * "files" row whose JSON body holds the text and both pictures. Rows made here are found by isNew
 * (creator "u1" and an id not ending "-u1-seed"). The four tables are deep-copied before each test
 * and restored after it, undoing every change.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The course page's notes: the notes page lists the course's notes with their text, and "write
 * note" takes text, a gallery picture and a drawing on the player's frame (PaintPicActivity),
 * then files the note as the app posts it: a cloud-disk resource, the note, its text uploaded as a
 * file and that file put in the resource's directory.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteNoteActivityTest {

    /**
     * The tables that saving a note writes to, saved before and restored after each test.
     */
    private static final String[] TABLES = {"notes", "myResources", "fileStructures", "files"};
    /**
     * JUnit makes a fresh instance per test, so these copies belong to one test run.
     */
    private final java.util.Map<String, JsonArray> saved = new java.util.HashMap<>();

    @org.junit.Before
    public void keepTheNoteTables() {
        // deepCopy keeps later writes to the live table out of the saved copy.
        for (String table : TABLES) saved.put(table, AppHost.backend().table(table).deepCopy());
    }

    @After
    public void signOutAndRestoreTheNoteTables() {
        PreferenceUtil.removeAll();
        for (String table : TABLES) AppHost.restore(table, saved.get(table));
    }

    @Test
    public void aNoteWithTextAPictureAndADrawingIsFiledAndListed() throws Exception {
        AppHost.signIn("student01");
        // Reports external storage as mounted while the note and its pictures are handled.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 2);
        // The notes page loads asynchronously, so the test waits until the seeded note's text is
        // shown.
        VideoPlayActivityTest.waitFor(() -> VideoPlayActivityTest.shows(course.noteFragment.getView(), "Remember: df.head() shows the first five rows."));
        assertTrue(notes(course).toString(), notes(course).contains("Teacher One"));

        course.binding.tab2Layout.performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(WriteNoteActivity.class.getName(), next.getComponent().getClassName());
        WriteNoteActivity write = Robolectric.buildActivity(WriteNoteActivity.class, next).setup().get();

        // Saving with nothing written gives a toast and starts no upload.
        write.binding.tvSaveContent.performClick();
        assertEquals(write.getString(R.string.note_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        WriteDiscussActivityTest.type(firstBlock(write), "groupby needs an aggregation.");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write.binding.ivPhotoGallery.performClick();
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(WriteDiscussActivityTest.picture())));

        // The screenshot control starts PaintPicActivity on the player's frame instead of a
        // picker.
        write.binding.ivScreenShot.performClick();
        Intent paint = shadowOf(write).getNextStartedActivity();
        assertEquals(PaintPicActivity.class.getName(), paint.getComponent().getClassName());
        PaintPicActivity drawing = Robolectric.buildActivity(PaintPicActivity.class, paint).setup().get();
        // The paint view needs a size from layout before touch events can draw on it.
        VideoPlayActivityTest.layOut(drawing.binding.paintView);
        stroke(drawing.binding.paintView);
        drawing.binding.saveImage.performClick();
        assertTrue(drawing.isFinishing());
        // The editor now holds two non-text blocks: the gallery picture and the drawing.
        assertEquals(2, pictures(write));

        write.binding.tvSaveContent.performClick();
        AppHost.settle();

        List<JsonObject> notes = added("notes");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0);
        assertEquals("tp-mooc-python", note.get("courseId").getAsString());
        assertEquals("1-0", note.get("courseIndexPath").getAsString());
        assertEquals("f-py-frames", note.get("coursewareId").getAsString());
        assertEquals("2.1 DataFrames", note.get("noteTitle").getAsString());
        assertEquals("u1", note.get("createdBy").getAsString());
        // The resource, the note and the file structure are linked by one id: the resource's id is
        // the note's id and the structure's directory id.
        JsonObject resource = added("myResources").get(0);
        assertEquals(resource.get("id").getAsString(), note.get("id").getAsString());
        JsonObject structure = added("fileStructures").get(0);
        assertEquals(note.get("id").getAsString(), structure.get("fileDirectoryId").getAsString());
        // storageKey names the "files" row, whose content is a JSON array whose first element
        // holds the note's record.
        JsonArray body = JsonParser.parseString(uploaded(structure.get("storageKey").getAsString())).getAsJsonArray();
        String record = VideoPlayActivityTest.withoutStrongTags(body.get(0).getAsJsonObject().get("record").getAsString());
        assertTrue(record, record.startsWith("groupby needs an aggregation.<figure class=\"image\"><img src=\"data:image/png;base64,"));
        // split leaves one more piece than there are "<figure" markers; for example, "a<figure
        // b<figure c" gives 3 pieces, meaning 2 pictures.
        assertEquals(record, 2, record.split("<figure").length - 1);

        assertEquals(write.getString(R.string.upload_note_success), ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        // The new note joins the student's earlier one in the course's notes.
        VideoPlayActivityTest.waitFor(() -> java.util.Collections.frequency(notes(course), "Student One") == 2);
    }

    static List<String> notes(VideoPlayActivity course) {
        // The whole fragment view is read, so author names and note texts both show up among the
        // texts.
        View list = course.noteFragment.getView();
        VideoPlayActivityTest.layOut(list);
        return AppHost.texts(list);
    }

    private static EditText firstBlock(WriteNoteActivity write) {
        return (EditText) ((ViewGroup) write.binding.richTextEditor.getChildAt(0)).getChildAt(0);
    }

    /**
     * Every child of the block container that is not an EditText counts as a picture block.
     */
    private static int pictures(WriteNoteActivity write) {
        ViewGroup blocks = (ViewGroup) write.binding.richTextEditor.getChildAt(0);
        int count = 0;
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (!(blocks.getChildAt(i) instanceof EditText)) count++;
        }
        return count;
    }

    /** A finger drawn across the view. */
    static void stroke(View view) {
        // All four events share the down time t and are spaced 10 ms apart: down at (20,20), moves
        // to (120,80) and (220,160), and up at (220,160).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 220, 160, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 220, 160, 0));
    }

    /** The text of a file uploaded to the file service, as the stand-in keeps it. */
    static String uploaded(String fileId) {
        // Looks up the "files" row whose id is fileId and returns its stored content.
        return Rows.find(AppHost.backend(), "files", "id", fileId).get("content").getAsString();
    }

    /** A row the student made here (seeded rows of the student end in "-u1-seed"). */
    static boolean isNew(JsonObject row) {
        // createdBy is used when present, otherwise userId; a row with neither field never counts
        // as new.
        String by = row.has("createdBy") ? row.get("createdBy").getAsString() : row.has("userId") ? row.get("userId").getAsString() : "";
        return "u1".equals(by) && !row.get("id").getAsString().endsWith("-u1-seed");
    }

    private static List<JsonObject> added(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : AppHost.backend().table(table)) {
            JsonObject o = row.getAsJsonObject();
            if (isNew(o)) out.add(o);
        }
        return out;
    }
}
