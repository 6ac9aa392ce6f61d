/*
 * Concrete binding for a list screen: a root LinearLayout that contains an included title bar, a
 * SmartRefreshLayout and a RecyclerView. mapBindings fills four slots. The constructor passes the
 * title bar, recycler and refresh layout to the superclass in that order, so slots 3 and 2 are
 * handed over in reverse of their index order. Title data set through setTitleData, or through
 * setVariable with id 15, marks bit 0x2 and requests a rebind; executeBindings forwards it to the
 * inherited titleBar. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * titleBar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class MyCardListBinding extends TitleRecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title bar include lives under the root at slot 0 and its binding fills slot 1; the
        // refresh layout and the list take slots 2 and 3.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_mycard_list, 2);
        sViewsWithIds.put(R.id.rv_mycard_list, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public MyCardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MyCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TitleBarBindingBase2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value, already set by the field initializer, with
        // the 0x4 full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 15 is reported as not handled, which tells the caller that the
        // variable does not belong to this layout.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;

        // For example, a setTitleData call alone leaves the flags at 0x2, and 0x2 & 0x6 is
        // nonzero, so the bar is updated. With flags at 0, nothing is pushed, but the title bar's
        // own pending bindings still run below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleData(titleData);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
