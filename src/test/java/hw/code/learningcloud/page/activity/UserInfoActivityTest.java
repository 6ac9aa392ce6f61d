package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import app.api.cache.CachePaths;
import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The profile, opened from the Me tab's header: each row opens its field's editor and shows what
 * the editor hands back; a new avatar is picked from the gallery once storage may be read,
 * cropped, uploaded to the file service and saved to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private JsonObject saved;
    private int files;

    @Before
    public void signIn() {
        AppHost.signIn("student01");
        saved = user().deepCopy();
        files = AppHost.backend().table("files").size();
    }

    @After
    public void restoreTheUserDropTheUploadAndSignOut() throws Exception {
        JsonObject user = user();
        for (String field : saved.keySet()) user.add(field, saved.get(field).deepCopy());
        while (AppHost.backend().table("files").size() > files) AppHost.backend().table("files").remove(files);
        forgetTheStorageRoots();
        PreferenceUtil.removeAll();
    }

    private static JsonObject user() {
        return AppHost.backend().table("accounts").get(0).getAsJsonObject().getAsJsonObject("user");
    }

    private static UserInfoActivity open() {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        AppHost.settle();
        return screen;
    }

    /** Taps the profile row whose label is the text and returns the editor it opens for a result. */
    private static ShadowActivity.IntentForResult tapRow(UserInfoActivity screen, int label) {
        ((View) AppHost.findText(screen.binding.getRoot(), screen.getString(label)).getParent()).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void eachRowOpensItsEditorAndShowsWhatItHandsBack() {
        UserInfoActivity screen = open();
        assertTrue(AppHost.texts(screen.binding.getRoot()).contains("Student One"));
        assertTrue(AppHost.texts(screen.binding.getRoot()).contains("student01@mail.example"));

        int[][] rows = {{R.string.Nickname, 0}, {R.string.Email, 1}, {R.string.ChangePassword, 2}, {R.string.Phone, 3}};
        for (int[] row : rows) {
            ShadowActivity.IntentForResult editor = tapRow(screen, row[0]);
            assertEquals(InforUpdateActivity.class.getName(), editor.intent.getComponent().getClassName());
            assertEquals(row[1], editor.requestCode);
            assertEquals(row[1], editor.intent.getIntExtra(ExtraKeys.INSTANCE.getInfoType(), -1));
        }

        ShadowActivity.IntentForResult nickname = tapRow(screen, R.string.Nickname);
        assertEquals("Student One", nickname.intent.getStringExtra(ExtraKeys.INSTANCE.getInfoContent()));
        Intent result = new Intent().putExtra(ExtraKeys.INSTANCE.getInfoContentResult(), "Student Uno");
        shadowOf(screen).receiveResult(nickname.intent, 0, result);
        AppHost.settle();
        assertTrue(AppHost.texts(screen.binding.getRoot()).toString(), AppHost.texts(screen.binding.getRoot()).contains("Student Uno"));
        assertEquals("Student Uno", ((UserData) ACache.get(screen).getAsObject("UserInfo")).getNickname());
    }

    /**
     * Each test has its own storage folders, while paths worked out once per process stay: the
     * crop folder (CachePaths.tempDir) and the FileProvider's roots are set to this test's.
     */
    private static void useThisTestsStorage() throws Exception {
        CachePaths.tempDir = Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/tamp/";
        forgetTheStorageRoots();
    }

    /** Drops the FileProvider's roots, worked out from the folders of the test that used it. */
    static void forgetTheStorageRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void aNewAvatarIsPickedCroppedUploadedAndSaved() throws Exception {
        useThisTestsStorage();
        UserInfoActivity screen = open();
        View avatarRow = ((app.databinding2.UserInfoBinding) screen.binding).firstRowLayout;

        // Without storage access the app asks for it; once granted, the gallery opens.
        avatarRow.performClick();
        assertNotNull(shadowOf(screen).getLastRequestedPermission());
        assertEquals(9, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(9, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        // The gallery hands back a picture; the app asks the crop screen to cut it.
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/portrait.png");
        writePng(picked);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(118, crop.requestCode);

        // The crop screen writes the cut picture where it was asked to; the app uploads it.
        Uri output = crop.intent.getParcelableExtra("output");
        writePng(new File(output.getPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        AppHost.settle();

        String portrait = user().get("portraitUrl").getAsString();
        assertTrue(portrait, !portrait.equals("f-avatar-u1"));
        JsonObject file = Rows.find(AppHost.backend(), "files", "id", portrait);
        assertNotNull(file);
        assertEquals(new File(output.getPath()).getName(), file.get("name").getAsString());
        assertEquals(portrait, ((UserData) ACache.get(screen).getAsObject("UserInfo")).getPortraitUrl());

        // The new portrait's link, as the profile and the Me tab ask for it, serves the upload.
        OkHttpClient http = OkGo.getInstance().getOkHttpClient();
        String link;
        try (Response reply = http.newCall(new Request.Builder().url("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/"
                + portrait + "/command/getLink").build()).execute()) {
            link = JsonParser.parseString(reply.body().string()).getAsJsonObject().get("data").getAsString();
        }
        try (Response picture = http.newCall(new Request.Builder().url(link).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(new File(output.getPath()).toPath()), picture.body().bytes());
        }
    }

    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
