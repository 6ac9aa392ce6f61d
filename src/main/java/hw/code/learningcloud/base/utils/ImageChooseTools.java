/*
 * Helps screens pick, capture, crop and shrink images. Instance methods launch the gallery or the
 * camera, and static helpers launch the crop screen, turn returned URIs into file paths and
 * re-encode images as JPEG files. Results come back to the caller's activity under request codes
 * 116, 117 and 118. The caller then reads the paths from this class: the camera path is kept in
 * the instance field imageUrl and in the static imageUri. The crop output path is kept in
 * preferences under HeaderPic_Url between getCropImageIntent and photoPickedWithCrop. Scaled
 * copies are written into imagePath with a millisecond timestamp in their names.
 */
package hw.code.learningcloud.base.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.api.cache.CachePaths;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class ImageChooseTools implements Serializable {
    public static final int CHOOSE_PICTURE = 117;
    public static final int PHOTO_PICKED_WITH_CROP = 118;
    public static final int PHOTO_WITH_CAMERA = 116;
    /**
     * These bounds match the literals 480 and 800 inside caculateInSampleSize, so changing only
     * the constants leaves sampling unchanged.
     */
    public static final int ScaleHeight = 800;
    public static final int ScaleWidth = 480;
    public static final String tag = "ImageChooseTools";
    /**
     * Static, so the last camera URI is shared by every instance and is not part of the serialized
     * state, unlike imageUrl.
     */
    public static Uri imageUri;
    public static final long serialVersionUID = 510488826187140949L;
    public static final String imagePath = CachePaths.TEMP_DIR;
    /**
     * Path the camera was asked to write to; it stays empty until doTakePhoto or doTakePhotos runs
     * on this instance.
     */
    public String imageUrl = "";

    /**
     * Ensures the temp directory exists before any capture or scaled copy is written into it.
     */
    public ImageChooseTools() {
        File file = new File(imagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public ImageChooseTools(Activity activity) {
        File file = new File(imagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Landscape 4000x3000 gives 4000/480 = 8, and portrait 3000x4000 gives 4000/800 = 5. Square
     * images count as landscape; small ones give 1. BitmapFactory rounds inSampleSize down to a
     * power of two, so 5 acts as 4.
     */
    public static int caculateInSampleSize(int width, int height) {
        int sampleSize = 1;
        try {
            if (width >= height && height > 480) {
                sampleSize = width / 480;
            } else if (width < height && height > 800) {
                sampleSize = height / 800;
            }
            Log.i(tag, "width=" + width + "height=" + height + "ScaleWidth=480ScaleHeight=800");
            if (sampleSize > 1) {
                return sampleSize;
            }
            // Zero or negative dimensions, as from a failed bounds decode, fall through to 1.
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return sampleSize;
        } catch (Throwable t) {
            return sampleSize;
        }
    }

    public static Bitmap cropCenter(Bitmap bitmap, int width, int height) {
        // Centers a width-by-height window: for a 200x100 bitmap and a 100x100 window, the source
        // rectangle is left 50, top 0, right 150, bottom 100. A window larger than the bitmap
        // gives negative offsets.
        return dividePart(bitmap, new Rect((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, (bitmap.getWidth() - width) / 2 + width, (bitmap.getHeight() - height) / 2 + height));
    }

    public static Bitmap dividePart(Bitmap bitmap, Rect rect) {
        int width = rect.width();
        int height = rect.height();
        Rect destRect = new Rect(0, 0, width, height);
        // RGB_565 stores no alpha, so transparent areas of the source do not stay transparent in
        // the copy.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new Canvas(createBitmap).drawBitmap(bitmap, rect, destRect, null);
        return createBitmap;
    }

    public static void doCropPhoto(Activity activity, String path, Boolean crop) {
        try {
            // 118 equals PHOTO_PICKED_WITH_CROP, so the result belongs to photoPickedWithCrop. Any
            // exception while building or starting the intent is only printed.
            activity.startActivityForResult(getCropImageIntent(activity, path, crop), 118);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent doPickPhotoFromGallery() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        return intent;
    }

    public static Intent getCropImageIntent(Context context, String path, Boolean crop) {
        // The output path is chosen and saved to preferences before the crop screen starts,
        // because photoPickedWithCrop reads it back from HeaderPic_Url rather than from the result
        // intent.
        String outputPath = CachePaths.tempDir + System.currentTimeMillis() + ".jpg";
        File file = new File(outputPath);
        PreferenceUtil.commitString("HeaderPic_Url", outputPath);
        // The source image is shared through the app's FileProvider. path must lie in a directory
        // that provider exposes, or getUriForFile throws.
        Uri uriForFile = FileProvider.getUriForFile(context, "hw.code.learningcloud.test.fileprovider", new File(path));
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.addFlags(1);
        intent.setDataAndType(uriForFile, "image/*");
        crop.booleanValue();
        // Asks for a square 1:1 crop scaled to 150x150 pixels and written as JPEG to the file URI
        // of outputPath.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.putExtra("output", Uri.fromFile(file));
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor query = null;
        try {
            // Reads the file-path column _data. It returns null when the provider gives no cursor
            // or no row, and the cursor is closed either way.
            query = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (query == null || !query.moveToFirst()) {
                return null;
            }
            return query.getString(query.getColumnIndexOrThrow("_data"));
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    public static Uri getGalleryUri(Activity activity, Intent intent) {
        Uri uri = null;
        try {
            activity.getContentResolver();
            uri = intent.getData();
            // From API 19 the picked URI is resolved to a file path and rewrapped as a
            // FileProvider URI. If anything throws, the catch returns the URI as last assigned,
            // which may be the intent's own data or the plain file URI.
            if (Build.VERSION.SDK_INT >= 19) {
                File file = new File(getPath(activity, uri));
                uri = Uri.fromFile(file);
                uri = FileProvider.getUriForFile(activity, "hw.code.learningcloud.test.fileprovider", file);
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return uri;
        } catch (Throwable t) {
            return uri;
        }
    }

    public static String getGalleryUrl(Activity activity, Intent intent) {
        String path = "";
        try {
            ContentResolver contentResolver = activity.getContentResolver();
            // No result intent or no data gives an empty string. From API 19 getPath does the
            // work, and it can return null or an empty string.
            if (intent == null) {
                path = "";
                return path;
            }
            Uri data = intent.getData();
            if (data != null) {
                if (Build.VERSION.SDK_INT >= 19) {
                    return getPath(activity, data);
                }
                // Before API 19 the _data column is queried directly.
                Cursor query = contentResolver.query(data, new String[]{"_data"}, null, null, null);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    if (query.moveToFirst()) {
                        path = query.getString(columnIndexOrThrow);
                    }
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } catch (Throwable t) {
            return path;
        }
    }

    /**
     * Returns null when the file is missing; a file that cannot be decoded also gives null. The
     * stream is closed in every case.
     */
    public static Bitmap getLoacalBitmap(String path) {
        try {
            FileInputStream in = new FileInputStream(path);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                closeQuietly(in);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(19)
    public static String getPath(Context context, Uri uri) {
        boolean isKitKat = true;
        if (Build.VERSION.SDK_INT < 19) {
            isKitKat = false;
        }
        // Non-document URIs, and every URI before API 19, are resolved by scheme. Any other scheme
        // falls to the empty string at the end.
        if (!isKitKat || !DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    // For authorities matched by isGooglePhotosUri, the last path segment is
                    // returned instead of a query result.
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } else if (isExternalStorageDocument(uri)) {
            // An id such as "primary:DCIM/a.jpg" becomes the external storage directory plus
            // "/DCIM/a.jpg". Volumes other than primary fall through to the empty string.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            String type = parts[0];
            if ("primary".equalsIgnoreCase(type)) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
        } else if (isDownloadsDocument(uri)) {
            // The downloads document id is parsed as a number and appended to the public downloads
            // URI. A non-numeric id throws NumberFormatException out of this method.
            return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
        } else {
            if (isMediaDocument(uri)) {
                // An id such as "image:42" selects the images table and the row whose _id is 42. A
                // type other than image, video or audio leaves contentUri null.
                String[] mediaParts = DocumentsContract.getDocumentId(uri).split(":");
                String mediaType = mediaParts[0];
                Uri contentUri = null;
                if ("image".equals(mediaType)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(mediaType)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(mediaType)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{mediaParts[1]});
            }
        }
        return "";
    }

    public static String getPictureScaleUrl(String path) {
        try {
            return saveScaleImage(path);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getSDPath() {
        File file = null;
        try {
            // When storage is not mounted, file stays null, toString throws, and the catch returns
            // an empty string.
            if (Environment.getExternalStorageState().equals("mounted")) {
                file = Environment.getExternalStorageDirectory();
            }
            return file.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * URI from the most recent capture on any instance, or null if none has run.
     */
    public static Uri getTakeUri() {
        return imageUri;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static String photoPickedWithCrop(Intent intent) {
        // Path stored by getCropImageIntent; empty when no crop was prepared.
        String path = PreferenceUtil.getString("HeaderPic_Url", "");
        File file;
        Bitmap bitmap;
        // Above API 24 the crop output file is decoded first, then replaced by the file at the
        // result intent's data path when one is present. Either way the bitmap is re-saved as JPEG
        // at quality 100 over the same path, and that path is returned whether or not the save
        // worked.
        if (Build.VERSION.SDK_INT > 24) {
            try {
                bitmap = null;
                try {
                    FileInputStream in = new FileInputStream(new File(path));
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        closeQuietly(in);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (intent.getData() != null) {
                    bitmap = BitmapFactory.decodeFile(intent.getData().getPath());
                }
                // Only ensures this cache directory exists; the write below still goes to path.
                file = new File(Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/tamp/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                saveJPGE_After(bitmap, 100, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // At API 24 and below, only the stored output file is decoded and re-saved.
            file = new File(path);
            try {
                FileInputStream in = new FileInputStream(file);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    closeQuietly(in);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                bitmap = null;
            }
            file = new File(Environment.getExternalStorageDirectory() + "/examplecorp/LearningCloud/cache/tamp/");
            if (!file.exists()) {
                file.mkdirs();
            }
            saveJPGE_After(bitmap, 100, path);
        }
        return path;
    }

    /**
     * Returns true only when the JPEG is written. Write failures are logged, and the file
     * is deleted on I/O errors.
     */
    public static Boolean saveJPGE_After(Bitmap bitmap, int quality, String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    // A failed create is only printed; opening the stream below then surfaces the
                    // real error.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            boolean saved = false;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // A null bitmap throws here and lands in the generic catch, so the new empty
                    // file is kept and false is returned.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)) {
                        fileOutputStream.flush();
                        saved = true;
                    }
                } finally {
                    fileOutputStream.close();
                }
            } catch (FileNotFoundException e) {
                file.delete();
                e.printStackTrace();
                Log.i(tag, "filenotfound=" + e);
            } catch (IOException e) {
                saved = false;
                file.delete();
                e.printStackTrace();
                Log.i(tag, "io=" + e);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(tag, "exception=" + e);
            }
            return Boolean.valueOf(saved);
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.valueOf(false);
        } catch (Throwable t) {
            return Boolean.valueOf(false);
        }
    }

    public static String saveScaleImage(String path) {
        String result = "";
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Needs mounted external storage and a non-empty path; otherwise it returns an empty
            // string without touching any files.
            if (sdCardExist().booleanValue() && !path.equals("")) {
                String savePath = imagePath + currentTimeMillis + ".jpg";
                File file = new File(imagePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so no pixel memory is allocated. The
                // second pass decodes with the sample size: for example, 4000x3000 gives 8 and a
                // 500x375 bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                options.inJustDecodeBounds = false;
                options.inSampleSize = caculateInSampleSize(outWidth, outHeight);
                try {
                    Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
                    // Null means the file could not be decoded as an image.
                    if (decodeFile == null) {
                        Log.i(tag, "bitmapScale kongpath=" + path);
                        return "";
                    }
                    boolean booleanValue = saveJPGE_After(decodeFile, 100, savePath).booleanValue();
                    // The decoded bitmap is recycled after saving. savePath is returned only when
                    // the JPEG was written.
                    if (!decodeFile.isRecycled()) {
                        decodeFile.recycle();
                    }
                    if (booleanValue) {
                        return savePath;
                    }
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(tag, "bitmapScale Exception=" + e);
                    return "";
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Log.i(tag, "bitmapScale OutOfMemoryError=" + e);
                    return "";
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable t) {
            return "";
        }
    }

    public static Boolean sdCardExist() {
        try {
            return Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"));
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.valueOf(false);
        } catch (Throwable t) {
            return Boolean.valueOf(false);
        }
    }

    public void doGalleryPhoto(Activity activity) {
        try {
            // 117 equals CHOOSE_PICTURE; the returned intent then goes to getGalleryUrl or
            // getGalleryUri.
            activity.startActivityForResult(doPickPhotoFromGallery(), 117);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doTakePhoto(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.addFlags(3);
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("return-data", true);
            // The target name is fixed before launch so that getTakePhotoScaleUrl and
            // getTakePhotosUrl can find the photo afterwards, which requires using the same
            // instance.
            this.imageUrl = imagePath + System.currentTimeMillis() + "image2.jpg";
            // Below API 24 a plain file URI is passed; from API 24 on, a FileProvider URI.
            if (Build.VERSION.SDK_INT < 24) {
                imageUri = Uri.fromFile(new File(this.imageUrl));
            } else {
                imageUri = FileProvider.getUriForFile(activity, "hw.code.learningcloud.test.fileprovider", new File(this.imageUrl));
            }
            System.out.println("imageUrlURI>>>>" + imageUri);
            intent.putExtra("output", imageUri);
            activity.startActivityForResult(intent, 116);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as doTakePhoto, except that the flags are added only on the FileProvider branch and the
     * URI is not printed.
     */
    public void doTakePhotos(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("return-data", true);
            this.imageUrl = imagePath + System.currentTimeMillis() + "image2.jpg";
            if (Build.VERSION.SDK_INT < 24) {
                imageUri = Uri.fromFile(new File(this.imageUrl));
            } else {
                intent.addFlags(3);
                imageUri = FileProvider.getUriForFile(activity, "hw.code.learningcloud.test.fileprovider", new File(this.imageUrl));
            }
            intent.putExtra("output", imageUri);
            activity.startActivityForResult(intent, 116);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the whole bitmap as JPEG at quality 100 in memory. Closing a ByteArrayOutputStream
     * keeps its contents, so toByteArray after close still works.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public Bitmap getCropBitmap(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            // Reads the bitmap that the returning activity put in the data extra. It returns null
            // when there are no extras or when any error occurs.
            return extras != null ? (Bitmap) extras.getParcelable("data") : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Scales the photo at imageUrl into a new file. The result is empty when no capture was
     * started on this instance or when scaling failed.
     */
    public String getTakePhotoScaleUrl() {
        String result = "";
        try {
            result = saveScaleImage(this.imageUrl);
            Log.i("imageScale2", "imageUrl=" + this.imageUrl + "####result=" + result);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return result;
    }

    public String getTakePhotosUrl() {
        // Unscaled path of the last capture on this instance; empty before one starts.
        return this.imageUrl;
    }
}
