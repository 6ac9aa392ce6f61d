package app.main.core.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a picture with another app. SCENE_PRIMARY is a chat with one contact, SCENE_SECONDARY a
 * post to the contacts' timeline; the system share sheet lets the user pick the target for both.
 */
public final class ShareUtils {

    public static final int SCENE_PRIMARY = 0;
    public static final int SCENE_SECONDARY = 1;

    private ShareUtils() {
    }

    /**
     * The picture is written as a PNG into the app's external cache and offered through the app's
     * FileProvider.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(activity.getExternalCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "share_" + scene + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "hw.code.learningcloud.test.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
