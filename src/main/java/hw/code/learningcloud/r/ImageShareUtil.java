package hw.code.learningcloud.r;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares an image to WeChat, either to a chat (WECHAT) or to Moments (MOMENT). The image is saved
 * as a PNG in the app's cache and handed over through the app's FileProvider. Without WeChat the
 * system share sheet opens instead.
 */
public final class ImageShareUtil {

    public static final int WECHAT = 0;
    public static final int MOMENT = 1;

    /**
     * Authority of the app's FileProvider; its paths must include the cache directory.
     */
    public static final String AUTHORITY = "hw.code.learningcloud.test.fileprovider";

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WECHAT_CHAT_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String WECHAT_MOMENT_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private ImageShareUtil() {
    }

    /**
     * A null bitmap, or one that cannot be written, shares nothing.
     */
    public static void saveImage(Context context, Bitmap bitmap, int target) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE,
                target == MOMENT ? WECHAT_MOMENT_ACTIVITY : WECHAT_CHAT_ACTIVITY));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setComponent(null);
            intent = Intent.createChooser(intent, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
