/*
 * Concrete binding for the report detail screen, built the same way as the questionnaire list. The
 * root includes the default title bar, held in slot 1 as mTitleBar, and every invalidation,
 * pending check and lifecycle change on this binding also reaches that title bar. Title data comes
 * in through setTitleData or setVariable and goes out to the title bar during executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.test.R;

public class ReportDetailBinding extends BaseReportBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 includes layout_default_titlebar, and its binding fills slot 1; the
        // ids below fill slots 2 and 3 of the four.
        sIncludes.setIncludes(0, new String[] {"layout_default_titlebar"}, new int[] {1}, new int[] {R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_report_deatil, 2);
        sViewsWithIds.put(R.id.rv_report_deatil, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    /**
     * Maps the views under the given root and binds them.
     */
    public ReportDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TitleBarBindingBase2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last since it calls mTitleBar.invalidateAll(), which the superclass constructor assigns.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. It replaces, rather than joins, any pending 0x2,
                // and executeBindings treats the two bits alike.
                mDirtyFlags = 0x4L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable; any other id returns false and changes nothing.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(hw.code.learningcloud.pojo.TitleData TitleData) {
        // The value is stored before the flag is set. executeBindings reads mTitleData after
        // taking the flags, so it uses the latest value stored by then.
        this.mTitleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = mTitleData;
        // Example: right after construction, the flags are 0x4, and 0x4 & 0x6 = 0x4, so the title
        // bar is given mTitleData even if it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mTitleBar.setTitleData(titleData);
        }
        // Runs the title bar's pending bindings now, after its data is set, rather than in a later
        // frame.
        ViewDataBinding.executeBindingsOn(mTitleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): titleData
        flag 2 (0x4L): null
    flag mapping end*/
}
