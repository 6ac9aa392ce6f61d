/*
 * Binds a video detail layout with no variables. A static table places 31 view ids in slots 1 to
 * 31 of a 32-slot array, with the LinearLayout root at slot 0. The three-argument constructor
 * hands all of them to VideoDetailBindingBase in that class's parameter order, with the WebView
 * from slot 1 passed last. The dirty cycle only sets bit 0x1 in invalidateAll and clears it in
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.test.R;

public class VideoDetailBinding extends VideoDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot here is read back by a typed cast in the constructor; for example,
        // wv_video_detail at 1 must be a WebView and showcase_detail at 2 a ScrollView, or
        // construction fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_video_detail, 1);
        sViewsWithIds.put(R.id.showcase_detail, 2);
        sViewsWithIds.put(R.id.tv_big_title, 3);
        sViewsWithIds.put(R.id.tv_info1, 4);
        sViewsWithIds.put(R.id.tv_info2, 5);
        sViewsWithIds.put(R.id.tv_title1, 6);
        sViewsWithIds.put(R.id.tv_content1, 7);
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.tv_content2, 9);
        sViewsWithIds.put(R.id.tv_title3, 10);
        sViewsWithIds.put(R.id.tv_content3, 11);
        sViewsWithIds.put(R.id.tv_title4, 12);
        sViewsWithIds.put(R.id.tv_content4, 13);
        sViewsWithIds.put(R.id.tv_title5, 14);
        sViewsWithIds.put(R.id.tv_content5, 15);
        sViewsWithIds.put(R.id.imageView, 16);
        sViewsWithIds.put(R.id.textView4, 17);
        sViewsWithIds.put(R.id.textView9, 18);
        sViewsWithIds.put(R.id.imageView11, 19);
        sViewsWithIds.put(R.id.textView44, 20);
        sViewsWithIds.put(R.id.textView11, 21);
        sViewsWithIds.put(R.id.imageView111, 22);
        sViewsWithIds.put(R.id.textView444, 23);
        sViewsWithIds.put(R.id.textView12, 24);
        sViewsWithIds.put(R.id.tv_desc1, 25);
        sViewsWithIds.put(R.id.tv_desc2, 26);
        sViewsWithIds.put(R.id.tv_desc3, 27);
        sViewsWithIds.put(R.id.tv_desc4, 28);
        sViewsWithIds.put(R.id.tv_desc5, 29);
        sViewsWithIds.put(R.id.tv_desc6, 30);
        sViewsWithIds.put(R.id.view_line6, 31);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public VideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root at 0 plus the 31 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public VideoDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order: the three images at 16,
        // 19 and 22 come first, the root at 0 is fourth, the ScrollView at 2 follows, and the
        // WebView at 1 is last. Changing the layout's ids means updating both the table and these
        // indices.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[22], (android.widget.LinearLayout) bindings[0], (android.widget.ScrollView) bindings[2], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (android.view.View) bindings[31], (android.webkit.WebView) bindings[1]);
        // webViewContainer (the root) is assigned by the superclass from bindings[0], so it is set before this tag
        // is cleared.
        this.webViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, as the map at the end shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id is never checked.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is no expression to evaluate; resetting the flags is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
