/*
 * Binds a payment-order screen made of an included default title bar, a tab layout and a view
 * pager, and forwards a TitleData to the nested title-bar binding. setTitleData sets bit 0x2, and
 * invalidateAll sets 0x4 and also invalidates the title bar. executeBindings hands the title data
 * on when either bit is set, then runs the title bar's own bindings, so both settle in one pass.
 * hasPendingBindings and setLifecycleOwner cover the nested binding as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.learningcloud.test.R;

public class PayOrderBinding extends TitleTabBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root at index 0, and its binding is stored in slot 1 using
        // layout_default_titlebar. Slots 2 and 3 are keyed by id, which gives a size of 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_report_tab, 2);
        sViewsWithIds.put(R.id.pay_order_vp, 3);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PayOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PayOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 to the superclass. The title-bar binding for the include
        // comes from slot 1 as filled by mapBindings.
        super(bindingComponent, root, 1
                , (TitleBarBindingBase2) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the nested title bar still has any, even when this binding's
        // own mask is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(hw.code.learningcloud.pojo.TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData titleData = this.titleData;

        // The mask 0x6 covers setTitleData (0x2) and invalidateAll (0x4). Example: right after
        // setTitleData the mask is 0x2, so the title bar receives the new data.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setTitleData(titleData);
        }
        // Runs after the data is handed over, so the nested binding applies it in this same pass
        // instead of waiting for its own scheduled rebind.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full refresh redraw the title bar, not only this
        // layout.
        titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
