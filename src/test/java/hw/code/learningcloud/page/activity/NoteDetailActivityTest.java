/*
 * Exercises the note detail screen in four cases. Another learner's note is collected, then
 * uncollected from the notebook's collected page. The learner's own note is edited through
 * WriteNoteActivity and then deleted. An edit is tried whose text cannot be downloaded. The
 * learner's own note is opened from the notebook after the ACache is cleared. The tests change the
 * notes, myResources, fileStructures, files and favorites tables, so each table is deep-copied
 * before a test and restored after it. Screens are opened by taking the next started Intent from
 * the Robolectric shadow and building that activity by hand. Helpers in VideoPlayActivityTest and
 * WriteNoteActivityTest wait for asynchronous loads and lay out lists so their rows can be found
 * and clicked.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * A note read from the course page's notes (NoteDetailActivity): another learner's note is read
 * and collected, and uncollected from my notebook's collected page; the learner's own note is
 * edited (WriteNoteActivity files its new text) and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailActivityTest {

    /**
     * These are the tables the tests write to. A table that a new test changes must be listed
     * here, or its change stays for later tests.
     */
    private static final String[] TABLES = {"notes", "myResources", "fileStructures", "files", "favorites"};
    private final Map<String, JsonArray> saved = new HashMap<>();

    @Before
    public void keepTheNoteTables() {
        // A deep copy is needed because tests change rows in place, as addProperty on the files
        // row does. A reference to the same array would restore the changed rows.
        for (String table : TABLES) saved.put(table, AppHost.backend().table(table).deepCopy());
    }

    @After
    public void signOutAndRestoreTheNoteTables() {
        PreferenceUtil.removeAll();
        for (String table : TABLES) AppHost.restore(table, saved.get(table));
    }

    @Test
    public void anotherLearnersNoteIsReadCollectedAndUncollectedInMyNotebook() {
        AppHost.signIn("student01");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoPlayActivity course = openNotes();
        NoteDetailActivity detail = openNote(course, "Teacher One");
        VideoPlayActivityTest.waitFor(() -> VideoPlayActivityTest.shows(detail.binding.contentView, "Remember: df.head() shows the first five rows."));
        // For another learner's note the bottom layout with edit and delete is hidden, and the
        // left layout's title offers to collect.
        assertEquals(View.GONE, detail.binding.bottomLayout.getVisibility());
        assertEquals(detail.getString(R.string.note_collect), detail.binding.titleText.getText().toString());

        // Tapping the left layout files one favorite: user u1, resource res-py-note-u2,
        // resourceType "4". It is the only row in favorites afterwards.
        detail.binding.leftLayout.performClick();
        AppHost.settle();
        JsonArray favorites = AppHost.backend().table("favorites");
        assertEquals(1, favorites.size());
        JsonObject favorite = favorites.get(0).getAsJsonObject();
        assertEquals("u1", favorite.get("userId").getAsString());
        assertEquals("res-py-note-u2", favorite.get("resourceId").getAsString());
        assertEquals("4", favorite.get("resourceType").getAsString());
        assertEquals(detail.getString(R.string.has_collect), detail.binding.titleText.getText().toString());

        MyNotebookActivity notebook = Robolectric.buildActivity(MyNotebookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNotebookActivity.class)).setup().get();
        AppHost.settle();
        notebook.binding.viewPager.setCurrentItem(1);
        AppHost.settle();
        View collected = notebook.collectFragment.getView();
        // layOut gives the collected list a size so its rows exist to be found. waitFor then polls
        // until the collected note's author appears.
        VideoPlayActivityTest.layOut(collected);
        VideoPlayActivityTest.waitFor(() -> VideoPlayActivityTest.shows(notebook.collectFragment.getView(), "Teacher One"));
        View row = rowOf(collected, "Teacher One");
        VideoPlayActivityTest.waitAsAUserDoes();
        row.performClick();
        Intent next = shadowOf(notebook).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        NoteDetailActivity again = Robolectric.buildActivity(NoteDetailActivity.class, next).setup().get();
        AppHost.settle();
        // Opened from the collected page, the same left layout now offers to cancel the
        // collection. Tapping it removes the favorite, shows cancel_collect_success and finishes
        // the screen.
        assertEquals(again.getString(R.string.cancel_collect), again.binding.titleText.getText().toString());
        again.binding.leftLayout.performClick();
        AppHost.settle();
        assertEquals(0, AppHost.backend().table("favorites").size());
        assertEquals(again.getString(R.string.cancel_collect_success), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theLearnersOwnNoteIsEditedAndDeleted() throws Exception {
        AppHost.signIn("student01");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoPlayActivity course = openNotes();
        NoteDetailActivity detail = openNote(course, "Student One");
        VideoPlayActivityTest.waitFor(() -> VideoPlayActivityTest.shows(detail.binding.contentView, "Load a CSV file with pd.read_csv and check df.shape."));
        // For the learner's own note the collect control is gone, and the bottom layout with edit
        // and delete shows.
        assertEquals(View.GONE, detail.binding.leftLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.bottomLayout.getVisibility());

        detail.binding.rightLayout.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WriteNoteActivity.class.getName(), next.getComponent().getClassName());
        WriteNoteActivity edit = Robolectric.buildActivity(WriteNoteActivity.class, next).setup().get();
        // The editor fetches the note's text asynchronously, so the test waits for it before
        // replacing the first non-empty block.
        VideoPlayActivityTest.waitFor(() -> text(edit).contains("pd.read_csv"));
        firstText(edit).setText("<p>Load a CSV file with pd.read_csv, then df.describe().</p>");
        edit.binding.tvSaveContent.performClick();
        AppHost.settle();
        assertEquals(edit.getString(R.string.modify_note_success), ShadowToast.getTextOfLatestToast());
        // Saving finishes both the editor and the detail screen that opened it.
        assertTrue(edit.isFinishing());
        assertTrue(detail.isFinishing());
        // The note's directory now lists the new text first.
        JsonObject newest = null;
        // The save adds a fileStructures row under the note's directory id. Skipping the existing
        // fds-py-u1-seed row leaves the new one; if several rows matched, the last in table order
        // would be kept.
        for (JsonElement e : AppHost.backend().table("fileStructures")) {
            JsonObject s = e.getAsJsonObject();
            if ("res-py-note-u1-seed".equals(s.get("fileDirectoryId").getAsString()) && !"fds-py-u1-seed".equals(s.get("id").getAsString())) newest = s;
        }
        // The uploaded content, found by the row's storageKey, is a JSON array. The record field
        // of its first element holds the note's text, which is checked after withoutStrongTags.
        String content = VideoPlayActivityTest.withoutStrongTags(JsonParser.parseString(WriteNoteActivityTest.uploaded(newest.get("storageKey").getAsString()))
                .getAsJsonArray().get(0).getAsJsonObject().get("record").getAsString());
        assertTrue(content, content.contains("then df.describe()."));

        NoteDetailActivity reopened = openNote(course, "Student One");
        reopened.binding.middleLayout.performClick();
        // The delete asks for confirmation first. alert_btn_1x is the dialog button that leads to
        // the delete asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_1x).performClick();
        AppHost.settle();
        assertEquals(reopened.getString(R.string.delete_note_success), ShadowToast.getTextOfLatestToast());
        assertTrue(reopened.isFinishing());
        // Deleting marks the notes row with delFlag 1 but removes the myResources row entirely.
        // The course's note list then stops showing the author.
        assertEquals("1", row("notes", "res-py-note-u1-seed").get("delFlag").getAsString());
        assertEquals(null, row("myResources", "res-py-note-u1-seed"));
        VideoPlayActivityTest.waitFor(() -> !WriteNoteActivityTest.notes(course).contains("Student One"));
    }

    @Test
    public void myOwnNoteWhoseTextCannotBeFetchedClosesTheEditorInsteadOfOverwritingIt() {
        AppHost.signIn("student01");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoPlayActivity course = openNotes();
        NoteDetailActivity detail = openNote(course, "Student One");
        // The note's text is gone from the file store by the time the editor asks for it.
        row("files", "f-note-py-u1-seed").addProperty("path", "course/notes/withdrawn.txt");

        detail.binding.rightLayout.performClick();
        WriteNoteActivity edit = Robolectric.buildActivity(WriteNoteActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        VideoPlayActivityTest.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOwnNoteOpensWhenTheCachedUserIsGone() {
        AppHost.signIn("student01");
        // The cache is cleared right after sign-in, and the notebook must still list the learner's
        // own note and start NoteDetailActivity for it.
        ACache.get(RuntimeEnvironment.getApplication()).clear();
        MyNotebookActivity notebook = Robolectric.buildActivity(MyNotebookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNotebookActivity.class)).setup().get();
        AppHost.settle();
        View mine = notebook.learnFragment.getView();
        VideoPlayActivityTest.waitFor(() -> VideoPlayActivityTest.shows(notebook.learnFragment.getView(), "Student One"));
        VideoPlayActivityTest.layOut(mine);
        VideoPlayActivityTest.waitAsAUserDoes();
        rowOf(mine, "Student One").performClick();
        Intent next = shadowOf(notebook).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    private static VideoPlayActivity openNotes() {
        // Opens the Python course from home and shows its page 2, the notes list.
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 2);
        return course;
    }

    /** Taps the row of the course's notes written by author and opens the note it starts. */
    private static NoteDetailActivity openNote(VideoPlayActivity course, String author) {
        View list = course.noteFragment.getView();
        // The notes load asynchronously, so the author's name is awaited before the list is laid
        // out and searched.
        VideoPlayActivityTest.waitFor(() -> WriteNoteActivityTest.notes(course).contains(author));
        VideoPlayActivityTest.layOut(list);
        rowOf(list, author).performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, next).setup().get();
        AppHost.settle();
        return detail;
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    private static View rowOf(View list, String text) {
        View view = AppHost.findText(list, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static String text(WriteNoteActivity edit) {
        StringBuilder out = new StringBuilder();
        for (String t : AppHost.texts(edit.binding.richTextEditor)) out.append(t);
        return out.toString();
    }

    private static EditText firstText(WriteNoteActivity edit) {
        // The editor's first child holds the text and other blocks. The first EditText that has
        // text is returned, empty ones are skipped, and an AssertionError is thrown if none has
        // text.
        ViewGroup blocks = (ViewGroup) edit.binding.richTextEditor.getChildAt(0);
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof EditText && ((EditText) blocks.getChildAt(i)).getText().length() > 0) return (EditText) blocks.getChildAt(i);
        }
        throw new AssertionError("no text block");
    }

    private static JsonObject row(String table, String id) {
        // Rows.find returns the matching row itself, or null when none matches, as the removed
        // myResources row shows.
        return Rows.find(AppHost.backend(), table, "id", id);
    }
}
