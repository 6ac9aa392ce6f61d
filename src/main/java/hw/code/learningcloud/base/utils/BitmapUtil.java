package hw.code.learningcloud.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import hw.code.learningcloud.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: Base64 text to and from bitmaps, saving to a file, and loading a picture file
 * scaled down for display and upload.
 */
public class BitmapUtil {

    /** Pictures loaded by getimage are scaled to fit within this size. */
    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;
    /** getimage lowers the JPEG quality until the picture is at most this many kilobytes. */
    private static final int MAX_KB = 100;

    /**
     * Decodes Base64 picture data. A data URI ("data:image/png;base64,...") is accepted too.
     * Returns null when the text is not a picture.
     */
    public static Bitmap stringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        int comma = string.indexOf("base64,");
        String data = comma >= 0 ? string.substring(comma + "base64,".length()) : string;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bitmap as PNG, in Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Writes the bitmap as PNG to a new file in the app's pictures folder and returns its path,
     * or null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        Context context = BaseApplication.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the picture at srcPath scaled down to fit 480x800 and compressed to about 100 KB.
     */
    public static Bitmap getimage(String srcPath) {
        if (srcPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int sampleSize = 1;
        if (w >= h && w > MAX_WIDTH) {
            sampleSize = (int) (w / MAX_WIDTH);
        } else if (w < h && h > MAX_HEIGHT) {
            sampleSize = (int) (h / MAX_HEIGHT);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(sampleSize, 1);
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        return BitmapFactory.decodeStream(in, null, null);
    }
}
