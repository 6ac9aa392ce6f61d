/*
 * Binds the PDF viewer layout by mapping ten view slots from the root and passing nine of them to
 * the PdfPlayBinding constructor; it has no variables of its own. Dirty tracking exists only for
 * the framework's scheduling: invalidateAll() sets bit 0x1, hasPendingBindings() reports any set
 * bit, and executeBindings() just clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hw.code.learningcloud.test.R;

public class PdfViewBinding extends PdfPlayBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {

        // These ids fill slots 1 to 9; slot 0 is the root FrameLayout, and sIncludes is null
        // because no layout is included.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.pdf_view, 1);

        sViewsWithIds.put(R.id.iv_pdf_turn_back, 2);

        sViewsWithIds.put(R.id.rl_pdf, 3);

        sViewsWithIds.put(R.id.iv_full_screen, 4);

        sViewsWithIds.put(R.id.iv_fling_mode, 5);

        sViewsWithIds.put(R.id.iv_pdf_up_page, 6);

        sViewsWithIds.put(R.id.tv_page_index, 7);

        sViewsWithIds.put(R.id.tv_totle_index, 8);

        sViewsWithIds.put(R.id.iv_pdf_down_page, 9);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

    public PdfViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine id-tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PdfViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 comes first and
        // slot 3, the RelativeLayout, is seventh.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (PDFView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no views to update, the pass only zeroes the flags so hasPendingBindings() turns
        // false until the next invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
