package hw.code.learningcloud.view.richtextview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import hw.code.learningcloud.page.activity.PICShowActivity;

/**
 * Read-only rich text: a scrolling column of text blocks (HTML fragments) and pictures, added one
 * by one at a given index.
 */
public class RichTextView extends ScrollView {

    private final LinearLayout allLayout;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The index just past the last block, where the next block is appended. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Adds a text block; HTML markup in the text is rendered. */
    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_COMPACT));
        textView.setTextIsSelectable(true);
        allLayout.addView(textView, index, blockParams());
    }

    /** Adds a text block, as addTextViewAtIndex. */
    public void addTextViewAtIndex2(int index, String text) {
        addTextViewAtIndex(index, text);
    }

    /**
     * Adds a picture given as base64 data, with or without a "data:...;base64," prefix; a tap
     * shows it in the picture viewer, from a file in the cache.
     */
    public void addImageViewAtIndexBase64(int index, String imageData, Context context) {
        ImageView imageView = newImageView(context);
        Bitmap bitmap = decodeBase64Image(imageData);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        imageView.setOnClickListener(v -> showPicture(context, cachePicture(context, imageData), "url"));
        allLayout.addView(imageView, index, blockParams());
    }

    /** Adds a picture loaded from a URL; a tap shows it in the picture viewer. */
    public void addImageViewAtIndexUrl(int index, String url, Context context) {
        ImageView imageView = newImageView(context);
        imageView.setOnClickListener(v -> showPicture(context, url, "url"));
        allLayout.addView(imageView, index, blockParams());
        Glide.with(context).load(url).into(imageView);
    }

    /** Opens PICShowActivity with the picture: picUrl is its link or file ("url"). */
    private static void showPicture(Context context, String picUrl, String type) {
        Intent intent = new Intent(context, PICShowActivity.class);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Writes base64 picture data to the cache and returns the file's URI: the data of a photo is
     * too large to go in the launch request itself. Null when the file can't be written.
     */
    private static String cachePicture(Context context, String imageData) {
        File file = new File(context.getCacheDir(), "picture-" + imageData.hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(base64Bytes(imageData));
            return Uri.fromFile(file).toString();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static ImageView newImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    private static LinearLayout.LayoutParams blockParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Decodes base64 picture data (optionally a data URI); null if it is not a picture. */
    static Bitmap decodeBase64Image(String imageData) {
        if (imageData == null) {
            return null;
        }
        try {
            byte[] bytes = base64Bytes(imageData);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bytes of base64 picture data, after a "data:...;base64," prefix if there is one. */
    private static byte[] base64Bytes(String imageData) {
        int comma = imageData.indexOf("base64,");
        return Base64.decode(comma >= 0 ? imageData.substring(comma + "base64,".length()) : imageData, Base64.DEFAULT);
    }
}
