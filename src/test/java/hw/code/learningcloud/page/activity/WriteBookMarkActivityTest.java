/*
 * Drives the Python course page as "student01" through Robolectric to test bookmarks. One test
 * opens the bookmarks page, launches the bookmark writer from its tab and checks the pre-filled
 * time and section. It then checks the row written to the backend's "bookmarks" table and the
 * refreshed list. The other test taps the seeded "2/3" mark and waits for the course page to load
 * a PDF at that page. The backend tables outlive each test, so the after-hook and added() both
 * treat every row except the seeded "bm-py-u1" as one a test made.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The course page's bookmarks: the bookmark page lists the learner's marks of the course, "add
 * bookmark" marks the position played now (WriteBookMarkActivity) and a tapped mark opens its
 * section there.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteBookMarkActivityTest {

    @After
    public void signOutAndDropNewBookmarks() {
        // The PDF test connects the downloader; disconnecting it here keeps that from carrying
        // into the next test.
        AppHost.disconnectDownloader();
        PreferenceUtil.removeAll();
        // An explicit iterator lets rows be removed in place while the table is walked, leaving
        // only the seeded mark.
        for (Iterator<JsonElement> rows = AppHost.backend().table("bookmarks").iterator(); rows.hasNext(); ) {
            if (!"bm-py-u1".equals(rows.next().getAsJsonObject().get("id").getAsString())) rows.remove();
        }
    }

    @Test
    public void aBookmarkAtThePlayedPositionIsStoredAndListed() {
        AppHost.signIn("student01");
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 4);
        // The seeded mark shows as "2/3"; the second test ties that label to page 2 of a 3-page
        // PDF.
        assertTrue(marks(course).toString(), marks(course).contains("2/3"));
        assertEquals(View.VISIBLE, course.binding.tab4Layout.getVisibility());

        course.binding.tab4Layout.performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(WriteBookMarkActivity.class.getName(), next.getComponent().getClassName());
        WriteBookMarkActivity write = Robolectric.buildActivity(WriteBookMarkActivity.class, next).setup().get();
        // The expected text comes from MyTimeUtils.cal itself, so the check holds whatever the
        // time format is; 95 is also the markPosition stored below.
        assertEquals(MyTimeUtils.cal(95), write.binding.firstText.getText().toString());
        assertEquals("2.1 DataFrames", write.binding.secondText.getText().toString());

        // Time passes before each tap on the save control, as it would between a user's actions.
        VideoPlayActivityTest.waitAsAUserDoes();
        write.binding.thirdText.performClick();
        // Saving with no content gives a toast and writes no row.
        assertEquals(write.getString(R.string.bookmark_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, added().size());

        write.binding.input.setText("groupby example");
        VideoPlayActivityTest.waitAsAUserDoes();
        write.binding.thirdText.performClick();
        // The save completes asynchronously, so it must settle before the table is read.
        AppHost.settle();

        List<JsonObject> added = added();
        assertEquals(1, added.size());
        JsonObject mark = added.get(0);
        assertEquals("u1", mark.get("createdBy").getAsString());
        assertEquals("tp-mooc-python", mark.get("courseId").getAsString());
        assertEquals("1-0", mark.get("courseIndexPath").getAsString());
        assertEquals("f-py-frames", mark.get("coursewareId").getAsString());
        // contentIndex is a JSON document held as a string inside the row, so it is parsed a
        // second time.
        JsonObject index = JsonParser.parseString(mark.get("contentIndex").getAsString()).getAsJsonObject();
        assertEquals("time", index.get("markType").getAsString());
        assertEquals("95", index.get("markPosition").getAsString());
        assertEquals(write.getString(R.string.add_bookmark_success), ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        assertTrue(marks(course).toString(), marks(course).contains(MyTimeUtils.cal(95)));
    }

    @Test
    public void aTappedBookmarkOpensItsPdfSectionAtItsPage() {
        AppHost.signIn("student01");
        // The tapped section is a PDF that has to be fetched, which needs the downloader
        // connected.
        AppHost.connectDownloader();
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 4);
        RecyclerView list = course.bookMarkFragment.binding3.recyclerView;
        VideoPlayActivityTest.layOut(list);
        VideoPlayActivityTest.waitAsAUserDoes();
        VideoPlayActivityTest.rowShowing(list, "2/3").performClick();
        // The PDF loads asynchronously; pdfFile is set once it is in place.
        VideoPlayActivityTest.waitFor(() -> course.pdfFile != null);

        assertEquals("py-s2", course.currentCategory.getId());
        assertEquals(View.VISIBLE, course.binding.flPdf.getVisibility());
        // getCurrentPage is zero-based, so 1 is the second page, shown as "2" of "3" below.
        assertEquals(1, course.binding.pdfView.getCurrentPage());
        assertEquals("2", course.binding.tvPageIndex.getText().toString());
        assertEquals("3", course.binding.tvTotleIndex.getText().toString());
    }

    /**
     * Lays the list out first so its rows exist before their texts are read.
     */
    private static List<String> marks(VideoPlayActivity course) {
        RecyclerView list = course.bookMarkFragment.binding3.recyclerView;
        VideoPlayActivityTest.layOut(list);
        return AppHost.texts(list);
    }

    /**
     * Every row other than the seeded one counts as added by the test.
     */
    private static List<JsonObject> added() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : AppHost.backend().table("bookmarks")) {
            if (!"bm-py-u1".equals(row.getAsJsonObject().get("id").getAsString())) out.add(row.getAsJsonObject());
        }
        return out;
    }
}
