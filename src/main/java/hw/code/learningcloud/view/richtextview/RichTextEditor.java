package hw.code.learningcloud.view.richtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor: a scrolling column of editable text blocks and pictures. Pictures are kept as
 * their source (base64 data URI) so the content can be rebuilt with buildEditData.
 */
public class RichTextEditor extends ScrollView {

    /** Told when a picture in the editor is tapped. */
    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    /** One block of the content: either text or a picture source. */
    public static class EditData {
        public String text;
        public String imageSrc;
    }

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private OnRtImageClickListener onRtImageClickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        this.onRtImageClickListener = listener;
    }

    /** The index just past the last block, where the next block is appended. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Removes every block. */
    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    /** Adds an editable text block holding the given text. */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        });
        allLayout.addView(editText, index, blockParams());
        if (lastFocusEdit == null) {
            lastFocusEdit = editText;
        }
    }

    /** Adds a picture given as base64 data (a data URI or bare base64). */
    public void addImageViewWithBase64(int index, final String imageData) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = RichTextView.decodeBase64Image(imageData);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        imageView.setTag(imageData);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(v, imageData);
                }
            }
        });
        allLayout.addView(imageView, index, blockParams());
    }

    /**
     * Inserts a picture at the cursor: the text after the cursor moves to a new text block below
     * the picture.
     */
    public void insertImageBase64(String imageData) {
        EditText edit = lastFocusEdit;
        if (edit == null || edit.getParent() != allLayout) {
            addImageViewWithBase64(getLastIndex(), imageData);
            addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        Editable editable = edit.getText();
        int cursor = Math.max(0, Math.min(edit.getSelectionStart(), editable.length()));
        CharSequence after = editable.subSequence(cursor, editable.length()).toString();
        editable.delete(cursor, editable.length());
        int editIndex = allLayout.indexOfChild(edit);
        addImageViewWithBase64(editIndex + 1, imageData);
        addEditTextAtIndex(editIndex + 2, after);
        EditText next = (EditText) allLayout.getChildAt(editIndex + 2);
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    /** The content in order, one entry per block. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.text = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                data.imageSrc = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }

    private static LinearLayout.LayoutParams blockParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
