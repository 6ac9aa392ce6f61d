package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;

/**
 * A plan's attachment from its detail page: the storage permission asked for, the link from the
 * stand-in's file service, the file saved by the downloader into HWPDF, then a PDF shown in
 * PDFShowActivity and a Word document offered to other apps through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachPlanAttachmentTest {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<TeachPlanDetailActivity> detail;

    /** The device: mounted storage, and the downloader's service reachable when the app binds it. */
    @Before
    public void signInWithStorageAndTheDownloadService() {
        AppHost.signIn("teacher01");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
    }

    @After
    public void closeSignOutAndDropTheDownloads() throws ReflectiveOperationException {
        if (detail != null) detail.pause().stop().destroy();
        // The next test's downloads go to that test's service.
        AppHost.disconnectDownloader();
        PreferenceUtil.removeAll();
        forgetFileProviderRoots();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "HWPDF").listFiles();
        if (saved != null) for (File f : saved) f.delete();
    }

    @Test
    public void aPdfIsDownloadedOnceStorageIsAllowedAndShown() throws Exception {
        TeachPlanDetailActivity page = open("pl7");
        page.binding.btnDownload.performClick();
        assertArrayEquals(STORAGE, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());

        page.onRequestPermissionsResult(8, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("该功能必须访问文件权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        shadowOf(app).grantPermissions(STORAGE);
        page.onRequestPermissionsResult(8, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent shown = awaitStartedActivity(page);
        assertEquals(PDFShowActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("pl7-course-outline.pdf", shown.getStringExtra("pdfUrl"));
        assertSaved("pl7-course-outline.pdf", "gtsls-tms-bjprod/pl7-course-outline.pdf");
    }

    @Test
    public void aWordDocumentIsOfferedThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        TeachPlanDetailActivity page = open("pl8");
        page.binding.btnDownload.performClick();

        Intent offered = awaitStartedActivity(page);
        assertEquals(Intent.ACTION_VIEW, offered.getAction());
        assertEquals("application/msword", offered.getType());
        Uri uri = offered.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("hw.code.learningcloud.test.fileprovider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/HWPDF/pl8-lab-guide.docx"));
        assertTrue((offered.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertSaved("pl8-lab-guide.docx", "gtsls-tms-bjprod/pl8-lab-guide.docx");
    }

    @Test
    public void aPlanWithoutAttachmentHasNothingToDownload() {
        shadowOf(app).grantPermissions(STORAGE);
        TeachPlanDetailActivity page = open("pl1");
        page.binding.btnDownload.performClick();
        AppHost.settle();
        assertEquals("下载路径不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * FileProvider keeps the roots it has read (external storage among them) for the process's
     * life; each test has its own storage folder, so the next test's provider reads them anew.
     */
    @SuppressWarnings("unchecked")
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<String, ?>) cache.get(null)).clear();
        }
    }

    /** Opens the detail as a row of the plan lists does. */
    private TeachPlanDetailActivity open(String teachPlanId) {
        Intent intent = new Intent(app, TeachPlanDetailActivity.class).putExtra("teachPlanId", teachPlanId);
        detail = Robolectric.buildActivity(TeachPlanDetailActivity.class, intent).setup();
        AppHost.settle();
        return detail.get();
    }

    /** Lets the link request, the download thread and the downloader's posts to the main thread run. */
    private static Intent awaitStartedActivity(TeachPlanDetailActivity page) throws InterruptedException {
        AppHost.settle();
        for (int i = 0; i < 300; i++) {
            Intent started = shadowOf(page).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("nothing opened: " + ShadowToast.getTextOfLatestToast());
    }

    private static void assertSaved(String name, String served) throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "HWPDF/" + name);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/static", served)), Files.readAllBytes(saved.toPath()));
    }
}
