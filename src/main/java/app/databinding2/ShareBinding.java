/*
 * Binds a bar that shows a title and a clickable image. Setting titleData sets bit 0x1 and
 * requests a rebind. executeBindings, when bit 0x1 or 0x2 is set, reads the title and click
 * listener from titleData and applies them to textView and imageView. Only slot 3 is mapped by id,
 * while slots 1 and 2 hold the two views that receive values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

@SuppressWarnings("unchecked")
public class ShareBinding extends ImageTextViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;

    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is id-mapped. Slots 1 and 2 are filled by mapBindings through the views'
        // binding tags.
        sViewsWithIds.put(R.id.iv_share, 3);
    }

    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, root 0 to slot 3, so the count is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Variables
     */
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Bit 0x1 marks a new titleData, which differs from bit 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15 is handled, and other ids return false. A non-null non-TitleData throws
        // ClassCastException.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock so a concurrent setter's bit survives for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TitleData titleData = this.titleData;
        View.OnClickListener titleDataOnClickJavaLangObjectNullViewOnClickListenerNull = null;
        java.lang.String titleDataTitle = null;

        // 0x3 covers 0x1 (setter) and 0x2 (invalidateAll). After construction the flags are 0x2,
        // and 0x2 & 0x3 is nonzero, so the first pass runs.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null titleData both locals stay null. The image then loses its click
                // listener and the text is set to null.
                if (titleData != null) {
                    // read titleData.onClick
                    titleDataOnClickJavaLangObjectNullViewOnClickListenerNull = titleData.getOnClick();
                    // read titleData.title
                    titleDataTitle = titleData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied together, so the listener and title always come from the same titleData
            // snapshot.
            this.imageView.setOnClickListener(titleDataOnClickJavaLangObjectNullViewOnClickListenerNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, titleDataTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // --- fields ---
    public long mDirtyFlags = 0xffffffffffffffffL;
    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observed local fields. Slots go to the superclass in the order 1, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the two bound views and the root once they have been mapped.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 outright. The next pass re-reads titleData because 0x2 is inside the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
