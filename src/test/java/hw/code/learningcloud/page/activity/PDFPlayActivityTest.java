/*
 * Opens the Python course's page 1 and taps the chapter and then the PDF section. It waits until
 * the course holds the downloaded pdfFile, then checks paging in the course's PDF pane and the
 * round trip through PDFPlayActivity. The full-screen screen receives the file's absolute path as
 * pdfUrl and opens at the pane's page. Its result moves the pane to the page it reports. The
 * downloader service is connected before the test and disconnected after it, alongside signing
 * out.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;

/**
 * A PDF section of the course page: downloaded from the file service's link, shown and paged in
 * the page's PDF pane, and read full screen in PDFPlayActivity, which hands back its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFPlayActivityTest {

    @After
    public void signOutAndUnbindTheDownloader() {
        AppHost.disconnectDownloader();
        PreferenceUtil.removeAll();
    }

    @Test
    public void aPdfSectionIsDownloadedPagedAndReadFullScreen() {
        AppHost.signIn("student01");
        AppHost.connectDownloader();
        VideoPlayActivity course = VideoPlayActivityTest.openFromHome(VideoPlayActivityTest.PYTHON);
        VideoPlayActivityTest.showPage(course, 1);
        VideoPlayActivityTest.tapSection(course, "Chapter 1 Getting started");
        VideoPlayActivityTest.tapSection(course, "1.2 Course handbook");
        // pdfFile is set only once the download finishes, so waitFor polls for it before the pane
        // is checked.
        VideoPlayActivityTest.waitFor(() -> course.pdfFile != null);

        assertEquals(View.VISIBLE, course.binding.flPdf.getVisibility());
        assertEquals(3, course.binding.pdfView.getPageCount());
        // The page label is one-based while PDFView's current page is zero-based, so label "2"
        // matches page index 1 in the full-screen view.
        assertEquals("1", course.binding.tvPageIndex.getText().toString());
        course.binding.ivPdfDownPage.performClick();
        assertEquals("2", course.binding.tvPageIndex.getText().toString());

        course.binding.ivFullScreen.performClick();
        Intent next = shadowOf(course).getNextStartedActivityForResult().intent;
        assertEquals(PDFPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(course.pdfFile.getAbsolutePath(), next.getStringExtra("pdfUrl"));
        PDFPlayActivity full = Robolectric.buildActivity(PDFPlayActivity.class, next).setup().get();
        AppHost.settle();
        assertEquals(1, full.binding.pdfView.getCurrentPage());
        // Next moves the full-screen view from index 1 to 2. Back finishes with RESULT_OK and a
        // result intent carrying that page.
        full.binding.nextButton.performClick();
        full.binding.backButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());

        // The result is delivered to the course by hand. The pane then shows index 2 and the label
        // reads "3".
        shadowOf(course).receiveResult(next, Activity.RESULT_OK, shadowOf(full).getResultIntent());
        assertEquals(2, course.binding.pdfView.getCurrentPage());
        assertEquals("3", course.binding.tvPageIndex.getText().toString());
    }
}
