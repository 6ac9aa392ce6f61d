/*
 * Tests the face-to-face tab through FaceClassHost.open, which gives the fragment and the Intents
 * it starts; each test taps one header button and follows that Intent into its activity under
 * Robolectric. The scan tests deliver the camera result by calling onRequestPermissionsResult
 * directly, then feed a generated QR bitmap to the scan view. The shuttle bus tests mount external
 * storage, connect the downloader and poll the main looper until the download's outcome shows.
 * After each test the user is signed out and the downloader disconnected; one test edits
 * trainLocations and restores a deep copy in a finally block.
 */
package hw.code.learningcloud.page.mylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.List;

import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.FaceClassHost;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * My learning's face-to-face tab for the seeded student: the current class's header and its
 * buttons (scan sign-in after the camera permission, the class card, the training site, the
 * shuttle bus's routes).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTeachFragmentTest {

    /**
     * The sign-in page address the scanner accepts; the Intent it starts carries this address with
     * the class id, plan id and URL-encoded class title appended as query parameters.
     */
    private static final String SIGN_IN_URL = "https://portal.courses.example/#/tenant/signIn";

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
        AppHost.disconnectDownloader();
    }

    @Test
    public void headerShowsTheCurrentClassAndScanningItsSignInCodeOpensTheSignInPage() {
        FaceClassHost host = FaceClassHost.open();
        FaceTeachFragment face = host.face;
        List<String> header = AppHost.texts(face.binding.tabExam);
        assertTrue(header.toString(), header.contains("Cloud Fundamentals Bootcamp - Spring Cohort"));
        assertTrue(header.toString(), header.contains("CFB2401"));
        assertTrue(header.toString(), header.contains("(B-204)"));
        assertTrue(AppHost.texts(face.binding.tabMy).contains(face.getString(R.string.course_learn)));

        // No camera permission yet: the tap asks for it, and the scanner opens once it is granted.
        face.binding.tabMore.performClick();
        // Without the permission the tap starts no scanner; startsScanner returns false also when
        // no Intent was started.
        assertFalse(startsScanner(host.nextStarted()));
        // The grant is delivered straight to the fragment with request code 11, so the scanner
        // starts without any real permission dialog.
        face.onRequestPermissionsResult(11, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = host.nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // The generated bitmap goes straight to the scan view's decoder, with no camera involved.
        scanner.binding64.scanView.decodeQRCode(qrCode(SIGN_IN_URL));
        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebData page = (WebData) web.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        // Worked: the class title's spaces become %20 and its hyphen stays, giving
        // signInTitle=Cloud%20Fundamentals%20Bootcamp%20-%20Spring%20Cohort.
        assertEquals(SIGN_IN_URL + "?classId=c1&planId=tp-ilt-cloud&signInTitle=Cloud%20Fundamentals%20Bootcamp%20-%20Spring%20Cohort", page.getUrl());
        assertEquals(scanner.getString(R.string.sign_in), page.getTitle());
        // The scanner closes itself after a read, accepted or refused.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void anyOtherCodeIsRefusedAndADeniedCameraOpensNoScanner() {
        FaceClassHost host = FaceClassHost.open();
        FaceTeachFragment face = host.face;
        // A denied camera shows the permission toast and starts nothing.
        face.onRequestPermissionsResult(11, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(startsScanner(host.nextStarted()));
        assertEquals(face.getString(R.string.camera_permission), ShadowToast.getTextOfLatestToast());

        // With the permission granted on the application, the next tap needs no request and starts
        // the scanner at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        face.binding.tabMore.performClick();
        Intent scan = host.nextStarted();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        scanner.binding64.scanView.decodeQRCode(qrCode("https://portal.courses.example/#/tenant/signOut"));
        // A different path on the same host is refused: nothing starts and the bad-code toast
        // shows.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals(scanner.getString(R.string.error_erweima), ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void classCardShowsOnlyThisClasssCard() {
        FaceClassHost host = FaceClassHost.open();
        FaceTeachFragment face = host.face;
        face.binding.tabCourse.performClick();
        Intent open = host.nextStarted();
        assertEquals(MyCardActivity.class.getName(), open.getComponent().getClassName());
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, open).setup().get();
        AppHost.settle();
        List<String> shown = AppHost.texts(cards.binding.recyclerView);
        assertTrue(shown.toString(), shown.contains("CFB2401"));
        // NBW2311 must not appear, so the page lists only the current class's card.
        assertFalse(shown.toString(), shown.contains("NBW2311"));
        // The card's dates read as dates: "Valid: 2026/12/15-2026/12/19".
        JsonObject card = Rows.find(AppHost.backend(), "electronicCards", "id", "card1");
        // The expected line is the validity label followed by each stored value cut at its first
        // space, joined with a hyphen.
        String valid = cards.getString(R.string.validitytime) + card.get("validityStart").getAsString().split(" ")[0]
                + "-" + card.get("validityEnd").getAsString().split(" ")[0];
        assertTrue(shown.toString(), shown.contains(valid));
    }

    @Test
    public void trainingSiteShowsTheLocationsPage() {
        FaceClassHost host = FaceClassHost.open();
        FaceTeachFragment face = host.face;
        face.binding.tabPlan.performClick();
        Intent open = host.nextStarted();
        assertEquals(ParkActivity.class.getName(), open.getComponent().getClassName());
        ParkActivity park = Robolectric.buildActivity(ParkActivity.class, open).setup().get();
        AppHost.settle();
        // ParkActivity shows its page through loadDataWithBaseURL, so the shadow's last loaded
        // data holds the HTML to search.
        String page = shadowOf((WebView) park.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Show your class badge at the P2 barrier."));
    }

    private static boolean startsScanner(Intent intent) {
        // Checked step by step so a null Intent or component reads as no scanner instead of
        // throwing.
        return intent != null && intent.getComponent() != null && ScanActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void shuttleBusOpensItsRoutesOnceDownloaded() {
        // Mounted storage makes external storage usable for the downloaded PDF.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
        FaceClassHost host = FaceClassHost.open();
        host.face.binding.tabHome.performClick();
        // The Intent starts only after the download finishes, so this waits instead of reading it
        // at once.
        Intent routes = host.awaitStarted(20000);
        assertEquals(PDFShowActivity.class.getName(), routes.getComponent().getClassName());
        assertEquals("docs/shuttle-bus-routes.pdf", routes.getStringExtra("pdfUrl"));
        // The file lands under HWPDF followed by the same relative path the Intent's pdfUrl
        // carries.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HWPDF/docs/shuttle-bus-routes.pdf").isFile());
    }

    @Test
    public void shuttleBusRoutesMissingOnTheServerCloseTheWaitAndSayTheDownloadFailed() throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
        // Deep copy taken before editing, so the finally block can put the seeded rows back.
        com.google.gson.JsonArray seeded = AppHost.backend().table("trainLocations").deepCopy();
        JsonObject bus = Rows.find(AppHost.backend(), "trainLocations", "id", "loc1").getAsJsonObject("descriptionUrl");
        for (String lang : new String[]{"zh_CN", "en_US"}) {
            // The first attachment is replaced in both language entries so that whichever the page
            // reads names a file the server lacks.
            bus.getAsJsonArray(lang).get(0).getAsJsonObject().getAsJsonArray("attachment").set(0, new com.google.gson.JsonPrimitive("docs/withdrawn-routes.pdf"));
        }
        try {
            FaceClassHost host = FaceClassHost.open();
            host.face.binding.tabHome.performClick();
            String failed = host.face.getString(R.string.download_failed);
            awaitDownloader(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            // After the failure the progress dialog must be gone or never made.
            assertFalse(host.face.progressDialog != null && host.face.progressDialog.isShowing());
        } finally {
            AppHost.restore("trainLocations", seeded);
        }
    }

    @Test
    public void leavingWhileTheClasssTripsAndTheRoutesAreOnTheirWayEndsQuietly() throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
        File routes = new File(Environment.getExternalStorageDirectory(), "HWPDF/docs/shuttle-bus-routes.pdf");
        // Deleting the file first makes the download really run instead of finding an earlier
        // copy.
        routes.delete();
        FaceClassHost host = FaceClassHost.open();
        host.face.binding.tabHome.performClick();
        AppHost.settle();
        // Pulled down to refresh, the arrival and return pages ask for the class's trips again.
        ((hw.code.learningcloud.page.ToChengHotelFragment) host.page(0)).resetAndLoadLocation();
        ((hw.code.learningcloud.page.ReturnEvaluationFragment) host.page(2)).loadTrips();
        // The screen is torn down while the trip requests and the download are still pending; the
        // test expects no crash.
        host.controller.pause().stop().destroy();

        AppHost.settle();
        awaitDownloader(routes::isFile);
        assertTrue(routes.isFile());
        // The download still completes, but the destroyed page must start nothing.
        assertNull(host.awaitStarted(1000));
    }

    /** Runs the main looper until done: the downloader's news reaches the page through delayed messages. */
    private static void awaitDownloader(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time each, with a 20 ms real sleep giving time to work
        // done off the main looper; it returns early once done holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** A picture of a QR code holding text, as the camera would see it. */
    static Bitmap qrCode(String text) {
        try {
            // A 240 by 240 module matrix, so the bitmap below is 240 by 240 pixels.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Set modules become opaque black and the rest opaque white, stored row by row
                    // at y times width plus x.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            // QRCodeWriter.encode throws a checked exception; it is wrapped so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }
}
