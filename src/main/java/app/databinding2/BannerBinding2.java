/*
 * Binds a layout whose root holds an included title bar and a BanViewPager, and passes a TitleData
 * value down to the title bar's binding. Setters record what changed as bits in dirtyFlags and
 * call requestRebind. executeBindings later takes and clears those bits, hands titleData to
 * titleBar when a relevant bit is set, and then runs titleBar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach titleBar, so the host
 * and the included binding refresh and observe together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.BanViewPager;

public class BannerBinding2 extends BannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means titleData changed and bit 0x2 means everything must be rebound; the
     * constructor's invalidateAll replaces the starting -1 with 0x2.
     */
    public long dirtyFlags = -1L;
    public final TitleBarBindingBase2 titleBar;
    public final LinearLayout rootLayout;

    static {
        // Slot 0, the root, includes layout_default_titlebar, and its binding lands in slot 1; the
        // pager found by id fills slot 2, which gives the size 3 also passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_vp, 2);
    }

    public BannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BanViewPager) bindings[2]
        );
        this.titleBar = (TitleBarBindingBase2) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setter that runs after this snapshot
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleDataObj = this.titleData;

        // Mask 0x3 covers both bits; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // titleBar still receives titleData even if no setter ran.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitleData(titleDataObj);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
