/*
 * Concrete binding for the discussion screen. The static table gives three views fixed slots, and
 * the constructor maps the layout into a four-slot array, hands slots 1 to 3 to BaseDiscussBinding
 * and keeps slot 0 as the root LinearLayout. The dirty flag is only touched under the binding's
 * monitor, so invalidateAll, hasPendingBindings and executeBindings can run on different threads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

/**
 * Binding with no variables. Flag 0x1 is the only dirty bit, and executeBindings() just clears it.
 */
public class DiscussActivityBinding extends BaseDiscussBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array that mapBindings fills. For example,
        // R.id.my_disscuss_tab goes to slot 2 and is cast to TabLayout below.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.my_disscuss_tab, 2);
        sViewsWithIds.put(R.id.my_discuss_vp, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    /**
     * Maps the views under the given root and binds them.
     */
    public DiscussActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DiscussActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseDiscussBinding's parameter order, not slot order: slot 3, the
        // pager, comes before slot 2, the tab layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones value that the field initializer set once super()
                // returned.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
