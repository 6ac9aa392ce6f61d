/*
 * Concrete binding for the PDF layout that routes its titleData into the included title bar. The
 * static tables let mapBindings fill five slots: 0 is the root LinearLayout, 1 the title bar, 2
 * the PDFView, 3 the image and 4 the no-data layout. dirtyFlags holds 2 when titleData changed and
 * 4 after invalidateAll. executeBindings pushes titleData to the title bar when either bit is set,
 * then runs the title bar's own pending bindings. The constructor ends with invalidateAll, so the
 * first pass forwards the title.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.barteksc.pdfviewer.PDFView;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class PdfDetailBinding extends PdfBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size of 5 matches the slot count given to mapBindings; only slot 0 holds an include,
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_view, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.ll_nodata, 4);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public PdfDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 15 is the titleData variable id; any other id returns false.
        if (15 == variableId) {
            setTitleData((TitleData) object);
        } else variableSet = false;

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included title bar counts too, so pending work in it alone keeps this binding
        // pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; bit 4 falls inside the 0x6 mask that
            // executeBindings reads.
            dirtyFlags = 4L;
        }
        titleBar.invalidateAll();

        requestRebind();
    }

    public PdfDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBindingBase2) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (PDFView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.titleData = TitleData;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: after setTitleData alone the flags are 2, and 2 & 6 = 2, so the title is
        // pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitleData(titleData);
        }
        executeBindingsOn(titleBar);
    }

}
