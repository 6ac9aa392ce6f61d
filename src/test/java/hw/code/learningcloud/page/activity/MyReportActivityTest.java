/*
 * Opens the learning report as student01 and checks its two tabs, the data given to the line and
 * combined charts, and the team list. It also checks that tapping the title saves the report as a
 * PNG and that the date range dialog refuses an end before the start. A further test checks that
 * the dialog closes when the screen is recreated. ShadowGallery records the paths of saved
 * pictures, and the media scan broadcast must name the last one recorded. The teardown signs out
 * and resets the click guard between tests.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.data.CombinedData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.ShadowGallery;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.SelectTimeDialogFragment;
import hw.code.learningcloud.test.R;

/**
 * The learning report: course data with its charts and date range, the team's data from the
 * organization's report at the backend stand-in, and the report saved to the gallery as a picture.
 * Nothing in the app opens this screen, so it starts with a plain Intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGallery.class)
public class MyReportActivityTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
        // The next test's tap comes later than the app's half-second guard against double taps.
        hw.code.learningcloud.base.utils.PubilcUitls.lastClickTime = 0;
    }

    /**
     * Every test needs a signed-in student. Settling after setup lets the report's loads finish
     * before the charts and lists are read.
     */
    private MyReportActivity open() {
        AppHost.signIn("student01");
        MyReportActivity report = Robolectric.buildActivity(MyReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReportActivity.class)).setup().get();
        AppHost.settle();
        return report;
    }

    @Test
    public void courseAndTeamDataShowAndTheReportIsSavedToTheGallery() throws Exception {
        MyReportActivity report = open();
        assertEquals(report.getString(R.string.learn_report), ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(report.getString(R.string.course_learn_data), report.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(report.getString(R.string.team_learn_overview), report.binding.tabLayout.getTabAt(1).getText().toString());

        // The charts are given their data: seven days of study time, seven bars and ratios.
        assertEquals(7, report.courseLearnFragment.binding.lineChart.getData().getEntryCount());
        // The combined chart carries both bar data and line data, each with seven entries, one per
        // day like the line chart.
        CombinedData combined = report.courseLearnFragment.binding.combinedChart.getData();
        assertEquals(7, combined.getBarData().getEntryCount());
        assertEquals(7, combined.getLineData().getEntryCount());

        // Selecting tab 1 makes the team fragment load the organization's report, which yields two
        // rows in the list.
        report.binding.tabLayout.getTabAt(1).select();
        AppHost.settle();
        assertEquals(2, report.teamLearnFragment.binding25.learnReportList.getAdapter().getItemCount());

        report.binding.titleText.performClick();
        assertEquals(report.getString(R.string.download_success_file_in_photo_album), ShadowToast.getTextOfLatestToast());
        // The last broadcast sent is the media scan for the saved picture. Its path must equal the
        // last path ShadowGallery recorded.
        List<Intent> broadcasts = shadowOf(report).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(scan.getData().getPath(), ShadowGallery.PICTURES.get(ShadowGallery.PICTURES.size() - 1));
        // A PNG file opens with an eight-byte signature whose bytes 1 to 3 are the letters PNG.
        // The length check makes sure those bytes exist before they are compared.
        byte[] png = Files.readAllBytes(new File(scan.getData().getPath()).toPath());
        assertTrue(png.length > 8);
        assertEquals("PNG", new String(Arrays.copyOfRange(png, 1, 4), "US-ASCII"));
    }

    @Test
    public void theDateRangeMustEndAfterItStarts() {
        MyReportActivity report = open();
        report.courseLearnFragment.binding.relativeLayout.performClick();
        AppHost.settle();
        // The dialog is looked up by the tag it is added under once the range row is clicked.
        SelectTimeDialogFragment range = (SelectTimeDialogFragment) report.getSupportFragmentManager().findFragmentByTag("selectTimeDialogFragment");

        // The range text from before is kept so the test can check that a refused range leaves it
        // unchanged.
        String shown = report.courseLearnFragment.binding.textFirst.getText().toString();
        range.endView.performClick();
        range.endView.setText("2020-06-30");
        // An end earlier than the start is refused with the start_time_and_end_time toast. A later
        // end is accepted and shown as the start and end joined by a tilde.
        range.confirmView.performClick();
        assertEquals(report.getString(R.string.start_time_and_end_time), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, report.courseLearnFragment.binding.textFirst.getText().toString());

        range.endView.setText("2020-07-14");
        range.confirmView.performClick();
        assertEquals("2020-07-01~2020-07-14", report.courseLearnFragment.binding.textFirst.getText().toString());
    }

    @Test
    public void theDateRangeOpenWhenTheScreenIsMadeAgainCloses() {
        AppHost.signIn("student01");
        // The controller is built here instead of through open, because recreate needs it.
        org.robolectric.android.controller.ActivityController<MyReportActivity> screen = Robolectric.buildActivity(MyReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReportActivity.class)).setup();
        AppHost.settle();
        screen.get().courseLearnFragment.binding.relativeLayout.performClick();
        AppHost.settle();

        // As on turning the device: the range made again has no field to fill and closes.
        screen.recreate();
        AppHost.settle();
        // No fragment under the tag means the dialog was closed rather than restored with the
        // screen.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("selectTimeDialogFragment"));
    }
}
